/*
 * Implements the image picker's ImageLoader by handing each display request to Glide, always
 * center-cropped into the target view. The override size is applied only when both width and
 * height are positive, so a zero or negative dimension lets Glide size the image from the view.
 */
package com.bravonor.lgt.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

/*
 * 图片选择器的图片加载器（Glide）：path 可以是本地路径或网址，宽高为 0 时不限尺寸
 * */
public class GlideImageLoaderPic implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions options = new RequestOptions().centerCrop();
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(activity).load(path).apply(options).into(imageView);
    }
}
