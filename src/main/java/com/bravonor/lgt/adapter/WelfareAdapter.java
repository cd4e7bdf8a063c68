/*
 * Feeds a RecyclerView with welfare items plus at most one footer row. Positions below the list
 * size are normal rows, built from item_welfare and filled with an image, a title and content
 * text. Tapping a row opens its URL and records an event. The position equal to the list size is
 * the footer, which shows the single LinearLayout built by addFooterView. Row count, view type and
 * footer position are all worked out from the live size of mWelfareBeans.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.WelfareBean;
import com.bravonor.lgt.event.EventMobAgent;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.UriUtil;

import java.util.List;

/**
 * 福利圈适配器
 */
public class WelfareAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list reference as is. Any change made to that list
     * outside the adapter needs a notify call before the RecyclerView sees it.
     */
    public List<WelfareBean> mWelfareBeans;
    private final Context mContext;

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }
    /**
     * Created on the first addFooterView call and null until then. getFooterLayoutCount treats
     * null as having no footer.
     */
    private LinearLayout mFooterLayout;

    /**
     * The two values only need to differ from each other. getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    private static final int ITEM_TYPE_FOOTER = 300000;
    private static final int ITEM_TYPE_NORMAL = 300001;

    public int addFooterView(View view) {
        // Index -1 is out of range, so the three-argument overload clamps it to the child count
        // and the view goes at the end.
        return addFooterView(view, -1);
    }
    public int addFooterView(View view, int index) {
        return addFooterView(view, index, LinearLayout.VERTICAL);
    }
    /**
     * 这里用线性布局作为脚布局的根布局，仅在脚布局尚未创建时添加
     *
     * @param view
     * @param index
     * @param orientation
     */
    public int addFooterView(View view, int index, int orientation) {
        // The whole body runs only while no footer layout exists, so only the first call adds a
        // view. Later calls leave the footer as it is.
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(view.getContext());
            // VERTICAL fills the width and wraps the height. Any other value gives a horizontal
            // layout that wraps the width and fills the height.
            if (orientation == LinearLayout.VERTICAL) {
                mFooterLayout.setOrientation(LinearLayout.VERTICAL);
                mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                mFooterLayout.setOrientation(LinearLayout.HORIZONTAL);
                mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // A newly created layout has no children, so childCount is 0 and every index other
            // than 0 is clamped to 0. For example, -1 or 5 both become 0.
            final int childCount = mFooterLayout.getChildCount();
            if (index < 0 || index > childCount) {
                index = childCount;
            }
            mFooterLayout.addView(view, index);
            // On the first add the count is exactly 1, so one inserted row is announced right
            // after the data. For example, with 3 items the footer is inserted at position 3.
            if (mFooterLayout.getChildCount() == 1) {
                int position = getFooterViewPosition();
                if (position != -1) {
                    notifyItemInserted(position);
                }
            }
        }
        return index;
    }

    /**
     * 获取脚布局的数量
     */
    public int getFooterLayoutCount() {
        // However many children the footer holds, it counts as a single adapter row.
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }
    /**
     * 获取当前脚布局的位置
     */
    private int getFooterViewPosition() {
        // The footer always sits right after the last data item.
        return mWelfareBeans.size();
    }

    public WelfareAdapter(List<WelfareBean> welfareBeans, Context context) {
        this.mWelfareBeans = welfareBeans;
        this.mContext =  context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position at or past the list size is treated as the footer. With one footer, only
        // position == size reaches this branch.
        if (position >= mWelfareBeans.size()){
            return ITEM_TYPE_FOOTER;
        }else {
            return   ITEM_TYPE_NORMAL;
        }
    }



    @Override
    public int getItemCount() {
        // A null list gives zero rows even when a footer exists. For example, 4 items plus a
        // footer gives 5 rows.
        return mWelfareBeans == null? 0 : mWelfareBeans.size() + getFooterLayoutCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer holder wraps the one shared mFooterLayout instead of inflating a new view.
        if (viewType == ITEM_TYPE_FOOTER){
            return new ViewHolderWelfareFooter(mFooterLayout);
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welfare, parent, false);
        ViewHolderWelfare viewHolderWelfare  =  new ViewHolderWelfare(inflate);
        return viewHolderWelfare;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind, so only data rows are filled.
        if (!(holder instanceof ViewHolderWelfareFooter)){
            ViewHolderWelfare viewHolderWelfare = (ViewHolderWelfare) holder;
            // Loads the item's image with a placeholder while loading, the empty photo drawable on
            // failure, full disk caching and a center crop.
            Glide.with(mContext).load(mWelfareBeans.get(position).getImg().getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.load))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().error(R.drawable.empty_photo))
                    .apply(new RequestOptions().centerCrop())
                    .into(viewHolderWelfare.icon);
            viewHolderWelfare.title.setText(mWelfareBeans.get(position).getTitle());
            viewHolderWelfare.content.setText(mWelfareBeans.get(position).getContent());
            // Each bind sets a new listener, which replaces the one left on a recycled row. The
            // listener reads the item at the bound position when it is tapped.
            viewHolderWelfare.open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UriUtil.parse(mWelfareBeans.get(position).getUrl(),""  ,mContext);
                    EventMobAgent.onEvent(mContext,mContext.getResources().getString(R.string.eventwelfare),mWelfareBeans.get(position).getTitle());
                    SystemOutClass.syso("福利圈福利url。。。。",mWelfareBeans.get(position).getUrl());
                }
            });
        }

    }






    /**
     * Its four fields are filled by ButterKnife.bind through the generated binding class.
     */
    class  ViewHolderWelfare extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_content)
        TextView content;
        @BindView(R.id.ll_item_welfare)
        LinearLayout open;
        public ViewHolderWelfare(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }




    /**
     * Declares no bound fields, so binding it looks up no views.
     */
    class  ViewHolderWelfareFooter extends RecyclerView.ViewHolder{

        public ViewHolderWelfareFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
