/*
 * Shows a task's operation history as a chat-like list, where each record's status code picks a
 * left or right row style. getItemViewType maps the status to one of three types, and
 * onCreateViewHolder inflates the matching layout. The payload form of onBindViewHolder fills the
 * shared parts through BaseVh.setData, then adds the label, avatar and click handling for the
 * concrete holder. setNotifyDataSetChanged swaps in the list, the head image URL and the user id
 * together and redraws every row.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.beanapi.TaskDetailOperationBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.NoScrollGridView;
import com.bravonor.lgt.view.RoundImageView;

import java.util.List;

public class SendTaskOrderMsgListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private final int TYPE_DO = 1;   //流量主接单
    private final int TYPE_SEND = 2;   //商家 消息
    private final int TYPE_PT = 3;   //平台添加 备注信息
    private List<TaskDetailOperationBean> mList;
    private String keHuHead;   //客户头像地址
    /**
     * Passed as the user_id extra when a task-taker avatar is tapped; it stays 0 until
     * setNotifyDataSetChanged sets it.
     */
    private int user_id;

    public SendTaskOrderMsgListAdapter(Context mContext, List<TaskDetailOperationBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Stores the caller's list reference instead of copying it, so later edits to that list show
     * up on the next bind. The full refresh rebinds every visible row with the new head URL.
     */
    public void setNotifyDataSetChanged(List<TaskDetailOperationBean> messageBeanList, String keShangHead, int user_id) {
        this.mList = messageBeanList;
        this.keHuHead = keShangHead;  //客户头像地址
        this.user_id = user_id;
        SystemOutClass.syso("流量主头像keHuHead适配器。。。。", keShangHead);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: status 4 gives TYPE_DO, status 9 gives TYPE_SEND, and any other code, such as 3
        // or 7, falls through to TYPE_PT.
        TaskDetailOperationBean imgBean = mList.get(position);
        int status = imgBean.getStatus();
        if (status == 1 || status == 2 || status == 4 || status == 8 || status == 12) {//流量主的消息展示
            return TYPE_DO;
        } else if (status == 5 || status == 6 || status == 10 || status == 9) {
            return TYPE_SEND;//商家任务消息
        } else {
            return TYPE_PT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Task-taker and platform rows share the left layout; they differ only in the label text
        // and avatar set at bind time.
        switch (viewType) {
            case TYPE_DO:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_msg_left, parent, false);
                return new LeftDoTaskVh(inflate);
            case TYPE_SEND:
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_msg_right, parent, false);
                return new RightMerchantVh(inflate2);
            case TYPE_PT:
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_msg_left, parent, false);
                return new LeftPingTaiVh(inflate3);
        }
        // getItemViewType returns only the three types above, so this null is not reached through
        // this adapter's own type mapping.
        return null;
    }

    /**
     * All binding happens in the payload overload below, which RecyclerView calls in place of this
     * one. This form exists only to satisfy the abstract method.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * 刷新数据  局部
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload is passed on. A non-null payload makes setData skip all its
        // updates, but the holder-specific label and avatar below are still reapplied.
        Object o = null;
        if (payloads.size() > 0) {
            o = payloads.get(0);
        }
        ((BaseVh) holder).setData(mList.get(position), position, o);
        if (holder instanceof LeftPingTaiVh) {
            LeftPingTaiVh holder2 = (LeftPingTaiVh) holder;
            holder2.tvIsPingtai.setVisibility(View.VISIBLE);
            holder2.tvIsPingtai.setText(mContext.getResources().getString(R.string.strPingTai));
            holder2.rivUserLogo.setImageResource(R.mipmap.kefutouxiang);
        } else if (holder instanceof RightMerchantVh) {
            RightMerchantVh holder2 = (RightMerchantVh) holder;
            // The merchant side shows the signed-in user's own avatar and needs getUserInfo() to
            // be non-null. It falls back to the default head when there is no avatar object or its
            // URL is empty.
            UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo.getAvatar() != null && !TextUtils.isEmpty(userInfo.getAvatar().getUrl())) {
                BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.drawable.defaulthead)
                        .display(holder2.rivUserLogo, userInfo.getAvatar().getUrl());
            } else {
                holder2.rivUserLogo.setImageResource(R.drawable.defaulthead);
            }
        } else if (holder instanceof LeftDoTaskVh) {
            LeftDoTaskVh holder2 = (LeftDoTaskVh) holder;
            holder2.tvIsPingtai.setVisibility(View.VISIBLE);
            holder2.tvIsPingtai.setText(mContext.getResources().getString(R.string.strDoOrder));
            if (!TextUtils.isEmpty(keHuHead)) {
                SystemOutClass.syso("流量主头像keHuHead适配器设置头像。。。。", keHuHead);
                BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.drawable.defaulthead)
                        .display(holder2.rivUserLogo, keHuHead);
            } else {
                holder2.rivUserLogo.setImageResource(R.drawable.defaulthead);
            }
            // The listener reads the user_id field at tap time, so a later setNotifyDataSetChanged
            // changes which user's page opens without a rebind.
            holder2.rivUserLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SpaceActivity.class);
                    intent.putExtra("user_id", user_id);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the type and bind methods are not called before data
        // arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the fields common to all three row kinds. Subclasses re-declare rivUserLogo, so code
     * holding a subclass reference reaches the hiding field, which is bound to the same view.
     */
    class BaseVh extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_bgOrderMsgSmall)   //消息空的
                LinearLayout llBgOrderMsgSmall;
        @BindView(R.id.ll_bgOrderMsgBig)
                LinearLayout llBgOrderMsgBig;
        @BindView(R.id.tv_statusTitleSingle)  //消息标题
                TextView tvStatusTitleSingle;
        @BindView(R.id.tv_statusTitle)  //消息标题
                TextView tvStatusTitle;
        @BindView(R.id.tv_timeOperation)  //时间
                TextView tvTimeOperation;
        @BindView(R.id.tv_statusTitleDes) //备注
                TextView tvAtatusTitleDes;
        @BindView(R.id.riv_userLogo) //客户头像
                RoundImageView rivUserLogo;
        @BindView(R.id.gv_operationRecord) //图片展示
                NoScrollGridView gvOperationRecord;

        public BaseVh(View view) {
            super(view);
            // Because this is the subclass instance, this call already uses the subclass binding,
            // and the subclass constructors' own bind calls repeat the same lookups.
            ButterKnife.bind(this, view);
        }

        /**
         * Does nothing when a payload is given. Otherwise it picks the compact layout when the
         * record has no images and an empty message, and the large layout with an optional message
         * and image grid in all other cases. The time line is hidden when the datetime is empty.
         * getImage() must return a non-null list.
         */
        public void setData(TaskDetailOperationBean taskDetailOperationBean, int position, Object o) {
            if (o == null) {
                if (taskDetailOperationBean.getImage().size() <= 0 && TextUtils.isEmpty(taskDetailOperationBean.getMessage())) {//只有时间和title啊
                    llBgOrderMsgSmall.setVisibility(View.VISIBLE);
                    llBgOrderMsgBig.setVisibility(View.GONE);
                    // The bean argument and mList.get(position) are the same record, since the
                    // adapter passes mList.get(position).
                    tvStatusTitleSingle.setText(mList.get(position).getTitle());
                } else {
                    llBgOrderMsgSmall.setVisibility(View.GONE);
                    llBgOrderMsgBig.setVisibility(View.VISIBLE);
                    tvStatusTitle.setText(mList.get(position).getTitle());
                    if (!TextUtils.isEmpty(mList.get(position).getMessage())) {
                        tvAtatusTitleDes.setVisibility(View.VISIBLE);
                        tvAtatusTitleDes.setText(mList.get(position).getMessage());
                    } else {
                        tvAtatusTitleDes.setVisibility(View.GONE);
                    }
                    if (mList.get(position).getImage().size() > 0) {
                        gvOperationRecord.setVisibility(View.VISIBLE);
                        String[] urls = new String[mList.get(position).getImage().size()];
                        for (int i = 0; i < mList.get(position).getImage().size(); i++) {
                            urls[i] = mList.get(position).getImage().get(i).getUrl();
                        }
                        // Three cells share the width left after 180dp of margins. For example, on
                        // a 1080px screen where Dp2Px(180) gives 540, each cell is (1080 - 540) /
                        // 3 = 180px.
                        int width = (StaticMethod.getScreenWidth(mContext) - StaticMethod.Dp2Px(180)) / 3;
                        gvOperationRecord.setAdapter(new GridViewAdpterRectangular(mContext, urls, width));
                        gvOperationRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The tapped cell index i opens the browser at that image among
                                // all of this record's URLs.
                                StaticMethod.imageBrower(mContext, i, urls, false);
                            }
                        });
                    } else {
                        gvOperationRecord.setVisibility(View.GONE);
                    }
                }
                //设置时间啊
                if (TextUtils.isEmpty(mList.get(position).getDatetime())) {
                    tvTimeOperation.setVisibility(View.GONE);
                } else {
                    tvTimeOperation.setVisibility(View.VISIBLE);
                    tvTimeOperation.setText(mList.get(position).getDatetime());
                }
            }

        }
    }

    class LeftDoTaskVh extends BaseVh {
        @BindView(R.id.tv_isPingtai)   //接单标志
                TextView tvIsPingtai;
        @BindView(R.id.riv_userLogo) //客户头像
                RoundImageView rivUserLogo;

        public LeftDoTaskVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class RightMerchantVh extends BaseVh {
        @BindView(R.id.riv_userLogo) //客户头像
                RoundImageView rivUserLogo;

        public RightMerchantVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class LeftPingTaiVh extends BaseVh {
        @BindView(R.id.tv_isPingtai)   //平台标志
                TextView tvIsPingtai;
        @BindView(R.id.riv_userLogo) //客户头像
                RoundImageView rivUserLogo;
        public LeftPingTaiVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
