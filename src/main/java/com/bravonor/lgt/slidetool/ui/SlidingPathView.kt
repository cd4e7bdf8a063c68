/*
 * Draws a swipe preview: a 40-pixel translucent stroke from the start point to the end point, with
 * a text label on a rounded background at each end. Callers pass new points to update, which
 * stores them and invalidates the view so onDraw repaints from the current fields.
 */
package com.bravonor.lgt.slidetool.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bravonor.lgt.R

/**
 * 根据坐标绘制滑动路径
 */
class SlidingPathView  : View {
    var path = Path()

    var white = Paint()
    var trans= Paint()
    var start=Point(500,1200)
    /**
     * The default end lies 500 pixels straight above the default start, so the first preview is an
     * upward swipe from (500,1200) to (500,700).
     */
    var end=Point(start.x,start.y-500)
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        trans.color=getContext().resources.getColor(R.color.touming)
        trans.style=Paint.Style.FILL_AND_STROKE
        trans.isAntiAlias=true
        trans.strokeWidth=40f

        white.textSize=40f
        white.color=getContext().resources.getColor(R.color.white)
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // Both ends shift by 40 on each axis, so the default line starts at (540,1240), while the
        // labels below use the unshifted points.
        path.moveTo(start.x+40f, start.y+40f);// 坐标
        path.lineTo(end.x+40f, end.y+40f); //坐标
        path.close()
        //根据path绘制路径
        canvas.drawPath(path, trans)

        //绘制背景小圆角
        canvas.drawRoundRect(RectF((start.x-20).toFloat(),(start.y+103).toFloat(),(start.x+100).toFloat(),(start.y+118).toFloat()),10f,10f,trans)
        canvas.drawText("长按点",(start.x-15).toFloat(),(start.y+125).toFloat(),white)
        canvas.drawRoundRect(RectF((end.x-20).toFloat(),(end.y-23).toFloat(),(end.x+100).toFloat(),(end.y-38).toFloat()),10f,10f,trans)
        canvas.drawText("松手",end.x.toFloat(),(end.y-20).toFloat(),white)
    }
    fun update(star:Point,en:Point){
        start=star
        end=en
        invalidate()
    }
}
