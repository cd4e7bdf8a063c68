/*
 * Makes a circular avatar by cropping the bitmap to its largest centred square, scaling that into
 * a new ARGB_8888 bitmap of side 2 * radius, and masking it with a circle.
 */
package com.bravonor.lgt.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/*
 * 圆形头像：取图片中间的正方形，缩放成直径 2 * radius 的圆
 * */
public class PhotoRound {

    public static Bitmap getCroppedRoundBitmap(Bitmap bmp, int radius) {
        int diameter = radius * 2;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int side = Math.min(width, height);
        // Example: a 300x200 bitmap gives side 200 and src (50, 0, 250, 200), the middle square
        // with equal margins cut from the longer side.
        Rect src = new Rect((width - side) / 2, (height - side) / 2,
                (width - side) / 2 + side, (height - side) / 2 + side);
        Rect dst = new Rect(0, 0, diameter, diameter);

        Bitmap output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawCircle(radius, radius, radius, paint);
        // Order matters: the opaque circle is drawn first, then SRC_IN keeps the bitmap's pixels
        // only where the circle is, so the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, src, dst, paint);
        return output;
    }
}
