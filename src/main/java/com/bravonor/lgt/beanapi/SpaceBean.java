/*
 * Holds the header of a user's space page: who the user is (id, nickname, avatar, vip and its
 * time), four counters and a follow flag. It reaches the task list through
 * DoTaskListBean.spaceBean, on the row that carries the space page's header. The counters and
 * isAttention use camelCase names while user_id and vip_time keep snake_case, so each field maps
 * only to a key spelled exactly like it.
 */
package com.bravonor.lgt.beanapi;

/**
 * A user's space page: the user and the counts of tasks and orders.
 */
public class SpaceBean {

    private int user_id;
    private String nickname;
    /**
     * An ImageBean, so the picture address is avatar.getUrl(); FansBean keeps the same kind of
     * value as a bare string.
     */
    private ImageBean avatar;
    private int vip;
    private String vip_time;
    private int tpTaskReleaseCount;
    private int tpOrderReleaseCount;
    private int tpOrderSuccessCount;
    private int trOrderSuccessCount;
    /**
     * Plays the role of FansBean.is_attention but under a camelCase name, and reads 0 when the key
     * is absent.
     */
    private int isAttention;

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

    public ImageBean getAvatar() {
        return avatar;
    }

    public void setAvatar(ImageBean avatar) {
        this.avatar = avatar;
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

    public int getTpTaskReleaseCount() {
        return tpTaskReleaseCount;
    }

    public void setTpTaskReleaseCount(int tpTaskReleaseCount) {
        this.tpTaskReleaseCount = tpTaskReleaseCount;
    }

    public int getTpOrderReleaseCount() {
        return tpOrderReleaseCount;
    }

    public void setTpOrderReleaseCount(int tpOrderReleaseCount) {
        this.tpOrderReleaseCount = tpOrderReleaseCount;
    }

    public int getTpOrderSuccessCount() {
        return tpOrderSuccessCount;
    }

    public void setTpOrderSuccessCount(int tpOrderSuccessCount) {
        this.tpOrderSuccessCount = tpOrderSuccessCount;
    }

    public int getTrOrderSuccessCount() {
        return trOrderSuccessCount;
    }

    public void setTrOrderSuccessCount(int trOrderSuccessCount) {
        this.trOrderSuccessCount = trOrderSuccessCount;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
