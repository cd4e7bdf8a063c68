/*
 * Draws a circular image. The ImageView draws its picture normally into an offscreen layer, then
 * every pixel outside a centred circle is erased. The circle's diameter is the shorter side of the
 * view. init sets up the erasing paint and the inverted path once, and onDraw rebuilds the circle
 * on every frame from the current size.
 */
package com.bravonor.lgt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）：按 scaleType 画好图片后，把圆以外的部分擦掉
 */
public class RoundImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outside = new Path();

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // DST_OUT clears the already drawn pixels wherever this paint covers.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // INVERSE_WINDING makes the filled area everything outside the circle, so drawing the path
        // covers exactly the corners to erase.
        outside.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The layer confines the DST_OUT erase to this view's own pixels instead of whatever the
        // canvas already holds.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        outside.reset();
        // For example, a 200×120 view gets a circle centred at (100, 60) with radius 60.
        outside.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        canvas.drawPath(outside, maskPaint);
        canvas.restoreToCount(layer);
    }
}
