package com.bravonor.lgt.beanapi;

/**
 * A name shown by the debug TestDialog.
 */
public class TestBean {

    private String name;

    public TestBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
