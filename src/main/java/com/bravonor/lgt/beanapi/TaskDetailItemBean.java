/*
 * Keeps the server's description of a step and the worker's local answer in one object, so the
 * same step list serves both display and submission.
 */
package com.bravonor.lgt.beanapi;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.List;

/**
 * A step of a task (params.step). picList and messageLocal hold what the worker picks or types
 * for the step before submitting.
 */
public class TaskDetailItemBean implements Serializable {

    private int type;
    private String title;
    private String message;
    private ImageBean image;
    /**
     * Images picked on the device through the imagepicker library as its ImageItem objects; they
     * are separate from the server-supplied image above.
     */
    private List<ImageItem> picList;
    /**
     * Null after parsing, so code collecting answers must handle a step the worker never typed
     * into.
     */
    private String messageLocal;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public List<ImageItem> getPicList() {
        return picList;
    }

    public void setPicList(List<ImageItem> picList) {
        this.picList = picList;
    }

    public String getMessageLocal() {
        return messageLocal;
    }

    public void setMessageLocal(String messageLocal) {
        this.messageLocal = messageLocal;
    }
}
