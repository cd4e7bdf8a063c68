/*
 * Shows a task's operation records as a vertical timeline in a RecyclerView, with one row per
 * TaskDetailOperationBean. onCreateViewHolder inflates a row and wraps it in a holder whose views
 * ButterKnife fills in. onBindViewHolder then sets the connector lines, the title, the optional
 * time, the optional message and an optional image grid for the record at that position. Every
 * bind reads the same list reference, which setNotifyDataSetChanged replaces before it redraws all
 * rows. Tapping an image opens the image browser on all of that record's images.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.ImageBean;
import com.bravonor.lgt.beanapi.TaskDetailOperationBean;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.view.NoScrollGridView;

import java.util.List;

/***
 * 描述：任务详情的适配器
 ***/
public class AdTaskDetailOperationAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, not copied, so changes the caller makes to it show
     * up at the next bind.
     */
    private List<TaskDetailOperationBean> mList;
    private Context mContext;

    public AdTaskDetailOperationAdapter(Context context, List<TaskDetailOperationBean> data) {
        this.mList = data;
        this.mContext = context;
    }

    /**
     * There is no per-item change notice, so every visible row is bound again after the swap.
     */
    public void setNotifyDataSetChanged(List<TaskDetailOperationBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operation_record, parent, false);
        return new ViewHoldeTaskOperationList(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHoldeTaskOperationList) {
            ViewHoldeTaskOperationList viewHoldeTaskOperationList = (ViewHoldeTaskOperationList) holder;


            //动态去设置上下两条线是否显示(如果是第一个item，上边不需要设置线)
            if (position == 0) {
                // INVISIBLE rather than GONE keeps the space of the line, so the first row stays
                // aligned with the others.
                viewHoldeTaskOperationList.tvLineTop.setVisibility(View.INVISIBLE);
            } else {
                viewHoldeTaskOperationList.tvLineTop.setVisibility(View.VISIBLE);
            }

            // 判断长度是否为大于0，是为了在只有1条数据时候的处理
            if (mList.size() > 0) { //如果mList.size>0走的是这里
                //如果是最后一个item(最后一个item下边不需要设置线)，在有数据的时候，就是只有一条数据也是走的这里
                if (position == mList.size() - 1) {

                    // With three records, row 0 shows only the bottom line, row 1 shows both lines
                    // and row 2 shows only the top line; with a single record, row 0 shows neither
                    // line.
                    viewHoldeTaskOperationList.tvLineBottom.setVisibility(View.INVISIBLE);
                } else {

                    viewHoldeTaskOperationList.tvLineBottom.setVisibility(View.VISIBLE);
                }
            } else { //在没有数据的时候不需要显示，下边的线
                viewHoldeTaskOperationList.tvLineBottom.setVisibility(View.INVISIBLE);
            }


            // The title is set without an empty check, unlike the time and the message below.
            viewHoldeTaskOperationList.tvStatusTitle.setText(mList.get(position).getTitle());

            // 时间动态显示和隐藏
            if (TextUtils.isEmpty(mList.get(position).getDatetime())) {
                // GONE removes the time view from the layout. The visible branch sets the text
                // again because a reused holder may still show an earlier record's time.
                viewHoldeTaskOperationList.tvTimeOperation.setVisibility(View.GONE);
            } else {
                viewHoldeTaskOperationList.tvTimeOperation.setVisibility(View.VISIBLE);
                viewHoldeTaskOperationList.tvTimeOperation.setText(mList.get(position).getDatetime());
            }


            // 判断文字是否隐藏
            if (TextUtils.isEmpty(mList.get(position).getMessage())) {
                // Records without a message drop the description view, and the other branch
                // overwrites any text left from a reused row.
                viewHoldeTaskOperationList.tvAtatusTitleDes.setVisibility(View.GONE);
            } else {
                viewHoldeTaskOperationList.tvAtatusTitleDes.setVisibility(View.VISIBLE);
                viewHoldeTaskOperationList.tvAtatusTitleDes.setText(mList.get(position).getMessage());
            }

            //设置图片
            if (mList.get(position).getImage().size() > 0) {
                //处理GridView
                viewHoldeTaskOperationList.gvOperationRecord.setVisibility(View.VISIBLE);
                // getImage() must return a non-null list, because its size is read with no null
                // check. An empty list hides the grid. The URLs are copied into a final array so
                // the click listener below can capture it.
                final String[] imageArr = new String[mList.get(position).getImage().size()];
                for (int i = 0, glen = mList.get(position).getImage().size(); i < glen; i++) {
                    imageArr[i] = ((ImageBean) mList.get(position).getImage().get(i)).getUrl();
                }
                // A new grid adapter is built on each bind, at Dp2Px(100f) per image, so a reused
                // row shows only the images of the record now bound.
                GridViewAdpterRectangular gvOperationRecordAdapter = new GridViewAdpterRectangular(mContext, imageArr, StaticMethod.Dp2Px(100f));
                viewHoldeTaskOperationList.gvOperationRecord.setAdapter(gvOperationRecordAdapter);
                viewHoldeTaskOperationList.gvOperationRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // This position is the tapped grid cell and hides the row position, so the
                        // browser opens at that image within imageArr.
                        StaticMethod.imageBrower(mContext, position, imageArr, false);
                    }
                });
            } else {
                // Hiding the grid clears any images left from a reused row.
                viewHoldeTaskOperationList.gvOperationRecord.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which reads mList directly, is not
        // called for a null list.
        return mList == null ? 0 : mList.size();
    }

    class ViewHoldeTaskOperationList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lineTop)
        TextView tvLineTop;
        @BindView(R.id.tv_lineBottom)
        TextView tvLineBottom;
        @BindView(R.id.tv_statusTitle)
        TextView tvStatusTitle;
        @BindView(R.id.tv_timeOperation)
        TextView tvTimeOperation;
        @BindView(R.id.tv_statusTitleDes)
        TextView tvAtatusTitleDes;
        @BindView(R.id.gv_operationRecord)
        NoScrollGridView gvOperationRecord;

        public ViewHoldeTaskOperationList(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
