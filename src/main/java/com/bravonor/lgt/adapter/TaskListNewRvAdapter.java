/*
 * Feeds a RecyclerView with task entries from a list, placed between an optional header container
 * at position 0 and an optional footer container after the last entry. Callers fill the containers
 * with addHeardView and addFooterView. getItemViewType turns a position into a header, footer,
 * sort-tab row or task row, and onCreateViewHolder builds or wraps the matching holder.
 * onBindViewHolder fills task rows from the list at the position minus the header slot. The
 * isSpace flag, fixed at construction, switches to the personal-space look, and taps leave through
 * MyItemClickListener and HeardClickListener, which the caller sets.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.activity.guide.LoginMainActivity;
import com.bravonor.lgt.beanapi.DoTaskListBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.RoundImageView;

import java.util.List;

/**
 * Declared with the raw adapter type, so every holder is handled as a plain ViewHolder and told
 * apart with instanceof in onBindViewHolder.
 */
public class TaskListNewRvAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * The caller's list, stored without copying, so changes to it show up at the next bind. The
     * position maths reads its size directly.
     */
    private final List<DoTaskListBean> mList;
    /**
     * When true, the first task row shows the space top block, a lone entry with no title is
     * hidden, and avatars get no tap handler.
     */
    private final boolean isSpace;
    /**
     * Holds the row just inflated in onCreateViewHolder; nothing else reads it.
     */
    private View view;
    private MyItemClickListener mItemClickListener;
    private HeardClickListener mHeardClickListener;
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder switches on. The values
     * only need to differ from each other.
     */
    private final int viewHeard = 1;
    private final int viewTask = 3;
    private final int viewNoData = 4;
    private final int viewFooter = 5;
    private final int viewHeardLayout = 2;
    /**
     * Flame icon placed at the end of pinned task titles. Its bounds are set once in the
     * constructor because setCompoundDrawables draws a drawable at its own bounds, which start
     * empty.
     */
    private final Drawable drawableRight;
    /**
     * Created on the first addHeardView call. Every header view lives inside it, and the whole
     * container fills one adapter position.
     */
    private LinearLayout mHeardLayout;
    /**
     * Works the same way for the footer, which sits after the last task entry.
     */
    private LinearLayout mFooterLayout;

    public TaskListNewRvAdapter(Context context, List<DoTaskListBean> list, boolean isSpace) {
        this.mList = list;
        this.mContext = context;
        this.isSpace = isSpace;
        drawableRight = context.getResources().getDrawable(R.mipmap.flames);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
    }

    public LinearLayout getHeardLayout() {
        return mHeardLayout;
    }

    /**
     * Appends headerView at the end of a vertical header container.
     */
    public int addHeardView(View headerView) {
        return addHeardView(headerView, -1);
    }

    public int addHeardView(View headerView, int index) {
        return addHeardView(headerView, index, LinearLayout.VERTICAL);
    }

    /**
     * The orientation only matters when the container is first made: vertical fills the width,
     * horizontal fills the height, and later calls keep whatever was chosen first. An index
     * outside 0..childCount appends; for example, with 3 children both -1 and 7 become 3. Returns
     * the index actually used.
     */
    public int addHeardView(View headerView, int index, int orientation) {
        if (mHeardLayout == null) {
            mHeardLayout = new LinearLayout(headerView.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                mHeardLayout.setOrientation(LinearLayout.VERTICAL);
                mHeardLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                mHeardLayout.setOrientation(LinearLayout.HORIZONTAL);
                mHeardLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        final int childCount = mHeardLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mHeardLayout.addView(headerView, index);
        // Only the first child makes the container appear as a new item at position 0. Later
        // children grow the item already shown, so no insert is announced.
        if (mHeardLayout.getChildCount() == 1) {
            final int position = getHeardViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    /**
     * Counts the container as one item, whatever the number of views in it. An empty or absent
     * container counts as 0.
     */
    public int getHeardLayoutCount() {
        if (mHeardLayout == null || mHeardLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    /**
     * Appends footerView in a vertical footer container.
     */
    public int addFooterView(View footerView) {
        return addFooterView(footerView, -1);
    }

    public int addFooterView(View footerView, int index) {
        return addFooterView(footerView, index, LinearLayout.VERTICAL);
    }

    /**
     * On the first call this builds the footer container the same way as the header one, then
     * places footerView with the same index clamping.
     */
    public int addFooterView(View footerView, int index, int orientation) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footerView.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                mFooterLayout.setOrientation(LinearLayout.VERTICAL);
                mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                mFooterLayout.setOrientation(LinearLayout.HORIZONTAL);
                mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            final int childCount = mFooterLayout.getChildCount();
            if (index < 0 || index > childCount) {
                index = childCount;
            }
            mFooterLayout.addView(footerView, index);
            // When this is the container's first child, the footer is announced at
            // getFooterViewPosition.
            if (mFooterLayout.getChildCount() == 1) {
                final int position = getFooterViewPosition();
                if (position != -1) {
                    notifyItemInserted(position);
                }
            }
        }
        return index;
    }

    public int getFooterLayoutCount() {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * The header container, when present, is always the first item.
     */
    private int getHeardViewPosition() {
        return 0;
    }

    /**
     * The footer follows the header slot and every entry. For example, a header and 10 entries put
     * it at 11, and no header puts it at 10.
     */
    private int getFooterViewPosition() {
        return getHeardLayoutCount() + mList.size();
    }

    /**
     * Positions at or past header count plus list size belong to the footer. Example: with a
     * header, 10 tasks and a footer, position 11 gives numBottomViews 0, so it is the footer.
     * A header takes position 0; other positions index mList after the header slot: entry view
     * type 1 gets the header row layout, and every other value gets a task row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < getHeardLayoutCount()) {
            return viewHeardLayout;
        }
        if (position >= mList.size() + getHeardLayoutCount()) {
            int numBottomViews = position - mList.size() - getHeardLayoutCount();
            if (numBottomViews < getFooterLayoutCount()) {
                return viewFooter;
            } else {
                return viewTask;
            }
        } else {
            if (mList.get(position - getHeardLayoutCount()).getViewType() == 1) {
                return viewHeard;
            } else if (mList.get(position - getHeardLayoutCount()).getViewType() == 3) {
                return viewTask;
            } else {
                return viewTask;
            }
        }
    }

    /**
     * Only the header and footer reuse existing views (mHeardLayout, mFooterLayout). The other
     * types inflate a new row each time.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case viewHeard:
                // Type 1 entries show the sort-tab row from item_middle_top, whose holder sets up
                // its own tabs and click handling.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_middle_top, parent, false);
                holder = new ViewHolderHeard(view);
                break;
            case viewTask:
                // Task rows are inflated with attachToRoot false so that RecyclerView can attach
                // them itself.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.do_task_rvitem_adapter, parent, false);
                holder = new ViewHoldeDoTaskList(view);
                break;
            case viewNoData:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nodata_adapter, parent, false);
                holder = new ViewHoldeDoNoData(view);
                break;
            case viewHeardLayout:
                // The header holder wraps the shared container instead of inflating a layout. The
                // empty body is needed because RecyclerView.ViewHolder is abstract.
                holder = new RecyclerView.ViewHolder(mHeardLayout) {
                };
                break;
            case viewFooter:
                // The footer holder binds inside the shared container, so a view with id
                // tv_jumpTask must already be in it.
                holder = new ViewHolderJumpToTask(mFooterLayout);
                break;
        }
        return holder;
    }

    /**
     * A task row is filled in full on every bind: visibility, images and text are set in both
     * branches, so a recycled holder keeps nothing from its previous entry. The other holders keep
     * the state their constructors gave them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DoTaskListRvAdapter.ViewHoldeDoTaskMiddle) {
            DoTaskListRvAdapter.ViewHoldeDoTaskMiddle holder1 = (DoTaskListRvAdapter.ViewHoldeDoTaskMiddle) holder;
            holder1.llSimpleTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be a MainDoTaskActivity for the cast below to work.
                    if (mContext != null) {
                        // The global is set before changePage(1), so it already holds 2 here (1
                        // for the high-price entry) when the page changes.
                        GlobalConstants.DO_SIMPLE_PRICE_TYPE0 = 2;
                        ((MainDoTaskActivity) mContext).changePage(1);
                    }
                }
            });
            holder1.llHighpriceTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext != null) {
                        GlobalConstants.DO_SIMPLE_PRICE_TYPE0 = 1;
                        ((MainDoTaskActivity) mContext).changePage(1);
                    }
                }
            });
            holder1.llInviteFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebWannengActivity.class);
                    // The page address is the stored host from Spf followed by a fixed path.
                    intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/apprentice/index");
                    mContext.startActivity(intent);
                }
            });
            holder1.llMyreceiptTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext != null) {
                        // Logged-in users go to page 2; others are sent to the login screen with
                        // tab index 0.
                        if (UserManager.getInstance().isLogin()) {//登录下
                            ((MainDoTaskActivity) mContext).changePage(2);
                        } else {
                            Intent intent1 = new Intent(mContext, LoginMainActivity.class);
                            intent1.putExtra(GlobalConstants.TAB_INDEX_DO_TASK, 0);
                            mContext.startActivity(intent1);
                        }
                    }
                }
            });
            // More tasks goes to page 1 without touching the price-type global.
            holder1.tvMoreTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext != null) {
                        ((MainDoTaskActivity) mContext).changePage(1);
                    }
                }
            });
        } else if (holder instanceof ViewHoldeDoTaskList) {
            ViewHoldeDoTaskList holder1 = (ViewHoldeDoTaskList) holder;
            // Entry index. For example, with a header, position 1 reads entry 0; without one,
            // position 1 reads entry 1.
            final int index = position - getHeardLayoutCount();
            // In space mode only the first entry shows the space top block. Every other case hides
            // it, so recycled rows lose it.
            if (isSpace) {
                if (index == 0) {
                    holder1.rlSpaceTop.setVisibility(View.VISIBLE);
                } else {
                    holder1.rlSpaceTop.setVisibility(View.GONE);
                }
            } else {
                holder1.rlSpaceTop.setVisibility(View.GONE);
            }
            // Visibility is reset first because a recycled holder may have been hidden. The
            // branches below style each row by its place in a rounded card. One entry is fully
            // rounded. With two entries, the second is rounded at the bottom. With more, the first
            // is plain white and hides the bottom spacer, the last is rounded at the bottom with
            // the spacer, and middle rows are plain white.
            holder1.llTaskBg.setVisibility(View.VISIBLE);
            if (mList.size() == 1) {
                // In space mode a lone entry with an empty title hides its card instead of showing
                // an empty one.
                if (TextUtils.isEmpty(mList.get(index).getTitle()) && isSpace) {
                    holder1.llTaskBg.setVisibility(View.GONE);
                } else {
                    holder1.llTaskBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_radius8dp));
                    holder1.view_BottomH.setVisibility(View.VISIBLE);
                }
            } else if (mList.size() == 2) {
                if (index == 0) {
                    holder1.llTaskBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    holder1.view_BottomH.setVisibility(View.GONE);
                } else {
                    holder1.llTaskBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_bottom_radius8dp));
                    holder1.view_BottomH.setVisibility(View.VISIBLE);
                }
            } else {
                SystemOutClass.syso("safjah", position);
                if (index == 0) {
                    holder1.llTaskBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    holder1.view_BottomH.setVisibility(View.GONE);
                } else if (index == (mList.size() - 1)) {
                    holder1.llTaskBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_bottom_radius8dp));
                    holder1.view_BottomH.setVisibility(View.VISIBLE);
                } else {
                    holder1.llTaskBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    holder1.view_BottomH.setVisibility(View.GONE);
                }
            }

            //头像
            if (mList.get(index).getUser_info() != null && mList.get(index).getUser_info().getAvatar() != null && !TextUtils.isEmpty(mList.get(index).getUser_info().getAvatar().getUrl())) {
                // The avatar loads through the shared cache with defaulthead as the placeholder.
                // The check above needs user info, an avatar and a non-empty URL.
                BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.drawable.defaulthead)
                        .display(holder1.ivHeadTd, mList.get(index).getUser_info().getAvatar().getUrl());
            } else {
                // Setting the default explicitly clears any avatar left over from a recycled row.
                holder1.ivHeadTd.setImageResource(R.drawable.defaulthead);
            }

            //点击头像 进入对方空间
            if (!isSpace) {
                // The listener captures this bind's index and is replaced at each bind. At tap
                // time it reads the entry again and does nothing if the entry has no user info.
                holder1.ivHeadTd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mList.get(index).getUser_info() != null) {
                            Intent intent = new Intent(mContext, SpaceActivity.class);
                            intent.putExtra("user_id", mList.get(index).getUser_info().getUser_id());
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
            //vip标示显示
            if (mList.get(index).getUser_info() != null) {
                // The VIP badge shows only when getVipType, given the vip value and vip_time,
                // reports VIP_ING. Missing user info also hides it.
                int showIconVip = StaticMethod.getVipType(mList.get(index).getUser_info().getVip(), mList.get(index).getUser_info().getVip_time());
                if (showIconVip == GlobalConstants.VIP_ING) {
                    holder1.ivShowVipLogo.setVisibility(View.VISIBLE);
                } else {
                    holder1.ivShowVipLogo.setVisibility(View.GONE);
                }
            } else {
                holder1.ivShowVipLogo.setVisibility(View.GONE);
            }


            // Tags arrive comma-separated and are shown with slashes, so "a,b" becomes "a/b".
            // Empty or null tags hide the label.
            if (TextUtils.isEmpty(mList.get(index).getTags())) {
                holder1.tvTypeDotask.setVisibility(View.GONE);
            } else {
                holder1.tvTypeDotask.setVisibility(View.VISIBLE);
                holder1.tvTypeDotask.setText(mList.get(index).getTags().replaceAll(",", "/"));
            }
            if (TextUtils.isEmpty(mList.get(index).getApp_name())) {
                holder1.tvAppName.setVisibility(View.GONE);
            } else {
                holder1.tvAppName.setVisibility(View.VISIBLE);
                holder1.tvAppName.setText(mList.get(index).getApp_name());
            }
            if (mList.get(index).getUser_info() != null) {
                // An empty name is set when user info is missing, so a recycled row does not show
                // the previous poster.
                holder1.tvNickName.setText(mList.get(index).getUser_info().getNickname());
            } else {
                holder1.tvNickName.setText("");
            }


            holder1.tvTitleDotask.setText(mList.get(index).getTitle());
            holder1.tvTimeDotask.setText(mContext.getResources().getString(R.string.strReviewTime, mList.get(index).getReview_time_limit_name()));
            holder1.tvPriceDotask.setText(StaticMethod.fenToYuan(mList.get(index).getPrice()));
            // The success count and free count fill the strZhuanDoTaskNum format string in that
            // order.
            holder1.tvCountDotask.setText(mContext.getResources().getString(R.string.strZhuanDoTaskNum, Integer.valueOf(mList.get(index).getSuccess_count()), Integer.valueOf(mList.get(index).getFree_count())));
            // Pinned entries (is_top 1) get the flame icon at the end of the title. Others have it
            // cleared, so recycled rows lose it.
            if (mList.get(index).getIs_top() == 1) { //置顶
                holder1.tvTitleDotask.setCompoundDrawables(null, null, drawableRight, null);
            } else {
                holder1.tvTitleDotask.setCompoundDrawables(null, null, null, null);
            }
        } else if (holder instanceof ViewHoldeDoNoData) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items. Otherwise the count is header slot plus entries plus footer
        // slot; for example, a header, 10 entries and no footer give 11.
        return mList == null ? 0 : (getHeardLayoutCount() + mList.size() + getFooterLayoutCount());
    }

    /**
     * Holder for the no-data row; it has no bound fields.
     */
    class ViewHoldeDoNoData extends RecyclerView.ViewHolder {

        public ViewHoldeDoNoData(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Task row holder. A tap reports getAdapterPosition less the header slot, so the entry's index
     * in the list; it is negative while the layout is changing.
     */
    class ViewHoldeDoTaskList extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The binding class writes these fields directly, so they must stay non-private. Every id
         * must exist in do_task_rvitem_adapter.
         */
        @BindView(R.id.iv_headTd)
        RoundImageView ivHeadTd;
        @BindView(R.id.iv_showVipLogo)
        ImageView ivShowVipLogo;
        @BindView(R.id.tv_typeDotask)
        TextView tvTypeDotask;
        @BindView(R.id.tv_nickName)
        TextView tvNickName;
        @BindView(R.id.tv_appName)
        TextView tvAppName;
        @BindView(R.id.tv_titleDotask)
        TextView tvTitleDotask;
        @BindView(R.id.tv_timeDotask)
        TextView tvTimeDotask;
        @BindView(R.id.tv_priceDotask)
        TextView tvPriceDotask;
        @BindView(R.id.tv_countDotask)
        TextView tvCountDotask;
        @BindView(R.id.ll_taskBg)
        LinearLayout llTaskBg;
        @BindView(R.id.view_BottomH)
        View view_BottomH;

        //空间头部
        @BindView(R.id.rl_spaceTop)
        RelativeLayout rlSpaceTop;
        @BindView(R.id.iv_headTdTop)
        RoundImageView ivHeadTdTop;
        @BindView(R.id.iv_showVipLogoTop)
        ImageView ivShowVipLogoTop;
        @BindView(R.id.tv_nickNameTdTop)
        TextView tvNickNameTdTop;
        @BindView(R.id.tv_idMine)
        TextView tvIdMine;
        @BindView(R.id.tv_isGuanZhu)
        TextView tvIsGuanZhu;
        @BindView(R.id.tv_sendTaskCount)
        TextView tvSendTaskCount;
        @BindView(R.id.tv_sendOrderCount)
        TextView tvSendOrderCount;
        @BindView(R.id.tv_sendComCount)
        TextView tvSendComCount;
        @BindView(R.id.tv_doComCount)
        TextView tvDoComCount;

        @BindView(R.id.iv_jumpMsg)
        ImageView ivJumpMsg;
        @BindView(R.id.rl_jumpMsg)
        RelativeLayout rlJumpMsg;

        public ViewHoldeDoTaskList(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row reports taps through onClick below.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getAdapterPosition() - getHeardLayoutCount());
            }
        }
    }

    /**
     * Sort-tab row with Default, New and Price tabs. A tap first calls the matching
     * HeardClickListener method, then highlights the tapped tab and greys the other two; with no
     * listener set, taps change nothing. The selection lives in the holder's views, so a recycled
     * holder keeps its last tab.
     */
    class ViewHolderHeard extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_typeDefault)
        TextView tvTypeDefault;
        @BindView(R.id.tv_typeNew)
        TextView tvTypeNew;
        @BindView(R.id.tv_typePrice)
        TextView tvTypePrice;

        public ViewHolderHeard(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Default starts out selected, with the same highlight that tapping it gives.
            tvTypeDefault.setTextColor(mContext.getResources().getColor(R.color.color_FFB21A));
            tvTypeDefault.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffb21b_raduis360dp));
            tvTypeDefault.setOnClickListener(this);
            tvTypeNew.setOnClickListener(this);
            tvTypePrice.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mHeardClickListener != null) {
                switch (view.getId()) {
                    case R.id.tv_typeDefault:
                        mHeardClickListener.onDefaultClick(view);
                        tvTypeDefault.setTextColor(mContext.getResources().getColor(R.color.color_FFB21A));
                        tvTypeNew.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        tvTypePrice.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        tvTypeDefault.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffb21b_raduis360dp));
                        tvTypeNew.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));
                        tvTypePrice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));
                        break;
                    case R.id.tv_typeNew:
                        mHeardClickListener.onNewClick(view);
                        tvTypeDefault.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        tvTypeNew.setTextColor(mContext.getResources().getColor(R.color.color_FFB21A));
                        tvTypePrice.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        tvTypeDefault.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));
                        tvTypeNew.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffb21b_raduis360dp));
                        tvTypePrice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));

                        break;
                    case R.id.tv_typePrice:
                        mHeardClickListener.onPriceClick(view);
                        tvTypeDefault.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        tvTypeNew.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        tvTypePrice.setTextColor(mContext.getResources().getColor(R.color.color_FFB21A));
                        tvTypeDefault.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));
                        tvTypeNew.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));
                        tvTypePrice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffb21b_raduis360dp));
                        break;
                }
            }
        }
    }

    /**
     * Footer holder over mFooterLayout; it only looks up the jump-to-task text.
     */
    class ViewHolderJumpToTask extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_jumpTask)
        TextView tvJumpTask;

        public ViewHolderJumpToTask(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for five shortcut entries. ButterKnife binds its fields from ids, and it sets no
     * listeners itself.
     */
    class ViewHolderDoTaskMiddleTop extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_simpleTask)
        LinearLayout llSimpleTask;
        @BindView(R.id.ll_highpriceTask)
        LinearLayout llHighpriceTask;
        @BindView(R.id.ll_inviteFriends)
        LinearLayout llInviteFriends;
        @BindView(R.id.ll_myreceiptTask)
        LinearLayout llMyreceiptTask;
        @BindView(R.id.tv_moreTask)
        TextView tvMoreTask;

        public ViewHolderDoTaskMiddleTop(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Replaces any earlier listener; null turns task-row taps off.
     */
    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * postion is the entry's index in the list: the adapter position less the header slot.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Without a listener the sort tabs ignore taps, including the highlight change.
     */
    public void setHeardClickListener(HeardClickListener listener) {
        this.mHeardClickListener = listener;
    }

    /**
     * One callback per sort tab, each called before that tab is highlighted.
     */
    public interface HeardClickListener {
        void onDefaultClick(View view);

        void onNewClick(View view);

        void onPriceClick(View view);
    }
}
