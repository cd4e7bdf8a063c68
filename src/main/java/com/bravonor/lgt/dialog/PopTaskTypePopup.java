/*
 * A popup window that lists task types in a RecyclerView. Tapping an item dismisses the popup,
 * then hands the item and its position to the registered listener. The selection state lives in
 * PopRvHomeAdapter, and setSelect and getSelect only delegate to it. The constructor builds and
 * wires everything.
 */
package com.bravonor.lgt.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.adapter.PopRvHomeAdapter;
import com.bravonor.lgt.beanlocal.PopRvTaskTypeItemBean;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.FullyLinearLayoutManager;

import java.util.List;

/**
 * 任务类型选择弹窗
 */


public class PopTaskTypePopup extends PopupWindow implements   View.OnClickListener, PopRvHomeAdapter.ItemPopRvClickListener {
    private final Context mContext;
    @BindView(R.id.rv_pop)
    RecyclerView rvPop;
    private final List<PopRvTaskTypeItemBean> mList;

    public PopTaskTypePopup(Context context, List<PopRvTaskTypeItemBean> list) {
        this.mContext = context;
        this.mList = list;
        initView();
    }
    private PopRvHomeAdapter adapter;

    private void initView() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background paired with setOutsideTouchable lets touches outside the popup
        // close it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        View parent = LayoutInflater.from(mContext).inflate(R.layout.pop_recycleview, null);
        parent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(parent);
        ButterKnife.bind(this, parent);

        // The adapter gets the same list that onItemPopRvClick indexes, so adapter positions map
        // straight to mList entries.
        adapter = new PopRvHomeAdapter(mContext, mList);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvPop.setLayoutManager(linearLayoutManager);
        rvPop.setHasFixedSize(true);
        rvPop.setAdapter(adapter);
        adapter.setItemPopRvClickListener(this);


    }
    public void setSelect(int position) {
        // Logs the checked state of the position before the selection is changed.
        SystemOutClass.syso("点击发觉安保部",adapter.isChecked(position));
        adapter.setSelectedItem(position);
    }

    public int getSelect() {
        return adapter.getSelectedPosition();
    }


    /**
     * Optional. When no listener is set, a click only dismisses the popup.
     */
    private OnPopRvListener dialogClickListener;

    /**
     * 自定义item监听器
     */
    public interface OnPopRvListener {
        void onPopItemRvClick(PopRvTaskTypeItemBean taskTypeItemBean, int position);
    }

    public void setPopRvListener(OnPopRvListener popRvListener) {
        this.dialogClickListener = popRvListener;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemPopRvClick(View view, int position) {
        // Dismisses first, then notifies the listener with the item at the clicked position.
        dismiss();
        if (dialogClickListener != null)
            dialogClickListener.onPopItemRvClick(mList.get(position), position);
    }


}
