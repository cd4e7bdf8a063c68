/*
 * Describes one task in the publisher's list: its price, its status and counters such as
 * success_count, free_count, visit_count and tp_order_count, with is_read as an int flag. It is a
 * slimmer view than TaskDetailBean, which repeats these fields for the detail page.
 */
package com.bravonor.lgt.beanapi;

/**
 * A row of the publisher's task list.
 */
public class TaskBean {

    private int id;
    private String title;
    /**
     * Whole units, so 200 is 2.00 yuan; multiplying by a count should be done in long if the
     * product can pass int's range.
     */
    private int price;// 单价(分)
    private int status;
    private int success_count;
    private int free_count;
    private int visit_count;
    /**
     * Held as an int, so a row parsed without the key reads 0.
     */
    private int is_read;
    private int tp_order_count;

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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSuccess_count() {
        return success_count;
    }

    public void setSuccess_count(int success_count) {
        this.success_count = success_count;
    }

    public int getFree_count() {
        return free_count;
    }

    public void setFree_count(int free_count) {
        this.free_count = free_count;
    }

    public int getVisit_count() {
        return visit_count;
    }

    public void setVisit_count(int visit_count) {
        this.visit_count = visit_count;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getTp_order_count() {
        return tp_order_count;
    }

    public void setTp_order_count(int tp_order_count) {
        this.tp_order_count = tp_order_count;
    }
}
