/*
 * Feeds a BaseAdapter-backed view with shortcut entries, each row showing a title and an icon.
 * getView inflates or reuses a row, looks up its two views through ViewHolder, sets the title, and
 * has Glide load the icon URL. Glide shows defaulthead while loading and on error, caches the
 * image on disk and center-crops it.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.DoTaskListTopBean;

import java.util.List;

public class DoTaskListGvAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<DoTaskListTopBean.ShortcutListBean> mDatas;
    private Context mContext;





    public DoTaskListGvAdapter(Context context, List<DoTaskListTopBean.ShortcutListBean> mDatas) {

        mContext = context;
        mInflater= LayoutInflater.from(context);
        this.mDatas=mDatas;



    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not called for any position.
        if (mDatas == null) {
            return 0;
        } else {
            return mDatas.size();
        }

    }

    @Override
    public DoTaskListTopBean.ShortcutListBean getItem(int position) {
        // Returns null when there is no list. Otherwise an out-of-range position throws from
        // List.get.
        if (mDatas == null) {
            return null;
        } else {
            return mDatas.get(position);
        }
    }

    @Override
    public long getItemId(int i) {

        // The position doubles as the id, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView=mInflater.inflate(R.layout.do_task_list_gv_adapter,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            // A recycled view gets a fresh ViewHolder, which repeats both id lookups on it.
            viewHolder=new ViewHolder(convertView);
        }

        viewHolder.tv_doHomeTitle.setText(mDatas.get(i).getTitle());

        // getIcon() must be non-null. Each apply merges its options into the request, so the
        // placeholder, disk cache strategy, error image and crop all take effect together.
        Glide.with(mContext).load(mDatas.get(i).getIcon().getUrl())
                .apply(new RequestOptions().placeholder(R.drawable.defaulthead))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(new RequestOptions().error(R.drawable.defaulthead))
                .apply(new RequestOptions().centerCrop())
                .into(viewHolder.iv_doHomeIcon);



        return convertView;
    }


    /**
     * Static, because it needs nothing from the adapter; it only keeps the two views found by id
     * in the row.
     */
    static class ViewHolder{
        ImageView iv_doHomeIcon;
        TextView tv_doHomeTitle;

        public ViewHolder(View rootView) {
            iv_doHomeIcon = rootView.findViewById(R.id.iv_doHomeIcon);
            tv_doHomeTitle = rootView.findViewById(R.id.tv_doHomeTitle);
        }
    }
}
