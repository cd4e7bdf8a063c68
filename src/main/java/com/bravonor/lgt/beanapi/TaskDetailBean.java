/*
 * Carries a task's full detail, used alone on the task pages and nested as the task of OrderBean
 * and TaskOrderDetailBean. Coded settings appear twice: type, os, frequency and two of the time
 * limits are ints here, and the nested ViewBean holds the same five as display strings. params is
 * kept as a raw JSON string, so this bean parses even when that text is malformed. Turning params
 * into a TaskDetailItemPanrentBean is a separate step, and that step is where bad JSON fails.
 */
package com.bravonor.lgt.beanapi;

/**
 * A task's detail (worker and publisher side; also the task of an order). params is the JSON
 * text of a TaskDetailItemPanrentBean; view holds the display names of the coded fields.
 */
public class TaskDetailBean {

    private int id;
    private String title;
    private String app_name;
    private String content;
    private String tags;
    private String tip;
    /**
     * Reward per completion in whole units; for example, price 50 across total_count 100 slots
     * comes to 5000, while amount is the sum actually paid, kept as its own field rather than
     * derived here.
     */
    private int price;// 单价(分)
    private int amount;// 已付(分)
    private int status;
    private int type;
    private int os;
    /**
     * These are counters as received; nothing here keeps free_count and success_count within
     * total_count, so display code must not assume they add up to it.
     */
    private int total_count;
    private int free_count;
    private int success_count;
    private int visit_count;
    private int tp_order_count;
    private int complaint_num;
    /**
     * ViewBean has no display string for top_time_limit, and top_time and end_time stay in
     * whatever text form the answer uses, since nothing here parses them.
     */
    private int top_time_limit;
    private String top_time;
    private String end_time;
    /**
     * This is the raw code; its readable form is view.complete_time_limit, and the two agree only
     * when they come from the same answer.
     */
    private int complete_time_limit;
    private int review_time_limit;
    private int frequency;
    /**
     * Holds JSON text, not an object: it is parsed into a TaskDetailItemPanrentBean separately,
     * and a missing key leaves it null, so check before parsing.
     */
    private String params;
    private UserInfoBean user_info;
    /**
     * Null when the answer omits it; the int codes above are still filled in that case.
     */
    private ViewBean view;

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

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getFree_count() {
        return free_count;
    }

    public void setFree_count(int free_count) {
        this.free_count = free_count;
    }

    public int getSuccess_count() {
        return success_count;
    }

    public void setSuccess_count(int success_count) {
        this.success_count = success_count;
    }

    public int getVisit_count() {
        return visit_count;
    }

    public void setVisit_count(int visit_count) {
        this.visit_count = visit_count;
    }

    public int getTp_order_count() {
        return tp_order_count;
    }

    public void setTp_order_count(int tp_order_count) {
        this.tp_order_count = tp_order_count;
    }

    public int getComplaint_num() {
        return complaint_num;
    }

    public void setComplaint_num(int complaint_num) {
        this.complaint_num = complaint_num;
    }

    public int getTop_time_limit() {
        return top_time_limit;
    }

    public void setTop_time_limit(int top_time_limit) {
        this.top_time_limit = top_time_limit;
    }

    public String getTop_time() {
        return top_time;
    }

    public void setTop_time(String top_time) {
        this.top_time = top_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getComplete_time_limit() {
        return complete_time_limit;
    }

    public void setComplete_time_limit(int complete_time_limit) {
        this.complete_time_limit = complete_time_limit;
    }

    public int getReview_time_limit() {
        return review_time_limit;
    }

    public void setReview_time_limit(int review_time_limit) {
        this.review_time_limit = review_time_limit;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public ViewBean getView() {
        return view;
    }

    public void setView(ViewBean view) {
        this.view = view;
    }

    /**
     * Holds display text for five of the coded fields, each a String named after the int it
     * describes; the pairing rests only on the matching names.
     */
    public static class ViewBean {

        private String complete_time_limit;
        private String review_time_limit;
        private String frequency;
        private String type;
        private String os;

        public String getComplete_time_limit() {
            return complete_time_limit;
        }

        public void setComplete_time_limit(String complete_time_limit) {
            this.complete_time_limit = complete_time_limit;
        }

        public String getReview_time_limit() {
            return review_time_limit;
        }

        public void setReview_time_limit(String review_time_limit) {
            this.review_time_limit = review_time_limit;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        /**
         * A plain label and int pair; a missing value key reads 0.
         */
        public static class OrderStatisticsListBean {

            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
