/*
 * Shows a list of task records in a RecyclerView, one row per TaskBean, and routes taps to an
 * optional listener. onCreateViewHolder inflates a row, and its holder binds the views and
 * registers itself as the click handler; onBindViewHolder then fills the row from the bean at that
 * position. The constructor keeps the list by reference, so a caller changes it and calls a notify
 * method to refresh. The holder reads the listener from the adapter at click time, so
 * setItemClickListener can be called before or after rows exist.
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
import com.bravonor.lgt.beanapi.TaskBean;
import com.bravonor.lgt.method.StaticMethod;

import java.util.List;

public class AdTaskListRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<TaskBean> adTaskListRvBeen;
    private MyItemClickListener mItemClickListener;
    /**
     * Indexed by task status minus one, so statuses 1 to 8 map to these eight strings in order;
     * for example status 3 reads index 2, strTask3_sending.
     */
    private int[] strStateTitle = {R.string.strTask1_audit, R.string.strTask2_fail, R.string.strTask3_sending, R.string.strTask4_pause,
            R.string.strTask5_withdraw, R.string.strTask6_timeover, R.string.strTask7_success, R.string.strTask8_soldOut};

    public AdTaskListRvAdapter(Context mContext, List<TaskBean> adTaskListRvBeen) {
        //数据源
        this.adTaskListRvBeen = adTaskListRvBeen;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_task_rv_adapter, parent, false);
        return new ViewHoldeAdTaskList(view);
    }

    public void setItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHoldeAdTaskList) {
            ViewHoldeAdTaskList mHolder = ((ViewHoldeAdTaskList) holder);
            //任务收益
            mHolder.tvTaskEarn.setText(StaticMethod.fenToYuan(adTaskListRvBeen.get(position).getPrice()));
            //任务标题
            mHolder.tvTaskTitle.setText(adTaskListRvBeen.get(position).getTitle());
            //任务状态
            mHolder.tvTaskState.setText(mContext.getResources().getString(strStateTitle[adTaskListRvBeen.get(position).getStatus() - 1]));
            //已接数量、剩余数量、共计数量
            mHolder.tvTaskNum.setText(mContext.getString(R.string.strTaskStatusHint,
                    adTaskListRvBeen.get(position).getSuccess_count(),
                    adTaskListRvBeen.get(position).getFree_count(),
                    adTaskListRvBeen.get(position).getVisit_count()));
            // The red marker shows only while is_read is 0; both branches set visibility because a
            // recycled row keeps whatever state the task it last showed left behind.
            if (adTaskListRvBeen.get(position).getIs_read() == 0) {
                mHolder.tvTaskGvRedRadius.setVisibility(View.VISIBLE);
            } else {
                mHolder.tvTaskGvRedRadius.setVisibility(View.GONE);
            }
            // Status 3 or 4 with pending orders shows the waiting count, status 2 shows the
            // go-look text, and anything else hides the button; for example status 4 with 0 orders
            // fails this test and, not being 2, ends hidden.
            if ((adTaskListRvBeen.get(position).getStatus() == 3 || adTaskListRvBeen.get(position).getStatus() == 4) && adTaskListRvBeen.get(position).getTp_order_count() > 0) {
                mHolder.tvOperationTask.setVisibility(View.VISIBLE);
                mHolder.tvOperationTask.setText(mContext.getString(R.string.strTaskOrderWaitNum, adTaskListRvBeen.get(position).getTp_order_count()));
            } else {
                if (adTaskListRvBeen.get(position).getStatus() == 2) {
                    mHolder.tvOperationTask.setVisibility(View.VISIBLE);
                    mHolder.tvOperationTask.setText(mContext.getString(R.string.strTaskOrderGoLook));
                } else {
                    mHolder.tvOperationTask.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than causing a failure.
        return adTaskListRvBeen == null ? 0 : adTaskListRvBeen.size();
    }

    class ViewHoldeAdTaskList extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.tv_taskEarn)
        TextView tvTaskEarn;
        @BindView(R.id.tv_taskTitle)
        TextView tvTaskTitle;
        @BindView(R.id.tv_operationTask)
        TextView tvOperationTask;
        @BindView(R.id.tv_taskState)
        TextView tvTaskState;
        @BindView(R.id.tv_taskNum)
        TextView tvTaskNum;
        @BindView(R.id.tv_taskGvRedRadius)
        TextView tvTaskGvRedRadius;

        public ViewHoldeAdTaskList(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            // Both the whole row and the operation button report to this holder, and onClick tells
            // them apart by view id.
            tvOperationTask.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_operationTask:
                    if (AdTaskListRvAdapter.this.mItemClickListener != null) {
                        // The position passed is the holder's current adapter position, which is
                        // RecyclerView.NO_POSITION (-1) while the row is pending layout.
                        AdTaskListRvAdapter.this.mItemClickListener.onOperationClick(view, this.getAdapterPosition());
                    }
                    break;
                default:
                    if (AdTaskListRvAdapter.this.mItemClickListener != null) {
                        AdTaskListRvAdapter.this.mItemClickListener.onItemClick(view, this.getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Callbacks get the tapped view and adapter position: onOperationClick for the operation
     * button, onItemClick for any other view that has this holder as listener.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);

        void onOperationClick(View v, int position);
    }
}
