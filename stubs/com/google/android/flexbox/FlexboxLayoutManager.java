/*
 * Lays out all items in one pass of onLayoutChildren, gathering each row's views and left offsets
 * until layoutLine places them, then records contentHeight and reapplies the old scroll offset,
 * which scrollVerticallyBy clamps to the new content.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Flexbox's FlexboxLayoutManager (com.google.android.flexbox; the served 3.x needs
 * AndroidX, this app uses the android.support RecyclerView): lays the items out left to right in
 * rows, starting a new row when an item no longer fits (FlexWrap.WRAP, else one row), and with
 * AlignItems.STRETCH makes each item as tall as its row. Every item is laid out (the callers'
 * lists are short chip lists); the rows scroll vertically when taller than the view.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int alignItems = AlignItems.STRETCH;
    private int scrollY;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /** Only FlexDirection.ROW is laid out. */
    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        List<View> line = new ArrayList<>();
        List<Integer> lineX = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = outerWidth(child);
            // Without WRAP every item stays on one row at its full width and may overflow it,
            // whereas the library shrinks items by their flexShrink, which defaults to 1.
            if (flexWrap == FlexWrap.WRAP && x > left && x + width > right) {
                layoutLine(line, lineX, y, lineHeight);
                y += lineHeight;
                x = left;
                lineHeight = 0;
            }
            line.add(child);
            lineX.add(x);
            x += width;
            lineHeight = Math.max(lineHeight, outerHeight(child));
        }
        layoutLine(line, lineX, y, lineHeight);
        contentHeight = y + lineHeight + getPaddingBottom();
        int oldScroll = scrollY;
        scrollY = 0;
        scrollVerticallyBy(oldScroll, recycler, state);
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    private void layoutLine(List<View> line, List<Integer> lineX, int y, int lineHeight) {
        for (int i = 0; i < line.size(); i++) {
            View child = line.get(i);
            int height = outerHeight(child);
            if (alignItems == AlignItems.STRETCH && height < lineHeight && child.getLayoutParams().height < 0) {
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight() + lineHeight - height, View.MeasureSpec.EXACTLY));
                height = lineHeight;
            }
            int x = lineX.get(i);
            layoutDecoratedWithMargins(child, x, y, x + outerWidth(child), y + height);
        }
        line.clear();
        lineX.clear();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.min(max, Math.max(0, scrollY + dy));
        int consumed = target - scrollY;
        scrollY = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
