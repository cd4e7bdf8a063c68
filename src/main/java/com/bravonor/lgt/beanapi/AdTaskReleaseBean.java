/*
 * Holds everything the publish screen offers: five option lists (task type, OS, completion time,
 * review time and frequency), commission and deposit rates, pinning price and count settings, the
 * user's VIP state and a posting limit. Each option pairs a display name with the int value that
 * identifies it. TypeListBean and OsListBean also carry a mutable click flag for on-screen
 * selection. The three time and frequency options return their name from toString so that a picker
 * can show them directly. The rates arrive as text and need parsing before any arithmetic.
 */
package com.bravonor.lgt.beanapi;

import java.util.List;

/**
 * The parameters for publishing a task (/tp_task/postTaskParams). Rates are percent as
 * numeric text, prices in fen.
 */
public class AdTaskReleaseBean {

    /**
     * Each task type brings its own minimum price and counts, so the limits that apply change with
     * the chosen type.
     */
    private List<TypeListBean> type_list;
    private List<OsListBean> os_list;
    private List<CompleteTimeListBean> complete_time_list;
    private List<ReviewTimeListBean> review_time_list;
    private List<FrequencyListBean> frequency_list;
    /**
     * Must be parsed, for example with Double.parseDouble, before use; a null or non-numeric value
     * throws at that point, not when the bean is filled.
     */
    private String commission_rate;
    private String deposit_rate;
    /**
     * Text like the two rates above, so the same parsing and failure rules apply to both _diff
     * fields.
     */
    private String commission_rate_diff;
    private String deposit_rate_diff;
    /**
     * Unlike the rates, the pinning price and its _diff value are plain ints in fen, so they need
     * no parsing.
     */
    private int top_price;
    private int top_price_diff;
    /**
     * An int count with no bounds checked here.
     */
    private int top_number;
    private int config_top_integral;
    /**
     * vip is an int code and vip_time its text timestamp; neither is interpreted in this class.
     */
    private int vip;
    private String vip_time;
    /**
     * May be null when not set; callers must check it before reading is_tip, is_post or message.
     */
    private PostLimitBean post_limit;

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public void setType_list(List<TypeListBean> type_list) {
        this.type_list = type_list;
    }

    public List<OsListBean> getOs_list() {
        return os_list;
    }

    public void setOs_list(List<OsListBean> os_list) {
        this.os_list = os_list;
    }

    public List<CompleteTimeListBean> getComplete_time_list() {
        return complete_time_list;
    }

    public void setComplete_time_list(List<CompleteTimeListBean> complete_time_list) {
        this.complete_time_list = complete_time_list;
    }

    public List<ReviewTimeListBean> getReview_time_list() {
        return review_time_list;
    }

    public void setReview_time_list(List<ReviewTimeListBean> review_time_list) {
        this.review_time_list = review_time_list;
    }

    public List<FrequencyListBean> getFrequency_list() {
        return frequency_list;
    }

    public void setFrequency_list(List<FrequencyListBean> frequency_list) {
        this.frequency_list = frequency_list;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getDeposit_rate() {
        return deposit_rate;
    }

    public void setDeposit_rate(String deposit_rate) {
        this.deposit_rate = deposit_rate;
    }

    public String getCommission_rate_diff() {
        return commission_rate_diff;
    }

    public void setCommission_rate_diff(String commission_rate_diff) {
        this.commission_rate_diff = commission_rate_diff;
    }

    public String getDeposit_rate_diff() {
        return deposit_rate_diff;
    }

    public void setDeposit_rate_diff(String deposit_rate_diff) {
        this.deposit_rate_diff = deposit_rate_diff;
    }

    public int getTop_price() {
        return top_price;
    }

    public void setTop_price(int top_price) {
        this.top_price = top_price;
    }

    public int getTop_price_diff() {
        return top_price_diff;
    }

    public void setTop_price_diff(int top_price_diff) {
        this.top_price_diff = top_price_diff;
    }

    public int getTop_number() {
        return top_number;
    }

    public void setTop_number(int top_number) {
        this.top_number = top_number;
    }

    public int getConfig_top_integral() {
        return config_top_integral;
    }

    public void setConfig_top_integral(int config_top_integral) {
        this.config_top_integral = config_top_integral;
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

    public PostLimitBean getPost_limit() {
        return post_limit;
    }

    public void setPost_limit(PostLimitBean post_limit) {
        this.post_limit = post_limit;
    }

    /**
     * One task type: its display name, its int value, the minimum price and counts that go with
     * it, and a selection flag.
     */
    public static class TypeListBean {

        private String name;
        private int value;
        private int min_price;
        private int min_count;
        private int add_min_count;
        /**
         * Instance state only. Setting it on one type does not clear the others, so a single
         * choice has to be kept by the code that sets it.
         */
        private boolean click;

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

        public int getMin_price() {
            return min_price;
        }

        public void setMin_price(int min_price) {
            this.min_price = min_price;
        }

        public int getMin_count() {
            return min_count;
        }

        public void setMin_count(int min_count) {
            this.min_count = min_count;
        }

        public int getAdd_min_count() {
            return add_min_count;
        }

        public void setAdd_min_count(int add_min_count) {
            this.add_min_count = add_min_count;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }

    /**
     * One target OS option with a display name, an int value and its own click flag.
     */
    public static class OsListBean {

        private String name;
        private int value;
        /**
         * As with TypeListBean, each item's flag is independent; nothing here keeps a single
         * selection.
         */
        private boolean click;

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

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }

    /**
     * A completion-time option; unlike TypeListBean it has no selection flag, so the picker's
     * index is the only record of the choice.
     */
    public static class CompleteTimeListBean {

        private String name;
        /**
         * The value, not the name, is what identifies the chosen option.
         */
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

        /**
         * The picker wheel shows each option as its text, so the option reads as its name.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * A review-time option with the same shape as CompleteTimeListBean: a name to show and an int
     * value to use.
     */
    public static class ReviewTimeListBean {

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

        /**
         * The picker wheel shows each option as its text, so the option reads as its name.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * A frequency option with the same name and value shape, again with no selection flag.
     */
    public static class FrequencyListBean {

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

        /**
         * The picker wheel shows each option as its text, so the option reads as its name.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Both limit fields are ints rather than booleans; message holds the text that goes with them.
     */
    public static class PostLimitBean {

        private int is_tip;
        private int is_post;
        private String message;

        public int getIs_tip() {
            return is_tip;
        }

        public void setIs_tip(int is_tip) {
            this.is_tip = is_tip;
        }

        public int getIs_post() {
            return is_post;
        }

        public void setIs_post(int is_post) {
            this.is_post = is_post;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
