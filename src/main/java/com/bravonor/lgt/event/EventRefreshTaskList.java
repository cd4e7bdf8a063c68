/*
 * Mutable holder pairing a task id and an order number with a refresh-type string; the constructor
 * sets all three fields and each setter replaces one of them without any checks.
 */
package com.bravonor.lgt.event;

public class EventRefreshTaskList {
    private int taskId;
    private int orderNum;
    private String refreshType;

    public EventRefreshTaskList(int taskId, int orderNum, String refreshType) {
        this.taskId = taskId;
        this.orderNum = orderNum;
        this.refreshType = refreshType;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(String refreshType) {
        this.refreshType = refreshType;
    }
}
