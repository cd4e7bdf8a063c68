/*
 * Loads a URL into an ImageView through Glide, taking the request context from the view itself and
 * applying the caller's RequestOptions.
 */
package com.bravonor.lgt.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/*
 * Glide 加载网络图片
 * */
public class GlideUtils {

    public static void GlideImage(ImageView imageView, String url, RequestOptions options) {
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }
}
