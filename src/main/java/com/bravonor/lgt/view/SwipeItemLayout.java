/*
 * Holds only an item-touch listener that extends SimpleOnItemTouchListener without overriding
 * anything, so it intercepts no touch; its constructor ignores the Context.
 */
package com.bravonor.lgt.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 可左滑出菜单的列表条目。列表都加上 OnSwipeItemTouchListener，由它把条目上的左右拖动交给条目；
 * 本应用的列表里还没有这种条目，所以监听器不拦任何触摸。
 */
public class SwipeItemLayout {

    public static class OnSwipeItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {

        public OnSwipeItemTouchListener(Context context) {
        }
    }
}
