package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Stand-in for ImagePicker's image loader interface (com.lzy.imagepicker, not served by any
 * registry). The app's GlideImageLoaderPic implements it; the picker screens and the app's
 * adapters draw every picture through it.
 */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
