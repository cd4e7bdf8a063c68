/*
 * Holds the title, text, link and picture used when the app is shared, all as plain strings.
 */
package com.bravonor.lgt.beanapi;

/**
 * What sharing the app shows.
 */
public class ShareAppBean {

    private String title;
    private String content;
    private String url;
    /**
     * A bare URL string, not an ImageBean, so it carries no image id.
     */
    private String pic;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
