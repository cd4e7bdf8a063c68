/*
 * Shows the purchasable VIP plans in a RecyclerView, one fixed-width card per VipListBean, marking
 * which plan matches the current VIP type and which is selected. The list and vipType are swapped
 * in through setNotifyDataSetChanged and setVipType, and each of these redraws every row.
 * Selection lives in each bean's isSelect flag, not in the adapter, so the caller updates the
 * beans and then refreshes. Taps are forwarded to the listener with the row's adapter position.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.AdVipBean;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.SystemOutClass;

import java.util.List;

public class AdVipAdapter extends RecyclerView.Adapter {
    private List<AdVipBean.VipListBean> mList;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    /**
     * Type of the plan to mark with the status label; it stays 0 until setVipType is called, so
     * before then only a plan whose type is 0 is marked.
     */
    private int vipType;

    public AdVipAdapter(Context mContext, List<AdVipBean.VipListBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void setNotifyDataSetChanged(List<AdVipBean.VipListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
        notifyDataSetChanged();
    }

    public int getVipType() {
        return vipType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_rv_pay, parent, false);
        return new ViewHoldeAdVipPayList(view);
    }

    public void setItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHoldeAdVipPayList) {
            ViewHoldeAdVipPayList mHolder = ((ViewHoldeAdVipPayList) holder);
            //绑定标题
            mHolder.tvVipType.setText(mList.get(position).getTitle());
            //绑定实际价格
            mHolder.tvPayMoney.setText(StaticMethod.fenToYuanUnPoint(mList.get(position).getActivity_price()));
            //绑定原价
            if (mList.get(position).getActivity_price() == mList.get(position).getPrice()) {
                // When the activity price equals the list price there is no original price to
                // show, so the label is hidden.
                mHolder.tvPayTimeOver.setVisibility(View.GONE);
            } else {
                mHolder.tvPayTimeOver.setText(StaticMethod.fenToYuanUnPoint(mList.get(position).getPrice()) + mContext.getResources().getString(R.string.strYuanChina));
                mHolder.tvPayTimeOver.setVisibility(View.VISIBLE);
                // Strike-through is added to the paint's existing flags rather than replacing them.
                mHolder.tvPayTimeOver.setPaintFlags(mHolder.tvPayTimeOver.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            //绑定是否选中
            mHolder.llBgVipPay.setSelected(mList.get(position).isSelect());
            SystemOutClass.syso("vipsssstype", vipType + mList.get(position).getType());
            // Only the row whose plan type equals vipType shows the status label; every other row
            // hides it, which also resets recycled rows.
            mHolder.tvVipStatus.setVisibility(vipType == mList.get(position).getType() ? View.VISIBLE : View.GONE);
            //动态设置item的宽度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Integer math: the screen width less 56 dp is divided by 5 and then doubled, so on a
            // 1080 px screen where Dp2Px(56) gave 168 the card is 912 / 5 = 182, times 2 = 364 px.
            int width = (StaticMethod.getScreenWidth(mContext)-StaticMethod.Dp2Px(56))/5*2;
            params.width = width;
            params.setMargins(StaticMethod.Dp2Px(8), 0, StaticMethod.Dp2Px(8), 0);
            // The new params replace any set earlier on this card, so each bind recomputes the
            // width, the 8 dp side margins and the vertical centring.
            params.gravity=Gravity.CENTER_VERTICAL;
            mHolder.rvBgVipPay.setLayoutParams(params);

        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHoldeAdVipPayList extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.tv_vip_type)
        TextView tvVipType;
        @BindView(R.id.tv_payMoney)
        TextView tvPayMoney;
        @BindView(R.id.tv_payTimeOver)
        TextView tvPayTimeOver;
        @BindView(R.id.rv_bgVipPay)
        RelativeLayout rvBgVipPay;
        @BindView(R.id.ll_param)
        LinearLayout llBgVipPay;
        @BindView(R.id.tv_vip_status)
        TextView tvVipStatus;


        public ViewHoldeAdVipPayList(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener!=null){
                // Passes the row's root view and its current adapter position, which is
                // RecyclerView.NO_POSITION (-1) if the row is pending layout.
                AdVipAdapter.this.mItemClickListener.onItemClick(itemView,getAdapterPosition());
            }

        }
    }

    public interface MyItemClickListener {
        void onItemClick(View v, int position);
    }
}
