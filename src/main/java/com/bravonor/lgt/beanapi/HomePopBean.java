package com.bravonor.lgt.beanapi;

/**
 * The home popup: its type and what it shows.
 */
public class HomePopBean {

    private int type;
    private UpdateAppBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UpdateAppBean getData() {
        return data;
    }

    public void setData(UpdateAppBean data) {
        this.data = data;
    }
}
