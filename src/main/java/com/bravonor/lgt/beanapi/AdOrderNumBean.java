package com.bravonor.lgt.beanapi;

/**
 * The number of a task's orders in one status.
 */
public class AdOrderNumBean {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
