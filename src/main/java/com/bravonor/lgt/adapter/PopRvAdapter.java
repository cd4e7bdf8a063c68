/*
 * Feeds a list of PopRvItemBean rows into a RecyclerView, one title TextView per row.
 * onCreateViewHolder inflates pop_recycleview_item and binds its title view through ButterKnife.
 * onBindViewHolder writes the title and, when the adapter type is 1 and the item asks for it, puts
 * a withdraw icon on the left. Row taps go from each holder to the listener set through
 * setItemPopRvClickListener.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanlocal.PopRvItemBean;

import java.util.List;

public class PopRvAdapter extends RecyclerView.Adapter {
    private List<PopRvItemBean> mList;
    private Context mContext;
    private int type;

    public PopRvAdapter(Context context, List<PopRvItemBean> list, int type) {
        this.mList = list;
        mContext = context;
        this.type=type;

    }

    /**
     * Replaces the list reference and redraws every row; passing null empties the list, since
     * getItemCount then reports 0.
     */
    public void setNotifyDataSetChanged(List<PopRvItemBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pop_recycleview_item, parent, false);
        return new ViewHoldeAdTaskList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHoldeAdTaskList) {
            ViewHoldeAdTaskList holdeAdTaskList = (ViewHoldeAdTaskList) holder;
            holdeAdTaskList.tvPopItemTitle.setText(mList.get(position).getTitle());
            // Both conditions must hold: with type 2, a row whose isLeftPic is true still gets no
            // icon.
            if(mList.get(position).isLeftPic()&&type==1){
                Drawable drawable= mContext.getResources().getDrawable(R.mipmap.withdraw);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum width and height first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holdeAdTaskList.tvPopItemTitle.setCompoundDrawables(drawable, null, null, null);


            }
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHoldeAdTaskList extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.tv_popItemTitle)
        TextView tvPopItemTitle;

        public ViewHoldeAdTaskList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before a listener is set are dropped; getAdapterPosition can be NO_POSITION
            // while the list is being updated.
            if (mItemClickListener != null) {
                mItemClickListener.onItemPopRvClick(itemView,getAdapterPosition());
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
