package com.bravonor.lgt.beanlocal;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * A step of a task being published: its type (1..7), title and message, and its picture, either
 * picked on the phone (picList, not yet uploaded), already uploaded (image id) or shown from the
 * server (urlPic).
 */
public class ReleaseBeanItem {

    private int type;
    private String title;
    private int image;// 已上传图片的id
    private String message;
    private String urlPic;
    private List<ImageItem> picList;

    public ReleaseBeanItem(int type, String title, int image, String message) {
        this.type = type;
        this.title = title;
        this.image = image;
        this.message = message;
    }

    public ReleaseBeanItem(int type, String title, int image, String message, String urlPic) {
        this(type, title, image, message);
        this.urlPic = urlPic;
    }

    public ReleaseBeanItem(int type, String title, int image, String message, List<ImageItem> picList) {
        this(type, title, image, message);
        this.picList = picList;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getUrlPic() {
        return urlPic;
    }

    public List<ImageItem> getPicList() {
        return picList;
    }
}
