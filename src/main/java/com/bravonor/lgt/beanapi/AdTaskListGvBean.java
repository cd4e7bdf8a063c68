package com.bravonor.lgt.beanapi;

/**
 * The number of the publisher's tasks in one status, and how many of them are unread.
 */
public class AdTaskListGvBean {

    private int status;
    private int num;
    private int unread_num;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }
}
