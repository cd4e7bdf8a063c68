/*
 * Shows a list of OrderBean rows in a RecyclerView, one inflated row layout per order.
 * onCreateViewHolder builds a holder whose text views are bound by Butter Knife. onBindViewHolder
 * first fills the price and title, then hides the three badge views, and then uses the order's
 * status code from 1 to 16 to choose the state label, the time line and which badges to show
 * again. The state string given to the constructor only decides whether the red dot appears for
 * statuses 1, 6 and 10. A tap on a row is passed to the listener set through setItemClickListener,
 * along with the row's adapter position.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.OrderBean;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.TimeUtil;

import java.util.List;

public class DoOrderListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Only ever compared with "0". It must be non-null whenever a row has status 1, 6 or 10,
     * because equals is called on it in those cases.
     */
    private String state;
    /**
     * The list reference is stored as given, and every bind reads from it by position; a null list
     * yields an empty adapter.
     */
    private List<OrderBean> adOrderListBeen;
    /**
     * Stays null until setItemClickListener is called, and taps are ignored while it is null.
     */
    private MyItemClickListener mItemClickListener;

    public DoOrderListAdapter(Context mContext, List<OrderBean> adOrderListBeen, String state) {
        this.adOrderListBeen = adOrderListBeen;
        this.mContext = mContext;
        this.state = state;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SystemOutClass.syso("流量主订单列表是否可见onCreateViewHolder。。。","");
        // Passing parent with attach set to false applies the row's layout params without adding
        // the view; RecyclerView attaches it later itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_do_task_order_child, parent, false);
        return new ViewHoldeAdOrderList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SystemOutClass.syso("流量主订单列表是否可见onBindViewHolder。。。","");
        if (holder instanceof ViewHoldeAdOrderList) {
            ViewHoldeAdOrderList viewHoldeAdOrderList = (ViewHoldeAdOrderList) holder;

            // The task price goes through StaticMethod.fenToYuan before display. getTask() must
            // return non-null here and in the title line.
            viewHoldeAdOrderList.tvOrderEarn.setText(StaticMethod.fenToYuan(adOrderListBeen.get(position).getTask().getPrice()));
            viewHoldeAdOrderList.tvOrderTitle.setText(adOrderListBeen.get(position).getTask().getTitle());
            // Holders are recycled, so all three badges are hidden first. Each case below then
            // turns on only its own badges, and no badge shown for an earlier row carries over.
            viewHoldeAdOrderList.tvTaskOrderRedRadius.setVisibility(View.GONE);
            viewHoldeAdOrderList.tvWhiteBg.setVisibility(View.GONE);
            viewHoldeAdOrderList.tvYellewBg.setVisibility(View.GONE);
            // Only "0" state shows the red dot on actionable orders
            switch (adOrderListBeen.get(position).getStatus()) {

                case 1:
                    // Statuses 1, 6 and 10 are the only cases that check state.
                    if (state.equals("0")) {
                        viewHoldeAdOrderList.tvTaskOrderRedRadius.setVisibility(View.VISIBLE);
                    }
                    // Html.fromHtml lets the string resource carry markup, such as colour tags,
                    // into the label.
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_WAIT_1)));
                    // Status 1 is the only case that shows tvWhiteBg, next to the yellow badge
                    // labelled strSubmitImmediately.
                    viewHoldeAdOrderList.tvWhiteBg.setVisibility(View.VISIBLE);
                    viewHoldeAdOrderList.tvYellewBg.setVisibility(View.VISIBLE);
                    viewHoldeAdOrderList.tvYellewBg.setText(mContext.getResources().getString(R.string.strSubmitImmediately));
                    // This is the only time format that takes two arguments: the update time and
                    // the task's complete_time_limit, the latter converted by
                    // TimeUtil.getTimeSecondToDhms.
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeStateWait,
                            adOrderListBeen.get(position).getUpdate_time(),
                            TimeUtil.getTimeSecondToDhms(adOrderListBeen.get(position).getTask().getComplete_time_limit())
                    )));

                    break;
                case 2:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_FAIL_2)));
                    // From here on, every time line is formatted with just the order's update
                    // time.
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeFangQi,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));

                    break;

                case 3:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_FAIL_3)));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeOverTime,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;
                case 4:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_PROCESSING_4)));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeTiJiao,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;
                case 5:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_SUCCESS_5)));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeComplimit,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;
                case 6:
                    if (state.equals("0")) {
                        viewHoldeAdOrderList.tvTaskOrderRedRadius.setVisibility(View.VISIBLE);
                    }
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_WAIT_6)));
                    // Status 6 shows the yellow badge labelled strSubmitSs without the white one.
                    viewHoldeAdOrderList.tvYellewBg.setVisibility(View.VISIBLE);
                    viewHoldeAdOrderList.tvYellewBg.setText(mContext.getResources().getString(R.string.strSubmitSs));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeShenSu,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;
                case 7:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_FAIL_7)));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeShenHe,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;
                case 8:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_PROCESSING_8)));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeShenSuIng,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;
                case 9:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_SUCCESS_9)));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeShenSuSuccess,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;
                case 10:
                    if (state.equals("0")) {
                        viewHoldeAdOrderList.tvTaskOrderRedRadius.setVisibility(View.VISIBLE);
                    }
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_WAIT_10)));
                    // Status 10 shows the yellow badge labelled strSubmitJr, again without the
                    // white one.
                    viewHoldeAdOrderList.tvYellewBg.setVisibility(View.VISIBLE);
                    viewHoldeAdOrderList.tvYellewBg.setText(mContext.getResources().getString(R.string.strSubmitJr));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeJieRu,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;

                case 11:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_FAIL_11)));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeShenSuFail,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;
                case 12:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_PROCESSING_12)));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeJieRuIng,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    // Status 12 shows a yellow badge labelled strJrEvent but no red dot, whatever
                    // state holds.
                    viewHoldeAdOrderList.tvYellewBg.setVisibility(View.VISIBLE);
                    viewHoldeAdOrderList.tvYellewBg.setText(mContext.getResources().getString(R.string.strJrEvent));

                    break;
                case 13:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_SUCCESS_13)));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeJieRuSuccess,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;
                case 14:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_FAIL_14)));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeJieRuFail,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;
                case 15:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_SUCCESS_15)));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeShenHeSuccess,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;
                case 16:
                    viewHoldeAdOrderList.tvOrderState.setText(Html.fromHtml(mContext.getResources().getString(R.string.strORDER_TYPE_DO_SUCCESS_16)));
                    viewHoldeAdOrderList.tvOrderTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDoOrderTimeShenSuSuccess2,
                            adOrderListBeen.get(position).getUpdate_time()
                    )));
                    break;

            }
        }
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so onBindViewHolder is never asked for a position.
        return adOrderListBeen == null ? 0 : adOrderListBeen.size();
    }


    class ViewHoldeAdOrderList extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_orderEarn)
        TextView tvOrderEarn;
        @BindView(R.id.tv_orderTitle)
        TextView tvOrderTitle;
        @BindView(R.id.tv_orderTime)
        TextView tvOrderTime;
        @BindView(R.id.tv_orderState)
        TextView tvOrderState;
        @BindView(R.id.tv_taskOrderRedRadius)
        TextView tvTaskOrderRedRadius;
        @BindView(R.id.tv_whiteBg)
        TextView tvWhiteBg;
        @BindView(R.id.tv_yellewBg)
        TextView tvYellewBg;

        public ViewHoldeAdOrderList(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);

            // The whole row view is the click target, so a tap anywhere on the row reaches
            // onClick.
            inflate.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
                // removed or a layout is pending. That value is passed to the listener unchanged.
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * The field is read on each tap, so a listener set after the rows exist still receives clicks
     * from them.
     */
    public void setItemClickListener(MyItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}
