/*
 * Shows one order row per OrderBean using a single row layout. Each holder binds four text views
 * through ButterKnife and registers itself as the click listener for its whole row.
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
import com.bravonor.lgt.beanapi.OrderBean;

import java.util.List;

public class TestAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<OrderBean> adOrderListBeen;

    public TestAdapter(Context mContext, List<OrderBean> adOrderListBeen) {
        this.adOrderListBeen = adOrderListBeen;
        this.mContext = mContext;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false keeps the parent's layout params on the row and leaves
        // RecyclerView to add it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_do_task_order_child, parent, false);
        return new ViewHoldeAdOrderList(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHoldeAdOrderList) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return adOrderListBeen == null ? 0 : adOrderListBeen.size();
    }

    /**
     * The holder is its own row click listener, so a click anywhere on the row reaches onClick
     * with the row view.
     */
    class ViewHoldeAdOrderList extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_orderEarn)
                TextView tvOrderEarn;
        @BindView(R.id.tv_orderTitle)
                TextView tvOrderTitle;
        @BindView(R.id.tv_orderTime)
                TextView tvOrderTime;
        @BindView(R.id.tv_orderState)
                TextView tvOrderState;
        public ViewHoldeAdOrderList(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
