/*
 * Plain data holder for one welfare entry: an image, a title, a content text and a url. Each field
 * is read and written only through its getter and setter, with no checks.
 */
package com.bravonor.lgt.beanapi;

/**
 * A welfare entry.
 */
public class WelfareBean {

    /**
     * Stays null until setImg is called, and getImg returns whatever was last set, including null.
     */
    private ImageBean img;
    private String title;
    private String content;
    private String url;

    public ImageBean getImg() {
        return img;
    }

    public void setImg(ImageBean img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
