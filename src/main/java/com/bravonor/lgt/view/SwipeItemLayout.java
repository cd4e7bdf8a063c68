package com.bravonor.lgt.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 可左滑出菜单的列表条目：第一个子 View 是内容（占满宽度），其余子 View 依次排在内容右边作菜单。
 * 列表加上 OnSwipeItemTouchListener 后，左右拖动条目即可打开或收起菜单；
 * 有打开的条目时，点列表别处先把它收起。
 */
public class SwipeItemLayout extends ViewGroup {

    private final Scroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    //菜单的总宽度，即最多能左滑的距离
    int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    boolean isOpen() {
        return getScrollX() > 0;
    }

    void dragTo(int x) {
        scroller.forceFinished(true);
        scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
    }

    public void open() {
        smoothTo(getMenuWidth());
    }

    public void close() {
        smoothTo(0);
    }

    private void smoothTo(int x) {
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * 加在 RecyclerView 上，把条目上的左右拖动交给其中的 SwipeItemLayout
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        private SwipeItemLayout openItem;
        private SwipeItemLayout target;
        private float downX;
        private float downY;
        private int startScrollX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(downX, downY);
                    target = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (openItem != null && openItem.isOpen() && openItem != target) {
                        //点到别处：先收起打开的条目，这次触摸不再往下传
                        openItem.close();
                        openItem = null;
                        target = null;
                        return true;
                    }
                    if (target != null) {
                        startScrollX = target.getScrollX();
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (target == null || dragging) {
                        return dragging;
                    }
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (target == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    target.dragTo(startScrollX - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (target.getScrollX() > target.getMenuWidth() / 2) {
                        target.open();
                        openItem = target;
                    } else {
                        target.close();
                    }
                    target = null;
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
