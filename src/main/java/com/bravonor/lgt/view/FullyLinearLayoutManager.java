/*
 * Vertical LinearLayoutManager with no added behaviour; the one-argument super constructor gives a
 * vertical, non-reversed layout.
 */
package com.bravonor.lgt.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 放在 ScrollView 里的竖直列表：setAutoMeasureEnabled(true) 时按全部条目的高度测量，
 * 列表完整展开，由外层一起滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
