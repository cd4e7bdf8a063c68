package com.bravonor.lgt.beanapi;

import java.io.Serializable;

/**
 * An uploaded image as the server answers it: its id (sent back in later requests) and the
 * URL it is served at. Used for every {id, url} object (avatars, step images, icons).
 */
public class ImageBean implements Serializable {

    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
