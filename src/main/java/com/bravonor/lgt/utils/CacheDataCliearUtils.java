/*
 * Walks a file tree recursively. One path adds up file lengths and converts the byte total to
 * megabytes. The other deletes everything below a folder, depth-first.
 */
package com.bravonor.lgt.utils;

import java.io.File;

/*
 * 缓存大小与清除：大小以 MB 计
 * */
public class CacheDataCliearUtils {

    //文件夹（含子文件夹）的大小，单位 MB；不存在时为 0
    public static double getFolderSize(File file) {
        // Example: 1572864 bytes gives 1572864 / 1024 / 1024 = 1.5 MB.
        return getSizeBytes(file) / 1024.0 / 1024.0;
    }

    private static long getSizeBytes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getSizeBytes(child);
            }
        }
        return size;
    }

    //删除文件夹里的所有文件，文件夹本身保留
    public static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            // Recursing first empties the subfolder, so the delete after it can remove the folder
            // itself.
            if (item.isDirectory()) {
                deleteFilesByDirectory(item);
            }
            item.delete();
        }
    }
}
