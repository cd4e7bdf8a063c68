/*
 * Shows a list of PopRvItemBean entries in a popup and reports which one was picked. The
 * constructor inflates the layout, binds rvPop and hands the list and type to a PopRvAdapter. The
 * adapter reports taps back to onItemPopRvClick, which closes the popup and forwards the item and
 * its position to the OnPopRvListener set by the caller.
 */
package com.bravonor.lgt.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.adapter.PopRvAdapter;
import com.bravonor.lgt.beanlocal.PopRvItemBean;
import com.bravonor.lgt.view.FullyLinearLayoutManager;

import java.util.List;

public class PopRecycleview extends PopupWindow implements View.OnClickListener, PopRvAdapter.ItemPopRvClickListener {

    private Context mContext;

    private int type;

    @BindView(R.id.rv_pop)
    RecyclerView rvPop;

    private List<PopRvItemBean> mList;

    private PopRvAdapter adapter;

    public interface OnPopRvListener {
        void onPopItemRvClick(PopRvItemBean bean, int position);
    }
    /**
     * Optional and read only at tap time, so it may be set at any point before the user picks an
     * entry.
     */
    private OnPopRvListener dialogClickListener;
    public void setPopRvListener(OnPopRvListener clickListener){
        this.dialogClickListener=clickListener;
    }

    public PopRecycleview(Context context, List<PopRvItemBean> mList,int type) {
        this.mContext = context;
        this.type = type;
        this.mList = mList;
        initView();
    }

    private void initView() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_recycleview, null);
        // Measuring up front gives the content a measured width and height before the popup is
        // shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);
        ButterKnife.bind(this, view);

        // The same list instance goes to the adapter, so positions it reports index mList
        // directly.
        adapter = new PopRvAdapter(mContext, mList,type);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvPop.setLayoutManager(manager);
        rvPop.setHasFixedSize(true);
        rvPop.setAdapter(adapter);

        adapter.setItemPopRvClickListener(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemPopRvClick(View convertView, int position) {
        // The popup closes even when no listener is set; with one, it receives
        // mList.get(position), so position must lie within the list.
        dismiss();
        if (dialogClickListener != null) {
            dialogClickListener.onPopItemRvClick(mList.get(position), position);
        }
    }
}
