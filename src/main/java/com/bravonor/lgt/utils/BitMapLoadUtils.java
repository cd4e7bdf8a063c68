/*
 * Each instance holds a context, a cache folder path and a default image, and display picks one of
 * four paths for a url. An empty url shows the default image directly. An empty cache path loads
 * from the network with no caching. An existing cache file is loaded from disk. Otherwise Glide
 * downloads the bitmap and, once it is on screen, saveToCache writes it as PNG under
 * StaticMethod.string2MD5(url).
 */
package com.bravonor.lgt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bravonor.lgt.method.StaticMethod;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * 头像等网络图片的加载：先看缓存目录里有没有这张图（文件名是网址的 MD5），有就读本地的，
 * 没有就用 Glide 下载显示并存进缓存目录；加载中和失败时显示默认图
 * （缓存目录是 GlobalConstants.cache，设置页统计它的大小并可清除）
 * */
public class BitMapLoadUtils {

    private final Context context;
    private final String cachePath;
    private final int defaultRes;

    private BitMapLoadUtils(Context context, String cachePath, int defaultRes) {
        this.context = context;
        this.cachePath = cachePath;
        this.defaultRes = defaultRes;
    }

    public static BitMapLoadUtils bitmapUtils(Context context, String cachePath, int defaultRes) {
        return new BitMapLoadUtils(context, cachePath, defaultRes);
    }

    public void display(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
            return;
        }
        // The default image appears both while loading and when loading fails.
        RequestOptions options = new RequestOptions().placeholder(defaultRes).error(defaultRes);
        if (TextUtils.isEmpty(cachePath)) {
            Glide.with(context).load(url).apply(options).into(imageView);
            return;
        }
        // The same url always maps to the same file name, so any later display of that url reads
        // from disk.
        final File cacheFile = new File(cachePath, StaticMethod.string2MD5(url));
        if (cacheFile.exists()) {
            Glide.with(context).load(cacheFile).apply(options).into(imageView);
            return;
        }
        Glide.with(context).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The super call puts the bitmap into the view before the file write.
                super.onResourceReady(resource, transition);
                saveToCache(resource, cacheFile);
            }
        });
    }

    private void saveToCache(Bitmap bitmap, File cacheFile) {
        File dir = cacheFile.getParentFile();
        // If the folder cannot be made, nothing is cached and the next display downloads the image
        // again.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(cacheFile);
            // PNG is lossless, so the cached copy keeps every pixel, and the quality value 100 has
            // no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            SystemOutClass.syso("头像缓存失败。。。", e.getMessage());
        }
    }
}
