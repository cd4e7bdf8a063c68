/*
 * Feeds a RecyclerView with a mixed list of DoTaskListBean entries, each drawn as a banner
 * carousel, a row of shortcut tiles, a task card or an empty placeholder. getItemViewType turns
 * each entry's own view type into one of four constants, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder fills it by checking the holder's class. In space mode
 * the first task row also shows a profile header with a follow button whose request updates entry
 * 0 and rebinds it. Task cards pick their rounded background by list size and position so
 * consecutive rows form one panel, and task row clicks go to an optional listener.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.activity.UserInfoActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.activity.guide.LoginMainActivity;
import com.bravonor.lgt.beanapi.BannerBean;
import com.bravonor.lgt.beanapi.BaseBean;
import com.bravonor.lgt.beanapi.DoTaskListBean;
import com.bravonor.lgt.beanapi.SpaceBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.GlideImageLoaderBanner;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.UriUtil;
import com.bravonor.lgt.view.RoundImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DoTaskListRvAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list reference is kept as passed, so entries the caller adds or changes appear
     * after a notify call.
     */
    private List<DoTaskListBean> mList;

    private Context mContext;

    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    private View view;
    /**
     * These four values equal the view types stored in the beans, so getItemViewType maps 1 to 1,
     * 2 to 2, and so on.
     */
    private final int viewBanner = 1;
    private final int viewMiddle = 2;
    private final int viewTask = 3;
    private final int viewNoData = 4;

    /**
     * True on a user's space page: the first task row then carries the profile header, and avatar
     * taps are not wired to open a space page.
     */
    private boolean isSpace;

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set once here to its
     * minimum size; with empty bounds the flame icon would not appear.
     */
    private Drawable drawableRight;
    public DoTaskListRvAdapter(Context context, List<DoTaskListBean> rData, boolean mSpace) {
        this.mList = rData;
        mContext = context;
        isSpace = mSpace;
        drawableRight = context.getResources().getDrawable(R.mipmap.flames);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
    }

    @Override
    public int getItemViewType(int position) {
        SystemOutClass.syso("列表页的数据刷新。。。", mList.get(position).getViewType());
        // Any view type outside 1 to 4 falls through to the task card layout.
        if (mList.get(position).getViewType() == 1){
            return viewBanner;
        }else if (mList.get(position).getViewType() == 2){
            return viewMiddle;
        }else if (mList.get(position).getViewType() == 3){
            return viewTask;
        }else if (mList.get(position).getViewType() == 4){
            return viewNoData;
        }
        return viewTask;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the four constants, so one of the cases always fills
        // viewHo.
        RecyclerView.ViewHolder viewHo = null;
        switch (viewType) {
            case viewTask:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.do_task_rvitem_adapter, parent, false);
                viewHo = new ViewHoldeDoTaskList(view);
                break;
            case viewBanner:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.do_task_banner_adapter, parent, false);
                viewHo = new ViewHoldeDoTaskBanner(view);
                break;
            case viewMiddle:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.do_task_middle_adapter, parent, false);
                viewHo = new ViewHoldeDoTaskMiddle(view);
                break;
            case viewNoData:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nodata_adapter, parent, false);
                viewHo = new ViewHoldeDoNoData(view);
                break;
        }
        return viewHo;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The space header and card sections are set on every bind, visible or gone, because
        // holders are reused across positions and would otherwise keep the previous row's state.
        if (holder instanceof ViewHoldeDoTaskList){
            ViewHoldeDoTaskList viewHolder = (ViewHoldeDoTaskList) holder;
            if (isSpace) {//空间页
                // Only position 0 shows the profile header; for entries 0 to 4 on a space page
                // there is one header, above entry 0.
                if (position == 0){
                    viewHolder.rlSpaceTop.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.rlSpaceTop.setVisibility(View.GONE);
                }
            }else {
                viewHolder.rlSpaceTop.setVisibility(View.GONE);
            }

            // Reset first, since the single empty entry case below may have hidden the card on
            // this reused holder.
            viewHolder.llTaskBg.setVisibility(View.VISIBLE);

            if (isSpace) {//空间页
                // The header reads the SpaceBean of the entry at this position; rows after 0 still
                // bind it, but their header stays hidden.
                if (mList.get(position).getSpaceBean() != null) {
                    final SpaceBean spaceBean = mList.get(position).getSpaceBean();
                    if (spaceBean.getAvatar() != null && !TextUtils.isEmpty(spaceBean.getAvatar().getUrl())) {
                        BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.drawable.defaulthead).display(viewHolder.ivHeadTdTop, spaceBean.getAvatar().getUrl());
                    } else {
                        viewHolder.ivHeadTdTop.setImageResource(R.drawable.defaulthead);
                    }

                    // The VIP mark shows only when StaticMethod.getVipType returns
                    // GlobalConstants.VIP_ING for the VIP flag and VIP time.
                    int vipType = StaticMethod.getVipType(spaceBean.getVip(), spaceBean.getVip_time());
                    if (vipType == GlobalConstants.VIP_ING) {
                        viewHolder.ivShowVipLogoTop.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ivShowVipLogoTop.setVisibility(View.GONE);
                    }

                    viewHolder.tvNickNameTdTop.setText(spaceBean.getNickname());

                    // Appending an empty string turns each count into a String, so setText takes
                    // it as text and not, as it would for an int, as a resource id.
                    viewHolder.tvSendTaskCount.setText(spaceBean.getTpTaskReleaseCount() + "");
                    viewHolder.tvSendOrderCount.setText(spaceBean.getTpOrderReleaseCount() + "");
                    viewHolder.tvSendComCount.setText(spaceBean.getTpOrderSuccessCount() + "");

                    viewHolder.tvDoComCount.setText(spaceBean.getTrOrderSuccessCount() + "");
                    viewHolder.tvIdMine.setText(mContext.getResources().getString(R.string.strId, spaceBean.getUser_id()));
                    // Tapping the ID hands just the user id, as text, to StaticMethod.copyText.
                    viewHolder.tvIdMine.setOnClickListener(new View.OnClickListener() {//复制文本
                        @Override
                        public void onClick(View v) {
                            StaticMethod.copyText(mContext, spaceBean.getUser_id() + "");
                        }
                    });

                    // Comparing with the logged-in user's id picks between the own space (profile
                    // link on the header, message icon, no follow button) and another user's space
                    // (follow button, no header click).
                    if (spaceBean.getUser_id() == UserManager.getInstance().getUserId()) {
                        viewHolder.tvIsGuanZhu.setVisibility(View.GONE);
                        viewHolder.ivJumpMsg.setVisibility(View.VISIBLE);
                        viewHolder.rlSpaceTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, UserInfoActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        viewHolder.tvIsGuanZhu.setVisibility(View.VISIBLE);
                        viewHolder.ivJumpMsg.setVisibility(View.GONE);
                        // The header listener is cleared because a reused holder may still carry
                        // the own-profile listener from an earlier bind.
                        viewHolder.rlSpaceTop.setOnClickListener(null);
                        // ATTENTION_YES gets the already-following text, background and colour;
                        // any other value gets the follow text and the other style pair.
                        if (spaceBean.getIsAttention() == GlobalConstants.ATTENTION_YES) {
                            viewHolder.tvIsGuanZhu.setText(mContext.getResources().getString(R.string.strAttentionYes));
                            viewHolder.tvIsGuanZhu.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solideeeeee_radius360));
                            viewHolder.tvIsGuanZhu.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                        } else {
                            viewHolder.tvIsGuanZhu.setText(mContext.getResources().getString(R.string.strAttention));
                            viewHolder.tvIsGuanZhu.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffb21a_radius360));
                            viewHolder.tvIsGuanZhu.setTextColor(mContext.getResources().getColor(R.color.white));
                        }

                        viewHolder.tvIsGuanZhu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The same request is sent whether the user is followed or not; on
                                // success the local flag is simply flipped.
                                OkGo.<BaseEntity<BaseBean>>post("https://app.task-platform.example/api/user/attention")
                                        .params("attention_user_id", spaceBean.getUser_id())
                                        .execute(new JsonCallback<BaseEntity<BaseBean>>(){
                                            @Override
                                            public void onSuccess(BaseEntity<BaseBean> dataBeanBaseEntity, Call call, Response response) {
                                                // State 0 means success: the flag flips (YES becomes
                                                // NOT, anything else becomes YES), the bean is
                                                // written back to entry 0, which holds the header,
                                                // and notifyItemChanged(0) rebinds it with the new
                                                // text and style. Any other state shows the server's
                                                // message.
                                                if (dataBeanBaseEntity.getState() == 0){
                                                    if (spaceBean.getIsAttention() == GlobalConstants.ATTENTION_YES){
                                                        spaceBean.setIsAttention(GlobalConstants.ATTENTION_NOT);
                                                    }else {
                                                        spaceBean.setIsAttention(GlobalConstants.ATTENTION_YES);
                                                    }

                                                    mList.get(0).setSpaceBean(spaceBean);
                                                    notifyItemChanged(0);
                                                }else {
                                                    ToastUtils.showToast(dataBeanBaseEntity.getMessage());
                                                }
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                ToastUtils.showToast(R.string.strRequestFailed);
                                            }
                                        });
                            }
                        });
                    }
                }
            }
            // Corners depend on size and position so the cards join into one rounded panel. One
            // entry: fully rounded; two: top corners on 0, bottom on 1; three or more: top on 0,
            // bottom on the last, plain white between, so size 5 gives top, white, white, white,
            // bottom. view_BottomH is shown under the last card and hidden above it. Sizes count
            // every entry in mList, banner and shortcut rows included.
            if (mList.size() == 1){
                // A lone entry with an empty title: on a space page the card is hidden so only the
                // header remains; elsewhere it is drawn as a normal single card.
                if (TextUtils.isEmpty(mList.get(position).getTitle())){
                    if (isSpace){
                        viewHolder.llTaskBg.setVisibility(View.GONE);
                    }else {
                        viewHolder.llTaskBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_radius8dp));
                        viewHolder.view_BottomH.setVisibility(View.VISIBLE);
                    }
                }else {
                    viewHolder.llTaskBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_radius8dp));
                    viewHolder.view_BottomH.setVisibility(View.VISIBLE);
                }
            }else if (mList.size() == 2){
                if (position == 0){
                    viewHolder.llTaskBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_top_radius8dp));
                    viewHolder.view_BottomH.setVisibility(View.GONE);
                }else {
                    viewHolder.llTaskBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_bottom_radius8dp));
                    viewHolder.view_BottomH.setVisibility(View.VISIBLE);
                }
            }else {
                if (position == 0){
                    viewHolder.view_BottomH.setVisibility(View.GONE);
                    viewHolder.llTaskBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_top_radius8dp));
                }else if (position == mList.size()-1){
                    viewHolder.llTaskBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_bottom_radius8dp));
                    viewHolder.view_BottomH.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.llTaskBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.view_BottomH.setVisibility(View.GONE);
                }
            }

            // A missing user_info or avatar URL falls back to the default head image, so a reused
            // holder does not keep the previous user's picture when this entry has none.
            if (mList.get(position).getUser_info() != null){
                if (mList.get(position).getUser_info().getAvatar() != null && !TextUtils.isEmpty(mList.get(position).getUser_info().getAvatar().getUrl())){
                    BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.drawable.defaulthead).display(viewHolder.ivHeadTd, mList.get(position).getUser_info().getAvatar().getUrl());
                }else {
                    viewHolder.ivHeadTd.setImageResource(R.drawable.defaulthead);
                }
            }else {
                viewHolder.ivHeadTd.setImageResource(R.drawable.defaulthead);
            }
            // Outside space mode a tap on the avatar opens that user's space page with their
            // user_id; in space mode no listener is set here.
            if (!isSpace){
                viewHolder.ivHeadTd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is read again at tap time, and an entry without user_info
                        // ignores the tap.
                        if (mList.get(position).getUser_info() == null) {
                            return;
                        }
                        Intent intent = new Intent(mContext, SpaceActivity.class);
                        intent.putExtra("user_id", mList.get(position).getUser_info().getUser_id());
                        mContext.startActivity(intent);
                    }
                });
            }
            if (mList.get(position).getUser_info() != null){
                int vipType = StaticMethod.getVipType(mList.get(position).getUser_info().getVip(), mList.get(position).getUser_info().getVip_time());
                if (vipType == GlobalConstants.VIP_ING){
                    viewHolder.ivShowVipLogo.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.ivShowVipLogo.setVisibility(View.GONE);
                }
            }else {
                viewHolder.ivShowVipLogo.setVisibility(View.GONE);
            }

            // An empty tag string hides the label; otherwise each comma becomes a slash, so
            // "a,b,c" shows as "a/b/c".
            if (TextUtils.isEmpty(mList.get(position).getTags())){
                viewHolder.tvTypeDotask.setVisibility(View.GONE);
            }else {
                viewHolder.tvTypeDotask.setVisibility(View.VISIBLE);
                viewHolder.tvTypeDotask.setText(mList.get(position).getTags().replaceAll(",","/"));
            }

            if (TextUtils.isEmpty(mList.get(position).getApp_name())){
                viewHolder.tvAppName.setVisibility(View.GONE);
            }else {
                viewHolder.tvAppName.setVisibility(View.VISIBLE);
                viewHolder.tvAppName.setText(mList.get(position).getApp_name());
            }

            if (mList.get(position).getUser_info() != null){
                viewHolder.tvNickName.setText(mList.get(position).getUser_info().getNickname());
            }else {
                viewHolder.tvNickName.setText("");
            }
            // The price is shown through StaticMethod.fenToYuan, and the count line formats
            // success_count and free_count into strZhuanDoTaskNum.
            viewHolder.tvTitleDotask.setText(mList.get(position).getTitle());
            viewHolder.tvTimeDotask.setText(mContext.getResources().getString(R.string.strReviewTime, mList.get(position).getReview_time_limit_name()));
            viewHolder.tvPriceDotask.setText(StaticMethod.fenToYuan(mList.get(position).getPrice()));
            viewHolder.tvCountDotask.setText(mContext.getResources().getString(R.string.strZhuanDoTaskNum, mList.get(position).getSuccess_count(), mList.get(position).getFree_count()));

            // is_top equal to 1 puts the flame icon right of the title; any other value clears it,
            // which a reused holder needs.
            if (mList.get(position).getIs_top() == 1){
                viewHolder.tvTitleDotask.setCompoundDrawables(null, null, drawableRight, null);
            }else {
                viewHolder.tvTitleDotask.setCompoundDrawables(null, null,null, null);
            }
        } else if (holder instanceof ViewHoldeDoTaskBanner){
            ViewHoldeDoTaskBanner viewHolder = (ViewHoldeDoTaskBanner) holder;

            // The banner height keeps a 120:375 ratio to the screen width, so 1080 px gives
            // 1080*120/375 = 345 px after integer division; the width is the screen width minus 9
            // dp on each side.
            int screenWidth = StaticMethod.getScreenWidth(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height = (screenWidth*120)/375;
            layoutParams.width = screenWidth - StaticMethod.Dp2Px(9f)*2;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            viewHolder.bannerItem.setLayoutParams(layoutParams);

            // The banner list is taken as a raw List; the click handler casts each element to
            // BannerBean.
            final List imgList = mList.get(position).getBannerBean();
            // Style, loader, images and delay are all set before start(), so the carousel starts
            // with this entry's images and timing.
            viewHolder.bannerItem.setBannerStyle(1);
            viewHolder.bannerItem.setImageLoader(new GlideImageLoaderBanner());//设置图片加载器
            viewHolder.bannerItem.setImages(imgList);
            viewHolder.bannerItem.setDelayTime(GlobalConstants.BANNER_TIME);
            viewHolder.bannerItem.start();

            viewHolder.bannerItem.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {//点击图片的逻辑
                    // The tap goes on only when ClickUtils.isFastClick(2000) returns true and the
                    // banner has a non-empty URL, which UriUtil.parse then handles.
                    if (!ClickUtils.isFastClick(2000)) return;
                    if (TextUtils.isEmpty(((BannerBean)imgList.get(position)).getUrl())) return;
                    UriUtil.parse(((BannerBean)imgList.get(position)).getUrl(), null, mContext);
                }
            });
        } else if (holder instanceof ViewHoldeDoTaskMiddle){
            // The tile listeners cast mContext to MainDoTaskActivity, so this row needs the
            // adapter to be built with that activity as its context.
            ViewHoldeDoTaskMiddle viewHolder = (ViewHoldeDoTaskMiddle) holder;

            viewHolder.llSimpleTask.setOnClickListener(new View.OnClickListener() {//简单任务
                @Override
                public void onClick(View v) {
                    if (mContext != null){
                        // The global is set before changePage runs, so it already holds 2 for this
                        // tile, or 1 for the high-price tile below.
                        GlobalConstants.DO_SIMPLE_PRICE_TYPE0 = 2;
                        ((MainDoTaskActivity) mContext).changePage(1);
                    }
                }
            });
            viewHolder.llHighpriceTask.setOnClickListener(new View.OnClickListener() {//高价任务
                @Override
                public void onClick(View v) {
                    if (mContext != null){
                        GlobalConstants.DO_SIMPLE_PRICE_TYPE0 = 1;
                        ((MainDoTaskActivity) mContext).changePage(1);
                    }
                }
            });
            viewHolder.llInviteFriends.setOnClickListener(new View.OnClickListener() {//邀请好友
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebWannengActivity.class);
                    // The web page address is the host string saved under SpfKey.STR_M_HOST plus a
                    // fixed path.
                    intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST)+"/m/apprentice/index");    //url为跳转到web的url
                    mContext.startActivity(intent);
                }
            });
            viewHolder.llMyreceiptTask.setOnClickListener(new View.OnClickListener() {//我领取的任务
                @Override
                public void onClick(View v) {
                    if (mContext != null){
                        // Logged-in users go straight to page 2; others get the login screen with
                        // TAB_INDEX_DO_TASK set to 0.
                        if (UserManager.getInstance().isLogin()){
                            ((MainDoTaskActivity) mContext).changePage(2);
                        }else {
                            Intent intent = new Intent(mContext, LoginMainActivity.class);
                            intent.putExtra(GlobalConstants.TAB_INDEX_DO_TASK, 0);
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
            // This link opens page 1 without touching DO_SIMPLE_PRICE_TYPE0, so that value stays
            // whatever the last tile set.
            viewHolder.tvMoreTask.setOnClickListener(new View.OnClickListener() {//找更多赚钱任务
                @Override
                public void onClick(View v) {
                    if (mContext != null){
                        ((MainDoTaskActivity) mContext).changePage(1);
                    }
                }
            });
        } else if (holder instanceof ViewHoldeDoNoData){

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }
    /**
     * 外部使用添加 item 点击事件的接口
     */
    private  MyItemClickListener mItemClickListener;

    /**
     * Only task rows forward clicks to this listener; banner, shortcut and placeholder rows do
     * not.
     */
    public interface MyItemClickListener {
        public  void  onItemClick(View  view, int position);
    };

    /**
     * The field is read at click time, so the listener may be set at any point; while it is null,
     * task row clicks do nothing.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }


    /*内部使用 RecyclerView.ViewHolder 实现点击事件,并将这些事件传递出去 */
    class ViewHoldeDoTaskList extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.iv_headTd)//头像
                RoundImageView ivHeadTd;
        @BindView(R.id.iv_showVipLogo)//会员标志
                ImageView ivShowVipLogo;
        @BindView(R.id.tv_titleDotask)//任务名称
                TextView tvTitleDotask;
        @BindView(R.id.tv_typeDotask)//任务标签
                TextView tvTypeDotask;
        @BindView(R.id.tv_timeDotask)//审核时间
                TextView tvTimeDotask;
        @BindView(R.id.tv_priceDotask)//金额
                TextView tvPriceDotask;
        @BindView(R.id.tv_countDotask)//任务数量
                TextView tvCountDotask;

        /**
         * The card whose background and visibility onBindViewHolder switches per position.
         */
        @BindView(R.id.ll_taskBg)//背景
                LinearLayout llTaskBg;
        @BindView(R.id.view_BottomH)//背景底部
                View view_BottomH;

        @BindView(R.id.tv_nickName)//任务所属昵称
                TextView tvNickName;
        @BindView(R.id.tv_appName)//应用名称
                TextView tvAppName;


        /**
         * Header views used only on the first row of a space page; rlSpaceTop is hidden everywhere
         * else.
         */
        @BindView(R.id.rl_spaceTop)//空间页顶部
                RelativeLayout rlSpaceTop;
        @BindView(R.id.iv_headTdTop)//头像
                RoundImageView ivHeadTdTop;
        @BindView(R.id.iv_showVipLogoTop)//会员标志
                ImageView ivShowVipLogoTop;
        @BindView(R.id.tv_nickNameTdTop)//昵称
                TextView tvNickNameTdTop;
        @BindView(R.id.tv_idMine)//ID
                TextView tvIdMine;
        @BindView(R.id.tv_isGuanZhu)//关注/已关注
                TextView tvIsGuanZhu;
        @BindView(R.id.tv_sendTaskCount)//发布任务
                TextView tvSendTaskCount;
        @BindView(R.id.tv_sendOrderCount)//接单总量
                TextView tvSendOrderCount;
        @BindView(R.id.tv_sendComCount)//发布完成
                TextView tvSendComCount;
        @BindView(R.id.tv_doComCount)//接单完成
                TextView tvDoComCount;

        //任务消息自己空间页的跳转
        @BindView(R.id.iv_jumpMsg)
        ImageView ivJumpMsg;
        @BindView(R.id.rl_jumpMsg)
        RelativeLayout rlJumpMsg;

        /**
         * Fields are bound before the holder registers itself as the row's click listener.
         */
        public ViewHoldeDoTaskList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is detached
            // from the data, and the listener receives that value as is.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Holds only the carousel view of the banner row.
     */
    class ViewHoldeDoTaskBanner extends RecyclerView.ViewHolder{

        @BindView(R.id.banner_item)
        Banner bannerItem;

        public ViewHoldeDoTaskBanner(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHoldeDoTaskMiddle extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_simpleTask)
        LinearLayout llSimpleTask;//简单任务
        @BindView(R.id.ll_highpriceTask)
        LinearLayout llHighpriceTask;//高价任务
        @BindView(R.id.ll_inviteFriends)
        LinearLayout llInviteFriends;//邀请好友
        @BindView(R.id.ll_myreceiptTask)
        LinearLayout llMyreceiptTask;//我领取的任务
        @BindView(R.id.tv_moreTask)
        TextView tvMoreTask;//找更多赚钱任务点击

        public ViewHoldeDoTaskMiddle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The placeholder has no bound views; ButterKnife.bind still runs on it.
     */
    class ViewHoldeDoNoData extends RecyclerView.ViewHolder{

        public ViewHoldeDoNoData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every outcome of getApiChooseIdentity sets this back to true.
     */
    private boolean isTrue = true;
    /**
     * Posts the type GlobalConstants.USER_TYPE1_TASK_SEND to Api.api_login_role and, on success,
     * moves to the send-task main screen.
     */
    private void getApiChooseIdentity() {
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_login_role)
                .params("type", GlobalConstants.USER_TYPE1_TASK_SEND)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>(){

                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> userInfoEntity, Call call, Response response) {
                        // Null data gives the generic failure toast; data with a nonzero state
                        // shows the server's message instead.
                        if (userInfoEntity.data != null){

                            if (userInfoEntity.state == 0 && userInfoEntity.data != null){
                                // On success every open activity is finished first, then the
                                // send-task main screen starts at tab 0 and the returned user info
                                // is saved.
                                FinishActivityManager.getManager().finishAllActivity();
                                StaticMethod.setIsBindAliasAdOrDo(mContext);

                                Intent intent = new Intent();
                                intent.setClass(mContext, MainSendTaskActivity.class);
                                intent.putExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 0);
                                mContext.startActivity(intent);
                                UserManager.getInstance().saveUserInfo(userInfoEntity.data);
                                isTrue = true;
                            }else {
                                ToastUtils.showToast(userInfoEntity.message);
                                isTrue = true;
                            }
                        }else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                            isTrue = true;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport failures show the generic request-failed toast.
                        ToastUtils.showToast(R.string.strRequestFailed);
                        isTrue = true;
                    }
                });
    }
}
