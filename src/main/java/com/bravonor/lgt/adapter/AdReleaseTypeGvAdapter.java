/*
 * Grid adapter for type list entries. Each cell shows the entry's name and is drawn as selected
 * when that bean's click flag is set. setClickPosition marks one bean, and setNotifyDataSetChanged
 * swaps in a new list and redraws. It uses the same cell layout as the OS grid adapter.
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

/**
 * 类：类型GridView 的适配器
 */
public class AdReleaseTypeGvAdapter extends BaseAdapter {
    private Context context;
    /**
     * Replaced only by setNotifyDataSetChanged; it must not be null, because getCount reads its
     * size directly.
     */
    private List<AdTaskReleaseBean.TypeListBean> lists;

    private class ViewHolder {
        TextView tv_releaseType;
    }

    public AdReleaseTypeGvAdapter(Context context, List<AdTaskReleaseBean.TypeListBean> lists) {
        this.lists = lists;
        this.context = context;
    }

    public void setClickPosition(int position) {
        // Indexes at or past the end are skipped. The flag is only set to true, never cleared, so
        // several entries can end up selected.
        if (lists.size() > position) {
            lists.get(position).setClick(true);
        }
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public AdTaskReleaseBean.TypeListBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SystemOutClass.syso("支持手机的适配器选择类型。。。", "");
        View view = null;
        ViewHolder viewHolder = null;
        // A cell is inflated only when no reusable view is passed in, and its holder is kept as
        // the view's tag for later reuse.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_ad_release_type_gv_adapter, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_releaseType = (TextView) view.findViewById(R.id.tv_releaseType);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_releaseType.setText(lists.get(position).getName());
        // Both branches set the selected state, so a reused cell does not carry another entry's
        // selection.
        if (lists.get(position).isClick()) {
            viewHolder.tv_releaseType.setSelected(true);
        } else {
            viewHolder.tv_releaseType.setSelected(false);
        }
        return view;
    }


    public void setNotifyDataSetChanged(List<AdTaskReleaseBean.TypeListBean> lists) {
        // The size is logged before the assignment, so a null argument throws here and the old
        // list stays in place.
        SystemOutClass.syso("gridview的数据适配器刷新。。。",lists.size());
        this.lists = lists;
        // This runs after the assignment, so the redraw reads the new list.
        notifyDataSetChanged();
    }
}
