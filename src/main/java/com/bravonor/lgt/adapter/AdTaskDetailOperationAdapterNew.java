/*
 * Shows a task's operation records as a timeline in a RecyclerView, using the send-task detail row
 * layout. Like the older operation adapter, it sets connector lines, the title, the optional time,
 * the message and an image grid for each TaskDetailOperationBean. It also hides the background
 * container around the message and images when a record has neither. It sizes the images from the
 * screen width, so three fit in a row. The list is kept by reference and is swapped through
 * setNotifyDataSetChanged, which rebinds every row.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
public class AdTaskDetailOperationAdapterNew extends RecyclerView.Adapter {

    /**
     * Shared by every bind call, and stored without copying.
     */
    private List<TaskDetailOperationBean> mList;
    private Context mContext;

    public AdTaskDetailOperationAdapterNew(Context context, List<TaskDetailOperationBean> data) {
        this.mList = data;
        this.mContext = context;
    }

    /**
     * Replaces the list and redraws all rows, since no finer change notice is sent.
     */
    public void setNotifyDataSetChanged(List<TaskDetailOperationBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operation_record_send_task_detail, parent, false);
        return new ViewHoldeTaskOperationList(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHoldeTaskOperationList) {
            ViewHoldeTaskOperationList viewHolder = (ViewHoldeTaskOperationList) holder;

            // 动态去设置上下两条线是否显示(如果是第一个item，上边不需要设置线)
            if (position == 0) {
                // INVISIBLE keeps the line's space, so the first row lines up with the rest.
                viewHolder.tvLineTop.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvLineTop.setVisibility(View.VISIBLE);
            }

            // 判断长度是否为大于0，是为了在只有1条数据时候的处理
            if (mList.size() > 0) { //如果mList.size>0走的是这里
                //如果是最后一个item(最后一个item下边不需要设置线)，在有数据的时候，就是只有一条数据也是走的这里
                if (position == mList.size() - 1) {

                    // With four records, only row 3 hides its bottom line, and only row 0 hides
                    // its top line; a single record hides both.
                    viewHolder.tvLineBottom.setVisibility(View.INVISIBLE);
                } else {

                    viewHolder.tvLineBottom.setVisibility(View.VISIBLE);
                }
            } else { //在没有数据的时候不需要显示，下边的线
                viewHolder.tvLineBottom.setVisibility(View.INVISIBLE);
            }

            // The title is always set, with no empty check.
            viewHolder.tvStatusTitle.setText(mList.get(position).getTitle());

            // 时间动态显示和隐藏
            if (TextUtils.isEmpty(mList.get(position).getDatetime())) {
                // An empty datetime removes the time view, and a non-empty one resets both the
                // visibility and the text of a reused holder.
                viewHolder.tvTimeOperation.setVisibility(View.GONE);
            } else {
                viewHolder.tvTimeOperation.setVisibility(View.VISIBLE);
                viewHolder.tvTimeOperation.setText(mList.get(position).getDatetime());
            }


            // 判断图片，文字是否都没有数据，如果没有数据，那么背景就应该隐藏掉
            if (mList.get(position).getImage().size() > 0 || !TextUtils.isEmpty(mList.get(position).getMessage())) {
                // getImage() must return a non-null list, because its size is read here with no
                // null check. The container shows when there is at least one image or a non-empty
                // message.
                viewHolder.llTaskDetailRecordBg.setVisibility(View.VISIBLE);

                // 判断文字是否隐藏
                if (TextUtils.isEmpty(mList.get(position).getMessage())) {
                    // Inside the container, the message view is still hidden when only images
                    // exist.
                    viewHolder.tvAtatusTitleDes.setVisibility(View.GONE);
                } else {
                    viewHolder.tvAtatusTitleDes.setVisibility(View.VISIBLE);
                    viewHolder.tvAtatusTitleDes.setText(mList.get(position).getMessage());
                }

                // 设置图片
                if (mList.get(position).getImage().size() > 0) {
                    //处理GridView
                    viewHolder.gvOperationRecord.setVisibility(View.VISIBLE);
                    // The URLs go into a final array so the grid click listener can capture them.
                    final String[] imageArr = new String[mList.get(position).getImage().size()];
                    for (int i = 0, glen = mList.get(position).getImage().size(); i < glen; i++) {
                        imageArr[i] = ((ImageBean) mList.get(position).getImage().get(i)).getUrl();
                    }

                    // 按屏幕宽度计算每张图片的宽度(一行三张)
                    int imageW = (StaticMethod.getScreenWidth(mContext)-StaticMethod.Dp2Px(140f))/3;

                    // Integer division drops the remainder. For example, if the screen width is
                    // 1080 and Dp2Px(140f) returns 420, each image is (1080 - 420) / 3 = 220 wide.
                    GridViewAdpterRectangular gvOperationRecordAdapter = new GridViewAdpterRectangular(mContext, imageArr, imageW);



                    viewHolder.gvOperationRecord.setAdapter(gvOperationRecordAdapter);
                    viewHolder.gvOperationRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // This position is the tapped grid cell and hides the row position, so
                            // the browser starts at that image in imageArr.
                            StaticMethod.imageBrower(mContext, position, imageArr, false);
                        }
                    });
                } else {
                    // This branch is reached only when a message exists without images, so the
                    // grid is removed and the text remains.
                    viewHolder.gvOperationRecord.setVisibility(View.GONE);
                }
            } else {
                // Hiding the whole container also hides any message or grid left from a reused
                // row.
                viewHolder.llTaskDetailRecordBg.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public int getItemCount() {
        // Null counts as an empty list, so no row is bound when the list is null.
        return mList == null ? 0 : mList.size();
    }

    /**
     * ButterKnife.bind fills these package-visible fields through the matching binding class, so
     * each annotated id must exist in the row layout.
     */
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
        @BindView(R.id.ll_taskDetailRecordBg)
        LinearLayout llTaskDetailRecordBg;

        public ViewHoldeTaskOperationList(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
