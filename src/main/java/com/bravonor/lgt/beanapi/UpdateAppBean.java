package com.bravonor.lgt.beanapi;

/**
 * A new version (code, type, title and content as HTML, download url) or, inside
 * HomePopBean, the home popup's image and link.
 */
public class UpdateAppBean {

    private int code;
    private int type;
    private String title;
    private String content;
    private String url;
    private String img;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
