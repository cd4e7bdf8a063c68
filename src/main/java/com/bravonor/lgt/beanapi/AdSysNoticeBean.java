/*
 * A plain holder for one notice: an int type code, title and content, a link, and two timestamps
 * kept as text. No field is validated or parsed.
 */
package com.bravonor.lgt.beanapi;

/**
 * A system notice.
 */
public class AdSysNoticeBean {

    /**
     * No named constants for the type codes are defined here, so callers compare raw int values.
     */
    private int type;
    private String title;
    private String content;
    private String url;
    /**
     * publish_time and create_time are separate fields and need not be equal; both stay as
     * unparsed text.
     */
    private String publish_time;
    private String create_time;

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

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
