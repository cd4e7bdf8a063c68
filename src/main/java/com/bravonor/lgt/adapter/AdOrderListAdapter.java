/*
 * RecyclerView adapter for orders. Each row shows the order user's avatar, nickname, a status
 * label in a status colour, and a time line built from update_time with a status-specific string.
 * Tapping the avatar opens SpaceActivity for that user, and tapping elsewhere on the row goes to
 * an optional item listener. onBindViewHolder reads everything straight from the list entry at the
 * bound position, and the row's text and colours depend only on that entry's status.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.beanapi.OrderBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.view.RoundImageView;

import java.util.List;

public class AdOrderListAdapter extends RecyclerView.Adapter {
    /**
     * May be null, which counts as no rows. Each bound entry must have a non-null user_info,
     * because binding reads it without a check.
     */
    private List<OrderBean> adOrderListBeen;

    private Context mContext;
    private MyItemClickListener mItemClickListener;
    private String state;

    public AdOrderListAdapter(Context mContext, List<OrderBean> adOrderListBeen, String state) {
        this.adOrderListBeen = adOrderListBeen;
        this.mContext = mContext;
        this.state = state;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View firstFindView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_send_task_order_child, parent,
                false);
        return new ViewHoldeAdOrderList(firstFindView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHoldeAdOrderList) {
            ViewHoldeAdOrderList viewHolder = (ViewHoldeAdOrderList) holder;
            // When the avatar object is null or its URL is empty, the default head drawable is set
            // directly. This also stops a recycled row from showing the previous user's picture.
            // Otherwise the loader displays the URL, given the default head drawable as well.
            if (adOrderListBeen.get(position).getUser_info().getAvatar() != null && !TextUtils.isEmpty(adOrderListBeen.get(position).getUser_info().getAvatar().getUrl())) {
                BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.drawable.defaulthead)
                        .display(viewHolder.rivUserLogo, adOrderListBeen.get(position).getUser_info().getAvatar().getUrl());
            }else{
                viewHolder.rivUserLogo.setImageResource(R.drawable.defaulthead);
            }

            // A new listener is attached on every bind and replaces the one a recycled view had.
            // It captures this bind's position, so it reads whatever entry sits at that index when
            // tapped and passes its user_id under the "user_id" extra.
            viewHolder.rivUserLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SpaceActivity.class);
                    intent.putExtra("user_id",adOrderListBeen.get(position).getUser_info().getUser_id() );
                    mContext.startActivity(intent);
                }
            });

            viewHolder.tvNickName.setText(adOrderListBeen.get(position).getUser_info().getNickname());
            // The badge is hidden for every row regardless of status.
            viewHolder.tvTaskOrderRedRadiusSend.setVisibility(View.GONE);
            // Statuses 4 to 16 are handled. Any other value leaves the state label, colour and
            // time text as they were, so a recycled row would keep a previous row's values.
            switch (adOrderListBeen.get(position).getStatus()) {
                // Status 4 uses the same colour as status 8 with the submit-time string.
                case 4:
                    viewHolder.tvOrderState.setText(mContext.getResources().getString(R.string.strORDER_TYPE_WAIT_4));
                    viewHolder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_FFB21B));
                    viewHolder.tvOrderTime.setText(mContext.getResources().getString(R.string.strAdOrderSubmitTime, adOrderListBeen.get(position).getUpdate_time()));
                    break;
                // Statuses 15 and 5 share one label, the success colour and the pass-time string.
                case 15://审核通过
                case 5://审核通过
                    viewHolder.tvOrderState.setText(mContext.getResources().getString(R.string.strORDER_TYPE_SUCCESS_5));
                    viewHolder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_71CF16));
                    viewHolder.tvOrderTime.setText(mContext.getResources().getString(R.string.strAdOrderPassTime, adOrderListBeen.get(position).getUpdate_time()));
                    break;
                // Statuses 6, 7, 10, 11 and 14 all use color_999999 and the fail-time string,
                // differing only in their label.
                case 6://审核失败
                    viewHolder.tvOrderState.setText(mContext.getResources().getString(R.string.strORDER_TYPE_FAIL_6));
                    viewHolder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    viewHolder.tvOrderTime.setText(mContext.getResources().getString(R.string.strAdOrderFailTime, adOrderListBeen.get(position).getUpdate_time()));
                    break;
                case 7:
                    viewHolder.tvOrderState.setText(mContext.getResources().getString(R.string.strORDER_TYPE_FAIL_7));
                    viewHolder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    viewHolder.tvOrderTime.setText(mContext.getResources().getString(R.string.strAdOrderFailTime, adOrderListBeen.get(position).getUpdate_time()));
                    break;
                // Status 8 shares status 4's colour but formats the time with
                // strAdOrderShenSuTime.
                case 8:
                    viewHolder.tvOrderState.setText(mContext.getResources().getString(R.string.strORDER_TYPE_WAIT_8));
                    viewHolder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_FFB21B));
                    viewHolder.tvOrderTime.setText(mContext.getResources().getString(R.string.strAdOrderShenSuTime, adOrderListBeen.get(position).getUpdate_time()));
                    break;

                // Statuses 16 and 9 share the status 9 label, the success colour and the pass-time
                // string.
                case 16://未回访
                case 9://申诉成功
                    viewHolder.tvOrderState.setText(mContext.getResources().getString(R.string.strORDER_TYPE_SUCCESS_9));
                    viewHolder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_71CF16));
                    viewHolder.tvOrderTime.setText(mContext.getResources().getString(R.string.strAdOrderPassTime, adOrderListBeen.get(position).getUpdate_time()));
                    break;
                case 10://申诉失败
                    viewHolder.tvOrderState.setText(mContext.getResources().getString(R.string.strORDER_TYPE_FAIL_10));
                    viewHolder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    viewHolder.tvOrderTime.setText(mContext.getResources().getString(R.string.strAdOrderFailTime, adOrderListBeen.get(position).getUpdate_time()));
                    break;
                case 11://申诉超时
                    viewHolder.tvOrderState.setText(mContext.getResources().getString(R.string.strORDER_TYPE_FAIL_11));
                    viewHolder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    viewHolder.tvOrderTime.setText(mContext.getResources().getString(R.string.strAdOrderFailTime, adOrderListBeen.get(position).getUpdate_time()));
                    break;
                // Status 12 is the only case using color_FF551A and the strAdOrderJieRuTime
                // string.
                case 12://介入审核中
                    viewHolder.tvOrderState.setText(mContext.getResources().getString(R.string.strORDER_TYPE_PROCESSING_12));
                    viewHolder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_FF551A));
                    viewHolder.tvOrderTime.setText(mContext.getResources().getString(R.string.strAdOrderJieRuTime, adOrderListBeen.get(position).getUpdate_time()));
                    break;
                // Status 13 uses the green success colour with the pass time.
                case 13://问题解决
                    viewHolder.tvOrderState.setText(mContext.getResources().getString(R.string.strORDER_TYPE_SUCCESS_13));
                    viewHolder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_71CF16));
                    viewHolder.tvOrderTime.setText(mContext.getResources().getString(R.string.strAdOrderPassTime, adOrderListBeen.get(position).getUpdate_time()));
                    break;
                // Status 14 takes the same failure colour and time string as status 6.
                case 14://问题失败
                    viewHolder.tvOrderState.setText(mContext.getResources().getString(R.string.strORDER_TYPE_FAIL_14));
                    viewHolder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    viewHolder.tvOrderTime.setText(mContext.getResources().getString(R.string.strAdOrderFailTime, adOrderListBeen.get(position).getUpdate_time()));
                    break;
            }


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return adOrderListBeen == null ? 0 : adOrderListBeen.size();
    }

    /**
     * Only the whole-row tap reaches this listener; the avatar has its own click handler, set in
     * onBindViewHolder.
     */
    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class, and a tap on
     * the row is forwarded to the adapter's listener.
     */
    class ViewHoldeAdOrderList extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.riv_userLogo)
        RoundImageView rivUserLogo;
        @BindView(R.id.tv_nickName)
        TextView tvNickName;
        @BindView(R.id.tv_orderState)
        TextView tvOrderState;
        @BindView(R.id.tv_orderTime)
        TextView tvOrderTime;
        @BindView(R.id.tv_taskOrderRedRadius)
        TextView tvTaskOrderRedRadiusSend;

        public ViewHoldeAdOrderList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener gets the holder's position at tap time rather than at bind time, and
            // nothing happens while no listener is set.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }


}
