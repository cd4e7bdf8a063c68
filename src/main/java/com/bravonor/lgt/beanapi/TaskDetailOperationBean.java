/*
 * Describes one history entry: a status code, a title and message, any number of images and the
 * time as text.
 */
package com.bravonor.lgt.beanapi;

import java.io.Serializable;
import java.util.List;

/**
 * An entry of an order's or task's history (params.time_step).
 */
public class TaskDetailOperationBean implements Serializable {

    private int status;
    private String title;
    private String message;
    /**
     * A list, unlike the single image of TaskDetailItemBean, and null rather than empty when the
     * key is missing.
     */
    private List<ImageBean> image;
    /**
     * Kept as the server's string, so sorting entries by it works only if that format sorts
     * lexically.
     */
    private String datetime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
