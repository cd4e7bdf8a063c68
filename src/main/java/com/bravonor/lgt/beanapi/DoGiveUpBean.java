package com.bravonor.lgt.beanapi;

/**
 * A reason to give up or recall; seclect marks the chosen one.
 */
public class DoGiveUpBean {

    private String name;
    private boolean seclect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSeclect() {
        return seclect;
    }

    public void setSeclect(boolean seclect) {
        this.seclect = seclect;
    }
}
