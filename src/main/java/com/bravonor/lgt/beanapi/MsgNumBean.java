package com.bravonor.lgt.beanapi;

/**
 * A count of unread messages.
 */
public class MsgNumBean {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
