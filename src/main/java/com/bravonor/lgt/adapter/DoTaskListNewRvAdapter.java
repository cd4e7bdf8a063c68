/*
 * Renders one list of DoTaskListBean entries in which each entry's own viewType picks its row
 * kind, so the caller controls the layout by how it orders the list. Task rows show the poster's
 * avatar, VIP badge, tags, app name, review time, price and counts. Neighbouring task rows share
 * one card whose corners depend on what sits before and after them. The header row is rebuilt from
 * the DoTaskListTopBean carried on its entry; its top images, carousel slides, shortcuts and
 * broadcasts each open their URL through UriUtil.parse, and all but the broadcasts are guarded by
 * ClickUtils.isFastClick(2000). The footer row switches MainDoTaskActivity to page 1 when the
 * context is that activity.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.beanapi.BannerBean;
import com.bravonor.lgt.beanapi.BroadcastListBean;
import com.bravonor.lgt.beanapi.DoTaskListBean;
import com.bravonor.lgt.beanapi.DoTaskListTopBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.GlideImageLoaderBanner;
import com.bravonor.lgt.utils.UriUtil;
import com.bravonor.lgt.view.VerticalLeftTextview;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 流量主首页的列表：viewType 1 是顶部（两张顶部图、中部轮播、快捷入口、滚动公告，来自 DoTaskListTopBean），
 * 5 是"去任务大厅"页脚，其余是任务行。任务行按相邻行分组画成圆角卡片。
 */
public class DoTaskListNewRvAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference. Entries whose viewType is 1 or 5 become the header or footer; a null list
     * shows nothing.
     */
    private List<DoTaskListBean> mList;

    private Context mContext;

    /**
     * These values must equal the numbers returned by DoTaskListBean.getViewType. Any other value,
     * for example 0 or 2, is drawn as a task row.
     */
    private final int viewTop = 1;
    private final int viewTask = 3;
    private final int viewFooter = 5;

    /**
     * 置顶任务标题后的火焰图标
     */
    private Drawable drawableRight;

    public DoTaskListNewRvAdapter(Context context, List<DoTaskListBean> rData) {
        this.mList = rData;
        mContext = context;
        // setBounds is required because setCompoundDrawables, unlike the IntrinsicBounds variant,
        // draws nothing without bounds. One instance is shared by all pinned rows.
        drawableRight = context.getResources().getDrawable(R.mipmap.flames);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
    }

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position).getViewType() == viewTop) {
            return viewTop;
        } else if (mList.get(position).getViewType() == viewFooter) {
            return viewFooter;
        }
        return viewTask;
    }

    /**
     * The home fragment turns stable ids on; rows are identified by position, and the list is only
     * ever refreshed as a whole.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case viewTop:
                return new ViewHoldeDoTaskTop(LayoutInflater.from(parent.getContext()).inflate(R.layout.do_task_home_top_adapter, parent, false));
            case viewFooter:
                return new ViewHoldeJumpToTask(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jump_task_footer, parent, false));
            default:
                return new ViewHoldeDoTaskList(LayoutInflater.from(parent.getContext()).inflate(R.layout.do_task_rvitem_adapter, parent, false));
        }
    }

    /**
     * The range check lets callers pass position - 1 or position + 1 at either end of the list. It
     * returns false for the header, the footer and positions outside the list.
     */
    private boolean isTaskRow(int position) {
        return position >= 0 && position < mList.size() && getItemViewType(position) == viewTask;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHoldeDoTaskList) {
            ViewHoldeDoTaskList viewHolder = (ViewHoldeDoTaskList) holder;
            final DoTaskListBean bean = mList.get(position);
            viewHolder.rlSpaceTop.setVisibility(View.GONE);

            // A run of task rows between the top block and a footer forms one card: rounded on top
            // for its first row, at the bottom (with the spacer) for its last.
            boolean first = !isTaskRow(position - 1);
            boolean last = !isTaskRow(position + 1);
            // Example with [top, task, task, task, footer]: position 1 is first, because 0 is the
            // header, and gets top corners. Position 3 is last, because 4 is the footer, and gets
            // bottom corners plus the spacer. Position 2 is plain white. A single task between
            // header and footer gets all four corners.
            if (first && last) {
                viewHolder.llTaskBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_radius8dp));
                viewHolder.view_BottomH.setVisibility(View.VISIBLE);
            } else if (first) {
                viewHolder.llTaskBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_top_radius8dp));
                viewHolder.view_BottomH.setVisibility(View.GONE);
            } else if (last) {
                viewHolder.llTaskBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_bottom_radius8dp));
                viewHolder.view_BottomH.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llTaskBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                viewHolder.view_BottomH.setVisibility(View.GONE);
            }

            // The default head is set explicitly when no URL exists, so a recycled row never keeps
            // the previous poster's avatar.
            if (bean.getUser_info() != null && bean.getUser_info().getAvatar() != null && !TextUtils.isEmpty(bean.getUser_info().getAvatar().getUrl())) {
                BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.drawable.defaulthead).display(viewHolder.ivHeadTd, bean.getUser_info().getAvatar().getUrl());
            } else {
                viewHolder.ivHeadTd.setImageResource(R.drawable.defaulthead);
            }
            // Avatar taps open the poster's space.
            viewHolder.ivHeadTd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time because the listener captures this bean. A row
                    // without user info opens nothing.
                    if (bean.getUser_info() == null) {
                        return;
                    }
                    Intent intent = new Intent(mContext, SpaceActivity.class);
                    // SpaceActivity is expected to read the poster's id from the "user_id" extra.
                    intent.putExtra("user_id", bean.getUser_info().getUser_id());
                    mContext.startActivity(intent);
                }
            });
            // The badge shows only when getVipType reports VIP_ING for the user's vip value and
            // expiry. A row without user info never shows it.
            if (bean.getUser_info() != null && StaticMethod.getVipType(bean.getUser_info().getVip(), bean.getUser_info().getVip_time()) == GlobalConstants.VIP_ING) {
                viewHolder.ivShowVipLogo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivShowVipLogo.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(bean.getTags())) {
                viewHolder.tvTypeDotask.setVisibility(View.GONE);
            } else {
                viewHolder.tvTypeDotask.setVisibility(View.VISIBLE);
                // Tags are stored comma-separated, so "a,b,c" is displayed as "a/b/c".
                viewHolder.tvTypeDotask.setText(bean.getTags().replaceAll(",", "/"));
            }
            if (TextUtils.isEmpty(bean.getApp_name())) {
                viewHolder.tvAppName.setVisibility(View.GONE);
            } else {
                viewHolder.tvAppName.setVisibility(View.VISIBLE);
                viewHolder.tvAppName.setText(bean.getApp_name());
            }
            // A missing user gives an empty nickname rather than leaving the text from a recycled
            // row.
            viewHolder.tvNickName.setText(bean.getUser_info() == null ? "" : bean.getUser_info().getNickname());
            viewHolder.tvTitleDotask.setText(bean.getTitle());
            viewHolder.tvTimeDotask.setText(mContext.getResources().getString(R.string.strReviewTime, bean.getReview_time_limit_name()));
            // The price is converted from fen (hundredths of a yuan) to yuan for display.
            viewHolder.tvPriceDotask.setText(StaticMethod.fenToYuan(bean.getPrice()));
            viewHolder.tvCountDotask.setText(mContext.getResources().getString(R.string.strZhuanDoTaskNum, bean.getSuccess_count(), bean.getFree_count()));
            // The flame is cleared on rows that are not pinned, so recycled rows never keep it.
            if (bean.getIs_top() == 1) {
                viewHolder.tvTitleDotask.setCompoundDrawables(null, null, drawableRight, null);
            } else {
                viewHolder.tvTitleDotask.setCompoundDrawables(null, null, null, null);
            }
        } else if (holder instanceof ViewHoldeDoTaskTop) {
            // The header is filled again every time it is bound, from the top bean on its list
            // entry.
            bindTop((ViewHoldeDoTaskTop) holder, mList.get(position).getDoTaskListTopBean());
        }
    }

    private void bindTop(final ViewHoldeDoTaskTop holder, DoTaskListTopBean topBean) {
        // With no top bean, the header's views keep whatever they showed from their last bind.
        if (topBean == null) {
            return;
        }
        // 顶部两张图：只有一张时隐藏右边
        final List<BannerBean> imgListTop = topBean.getBanner_top_list();
        // An empty or missing list hides the whole top strip. With exactly one image only the left
        // slot is shown.
        if (imgListTop != null && imgListTop.size() > 0) {
            holder.bannerHomeTop.setVisibility(View.VISIBLE);
            bindTopImage(holder.bannerHomeTopLeft, imgListTop.get(0));
            if (imgListTop.size() == 1) {
                holder.bannerHomeTopRight.setVisibility(View.GONE);
            } else {
                holder.bannerHomeTopRight.setVisibility(View.VISIBLE);
                bindTopImage(holder.bannerHomeTopRight, imgListTop.get(1));
            }
        } else {
            holder.bannerHomeTop.setVisibility(View.GONE);
        }

        // 中部轮播
        final List<BannerBean> imgList = topBean.getBanner_center_list();
        if (imgList != null && imgList.size() > 0) {
            holder.bannerHomeCenter.setVisibility(View.VISIBLE);
            holder.bannerHomeCenter.setBannerStyle(1);
            holder.bannerHomeCenter.setImageLoader(new GlideImageLoaderBanner());
            holder.bannerHomeCenter.setImages(imgList);
            holder.bannerHomeCenter.setDelayTime(GlobalConstants.BANNER_TIME);
            holder.bannerHomeCenter.start();
            holder.bannerHomeCenter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int p) {
                    if (!ClickUtils.isFastClick(2000)) return;
                    // p indexes the list captured at this bind, so it matches the images handed to
                    // the banner.
                    if (TextUtils.isEmpty(imgList.get(p).getUrl())) return;
                    UriUtil.parse(imgList.get(p).getUrl(), null, mContext);
                }
            });
        } else {
            holder.bannerHomeCenter.setVisibility(View.GONE);
        }

        // 快捷入口
        final List<DoTaskListTopBean.ShortcutListBean> shortcuts = topBean.getShortcut_list();
        if (shortcuts != null && shortcuts.size() > 0) {
            holder.gvItemJump.setVisibility(View.VISIBLE);
            // A fresh grid adapter is created on each bind from the current shortcut list, so the
            // click handler and the grid use the same list.
            holder.gvItemJump.setAdapter(new DoTaskListGvAdapter(mContext, shortcuts));
            holder.gvItemJump.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                    if (!ClickUtils.isFastClick(2000)) return;
                    if (TextUtils.isEmpty(shortcuts.get(p).getUrl())) return;
                    UriUtil.parse(shortcuts.get(p).getUrl(), null, mContext);
                }
            });
        } else {
            holder.gvItemJump.setVisibility(View.GONE);
        }

        // 滚动公告：正在滚动时不重设文字，点击按滚动中显示的那份列表
        final List<BroadcastListBean> titles = topBean.getBroadcast_list();
        if (titles != null && titles.size() > 0) {
            holder.llBroadcastList.setVisibility(View.VISIBLE);
            if (!holder.vTvBroadcastList.isStartAnnimint()) {
                holder.vTvBroadcastList.setTextList(titles);
                // Records the list actually given to the scroller. If a later refresh brings 3
                // titles while 5 are still scrolling, a tap on item 4 still resolves against the
                // 5-item list instead of running past the end of the new one.
                holder.broadcastShownList = titles;
                holder.vTvBroadcastList.setText(12f, 0, R.color.color_BF935C);
                holder.vTvBroadcastList.setTextStillTime(5000);
                holder.vTvBroadcastList.setAnimTime(300);
                holder.vTvBroadcastList.startAutoScroll();
            }
            // Set again on every bind. It reads the holder's field at tap time, so it always
            // follows the list currently scrolling.
            holder.vTvBroadcastList.setOnItemSearchClickListener(new VerticalLeftTextview.OnItemSearchClickListener() {
                @Override
                public void onItemClick(int p) {
                    if (!TextUtils.isEmpty(holder.broadcastShownList.get(p).getUrl())) {
                        UriUtil.parse(holder.broadcastShownList.get(p).getUrl(), "", mContext);
                    }
                }
            });
        } else {
            // With no broadcasts the whole announcement bar is hidden; any scroller state is left
            // as it is.
            holder.llBroadcastList.setVisibility(View.GONE);
        }
    }

    private void bindTopImage(ImageView imageView, final BannerBean bannerBean) {
        // Made visible explicitly so the right image reappears after an earlier bind with a single
        // image hid it.
        imageView.setVisibility(View.VISIBLE);
        // The placeholder shows until the image loads or if loading fails.
        BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.mipmap.placeholder_banner_image).display(imageView, bannerBean.getImg());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick(2000)) return;
                if (TextUtils.isEmpty(bannerBean.getUrl())) return;
                UriUtil.parse(bannerBean.getUrl(), null, mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 外部使用添加 item 点击事件的接口
     */
    private MyItemClickListener mItemClickListener;

    /**
     * Receives taps on task rows only.
     */
    public interface MyItemClickListener {
        /**
         * position comes from getAdapterPosition, so it can be -1 while an update is waiting for
         * layout.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener. With none set, taps on task rows do nothing.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }

    class ViewHoldeDoTaskList extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivHeadTd;//头像
        ImageView ivShowVipLogo;//会员标志
        TextView tvTitleDotask;//任务名称
        TextView tvTypeDotask;//任务标签
        TextView tvTimeDotask;//审核时间
        TextView tvPriceDotask;//金额
        TextView tvCountDotask;//任务数量
        LinearLayout llTaskBg;//背景
        View view_BottomH;//背景底部
        TextView tvNickName;//任务所属昵称
        TextView tvAppName;//应用名称
        View rlSpaceTop;//空间页顶部，首页不显示

        public ViewHoldeDoTaskList(View itemView) {
            super(itemView);
            ivHeadTd = (ImageView) itemView.findViewById(R.id.iv_headTd);
            ivShowVipLogo = (ImageView) itemView.findViewById(R.id.iv_showVipLogo);
            tvTitleDotask = (TextView) itemView.findViewById(R.id.tv_titleDotask);
            tvTypeDotask = (TextView) itemView.findViewById(R.id.tv_typeDotask);
            tvTimeDotask = (TextView) itemView.findViewById(R.id.tv_timeDotask);
            tvPriceDotask = (TextView) itemView.findViewById(R.id.tv_priceDotask);
            tvCountDotask = (TextView) itemView.findViewById(R.id.tv_countDotask);
            llTaskBg = (LinearLayout) itemView.findViewById(R.id.ll_taskBg);
            view_BottomH = itemView.findViewById(R.id.view_BottomH);
            tvNickName = (TextView) itemView.findViewById(R.id.tv_nickName);
            tvAppName = (TextView) itemView.findViewById(R.id.tv_appName);
            rlSpaceTop = itemView.findViewById(R.id.rl_spaceTop);
            // The whole row forwards taps. The avatar has its own listener, so taps on it open the
            // poster's space instead.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * 顶部：两张顶部图、中部轮播、快捷入口、滚动公告
     */
    class ViewHoldeDoTaskTop extends RecyclerView.ViewHolder {
        final LinearLayout bannerHomeTop;
        final ImageView bannerHomeTopLeft;
        final ImageView bannerHomeTopRight;
        final Banner bannerHomeCenter;
        final GridView gvItemJump;
        final LinearLayout llBroadcastList;
        final VerticalLeftTextview vTvBroadcastList;
        List<BroadcastListBean> broadcastShownList;

        public ViewHoldeDoTaskTop(View view) {
            super(view);
            bannerHomeTop = (LinearLayout) view.findViewById(R.id.banner_homeTop);
            bannerHomeTopLeft = (ImageView) view.findViewById(R.id.banner_homeTopLeft);
            bannerHomeTopRight = (ImageView) view.findViewById(R.id.banner_homeTopRight);
            bannerHomeCenter = (Banner) view.findViewById(R.id.banner_homeCenter);
            gvItemJump = (GridView) view.findViewById(R.id.gv_itemJump);
            llBroadcastList = (LinearLayout) view.findViewById(R.id.ll_broadcastList);
            vTvBroadcastList = (VerticalLeftTextview) view.findViewById(R.id.vTv_broadcastList);

            // Top images keep 340:73 and the carousel 1022:192 of the screen width less 20dp.
            int width = StaticMethod.getScreenWidth(mContext) - StaticMethod.Dp2Px(20);
            // Example: a 1080px screen at density 3 gives 1080 - 60 = 1020px of width. The top
            // strip is then 1020 * 73 / 340 = 219px tall and the carousel 1020 * 192 / 1022 =
            // 191px; multiplying before the integer division keeps that precision.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * 73 / 340);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            bannerHomeTop.setLayoutParams(params);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, width * 192 / 1022);
            params1.gravity = Gravity.CENTER_HORIZONTAL;
            // Leaves 15dp above and 5dp below the carousel.
            params1.topMargin = StaticMethod.Dp2Px(15);
            params1.bottomMargin = StaticMethod.Dp2Px(5);
            bannerHomeCenter.setLayoutParams(params1);
        }
    }

    /**
     * "去任务大厅看看更多任务"：切到任务大厅页
     */
    class ViewHoldeJumpToTask extends RecyclerView.ViewHolder {

        public ViewHoldeJumpToTask(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the main task activity can switch pages. Hosted in any other context,
                    // the footer ignores taps.
                    if (mContext instanceof MainDoTaskActivity) {
                        ((MainDoTaskActivity) mContext).changePage(1);
                    }
                }
            });
        }
    }
}
