/*
 * Feeds a RecyclerView of home-page sections from a list of TpIndexBean, where each bean's type
 * selects one of three row layouts: a top section, a bottom banner strip or an empty placeholder.
 * getItemViewType reads the type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder from the bean at the same position. The top section shows an
 * image banner, three task-count tiles with unread badges and a scrolling broadcast ticker. The
 * bottom section hosts a horizontal list of banners through a nested AdBannerRvAdapter. Clicks
 * open URLs through UriUtil, switch pages in MainSendTaskActivity and send analytics events
 * through MobclickAgent.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.SendTaskReleaseManagerActivity;
import com.bravonor.lgt.beanapi.AdTaskListGvBean;
import com.bravonor.lgt.beanapi.BannerBean;
import com.bravonor.lgt.beanapi.BroadcastListBean;
import com.bravonor.lgt.beanapi.TpIndexBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.GlideImageLoaderBanner;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.UriUtil;
import com.bravonor.lgt.view.VerticalLeftTextview;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class AdHomeAdapter extends RecyclerView.Adapter {

    /**
     * Used for screen sizing, string lookup, starting activities and changePage calls. The
     * in-progress and paused tile handlers cast it to MainSendTaskActivity, so it must be one for
     * those clicks to work.
     */
    private final Context mContext;

    /**
     * Holds only the row most recently inflated by onCreateViewHolder. Each case overwrites it
     * before passing it to a holder.
     */
    private View view;

    /**
     * View type codes. getItemViewType returns the bean's type unchanged, so only beans carrying
     * 1, 2 or -1 get a holder.
     */
    public final int typeTop=1;
    public final int typeBottom=2;
    public final int noData=-1;

    /**
     * Stored by reference, not copied. It must not be null, and changes to its size need a
     * notifyDataSetChanged call before the next layout.
     */
    public List<TpIndexBean> tpIndexBean;


    public AdHomeAdapter(Context mContext, List<TpIndexBean> tpIndexBean) {
        this.tpIndexBean=tpIndexBean;
        this.mContext = mContext;
    }

    /**
     * A type other than 1, 2 or -1 matches no case in onCreateViewHolder, which then returns null
     * for that row.
     */
    @Override
    public int getItemViewType(int position) {
        SystemOutClass.syso("首页的参数数据适配器setRefreshList222222222222。。。。", position);
        SystemOutClass.syso("首页的参数数据适配器setRefreshList333333333333。。。。", tpIndexBean.get(position).getType());
        return tpIndexBean.get(position).getType();
    }

    /**
     * Swaps in the new list by reference and rebinds every row through notifyDataSetChanged. The
     * loop only logs each bean's type.
     */
    public void setRefreshList(List<TpIndexBean> tpIndexBean) {
        this.tpIndexBean = tpIndexBean;
        for(int i=0;i<tpIndexBean.size();i++){
            SystemOutClass.syso("首页的参数数据适配器setRefreshList222222222。。。。", this.tpIndexBean.get(i).getType());
        }
        notifyDataSetChanged();
    }


    /**
     * Layouts are inflated against parent without being attached, as RecyclerView expects, so the
     * parent's layout params apply.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        SystemOutClass.syso("首页的参数数据适配器viewHome11111。。。。",viewType);

        switch (viewType){
            case noData:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nodata_adapter_empty, parent, false);
                    holder = new ViewHoldeEmpty(view);
                break;
            case typeTop:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_home, parent, false);
                    holder = new ViewHoldeHome(view);
                break;
            case typeBottom:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_home_bottom, parent, false);
                    holder = new ViewHoldeHomeBottom(view);
                break;
        }

        return holder;
    }

    /**
     * Dispatches on the holder's class rather than on the type code and reads the bean at
     * position. Each visibility toggle sets both the shown and hidden state, so a recycled holder
     * does not keep the previous row's look.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        SystemOutClass.syso("首页的参数数据适配器11111。。。。", holder);
        SystemOutClass.syso("首页的参数数据适配器holder instanceof ViewHoldeHome。。。。", holder instanceof ViewHoldeHome);
        if (holder instanceof ViewHoldeHome) {
            ViewHoldeHome viewHoldeHome = (ViewHoldeHome) holder;
            SystemOutClass.syso("首页的参数数据适配器JSON.toJSONString(tpIndexBean)。。。。", JSON.toJSONString(tpIndexBean));


            // A null or empty top banner list hides the banner completely.
            if(tpIndexBean.get(position).getBanner_top_list()!=null && tpIndexBean.get(position).getBanner_top_list().size()>0){
                SystemOutClass.syso("首页的参数数据适配器tpIndexBean.getBanner_top_list().size()。。。。", tpIndexBean.get(position).getBanner_top_list().size());
                viewHoldeHome.bannerHomeTop.setVisibility(View.VISIBLE);
                // The banner is the screen width minus 20 dp with a 375:171 aspect ratio. On a
                // 1080 px screen where Dp2Px(20) gives 60 px, the width is 1020 and the height is
                // 1020 * 171 / 375 = 465 after integer division.
                int bannerWidth = StaticMethod.getScreenWidth(mContext)-StaticMethod.Dp2Px(20);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = bannerWidth;
                layoutParams.height = bannerWidth * 171 / 375;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                viewHoldeHome.bannerHomeTop.setLayoutParams(layoutParams);

                // Final so the click callback indexes the same list the banner was given.
                final List<BannerBean> imgList =tpIndexBean.get(position).getBanner_top_list();

                viewHoldeHome.bannerHomeTop.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);  //设置banner样式
                viewHoldeHome.bannerHomeTop.setImageLoader(new GlideImageLoaderBanner());      //设置图片加载器
                viewHoldeHome.bannerHomeTop.setImages(imgList);  //设置图片集合
                viewHoldeHome.bannerHomeTop.setDelayTime(GlobalConstants.BANNER_TIME);                      //设置轮播时间
                viewHoldeHome.bannerHomeTop.start();                            //banner设置方法全部调用完毕时最后调用

                // Inside the callback, position is the banner page index into imgList, which
                // shadows the row position.
                viewHoldeHome.bannerHomeTop.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The click is dropped when ClickUtils.isFastClick(2000) returns false. A
                        // page whose URL is null or empty does nothing, and only a followed link
                        // is counted in analytics.
                        if (!ClickUtils.isFastClick(2000))
                            return;
                        if(TextUtils.isEmpty(imgList.get(position).getUrl())){
                            return;
                        }
                        UriUtil.parse(imgList.get(position).getUrl(), null, mContext);
                        MobclickAgent.onEvent(mContext, mContext.getString(R.string.eventTaskCreateHome),mContext.getString(R.string.eventTaskCreateHomeTop));
                    }
                });
            }else{
                viewHoldeHome.bannerHomeTop.setVisibility(View.GONE);
            }


            // When this list is null, the tile texts, badges and listeners stay as an earlier bind
            // or the constructor left them.
            List<AdTaskListGvBean> task_num_list=tpIndexBean.get(position).getTask_num_list();
            if(task_num_list!=null){
                SystemOutClass.syso("首页的参数数据适配器mListStatus....", task_num_list.size());
                // Status 4 counts as paused, statuses 1 and 3 as in progress, and every other
                // status as finished. num is summed for the tile text and unread_num for the
                // badges. For entries (status 1, num 2, unread 0), (3, 1, 1), (4, 5, 0) and (2, 3,
                // 0), the tiles read 3, 5 and 3, and only the in-progress badge shows.
                int numIng=0;
                int numStop=0;
                int numFinish=0;
                int numIngUn=0;
                int numStopUn=0;
                int numFinishUn=0;
                for(int u=0;u<task_num_list.size();u++){
                    SystemOutClass.syso("发布的数量11111111。。。。", task_num_list.get(u).getNum());
                    SystemOutClass.syso("发布的数量未读。。。。", task_num_list.get(u).getUnread_num());
                    if(task_num_list.get(u).getStatus()==4){
                        //暂停中
                        numStop=numStop+task_num_list.get(u).getNum();
                        numStopUn=numStopUn+task_num_list.get(u).getUnread_num();
                        SystemOutClass.syso("发布的数量111111numUn。。。。", numStop);
                    }else if(task_num_list.get(u).getStatus()!=1 && task_num_list.get(u).getStatus()!=3){
                        //已结束
                        numFinish=numFinish+task_num_list.get(u).getNum();
                        numFinishUn=numFinishUn+task_num_list.get(u).getUnread_num();
                    }else{
                        numIng=numIng+task_num_list.get(u).getNum();
                        numIngUn=numIngUn+task_num_list.get(u).getUnread_num();
                    }
                }
                viewHoldeHome.tvStatusIngNum.setText(String.valueOf(numIng));
                viewHoldeHome.tvStatusPauseNum.setText(String.valueOf(numStop));
                viewHoldeHome.tvStatusFinishNum.setText(String.valueOf(numFinish));

                // A badge shows only when its group's unread total is above zero, so a group with
                // counts but nothing unread has no badge.
                if(numIngUn>0){
                    viewHoldeHome.tvStatusIngRadius.setVisibility(View.VISIBLE);
                }else{
                    viewHoldeHome.tvStatusIngRadius.setVisibility(View.GONE);
                }
                if(numStopUn>0){
                    viewHoldeHome.tvStatusPauseRadius.setVisibility(View.VISIBLE);
                }else{
                    viewHoldeHome.tvStatusPauseRadius.setVisibility(View.GONE);
                }
                if(numFinishUn>0){
                    viewHoldeHome.tvStatusFinishRadius.setVisibility(View.VISIBLE);
                }else{
                    viewHoldeHome.tvStatusFinishRadius.setVisibility(View.GONE);
                }
                // These listeners replace the ones the holder set on itself in its constructor.
                // After a bind with counts, the tiles call changePage(1, n) with n = 1, 2 or 3 for
                // in progress, paused and finished, instead of starting
                // SendTaskReleaseManagerActivity.
                viewHoldeHome.rlStatusIng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SystemOutClass.syso("点击事件进行中。。。", "");
                        ((MainSendTaskActivity)mContext).changePage(1, 1);
                        MobclickAgent.onEvent(mContext, mContext.getString(R.string.eventTaskCreateHome),mContext.getString(R.string.eventTaskCreateDoing));
                    }
                });
                viewHoldeHome.rlStatusPause.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainSendTaskActivity)mContext).changePage(1, 2);
                        MobclickAgent.onEvent(mContext, mContext.getString(R.string.eventTaskCreateHome),mContext.getString(R.string.eventTaskCreatePause));
                    }
                });
                viewHoldeHome.rlStatusFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mContext instanceof MainSendTaskActivity){
                            ((MainSendTaskActivity) mContext).changePage(1, 3);
                            MobclickAgent.onEvent(mContext, mContext.getString(R.string.eventTaskCreateHome),mContext.getString(R.string.eventTaskCreateFinish));
                        }
                    }
                });
            }

            // The ticker is given a list and started only while it is not already animating. Later
            // binds keep scrolling the list it already has, even if the bean's list changed.
            // broadcastShownList is updated in the same block so clicks index the list actually
            // shown.
            if(tpIndexBean.get(position).getBroadcast_list()!=null && tpIndexBean.get(position).getBroadcast_list().size()>0){
                viewHoldeHome.llBroadcastList.setVisibility(View.VISIBLE);
                if(!viewHoldeHome.vTvBroadcastList.isStartAnnimint()){
                    SystemOutClass.syso("顶部数据的轮播。。。。", "");
                    viewHoldeHome.vTvBroadcastList.setTextList(tpIndexBean.get(position).getBroadcast_list());
                    viewHoldeHome.broadcastShownList = tpIndexBean.get(position).getBroadcast_list();
                    viewHoldeHome.vTvBroadcastList.setText(12, 0, R.color.color_BF935C);//设置属性
                    viewHoldeHome.vTvBroadcastList.setTextStillTime(5000);//设置停留时长间隔
                    viewHoldeHome.vTvBroadcastList.setAnimTime(300);//设置进入和退出的时间间隔
                    viewHoldeHome.vTvBroadcastList.startAutoScroll();
                }
                // The click reads the list the ticker was last given, kept on the holder, and
                // its elements must be BroadcastListBean.
                viewHoldeHome.vTvBroadcastList.setOnItemSearchClickListener(new VerticalLeftTextview.OnItemSearchClickListener() {
                    @Override
                    public void onItemClick(int position1) {
                        if(!TextUtils.isEmpty(((BroadcastListBean) viewHoldeHome.broadcastShownList.get(position1)).getUrl())){
                            UriUtil.parse(((BroadcastListBean) viewHoldeHome.broadcastShownList.get(position1)).getUrl(), "", mContext);
                        }
                    }
                });
            }else{
                viewHoldeHome.llBroadcastList.setVisibility(View.GONE);
            }
        }else if (holder instanceof ViewHoldeHomeBottom) {
            ViewHoldeHomeBottom viewHoldeHomeBottom = (ViewHoldeHomeBottom) holder;
            // A new horizontal layout manager and a new AdBannerRvAdapter are built on every bind
            // of this row, so the strip always shows the current bean's bottom list.
            if(tpIndexBean.get(position).getBanner_bottom_list()!=null && tpIndexBean.get(position).getBanner_bottom_list().size()>0){
                viewHoldeHomeBottom.rvHomeBottom.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                viewHoldeHomeBottom.rvHomeBottom.setLayoutManager(linearLayoutManager);
                final List<BannerBean> bannerBottom=tpIndexBean.get(position).getBanner_bottom_list();
                AdBannerRvAdapter adHomeBottomAdapter = new AdBannerRvAdapter(mContext, bannerBottom);
                viewHoldeHomeBottom.rvHomeBottom.setAdapter(adHomeBottomAdapter);
                adHomeBottomAdapter.setItemClickListener(new AdBannerRvAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position1) {
                        // An empty URL does nothing. Otherwise the link is opened, and the
                        // analytics label is formatted with the clicked index, for example "0" for
                        // the first banner.
                        if(TextUtils.isEmpty(bannerBottom.get(position1).getUrl())){
                        }else{
                            UriUtil.parse(bannerBottom.get(position1).getUrl(), "", mContext);
                            MobclickAgent.onEvent(mContext, mContext.getString(R.string.eventTaskCreateHome),mContext.getString(R.string.eventTaskCreateBottom,String.valueOf(position1)));
                        }
                    }
                });
            }else{
                viewHoldeHomeBottom.rvHomeBottom.setVisibility(View.GONE);
            }
        }else if(holder instanceof ViewHoldeEmpty){
        }
    }

    /**
     * Holds only the nested RecyclerView for the bottom banner strip.
     */
    class ViewHoldeHomeBottom extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rv_homeBottom)
        RecyclerView rvHomeBottom;

        public ViewHoldeHomeBottom(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Maps status tile ids to the state extra for SendTaskReleaseManagerActivity: 0 for in
         * progress, 1 for paused and 2 for finished. Any other id does nothing.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_statusIng:
                    SystemOutClass.syso("点击事件进行中。。。", "");
                    Intent intentIng = new Intent(mContext, SendTaskReleaseManagerActivity.class);
                    intentIng.putExtra("state",0);
                    mContext.startActivity(intentIng);
                    break;
                case R.id.rl_statusPause:
                    SystemOutClass.syso("点击事件暂停中。。。", "");
                    Intent intentPause = new Intent(mContext, SendTaskReleaseManagerActivity.class);
                    intentPause.putExtra("state",1);
                    mContext.startActivity(intentPause);
                    break;
                case R.id.rl_statusFinish:
                    SystemOutClass.syso("点击事件已结束。。。", "");
                    Intent intentFinish = new Intent(mContext, SendTaskReleaseManagerActivity.class);
                    intentFinish.putExtra("state",2);
                    mContext.startActivity(intentFinish);
                    break;
            }
        }
    }

    /**
     * Holder for the no-data layout; it binds no fields and ignores clicks.
     */
    class ViewHoldeEmpty extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ViewHoldeEmpty(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {

        }
    }


    /**
     * Holds the top section's views plus the list last handed to its broadcast ticker.
     */
    class ViewHoldeHome extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.banner_homeTop)
        Banner bannerHomeTop;
        @BindView(R.id.tv_statusIngNum)
        TextView tvStatusIngNum;
        @BindView(R.id.tv_statusIngRadius)
        TextView tvStatusIngRadius;
        @BindView(R.id.rl_statusIng)
        RelativeLayout rlStatusIng;
        @BindView(R.id.tv_statusPauseNum)
        TextView tvStatusPauseNum;
        @BindView(R.id.tv_statusPauseRadius)
        TextView tvStatusPauseRadius;
        @BindView(R.id.rl_statusPause)
        RelativeLayout rlStatusPause;
        @BindView(R.id.tv_statusFinishNum)
        TextView tvStatusFinishNum;
        @BindView(R.id.tv_statusFinishRadius)
        TextView tvStatusFinishRadius;
        @BindView(R.id.rl_statusFinish)
        RelativeLayout rlStatusFinish;
        @BindView(R.id.ll_broadcastList)
        LinearLayout llBroadcastList;

        @BindView(R.id.vTv_broadcastList)
        VerticalLeftTextview vTvBroadcastList;

        /**
         * Assigned only in the bind branch that starts the ticker, so it stays null until that
         * branch has run once.
         */
        List broadcastShownList;

        /**
         * Registers the holder itself as the click listener for the three tiles. onBindViewHolder
         * replaces these listeners whenever the row has a task count list.
         */
        public ViewHoldeHome(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rlStatusIng.setOnClickListener(this);
            rlStatusPause.setOnClickListener(this);
            rlStatusFinish.setOnClickListener(this);
        }

        /**
         * Uses the same id-to-state mapping as the bottom holder: 0, 1 and 2 for in progress,
         * paused and finished.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_statusIng:
                    SystemOutClass.syso("点击事件进行中。。。", "");
                    Intent intentIng = new Intent(mContext, SendTaskReleaseManagerActivity.class);
                    intentIng.putExtra("state",0);
                    mContext.startActivity(intentIng);
                    break;
                case R.id.rl_statusPause:
                    SystemOutClass.syso("点击事件暂停中。。。", "");
                    Intent intentPause = new Intent(mContext, SendTaskReleaseManagerActivity.class);
                    intentPause.putExtra("state",1);
                    mContext.startActivity(intentPause);
                    break;
                case R.id.rl_statusFinish:
                    SystemOutClass.syso("点击事件已结束。。。", "");
                    Intent intentFinish = new Intent(mContext, SendTaskReleaseManagerActivity.class);
                    intentFinish.putExtra("state",2);
                    mContext.startActivity(intentFinish);
                    break;
            }
        }
    }

    /**
     * Counts every bean, placeholder rows included; a null list throws NullPointerException here.
     */
    @Override
    public int getItemCount() {
        return tpIndexBean.size();
    }

    /**
     * Holds the listener passed to setItemClickListener, and a later call replaces any earlier
     * one.
     */
    private MyItemClickListener mItemClickListener;
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }
}
