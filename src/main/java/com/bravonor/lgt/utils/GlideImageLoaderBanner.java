/*
 * Loads each banner page with Glide. A BannerBean item shows its getImg value, and any other item
 * is passed to Glide as it is.
 */
package com.bravonor.lgt.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bravonor.lgt.beanapi.BannerBean;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/*
 * 轮播图的图片加载器（Glide）：每页是 setImages 里的一个 BannerBean，显示它的图片
 * */
public class GlideImageLoaderBanner extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object image = path instanceof BannerBean ? ((BannerBean) path).getImg() : path;
        Glide.with(context).load(image).into(imageView);
    }
}
