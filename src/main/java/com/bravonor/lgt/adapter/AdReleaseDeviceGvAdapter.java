/*
 * Grid adapter for OS list entries. Each cell shows the entry's name and is drawn as selected when
 * that bean's click flag is set, so selection state lives in the beans, not in the adapter.
 * setClickPosition only sets the flag, and the grid shows the change after the caller refreshes
 * it.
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
 * 类：选择机型GridView 的适配器
 */
public class AdReleaseDeviceGvAdapter extends BaseAdapter {
    private Context context;
    /**
     * Public and shared with callers by reference. getCount reads its size directly, so it must
     * not be null.
     */
    public List<AdTaskReleaseBean.OsListBean> lists;

    private class ViewHolder {
        TextView tv_releaseType;
    }

    public AdReleaseDeviceGvAdapter(Context context, List<AdTaskReleaseBean.OsListBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    public void setClickPosition(int position) {
        // An index at or beyond the list size is ignored. The flag is only ever set to true, so
        // earlier selections stay set unless the caller clears them.
        if (lists.size() > position) {
            lists.get(position).setClick(true);
        }
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public AdTaskReleaseBean.OsListBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       SystemOutClass.syso("支持手机的适配器。。。","");
        View view = null;
        AdReleaseDeviceGvAdapter.ViewHolder viewHolder = null;
        // A new cell is inflated only when there is no view to reuse. The holder is stored as the
        // tag, and reused views take it back from there.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_ad_release_type_gv_adapter, null);
            viewHolder = new AdReleaseDeviceGvAdapter.ViewHolder();
            viewHolder.tv_releaseType = (TextView) view.findViewById(R.id.tv_releaseType);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (AdReleaseDeviceGvAdapter.ViewHolder) view.getTag();
        }
        viewHolder.tv_releaseType.setText(lists.get(position).getName());
        // Both branches set the selected state, so a recycled cell never keeps another entry's
        // selection.
        if (lists.get(position).isClick()) {
            viewHolder.tv_releaseType.setSelected(true);
        } else {
            viewHolder.tv_releaseType.setSelected(false);
        }
        return view;
    }

}
