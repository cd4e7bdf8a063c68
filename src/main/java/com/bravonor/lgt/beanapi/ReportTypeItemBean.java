/*
 * One complaint type as the list gives it, plus a client-side selection flag.
 */
package com.bravonor.lgt.beanapi;

/**
 * A complaint type; seclect marks the chosen one.
 */
public class ReportTypeItemBean {

    private int id;
    private String name;
    /**
     * Starts false after parsing unless the answer sets it, so keeping a single choice means
     * clearing the others whenever one is set.
     */
    private boolean seclect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
