package com.bravonor.lgt.beanlocal;

/**
 * An entry of the task type popup: the title it shows and its id (the page it selects).
 */
public class PopRvTaskTypeItemBean {

    private String title;
    private int id;

    public PopRvTaskTypeItemBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "PopRvTaskTypeItemBean{" +
                "title='" + title + '\'' +
                ", id=" + id +
                '}';
    }
}
