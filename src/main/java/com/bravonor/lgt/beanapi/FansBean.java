/*
 * Carries one entry of a fans page, the element type of FansBaseBean's list.
 */
package com.bravonor.lgt.beanapi;

/**
 * A fan; is_attention tells whether the user follows the fan back.
 */
public class FansBean {

    private int user_id;
    private String nickname;
    /**
     * A bare URL string, unlike SpaceBean and UserInfoBean, whose avatar is an ImageBean, so
     * moving a picture between these beans needs a conversion.
     */
    private String avatar_url;
    private int vip;
    private String vip_time;
    /**
     * An int flag rather than a boolean, so a missing key reads as 0; code that changes the follow
     * state should write back the same numeric form.
     */
    private int is_attention;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVip_time() {
        return vip_time;
    }

    public void setVip_time(String vip_time) {
        this.vip_time = vip_time;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }
}
