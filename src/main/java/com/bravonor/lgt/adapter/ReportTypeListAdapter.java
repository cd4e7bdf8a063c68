/*
 * Shows report types as selectable rows in a RecyclerView, each with an icon and a name.
 * onCreateViewHolder inflates item_report_type and binds both views via ButterKnife, and
 * onBindViewHolder styles each row from its bean's isSeclect flag. The adapter keeps no selection
 * of its own: a caller handling setItemReporRvClickListener taps has to change the beans and call
 * setNotifyDataSetChanged for the new state to appear.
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
import com.bravonor.lgt.beanapi.ReportTypeItemBean;

import java.util.List;

public class ReportTypeListAdapter extends RecyclerView.Adapter {
    private List<ReportTypeItemBean> mList;
    private Context mContext;
    private int type;

    public ReportTypeListAdapter(Context context, List<ReportTypeItemBean> list) {
        this.mList = list;
        mContext = context;

    }

    /**
     * Swaps in a new list and rebinds all rows; a null list shows zero rows.
     */
    public void setNotifyDataSetChanged(List<ReportTypeItemBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_type, parent, false);
        return new ViewHoldeReportList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHoldeReportList) {
            ViewHoldeReportList holdeAdTaskList = (ViewHoldeReportList) holder;
            holdeAdTaskList.tv_report.setText(mList.get(position).getName());
            // Both branches set the image and the text color, so a recycled row never keeps the
            // look of the item it showed before. Selected rows get xuanzhong and color_FFB21A, and
            // all others get weixuanzhong and color_333333.
            if (mList.get(position).isSeclect()) {
                holdeAdTaskList.iv_report.setImageResource(R.mipmap.xuanzhong);
                holdeAdTaskList.tv_report.setTextColor(mContext.getResources().getColor(R.color.color_FFB21A));

            } else {
                holdeAdTaskList.iv_report.setImageResource(R.mipmap.weixuanzhong);
                holdeAdTaskList.tv_report.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHoldeReportList extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.iv_report)
        ImageView iv_report;
        @BindView(R.id.tv_report)
        TextView tv_report;

        public ViewHoldeReportList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener the tap is ignored; the position passed is the holder's current
            // adapter position at the moment of the tap.
            if (mItemClickListener != null) {
                mItemClickListener.onItemReporRvClick(itemView, getAdapterPosition());
            }
        }
    }

    /***item点击事件 set***/
    private ItemReporRvClickListener mItemClickListener;

    public void setItemReporRvClickListener(ItemReporRvClickListener l) {
        mItemClickListener = l;
    }

    public interface ItemReporRvClickListener {
        void onItemReporRvClick(View v, int position);
    }
}
