/*
 * A plain holder of one broadcast line's title, link and start time, all kept as Strings.
 */
package com.bravonor.lgt.beanapi;

/**
 * One line of the scrolling broadcast.
 */
public class BroadcastListBean {

    private String title;
    private String url;
    /**
     * Stays as text; no time parsing or ordering happens here.
     */
    private String start_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
