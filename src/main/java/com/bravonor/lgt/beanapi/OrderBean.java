/*
 * Describes one order row, pairing the order's own id, status and update_time with the full task
 * it belongs to and a user record.
 */
package com.bravonor.lgt.beanapi;

/**
 * A row of the order lists.
 */
public class OrderBean {

    private int id;
    private int status;
    private String update_time;
    /**
     * The whole TaskDetailBean is nested here, so a row already has the task's title and price,
     * but it is null if the answer omits the key.
     */
    private TaskDetailBean task;
    private UserInfoBean user_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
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
}
