package com.bravonor.lgt.beanapi;

/**
 * A banner: the image URL and the link it opens.
 */
public class BannerBean {

    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
