package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker, not served by any registry): one
 * picked image, handed between screens inside Serializable extras.
 */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public int width;
    public int height;
}
