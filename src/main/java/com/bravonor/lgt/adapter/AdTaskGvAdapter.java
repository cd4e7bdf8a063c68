/*
 * Feeds a GridView of task status cells, each showing a count, a status label and a red unread
 * dot. getView reuses recycled cells through a holder stored in the view's tag. It maps each
 * AdTaskListGvBean status to a label through a fixed table. The list must be non-null, because
 * getCount and setNotifyDataSetChanged read its size with no null check.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.AdTaskListGvBean;
import com.bravonor.lgt.utils.SystemOutClass;

import java.util.List;

public class AdTaskGvAdapter extends BaseAdapter {

    private List<AdTaskListGvBean> lists;

    private Context context;

    /**
     * Label table indexed by status minus one: status 1 maps to strTask1_audit and status 8 to
     * strTask8_soldOut. Any status outside 1..8 throws ArrayIndexOutOfBoundsException in getView.
     */
    private int[] strTitle = {R.string.strTask1_audit, R.string.strTask2_fail, R.string.strTask3_sending, R.string.strTask4_pause,
            R.string.strTask5_withdraw, R.string.strTask6_timeover, R.string.strTask7_success, R.string.strTask8_soldOut};

    public AdTaskGvAdapter(Context context, List<AdTaskListGvBean> lists) {
        this.lists = lists;
        this.context = context;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public AdTaskListGvBean getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder vh = null;
        // A new cell is inflated only when there is no recycled view. Its holder is kept in the
        // tag, so a later reuse can skip the findViewById lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_ad_task_gv_adapter, null);
            vh = new ViewHolder();
            vh.tv_taskGvNum = (TextView) view.findViewById(R.id.tv_taskGvNum);

            vh.tv_taskGvState = (TextView) view.findViewById(R.id.tv_taskGvState);
            vh.tv_taskGvRedRadius = (TextView) view.findViewById(R.id.tv_taskGvRedRadius);

            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }


        // Concatenating with a string shows the count as text, so an int count is not used as a
        // resource id.
        vh.tv_taskGvNum.setText(lists.get(i).getNum() + "");
        // For example, status 3 reads strTitle[2], so the label is strTask3_sending.
        vh.tv_taskGvState.setText(context.getResources().getString(strTitle[lists.get(i).getStatus() - 1]));

        // The red dot shows only for an unread count of 1 or more; zero or a negative count hides
        // it, and both branches reset a recycled cell.
        if (lists.get(i).getUnread_num() > 0) {
            vh.tv_taskGvRedRadius.setVisibility(View.VISIBLE);
        } else {
            vh.tv_taskGvRedRadius.setVisibility(View.GONE);
        }

        return view;
    }

    //gridView 的刷新方法。。
    public void setNotifyDataSetChanged(List<AdTaskListGvBean> lists) {
        // The size is logged before the swap, so the new list must be non-null here too.
        SystemOutClass.syso("gridview的数据适配器刷新。。。", lists.size());
        this.lists = lists;
        notifyDataSetChanged();
    }

    /**
     * Caches the three text views of one cell and lives in that cell's tag.
     */
    private class ViewHolder {
        TextView tv_taskGvNum;
        TextView tv_taskGvState;
        TextView tv_taskGvRedRadius;
    }
}
