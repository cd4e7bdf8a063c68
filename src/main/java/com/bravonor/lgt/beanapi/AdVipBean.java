/*
 * Carries the VIP plans, the rows of a rights comparison, the user's current VIP type, an upgrade
 * flag and its message. Plans hold three int prices, a list of right texts and a mutable select
 * flag. Rights rows give one right's value for VIP and for ordinary users as text. There is no
 * logic beyond getters and setters.
 */
package com.bravonor.lgt.beanapi;

import java.util.List;

/**
 * The VIP plans and rights (/tp_user_vip/params).
 */
public class AdVipBean {

    private List<VipListBean> vip_list;
    private List<RightsListBean> new_rights_list;
    private int user_vip_type;
    /**
     * An int rather than a boolean; because the field is named isUpgrade, the getter is
     * getIsUpgrade.
     */
    private int isUpgrade;
    private String upMessage;

    public List<VipListBean> getVip_list() {
        return vip_list;
    }

    public void setVip_list(List<VipListBean> vip_list) {
        this.vip_list = vip_list;
    }

    public List<RightsListBean> getNew_rights_list() {
        return new_rights_list;
    }

    public void setNew_rights_list(List<RightsListBean> new_rights_list) {
        this.new_rights_list = new_rights_list;
    }

    public int getUser_vip_type() {
        return user_vip_type;
    }

    public void setUser_vip_type(int user_vip_type) {
        this.user_vip_type = user_vip_type;
    }

    public int getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public String getUpMessage() {
        return upMessage;
    }

    public void setUpMessage(String upMessage) {
        this.upMessage = upMessage;
    }

    /**
     * One plan with three separate prices; nothing here decides which of them is charged.
     */
    public static class VipListBean {

        private int id;
        private String title;
        private int type;
        private int price;
        private int activity_price;
        private int up_price;
        /**
         * May be null when not set; the getter returns the stored list itself.
         */
        private List<String> vip_rights;
        /**
         * Per-plan state: selecting one plan does not clear the others, so the code that sets it
         * must keep a single selection.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(int activity_price) {
            this.activity_price = activity_price;
        }

        public int getUp_price() {
            return up_price;
        }

        public void setUp_price(int up_price) {
            this.up_price = up_price;
        }

        public List<String> getVip_rights() {
            return vip_rights;
        }

        public void setVip_rights(List<String> vip_rights) {
            this.vip_rights = vip_rights;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * One comparison row: a right's title and its value for VIP and for ordinary users, both as
     * display text.
     */
    public static class RightsListBean {

        private String title;
        private String vip;
        private String ordinary;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public String getOrdinary() {
            return ordinary;
        }

        public void setOrdinary(String ordinary) {
            this.ordinary = ordinary;
        }
    }
}
