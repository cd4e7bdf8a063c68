/*
 * Two independent helpers. One decodes a file at a reduced power-of-two sample size. The other
 * re-encodes a bitmap as JPEG at falling quality and decodes the bytes back into a bitmap.
 */
package com.bravonor.lgt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/*
 * 图片压缩：按尺寸采样读入本地图片；按质量把图片压到 100KB 左右
 * */
public class BitmapCompressUtil {

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1280;
    private static final int MAX_KB = 100;

    //读入本地图片，宽高按 2 的倍数缩小到不超过 720 x 1280；读不出来时为 null
    public static Bitmap getStringToBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so the sample size is chosen without loading
        // the full image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Example: a 3000x4000 photo gets sample size 4 and decodes to 750x1000, because at 8 both
        // sides would fall below the limits. An unreadable file leaves the bounds at -1, so the
        // loop stops at 1.
        while (options.outWidth / (inSampleSize * 2) >= MAX_WIDTH
                || options.outHeight / (inSampleSize * 2) >= MAX_HEIGHT) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    //JPEG 质量从 100 起每次降 10，直到不超过 100KB（最低 10），返回压缩后的图片
    public static Bitmap getUrlToBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer division means any size below 101 * 1024 = 103424 bytes passes, since such a
        // size divides to at most 100.
        while (baos.size() / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }
}
