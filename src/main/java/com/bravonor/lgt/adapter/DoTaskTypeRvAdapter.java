/*
 * Lists task types in a RecyclerView, showing each item's isClick flag as a selected text view
 * plus a visible check icon. Each holder passes taps, with the adapter position, to the
 * MyItemClickListener set through setItemClickListener. Tapping changes no flags here. The caller
 * updates the items and calls setNotifyDataSetChanged, which swaps the list and redraws.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.AdTaskReleaseBean;
import com.bravonor.lgt.utils.SystemOutClass;

import java.util.List;

public class DoTaskTypeRvAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AdTaskReleaseBean.TypeListBean> lists;
    private MyItemClickListener mItemClickListener;

    public DoTaskTypeRvAdapter(Context context, List<AdTaskReleaseBean.TypeListBean> lists) {
        this.lists = lists;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_do_task_type_gv_adapter, parent, false);
        return new ViewHoldeTypeTaskList(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        // Always true, since onCreateViewHolder creates only this holder type.
        if (viewHolder instanceof ViewHoldeTypeTaskList) {
            ViewHoldeTypeTaskList holder = (ViewHoldeTypeTaskList) viewHolder;
            holder.tv_doTaskType.setText(lists.get(i).getName());
            // Both branches set the text selection and the icon visibility, so recycled rows drop
            // the previous item's state.
            if (lists.get(i).isClick()) {
                holder.tv_doTaskType.setSelected(true);
                holder.iv_isSelect.setVisibility(View.VISIBLE);
            } else {
                holder.tv_doTaskType.setSelected(false);
                holder.iv_isSelect.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    class ViewHoldeTypeTaskList extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_doTaskType)
        TextView tv_doTaskType;
        @BindView(R.id.iv_isSelect)
        ImageView iv_isSelect;

        public ViewHoldeTypeTaskList(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target, and the holder handles the click itself.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The listener is read at tap time, so it can be set after rows are bound, and with
            // none set taps do nothing. getAdapterPosition can return RecyclerView.NO_POSITION
            // while updates are pending.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }

    }

    /**
     * 点击事件的接口
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    //    为item添加点击的监听
    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Calls size() for logging before storing the list, so a null list throws here even though
     * getItemCount accepts null.
     */
    public void setNotifyDataSetChanged(List<AdTaskReleaseBean.TypeListBean> lists) {
        SystemOutClass.syso("gridview的数据适配器刷新。。。", lists.size());
        this.lists = lists;
        notifyDataSetChanged();
    }
}
