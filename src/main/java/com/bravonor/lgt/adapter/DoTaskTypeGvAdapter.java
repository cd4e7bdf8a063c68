/*
 * Fills a GridView with task type names and marks the chosen ones. Each item's isClick flag drives
 * the selected state of the text view. setClickPosition sets that flag but neither clears the
 * others nor redraws, so a caller must refresh afterwards, for example through
 * setNotifyDataSetChanged, which swaps in a new list and redraws.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.AdTaskReleaseBean;
import com.bravonor.lgt.utils.SystemOutClass;

import java.util.List;

public class DoTaskTypeGvAdapter extends BaseAdapter {

    private Context context;
    private List<AdTaskReleaseBean.TypeListBean> lists;

    public DoTaskTypeGvAdapter(Context context, List<AdTaskReleaseBean.TypeListBean> lists) {
        this.lists = lists;
        this.context = context;
    }

    /**
     * Indexes at or past the end of the list are ignored.
     */
    public void setClickPosition(int position) {
        if (lists.size() > position) {
            lists.get(position).setClick(true);
        }
    }

    @Override
    public int getCount() {
        // Assumes lists is not null.
        return lists.size();
    }

    @Override
    public AdTaskReleaseBean.TypeListBean getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View contentView, ViewGroup viewGroup) {
        SystemOutClass.syso("支持手机的适配器选择类型。。。","");
        ViewHolder holder = null;
        // Recycled cells keep their holder in the view tag, so only new cells inflate the layout
        // and look up the text view.
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.item_do_task_type_gv_adapter, null);
            holder = new ViewHolder();
            holder.tv_doTaskType = (TextView) contentView.findViewById(R.id.tv_doTaskType);
            contentView.setTag(holder);

        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        holder.tv_doTaskType.setText(lists.get(i).getName());

        // The selected state is set both ways, so a recycled cell never keeps the previous item's
        // highlight.
        if (lists.get(i).isClick()) {
            holder.tv_doTaskType.setSelected(true);

        } else {
            holder.tv_doTaskType.setSelected(false);

        }

        return contentView;
    }

    private class ViewHolder {
        TextView tv_doTaskType;

    }
    public void setNotifyDataSetChanged(List<AdTaskReleaseBean.TypeListBean> lists) {
        SystemOutClass.syso("gridview的数据适配器刷新。。。",lists.size());
        this.lists=lists;
        notifyDataSetChanged();
    }
}
