/*
 * Shows a list of friend entries in a RecyclerView with no click handling. onCreateViewHolder
 * inflates a row, and ButterKnife binds its views in the holder. onBindViewHolder then fills the
 * avatar, nickname, date, commission and VIP badge from the MyFriendBean at that position.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.DoMyFriendBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.view.RoundImageView;

import java.util.List;

public class DoMyFriendRvAdapter extends RecyclerView.Adapter {

    private List<DoMyFriendBean.MyFriendBean> mList;
    private Context mContext;

    /**
     * Keeps the caller's list itself, not a copy; it may be null, which getItemCount treats as an
     * empty list.
     */
    public DoMyFriendRvAdapter(Context mContext,List<DoMyFriendBean.MyFriendBean> list){
        this.mList = list;
        this.mContext = mContext;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row; passing the parent
        // keeps the layout params from the item layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_do_myfriend_rv_adapter, parent, false);
        return new ViewHoldeDoMyFriend(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHoldeDoMyFriend){
            ViewHoldeDoMyFriend holderR = (ViewHoldeDoMyFriend) holder;
            // An empty or null avatar URL falls back to the default head, which also clears the
            // avatar a recycled row showed before.
            if(mList.get(position).getAvatar_url() != null && !TextUtils.isEmpty(mList.get(position).getAvatar_url())){
                BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.drawable.defaulthead)
                        .display(holderR.ivHeadMyFriend, mList.get(position).getAvatar_url());
            }else{
                holderR.ivHeadMyFriend.setImageResource(R.drawable.defaulthead);
            }

            holderR.tvNickName.setText(mList.get(position).getNickname());
            holderR.tvDate.setText(mList.get(position).getMaster_time());
            // The raw commission passes through StaticMethod.fenToYuan before display, while
            // master_time is shown as it comes.
            holderR.tvMoney.setText(StaticMethod.fenToYuan(mList.get(position).getCommission()));

            // 是否是vip
            int vipType = StaticMethod.getVipType(mList.get(position).getVip(),mList.get(position).getVip_time());

            // Only VIP_ING shows the badge; any other result hides it, so a recycled row never
            // keeps a badge from an earlier item.
            if(vipType == GlobalConstants.VIP_ING){
                holderR.ivShowVipLogo.setVisibility(View.VISIBLE);
            }else{
                holderR.ivShowVipLogo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHoldeDoMyFriend extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_headMyFriend)
        RoundImageView ivHeadMyFriend;
        @BindView(R.id.iv_showVipLogo)
        ImageView ivShowVipLogo;
        @BindView(R.id.tv_nickName)
        TextView tvNickName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_moneyType)
        TextView tvMoneyType;


        /**
         * ButterKnife.bind runs in the constructor, so every view field is set before
         * onBindViewHolder reads it.
         */
        public ViewHoldeDoMyFriend(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
