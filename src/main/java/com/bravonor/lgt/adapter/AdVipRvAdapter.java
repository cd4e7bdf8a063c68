/*
 * Shows VIP rights in a RecyclerView, each row pairing the VIP value with the ordinary value from
 * one RightsListBean. The list is replaced through setNotifyDataSetChanged, which redraws all
 * rows, and a null list counts as empty.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.AdVipBean;

import java.util.List;

public class AdVipRvAdapter extends RecyclerView.Adapter {
    private List<AdVipBean.RightsListBean> mList;
    private Context mContext;

    public AdVipRvAdapter(Context mContext, List<AdVipBean.RightsListBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void setNotifyDataSetChanged(List<AdVipBean.RightsListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_rights_rv, parent, false);
        return new ViewHolderAdVipRv(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is filled; the check guards the cast.
        if (holder instanceof ViewHolderAdVipRv) {
            ViewHolderAdVipRv rv = (ViewHolderAdVipRv) holder;
            // The VIP column gets getVip and the other column getOrdinary; these rows have no
            // click handling.
            rv.tvVipRight.setText(mList.get(position).getVip());
            rv.tvNotVipRight.setText(mList.get(position).getOrdinary());
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolderAdVipRv extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vip_right_rv)
        TextView tvVipRight;
        @BindView(R.id.tv_not_vip_right_rv)
        TextView tvNotVipRight;

        /**
         * ButterKnife.bind fills both fields, so they are usable as soon as the constructor
         * returns.
         */
        public ViewHolderAdVipRv(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
