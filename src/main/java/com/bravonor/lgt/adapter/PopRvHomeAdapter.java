/*
 * Shows one row per PopRvTaskTypeItemBean title and tracks a single selected position, drawn in
 * color_FFB21A while every other row uses color_333333. A row click is only reported to the
 * ItemPopRvClickListener together with the adapter position. The adapter never moves the selection
 * on its own, so the listener has to call setSelectedItem for the highlight to follow the tap.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanlocal.PopRvTaskTypeItemBean;

import java.util.List;

/**
 * 任务类型弹窗的行，单选：选中的一行标成主题色
 */
public class PopRvHomeAdapter extends RecyclerView.Adapter {
    private List<PopRvTaskTypeItemBean> mList;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted before any choice is made; the value is not
     * checked against the list size.
     */
    private int selectedPosition = 0;

    public PopRvHomeAdapter(Context context, List<PopRvTaskTypeItemBean> list) {
        this.mList = list;
        mContext = context;
    }

    public boolean isChecked(int position) {
        return position == selectedPosition;
    }

    public void setSelectedItem(int position) {
        selectedPosition = position;
        // Every row is redrawn, because both the old and the new selected row change color.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pop_recycleview_item, parent, false);
        return new ViewHoldePopHome(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder comes from onCreateViewHolder, so this check passes for every row this
        // adapter creates.
        if (holder instanceof ViewHoldePopHome) {
            ViewHoldePopHome holdePopHome = (ViewHoldePopHome) holder;
            holdePopHome.tvPopItemTitle.setText(mList.get(position).getTitle());
            holdePopHome.tvPopItemTitle.setTextColor(mContext.getResources().getColor(
                    isChecked(position) ? R.color.color_FFB21A : R.color.color_333333));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    class ViewHoldePopHome extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvPopItemTitle;

        public ViewHoldePopHome(View itemView) {
            super(itemView);
            tvPopItemTitle = (TextView) itemView.findViewById(R.id.tv_popItemTitle);
            // The whole row takes the click, not only the title.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is clicked
                // while the data is being changed, and that value is passed on unchanged.
                mItemClickListener.onItemPopRvClick(itemView, getAdapterPosition());
            }
        }
    }

    /***item点击事件 set***/
    private ItemPopRvClickListener mItemClickListener;

    public void setItemPopRvClickListener(ItemPopRvClickListener l) {
        mItemClickListener = l;
    }

    public interface ItemPopRvClickListener {
        void onItemPopRvClick(View v, int position);
    }
}
