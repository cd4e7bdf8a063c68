/*
 * Outer RecyclerView that acts as the nested-scrolling parent for the current page's inner list.
 * On ACTION_DOWN it records whether the touch lies on that inner list and, if so, does not
 * intercept, so the inner list scrolls and reports its deltas through onNestedPreScroll and
 * onNestedScroll. Every scroll and every layout re-evaluates tab state from canScrollVertically
 * and the last visible position.
 */
package com.bravonor.lgt.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 外层列表：最后一行是选项卡 + ViewPager，每页一个内层列表（ChildRecyclerViewHelper 给出当前页的）。
 * 在内层列表上滑动时，外层先滚到底（选项卡吸顶，"mounting"），再由内层滚；内层回到顶部后继续下拉，
 * 外层跟着往回滚。吸顶状态变化时通知 OnActionListener.onTabMounting，选项卡第一次露出来时通知
 * onTabViewFirstShow。
 */
public class NestedRecyclerView extends RecyclerView implements NestedScrollingParent2 {

    public interface ChildRecyclerViewHelper {
        RecyclerView getCurRecyclerView();
    }

    public interface OnActionListener {
        void onTabMounting(boolean mountTab);

        void onTabViewFirstShow();
    }

    /**
     * Tracks the accepted nested-scroll axes that getNestedScrollAxes reports.
     */
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    /**
     * addOnActionListener skips duplicates, so each listener is notified once per event.
     */
    private final List<OnActionListener> actionListeners = new ArrayList<>();
    private ChildRecyclerViewHelper childHelper;
    /**
     * Set on each ACTION_DOWN and kept for the rest of that gesture.
     */
    private boolean touchInChild;
    private boolean tabMounting;
    /**
     * Never reset once true, so onTabViewFirstShow fires at most once for this view.
     */
    private boolean tabShown;

    public NestedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnActionListener(OnActionListener listener) {
        if (!actionListeners.contains(listener)) {
            actionListeners.add(listener);
        }
    }

    public void setChildRecyclerViewHelper(ChildRecyclerViewHelper helper) {
        childHelper = helper;
    }

    //触摸点在当前内层列表上时，外层不拦截，滑动经嵌套滚动分给两层
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchInChild = isInCurChild(e);
            if (touchInChild) {
                // Stops the outer list's own fling, so a finger on the inner list takes over at
                // once.
                stopScroll();
            }
        }
        // super still runs so RecyclerView's touch tracking stays current, even when its answer is
        // discarded.
        boolean intercept = super.onInterceptTouchEvent(e);
        return !touchInChild && intercept;
    }

    private boolean isInCurChild(MotionEvent e) {
        RecyclerView child = childHelper == null ? null : childHelper.getCurRecyclerView();
        if (child == null || !child.isShown()) {
            return false;
        }
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        float x = e.getRawX();
        float y = e.getRawY();
        // Compares screen coordinates: the raw touch position against the child's on-screen origin
        // and size.
        return x >= location[0] && x < location[0] + child.getWidth()
                && y >= location[1] && y < location[1] + child.getHeight();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Only scrolls with a vertical axis are accepted; horizontal-only scrolls are declined.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    //内层往上滚之前，外层没滚到底就先滚外层
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy > 0 && canScrollVertically(1)) {
            int before = computeVerticalScrollOffset();
            scrollBy(0, dy);
            // consumed is measured, not assumed: with dy 30 and 12 px left before the bottom, the
            // outer list moves 12 and the inner list gets the remaining 18.
            consumed[1] = computeVerticalScrollOffset() - before;
        }
    }

    //内层已到顶还在往下拉，剩下的交给外层
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (dyUnconsumed < 0) {
            // A negative dyUnconsumed means the inner list, already at its top, could not scroll
            // further up, so the outer list scrolls back by that amount.
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkTabState();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Posted so the check runs after this layout pass, when the scroll range and visible
        // positions reflect the new layout.
        post(new Runnable() {
            @Override
            public void run() {
                checkTabState();
            }
        });
    }

    private void checkTabState() {
        Adapter adapter = getAdapter();
        // With no adapter or no items, the state is left as it is, so no mount change is reported
        // for an empty list.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // Mounted means the outer list cannot scroll any further down, that is, it sits at its
        // bottom.
        boolean mounting = !canScrollVertically(1);
        if (mounting != tabMounting) {
            tabMounting = mounting;
            // Iterates over a copy, so a listener can add listeners during the callback without a
            // ConcurrentModificationException.
            for (OnActionListener listener : new ArrayList<>(actionListeners)) {
                listener.onTabMounting(mounting);
            }
        }
        // Counts the last adapter position becoming visible as the first showing; a layout manager
        // that is not a LinearLayoutManager never triggers it.
        if (!tabShown && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
            tabShown = true;
            for (OnActionListener listener : new ArrayList<>(actionListeners)) {
                listener.onTabViewFirstShow();
            }
        }
    }
}
