/*
 * Vertical LinearLayoutManager whose child layout pass catches IndexOutOfBoundsException and logs
 * its message through SystemOutClass, so the error does not crash the app.
 */
package com.bravonor.lgt.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/*
 * 竖直的 LinearLayoutManager：列表数据在布局过程中被清空或替换时，RecyclerView 会抛出
 * IndexOutOfBoundsException（Inconsistency detected），这里接住它，下一次布局按新数据重排
 * */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The failed pass is abandoned and nothing is rethrown.
            SystemOutClass.syso("LinearLayoutManagerWrapper。。。", e.getMessage());
        }
    }
}
