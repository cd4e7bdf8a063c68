/*
 * A plain holder for one followed user: the user's id, nickname, avatar link, VIP code with its
 * time, and a follow state, with no checks or conversions.
 */
package com.bravonor.lgt.beanapi;

/**
 * A followed user (attention_id is that user's id).
 */
public class AttentionBean {

    private int attention_id;
    private String nickname;
    private String avatar_url;
    /**
     * vip is an int code and vip_time its text; neither is interpreted here.
     */
    private int vip;
    private String vip_time;
    /**
     * An int rather than a boolean, so a change in follow state is stored through setIs_attention
     * with the matching int value.
     */
    private int is_attention;

    public int getAttention_id() {
        return attention_id;
    }

    public void setAttention_id(int attention_id) {
        this.attention_id = attention_id;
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
