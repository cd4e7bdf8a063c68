/*
 * A plain holder for the apprentices reply: a total count, a total commission, and one page of
 * entries, each with an avatar, nickname, start time, commission, and VIP code with its time. The
 * totals cover all apprentices while the list holds only one page, so they cannot be rebuilt from
 * the list.
 */
package com.bravonor.lgt.beanapi;

import java.util.List;

/**
 * The user's apprentices: their count, the commission earned from them (fen) and a page of them.
 */
public class DoMyFriendBean {

    /**
     * The overall count, which can be larger than getList().size() because the list is a single
     * page.
     */
    private int count;
    /**
     * The overall commission; adding up the commission of one page's entries need not give this
     * total.
     */
    private int commission;
    private List<MyFriendBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public List<MyFriendBean> getList() {
        return list;
    }

    public void setList(List<MyFriendBean> list) {
        this.list = list;
    }

    /**
     * One apprentice on the current page.
     */
    public static class MyFriendBean {

        private String avatar_url;
        private String nickname;
        /**
         * Kept as text, with no date parsing here.
         */
        private String master_time;
        /**
         * This apprentice's share of the commission, as an int in the same unit as the total.
         */
        private int commission;
        /**
         * vip is an int code and vip_time its text; neither is interpreted in this class.
         */
        private int vip;
        private String vip_time;

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMaster_time() {
            return master_time;
        }

        public void setMaster_time(String master_time) {
            this.master_time = master_time;
        }

        public int getCommission() {
            return commission;
        }

        public void setCommission(int commission) {
            this.commission = commission;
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
    }
}
