/*
 * RecyclerView adapter for wallet amount entries. Each row shows a title, a description, a signed
 * amount passed through fenToYuan and a creation time. Its background is chosen from its position,
 * so the list reads as one card with a rounded top and a rounded bottom. A tap on a whole row goes
 * to an optional listener with the row's current adapter position. The list passed to the
 * constructor is kept by reference, so callers that change it must notify the adapter themselves.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.AdAmountListBean;
import com.bravonor.lgt.method.StaticMethod;

import java.util.List;

public class AdMyWalletRvAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports zero rows, and onBindViewHolder is never reached.
     */
    private List<AdAmountListBean.AmountListBean> mList;

    public AdMyWalletRvAdapter(Context mContext, List<AdAmountListBean.AmountListBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    private Context mContext;
    /**
     * Set through setItemClickListener; while it is null, row taps are ignored.
     */
    private MyItemClickListener mItemClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View firstFindView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_mywallet_rv_adapter, parent,
                false);
        return new ViewHoldeAdWalletList(firstFindView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHoldeAdWalletList) {
            ViewHoldeAdWalletList viewHolder = (ViewHoldeAdWalletList) holder;
            viewHolder.tvTitleWallet.setText(mList.get(position).getTitle());
            viewHolder.tvTitleHintWallet.setText(mList.get(position).getDescription());
            // fenToYuan always receives a non-negative value, and the sign comes only from the
            // prefix. For example, an amount of -250 becomes "-" plus fenToYuan(250), while 0 and
            // positive amounts get "+".
            if (mList.get(position).getAmount() < 0) {
                int amount_abs = Math.abs(mList.get(position).getAmount());
                viewHolder.tvMoneyWallet.setText("-" + StaticMethod.fenToYuan(amount_abs));
            } else {
                viewHolder.tvMoneyWallet.setText("+" + StaticMethod.fenToYuan(mList.get(position).getAmount()));
            }
            viewHolder.tvTimeWallet.setText(mList.get(position).getCreate_time());





            // With two rows, row 0 gets the top-rounded shape and the divider, and row 1 gets the
            // bottom-rounded shape with no divider.
            if (mList.size() == 2) {           //position首页为0
                if (position == 0) {
                    viewHolder.llWallet_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_top_radius8dp));
                    viewHolder.whiteLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llWallet_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_bottom_radius8dp));
                    viewHolder.whiteLine.setVisibility(View.GONE);
                }
            } else { //首尾特殊处理
                if (position == 0) {
                    viewHolder.llWallet_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_top_radius8dp));
                    viewHolder.whiteLine.setVisibility(View.VISIBLE);
                } else if (position == mList.size() - 1) {
                    viewHolder.llWallet_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_bottom_radius8dp));
                    viewHolder.whiteLine.setVisibility(View.GONE);
                } else {
                    // Every branch sets both the background and the divider, because a recycled
                    // view may still carry a rounded shape or a hidden divider from another
                    // position.
                    viewHolder.llWallet_bg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.whiteLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class, and a tap
     * anywhere on the row is forwarded to the adapter's listener.
     */
    class ViewHoldeAdWalletList extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_titleWallet)
        TextView tvTitleWallet;
        @BindView(R.id.tv_titleHintWallet)
        TextView tvTitleHintWallet;
        @BindView(R.id.tv_moneyWallet)
        TextView tvMoneyWallet;
        @BindView(R.id.tv_timeWallet)
        TextView tvTimeWallet;
        @BindView(R.id.ll_wallet_bg)
        LinearLayout llWallet_bg;
        @BindView(R.id.white_line)
        View whiteLine;
        public ViewHoldeAdWalletList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getAdapterPosition gives the position at tap time, which can differ from the one
                // used at bind time after list changes. It is RecyclerView.NO_POSITION when the
                // item is no longer in the adapter.
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }


}
