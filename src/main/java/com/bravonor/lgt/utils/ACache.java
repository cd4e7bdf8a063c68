/*
 * Hands out an ACache bound to an ACache folder under the app cache directory, creating the folder
 * if missing, and can empty it.
 */
package com.bravonor.lgt.utils;

import android.content.Context;

import java.io.File;

/*
 * 文件缓存：放在应用缓存目录下的 ACache 文件夹，设置页清除缓存时清空
 * */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    //清空缓存
    public void clear() {
        File[] files = cacheDir.listFiles();
        // listFiles gives null when the folder is missing or unreadable, which leaves nothing to
        // clear.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subfolders are emptied first because File.delete removes only empty folders. Plain
            // files pass through this call unchanged.
            CacheDataCliearUtils.deleteFilesByDirectory(file);
            file.delete();
        }
    }
}
