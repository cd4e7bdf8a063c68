/*
 * Shows a list of announcements one line at a time in a TextSwitcher, sliding each new line up
 * into place on a fixed timer. Call setText for size and color first, then setTextList, then
 * setAnimTime, because setAnimTime installs makeView as the factory and makeView builds lines only
 * when the list has items. setTextStillTime creates the Handler that runs the loop, so it must run
 * before startAutoScroll or stopAutoScroll. Those two post START and STOP messages to that
 * Handler. A click on the shown line reports the list index to the registered listener.
 */
package com.bravonor.lgt.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.BroadcastListBean;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告界面的TextView
 */

public class VerticalLeftTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Context mContext;
    private Handler handler;
    private List<BroadcastListBean> textList;

    /**
     * True between startAutoScroll and stopAutoScroll; the STOP branch of the handler reads it to
     * decide whether to queue a fresh tick, and isStartAnnimint reports it.
     */
    private boolean isBoolean = false;
    private float mTextSize = 16;
    private int textColor = 0xFF000000;//黑色
    /**
     * Counter for the item last shown, -1 before the first tick; it only grows and each use takes
     * it modulo the list size, so with three items it runs 0,1,2,3 and shows items 0,1,2,0.
     */
    private int currentId = -1;
    /*开启广播轮播*/
    private static final int FLAG_START_AUTO_SCROLL = 0;
    /*停止广播轮播*/
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    private Drawable drawableRight;


    /**
     * Only the size and color are stored, and makeView reads them when the factory is installed in
     * setAnimTime, so this must run before that call for the lines to use them.
     */
    public void setText(float textSize, int interval, int textColor) {
        this.mTextSize = textSize;
        this.textColor = textColor;
        teztviewColor = textColor;
    }


    public VerticalLeftTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textList = new ArrayList<>();
        isBoolean = false;

        drawableRight =context.getResources().getDrawable(R.mipmap.notification_to_the_right);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        SystemOutClass.syso("滚动TextView的动画。。。", "");


    }

    public VerticalLeftTextview(Context context) {
        // Delegates to the two-argument constructor, so the list and the drawable are set up there
        // as well.
        this(context, null);
        mContext = context;
        isBoolean = false;
        SystemOutClass.syso("滚动TextView的动画1111111111。。。", "");

    }

    private int teztviewColor;

    public boolean isStartAnnimint() {
        return isBoolean;
    }

    /**
     * 设置动画时间
     */
    public void setAnimTime(long time) {
        try {
            // setFactory asks makeView for the switcher's child views at once, and makeView yields
            // views only when the list holds items, so setTextList must come before this call.
            setFactory(this);
            //in动画
            TranslateAnimation inAnim = new TranslateAnimation(0, 0, time, 0);
            inAnim.setDuration(time);
            inAnim.setInterpolator(new AccelerateInterpolator());
            //out动画
            TranslateAnimation outAnim = new TranslateAnimation(0, 0, 0, -time);
            outAnim.setDuration(time);
            outAnim.setInterpolator(new AccelerateInterpolator());

            //设置in、out动画
            setInAnimation(inAnim);
            setOutAnimation(outAnim);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置每条公告的停留时间
     */
    public void setTextStillTime(final long time) {
        SystemOutClass.syso("滚动界面的TextView参数time", time);
        // Each call replaces the handler, and messages already queued stay with the earlier
        // handler; a handler must exist before startAutoScroll or stopAutoScroll run.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                SystemOutClass.syso("滚动界面的TextView参数time", msg.what);
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL://开启广播滚动的
                        if (textList.size() > 0) {
                            // Incremented before reading, so after setTextList the first tick
                            // shows item 0.
                            currentId++;
                            // Items without a start time show the title followed by two spaces;
                            // others add the formatted start time after the spaces, and both go
                            // through the same string resource rendered as HTML.
                            if (TextUtils.isEmpty(textList.get(currentId % textList.size()).getStart_time())) {
                                setText(Html.fromHtml(mContext.getResources().getString
                                        (R.string.strSendBrodcastTitle,textList.get(currentId % textList.size()).getTitle(),"  ")));
                            } else {
                                setText(Html.fromHtml(mContext.getResources().getString
                                        (R.string.strSendBrodcastTitle,textList.get(currentId % textList.size()).getTitle(),
                                                "  " + TimeUtil.getTimeFormatTextYm(textList.get(currentId % textList.size()).getStart_time()))));
                            }
                        }
                        // The tick reposts itself after time ms even when the list is empty, so
                        // items set later start showing without another start call.
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time);
                        break;
                    case FLAG_STOP_AUTO_SCROLL://停止广播滚动，清空所有Handler中的消息
                        // Both messages run on this handler's thread, so a tick that already
                        // reposted itself is removed here; the loop ends unless scrolling was
                        // started again meanwhile, in which case a single tick is queued anew.
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        if (isBoolean) {
                            handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
                        }
                        break;
                }
            }
        };
    }

    /**
     * 获得数组
     */
    public void setTextList(List<BroadcastListBean> texts) {
        // The items are copied into the view's own list, and resetting the counter makes the next
        // tick show the first new item; a null argument throws at addAll.
        textList.clear();
        textList.addAll(texts);
        currentId = -1;
    }

    /**
     * 开始滚动
     */
    public void startAutoScroll() {
        isBoolean = true;
        // A second call while running queues another self-reposting tick, so two chains advance
        // the items until a stop removes every pending tick.
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        isBoolean = false;
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
    }

    @Override
    public View makeView() {
        // Returns null while the list is empty; otherwise builds a single-line, vertically centred
        // TextView with the stored size and color.
        if (null != textList && textList.size() != 0) {
            TextView textView = new TextView(mContext);
            textView.setMaxLines(1);
            textView.setGravity(Gravity.CENTER_VERTICAL);//垂直居中
            textView.setPadding(0, 0, StaticMethod.Dp2Px(13), 0
            );
            textView.setTextColor(getResources().getColor(textColor));//设置字体颜色
            textView.setTextSize(mTextSize);
            textView.setClickable(true);
            textView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A click reports the index of the item most recently shown, and is ignored
                    // before the first tick or when the list is empty.
                    if (null != itemClickListener && textList.size() > 0 && currentId != -1) {
                        itemClickListener.onItemClick(currentId % textList.size());
                    }
                }
            });
            return textView;
        } else {
            return null;
        }
    }

    private OnItemSearchClickListener itemClickListener;

    public void setOnItemSearchClickListener(OnItemSearchClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemSearchClickListener {
        void onItemClick(int position);
    }
}
