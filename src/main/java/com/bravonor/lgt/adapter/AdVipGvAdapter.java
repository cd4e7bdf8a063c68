/*
 * Fills a grid or list of VIP rights rows, one per RightsListBean, showing its title, ordinary
 * value and VIP value. getView reuses row views through a holder kept in the view's tag, so the
 * three lookups happen only when a row is first inflated. setNotifyDataSetChanged swaps in a new
 * list and redraws.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.AdVipBean;
import com.bravonor.lgt.utils.SystemOutClass;

import java.util.List;

public class AdVipGvAdapter extends BaseAdapter {

    private List<AdVipBean.RightsListBean> lists;
    private Context context;

    public AdVipGvAdapter(Context context, List<AdVipBean.RightsListBean> lists) {
        super();
        this.lists = lists;
        this.context = context;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public AdVipBean.RightsListBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so one is inflated with a fresh
        // holder as its tag; otherwise the holder stored earlier is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_vip_gv_equity, null);
            holder = new ViewHolder();
            holder.tv_equityType = (TextView) convertView.findViewById(R.id.tv_equityType);
            holder.tv_ordinaryEquity = (TextView) convertView.findViewById(R.id.tv_ordinaryEquity);
            holder.tv_vipEquity = (TextView) convertView.findViewById(R.id.tv_vipEquity);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //绑定数据源到控件上
        holder.tv_equityType.setText(lists.get(position).getTitle());
        holder.tv_ordinaryEquity.setText(lists.get(position).getOrdinary());
        holder.tv_vipEquity.setText(lists.get(position).getVip());
        return convertView;
    }

    private class ViewHolder {
        TextView tv_equityType, tv_ordinaryEquity, tv_vipEquity;
    }

    public void setNotifyDataSetChanged(List<AdVipBean.RightsListBean> list) {
        // The log call reads list.size(), so the new list must not be null.
        SystemOutClass.syso("gridview的数据适配器刷新。。。",list.size());
        this.lists = list;
        this.notifyDataSetChanged();
    }

}
