/*
 * Shows each DoGiveUpBean name as a pill-shaped TextView built in code, with no layout inflation,
 * and reports taps to the registered listener along with the adapter position. The adapter never
 * changes selection itself. It only reads each item's flag when binding, from the list the caller
 * passed in.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.DoGiveUpBean;
import com.bravonor.lgt.method.StaticMethod;

import java.util.List;

/**
 * 放弃/撤回原因的标签（Flexbox 排列）。选中样式来自每项的 isSeclect，选择逻辑在对话框里。
 */
public class DoGiveUpOrderAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so changes the caller makes to the list appear after a
     * notify. A null list yields zero items.
     */
    private List<DoGiveUpBean> mList;
    private Context mContext;

    public DoGiveUpOrderAdapter(Context context, List<DoGiveUpBean> list) {
        this.mList = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // WRAP_CONTENT in both directions lets each chip size itself to its text, so rows wrap
        // naturally.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 5dp margin on every side leaves 10dp between neighbouring chips.
        int margin = StaticMethod.Dp2Px(5);
        lp.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Horizontal padding is 12dp and vertical padding is 6dp, giving the pill its shape around
        // the 13sp text.
        textView.setPadding(StaticMethod.Dp2Px(12), StaticMethod.Dp2Px(6), StaticMethod.Dp2Px(12), StaticMethod.Dp2Px(6));
        return new ViewHoldeGiveUp(textView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHoldeGiveUp) {
            TextView tvReason = ((ViewHoldeGiveUp) holder).tvReason;
            tvReason.setText(mList.get(position).getName());
            // Both branches set background and colour, so a recycled chip never keeps the old look.
            if (mList.get(position).isSeclect()) {
                tvReason.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffb21a_radius360));
                tvReason.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tvReason.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));
                tvReason.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    class ViewHoldeGiveUp extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvReason;

        public ViewHoldeGiveUp(TextView itemView) {
            super(itemView);
            tvReason = itemView;
            // The whole chip is the tap target, because the holder's view is the TextView itself.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a change is
                // waiting for layout, and that value is passed on unchanged.
                mItemClickListener.onItemReporRvClick(itemView, getAdapterPosition());
            }
        }
    }

    /***item点击事件 set***/
    private onItemClickListener mItemClickListener;

    /**
     * Replaces any earlier listener. Passing null makes taps do nothing.
     */
    public void setOnItemClickListener(onItemClickListener l) {
        mItemClickListener = l;
    }

    public interface onItemClickListener {
        void onItemReporRvClick(View v, int position);
    }
}
