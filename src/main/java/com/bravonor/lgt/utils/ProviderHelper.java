/*
 * Turns an image file into a MediaStore content Uri. It first looks up the absolute path in the
 * external images table and reuses that row's id. Only when no row matches and the file exists
 * does it insert a new row with that path.
 */
package com.bravonor.lgt.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/*
 * 本地图片文件转成媒体库的 content:// 地址（拍照的图片交给裁剪或网页时用）：
 * 媒体库里有这个文件就用它的 id，没有就登记进去
 * */
public class ProviderHelper {

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                // The Uri is the table Uri with the numeric id appended as a path segment.
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } finally {
            // The finally block closes the cursor both on the early return and when no row is
            // found.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!imageFile.exists()) {
            // A file that is neither indexed nor on disk yields null, and nothing is written to
            // the media store.
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
