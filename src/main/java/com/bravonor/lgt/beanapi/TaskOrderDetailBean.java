/*
 * Carries an order's detail: its id, status and expiry, the task it was taken from (both nested as
 * task and as the bare task_id), a user and next_id. Both this bean and its nested TaskDetailBean
 * have a params string, so code must choose which one it means; this one is at order level.
 */
package com.bravonor.lgt.beanapi;

/**
 * An order's detail. params is the JSON text of a TaskDetailItemPanrentBean.
 */
public class TaskOrderDetailBean {

    private int id;
    /**
     * task_id repeats the task link as a plain number, so the link survives even when task is
     * null.
     */
    private int task_id;
    private int status;
    private String expire_time;
    private String params;
    private TaskDetailBean task;
    private UserInfoBean user_info;
    /**
     * Reads 0 when the answer leaves it out, so test against 0 before using it as an id.
     */
    private int next_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public TaskDetailBean getTask() {
        return task;
    }

    public void setTask(TaskDetailBean task) {
        this.task = task;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public int getNext_id() {
        return next_id;
    }

    public void setNext_id(int next_id) {
        this.next_id = next_id;
    }
}
