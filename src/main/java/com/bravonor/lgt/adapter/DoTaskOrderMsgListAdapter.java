/*
 * Shows a task's operation records as a chat-style list, where each record's status picks one of
 * three row types. Right rows use the logged-in user's avatar from UserManager. Merchant rows use
 * shangjiaHead and open SpaceActivity for user_id. Platform rows show a fixed icon and label.
 * Every row first goes through BaseVh.setData, which lays out the title, message, images and time.
 * shangjiaHead and user_id are set only by setNotifyDataSetChanged, so until it runs they stay
 * null and 0.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bravonor.lgt.beanapi.ImageBean;
import com.bravonor.lgt.beanapi.TaskDetailOperationBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.view.NoScrollGridView;
import com.bravonor.lgt.view.RoundImageView;

import java.util.List;

public class DoTaskOrderMsgListAdapter extends RecyclerView.Adapter {
    private final int TYPE_DO=1;
    private final int TYPE_SEND=2;
    private final int TYPE_PT=3;
    /**
     * May be null; getItemCount then reports 0.
     */
    private List<TaskDetailOperationBean> mList;
    private Context mContext;
    private String shangjiaHead;
    private int user_id;
    public DoTaskOrderMsgListAdapter(Context context, List<TaskDetailOperationBean> list) {
        this.mList = list;
        this.mContext = context;
    }
    /**
     * Replaces the list, the merchant avatar URL and the user id together, then redraws every row.
     * Click handlers read user_id when tapped, so rows that are already bound pick up the new id.
     */
    public void setNotifyDataSetChanged(List<TaskDetailOperationBean> list,String shangjiaHead,int user_id) {
        this.mList=list;
        this.shangjiaHead=shangjiaHead;
        this.user_id=user_id;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // Status codes map to sides. 1, 2, 4, 8 and 12 give the right-hand row; 5, 6, 9 and 10
        // give the merchant row. Any other code, such as 3 or 7, falls through to the platform
        // row.
        switch (mList.get(position).getStatus()) {
            case 1:
            case 2:
            case 4:
            case 8:
            case 12:
                return TYPE_DO;
            case 5:
            case 6:
            case 10:
            case 9:
                return TYPE_SEND;
            default:
                return TYPE_PT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DO:
                return new RightDoTaskVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_msg_right, parent, false));
            case TYPE_SEND:
                return new LeftMerchantVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_msg_left, parent, false));
            // Merchant and platform rows inflate the same left layout. They differ only in what
            // the payload overload of onBindViewHolder writes into it.
            case TYPE_PT:
                return new LeftPingTaiVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_msg_left, parent, false));
            // Not reached, since getItemViewType returns only the three types above.
            default:
                return null;
        }
    }

    /**
     * Left empty because binding goes through the payload overload below, which does all the work.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Only the first payload is read. A non-null payload makes setData skip the whole common
        // layout, while the avatar code below still runs.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        ((BaseVh) holder).setData(mList.get(position), position, payload);
        if (holder instanceof LeftPingTaiVh) {
            LeftPingTaiVh pingTaiVh = (LeftPingTaiVh) holder;
            // Platform rows always show the label and the fixed icon, and no click handler is set
            // for them here.
            pingTaiVh.tvIsPingtai.setVisibility(View.VISIBLE);
            pingTaiVh.tvIsPingtai.setText(mContext.getResources().getString(R.string.strPingTai));
            pingTaiVh.rivUserLogo.setImageResource(R.mipmap.kefutouxiang);

        } else if (holder instanceof LeftMerchantVh) {
            LeftMerchantVh merchantVh = (LeftMerchantVh) holder;

            // A null or empty merchant URL falls back to the default head image.
            if (!TextUtils.isEmpty(shangjiaHead)) {
                BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.drawable.defaulthead).display(merchantVh.rivUserLogo, shangjiaHead);
            } else {
                merchantVh.rivUserLogo.setImageResource(R.drawable.defaulthead);
            }
            // A new listener replaces the old one on every bind. It reads the user_id field at tap
            // time, not at bind time.
            merchantVh.rivUserLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, SpaceActivity.class);
                    intent.putExtra("user_id",user_id);
                    mContext.startActivity(intent);
                }
            });

        } else if (holder instanceof RightDoTaskVh) {
            RightDoTaskVh doTaskVh = (RightDoTaskVh) holder;
            UserInfoBean userInfoBean=UserManager.getInstance().getUserInfo();


            // Both the avatar object and its URL are checked; if either is missing, the default
            // head is used.
            if (userInfoBean.getAvatar()!=null&&!TextUtils.isEmpty(userInfoBean.getAvatar().getUrl())) {
                BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.drawable.defaulthead).display(doTaskVh.rivUserLogo, userInfoBean.getAvatar().getUrl());
            } else {
                doTaskVh.rivUserLogo.setImageResource(R.drawable.defaulthead);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the views that every row type shares. Subclasses add their own fields on top, and
     * setData fills the common part.
     */
    class BaseVh extends RecyclerView.ViewHolder {

        @BindView(R.id.gv_operationRecord)
        NoScrollGridView gvOperationRecord;
        @BindView(R.id.riv_userLogo)
        RoundImageView rivUserLogo;
        @BindView(R.id.tv_statusTitleDes)
        TextView tvAtatusTitleDes;
        @BindView(R.id.tv_timeOperation)
        TextView tvTimeOperation;
        @BindView(R.id.tv_statusTitle)
        TextView tvStatusTitle;
        @BindView(R.id.tv_statusTitleSingle)
        TextView tvStatusTitleSingle;
        @BindView(R.id.ll_bgOrderMsgBig)
        LinearLayout llBgOrderMsgBig;
        @BindView(R.id.ll_bgOrderMsgSmall)
        LinearLayout llBgOrderMsgSmall;

        public BaseVh(final View view) {
            super(view);
            // ButterKnife picks the binder by the runtime class of this, so a subclass instance
            // gets its own binder, which also fills these base fields.
            ButterKnife.bind(this, view);

        }


        /**
         * Rebuilds the common part only when payload is null; any payload leaves these views as
         * they were. It reads mList at position, which is the same item the caller passes as bean.
         * It calls size() on getImage(), so that list must not be null.
         */
        public void setData(TaskDetailOperationBean bean, final int position, Object payload) {
            if (payload == null) {

                // Rows with images or a message use the big card, and a record with neither shows
                // only its title in the small card. For example, a message with no images gets the
                // big card with the description shown and the grid hidden.
                if (bean.getImage().size()>0||!TextUtils.isEmpty(bean.getMessage())) {
                    llBgOrderMsgSmall.setVisibility(View.GONE);
                    llBgOrderMsgBig.setVisibility(View.VISIBLE);

                    tvStatusTitle.setText(mList.get(position).getTitle());

                    if (TextUtils.isEmpty(mList.get(position).getMessage())) {
                        tvAtatusTitleDes.setVisibility(View.GONE);
                    } else {
                        tvAtatusTitleDes.setVisibility(View.VISIBLE);
                        tvAtatusTitleDes.setText(mList.get(position).getMessage());
                    }
                    if (mList.get(position).getImage().size() > 0) {
                        gvOperationRecord.setVisibility(View.VISIBLE);
                        // Collects the image URLs in order, so a tapped grid index points at the
                        // same URL in the viewer.
                        final String[] array = new String[mList.get(position).getImage().size()];
                        for (int i = 0; i < mList.get(position).getImage().size(); i++) {
                            array[i] = ((ImageBean) mList.get(position).getImage().get(i)).getUrl();
                        }

                        // Fits three columns after 180dp of margins. On a 1080px screen where
                        // 180dp is 540px, each image is (1080 - 540) / 3 = 180px wide.
                        int imgwidth = (StaticMethod.getScreenWidth(mContext) - StaticMethod.Dp2Px(180)) / 3;
                        GridViewAdpterRectangular arrayAdapter = new GridViewAdpterRectangular(mContext, array, imgwidth);
                        gvOperationRecord.setAdapter(arrayAdapter);
                        gvOperationRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                StaticMethod.imageBrower(mContext, i, array, false);
                            }
                        });
                    } else {
                        gvOperationRecord.setVisibility(View.GONE);
                    }
                } else {
                    llBgOrderMsgSmall.setVisibility(View.VISIBLE);
                    llBgOrderMsgBig.setVisibility(View.GONE);

                    tvStatusTitleSingle.setText(mList.get(position).getTitle());
                }

                // The time line appears on both card sizes and is hidden when the record has no
                // datetime.
                if (TextUtils.isEmpty(mList.get(position).getDatetime())) {
                    tvTimeOperation.setVisibility(View.GONE);
                } else {
                    tvTimeOperation.setVisibility(View.VISIBLE);
                    tvTimeOperation.setText(mList.get(position).getDatetime());
                }

            }


        }
    }

    /**
     * Declares its own rivUserLogo with the same id, hiding the base field. onBindViewHolder sets
     * the fixed icon through this field, which points at the same view.
     */
    class LeftPingTaiVh extends BaseVh {
        @BindView(R.id.riv_userLogo)
        RoundImageView rivUserLogo;
        @BindView(R.id.tv_isPingtai)
        TextView tvIsPingtai;
        public LeftPingTaiVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
    /**
     * Has its own rivUserLogo hiding the base one; the merchant avatar and its click handler are
     * set through it.
     */
    class LeftMerchantVh extends BaseVh {
        @BindView(R.id.riv_userLogo)
        RoundImageView rivUserLogo;

        public LeftMerchantVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
    /**
     * Has its own rivUserLogo hiding the base one; the logged-in user's avatar is drawn through
     * it.
     */
    class RightDoTaskVh extends BaseVh {
        @BindView(R.id.riv_userLogo)
        RoundImageView rivUserLogo;

        public RightDoTaskVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


}
