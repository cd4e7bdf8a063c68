/*
 * Lists a task's order status counts in a RecyclerView, with each row showing one
 * OrderStatisticsListBean's value above or beside its name. Rows are inflated and bound through a
 * ButterKnife holder. The list reference is shared by all binds and is replaced through
 * setNotifyDataSetChanged, which redraws every row.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.TaskDetailBean;

import java.util.List;

/**
 * 发布任务---任务列表--任务详情--状态统计：的适配器
 */
public class AdTaskDetailRvStateAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; null means no rows.
     */
    private List<TaskDetailBean.ViewBean.OrderStatisticsListBean> mList;
    private Context mContext;

    public AdTaskDetailRvStateAdapter(Context context, List<TaskDetailBean.ViewBean.OrderStatisticsListBean> data) {
        this.mList = data;
        this.mContext = context;
    }

    /**
     * Swaps the list and rebinds all rows.
     */
    public void setNotifyDataSetChanged(List<TaskDetailBean.ViewBean.OrderStatisticsListBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_task_detail_state_adapter, parent, false);
        return new ViewHoldeAdTaskList(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

        if (holder instanceof ViewHoldeAdTaskList){
            ViewHoldeAdTaskList viewHolder = (ViewHoldeAdTaskList)holder;
            // Concatenating with a string turns the value into text, so a numeric value is shown
            // as digits. This also keeps an int value away from the setText overload that takes a
            // string resource id.
            viewHolder.tvStateValue.setText(mList.get(position).getValue() + "");
            // The name is shown as it comes, with no empty check.
            viewHolder.tvStateName.setText(mList.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from reading mList.
        return mList == null ? 0 : mList.size();
    }

    /**
     * ButterKnife.bind fills these fields from the inflated row, so the layout must hold both ids.
     */
    class ViewHoldeAdTaskList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_stateValue)
        TextView tvStateValue;
        @BindView(R.id.tv_stateName)
        TextView tvStateName;

        public ViewHoldeAdTaskList(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
