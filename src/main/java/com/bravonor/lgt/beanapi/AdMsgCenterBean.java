/*
 * A plain holder of one message's title, content, creation time and link, all kept as Strings with
 * no checks or parsing.
 */
package com.bravonor.lgt.beanapi;

/**
 * A message of the message center.
 */
public class AdMsgCenterBean {

    private String title;
    private String content;
    private String create_time;
    /**
     * Nothing here checks that the link is present or well formed before it is used.
     */
    private String url;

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
