/*
 * Collects the values of one task to be released as mutable fields with getters and setters and no
 * logic. Several int fields have a String twin ending in Str, and no method derives one from the
 * other, so a caller must set each of the pair on its own. The ints default to 0 and the objects
 * to null until set.
 */
package com.bravonor.lgt.beanlocal;

import java.util.List;

public class ReleaseBean {

    private int type;//任务类型

    private String title;//任务标题
    private String content;//任务描述
    private int complete_time_limit;//完成时间限制
    private int review_time_limit;//审核时间限制
    private int frequency;//可做频率
    /**
     * price and total_count are ints, so they can hold no fractional amount; totalPrice below is
     * the only amount kept as a String.
     */
    private int price;//任务单价
    private int total_count;//任务总数
    private String end_time;// 截止时间
    /**
     * Unlike the List step in TaskDetailItemPanrentBean, this step is a single String.
     */
    private String step;  //任务操作步骤
    private String app_name;  //应用名称
    /**
     * task_os has no comment of its own; it is an int with a matching String field task_osStr.
     */
    private int task_os;
    /**
     * top_time_limit is the one time limit without a Str twin.
     */
    private int top_time_limit;//置顶时间限制

    /**
     * These Str fields mirror type, task_os, complete_time_limit, review_time_limit and frequency
     * by name. Setting the int does not update its String, so the two can disagree if only one is
     * set.
     */
    private String typeStr;
    private String task_osStr;
    private String complete_time_limitStr;
    private String review_time_limitStr;
    private String frequencyStr;

    /**
     * The list is stored and returned as given, so edits a caller makes through
     * getMlistReleaseBeanItem also change this bean's list.
     */
    private List<ReleaseBeanItem> mlistReleaseBeanItem;
    /**
     * This is never computed here, so whoever fills the bean must set it. For example, price 5
     * with total_count 10 still leaves totalPrice null unless setTotalPrice is called.
     */
    private String totalPrice;// 总价
    private int pay_type;//支付方式



    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getTask_osStr() {
        return task_osStr;
    }

    public void setTask_osStr(String task_osStr) {
        this.task_osStr = task_osStr;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<ReleaseBeanItem> getMlistReleaseBeanItem() {
        return mlistReleaseBeanItem;
    }

    public void setMlistReleaseBeanItem(List<ReleaseBeanItem> mlistReleaseBeanItem) {
        this.mlistReleaseBeanItem = mlistReleaseBeanItem;
    }

    public String getComplete_time_limitStr() {
        return complete_time_limitStr;
    }

    public void setComplete_time_limitStr(String complete_time_limitStr) {
        this.complete_time_limitStr = complete_time_limitStr;
    }

    public String getReview_time_limitStr() {
        return review_time_limitStr;
    }

    public void setReview_time_limitStr(String review_time_limitStr) {
        this.review_time_limitStr = review_time_limitStr;
    }

    public String getFrequencyStr() {
        return frequencyStr;
    }

    public void setFrequencyStr(String frequencyStr) {
        this.frequencyStr = frequencyStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTask_os() {
        return task_os;
    }

    public void setTask_os(int task_os) {
        this.task_os = task_os;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getTop_time_limit() {
        return top_time_limit;
    }

    public void setTop_time_limit(int top_time_limit) {
        this.top_time_limit = top_time_limit;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
