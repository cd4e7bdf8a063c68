/*
 * Wraps another RecyclerView adapter and adds at most one extra row, always after the inner items.
 * Two flags drive that row: isLoading stops repeat page requests, and isComplete, once set, turns
 * the loading row into the footer row. The extra row uses two reserved view types. Every other
 * position and view type is passed straight to the inner adapter, so the inner adapter keeps its
 * own positions and layouts.
 */
package com.bravonor.lgt.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.method.StaticMethod;

/**
 * 包一层列表适配器，在它的行后面加一行：还可能有下一页时是"加载中"行，这一行一显示就向
 * RequestLoadMoreListener 要下一页；loadMoreComplete 之后换成 addFooterView 给的页脚（点击交给 FooterClickListener）。
 * 内层数据变化后，两个适配器都要 notifyDataSetChanged。
 */
public class LoadMoreAdapter extends RecyclerView.Adapter {

    /**
     * The inner adapter must not use these two values as view types, or onCreateViewHolder would
     * build the extra row for them instead of calling the inner adapter.
     */
    private static final int TYPE_LOAD_MORE = Integer.MAX_VALUE - 1;
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;

    /**
     * No observer is registered on the inner adapter here, so its own notify calls do not change
     * this adapter's row count; the outer adapter has to be notified too.
     */
    private final RecyclerView.Adapter mAdapter;
    private RequestLoadMoreListener mLoadMoreListener;
    private FooterClickListener mFooterClickListener;
    private View mFooterView;
    /**
     * True from the moment a page request fires until finishLoadMore or loadMoreComplete clears
     * it. While true, rebinding the loading row, for example after scrolling it off and back,
     * sends no second request.
     */
    private boolean isLoading;
    /**
     * Nothing in this class clears isComplete, so once loadMoreComplete runs the list never asks
     * for more pages again.
     */
    private boolean isComplete;

    public LoadMoreAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    public void addLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setFooterClickListener(FooterClickListener listener) {
        mFooterClickListener = listener;
    }

    /**
     * 正在请求下一页，"加载中"行不再重复触发
     */
    public void notifyLoadMoreToLoading() {
        // Blocks the automatic request in onBindViewHolder without calling the listener itself.
        isLoading = true;
    }

    /**
     * 这一页请求结束，"加载中"行再次显示时会要下一页
     */
    public void finishLoadMore() {
        // Sends no notify, so the loading row only asks again the next time it is bound, for
        // example after the data changes or it scrolls back into view.
        isLoading = false;
    }

    /**
     * 没有更多数据，不再加载
     */
    public void loadMoreComplete() {
        isLoading = false;
        isComplete = true;
        // A full refresh is needed because the last row either changes type from TYPE_LOAD_MORE to
        // TYPE_FOOTER or disappears when no footer view was set.
        notifyDataSetChanged();
    }

    public void addFooterView(View footerView) {
        mFooterView = footerView;
        // May be called before or after completion; the refresh lets an already complete list show
        // the new footer at once.
        notifyDataSetChanged();
    }

    /**
     * Example: with 10 inner items and a listener, an incomplete list has 11 rows, and so does a
     * complete list with a footer. A complete list without a footer has 10 rows. With 0 inner
     * items an incomplete list shows no loading row, so an empty list never triggers a page
     * request.
     */
    private boolean hasExtraRow() {
        if (isComplete) {
            return mFooterView != null;
        }
        return mLoadMoreListener != null && mAdapter.getItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mAdapter.getItemCount()) {
            return mAdapter.getItemViewType(position);
        }
        // Only reached for the single position equal to the inner count, because getItemCount adds
        // at most one row.
        return isComplete ? TYPE_FOOTER : TYPE_LOAD_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The one footer view can only have one parent.
            if (mFooterView.getParent() != null) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            // The click listener is set again on every creation. It reads mFooterClickListener at
            // click time, so a listener set after the footer was added still receives clicks.
            mFooterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFooterClickListener != null) {
                        mFooterClickListener.onItemClick();
                    }
                }
            });
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used to wrap
            // a ready-made view.
            return new RecyclerView.ViewHolder(mFooterView) {
            };
        }
        if (viewType == TYPE_LOAD_MORE) {
            // The loading row is built in code rather than inflated from a layout, with 12dp of
            // padding above and below (converted by StaticMethod.Dp2Px) and 13sp grey text.
            TextView tvLoading = new TextView(parent.getContext());
            tvLoading.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvLoading.setGravity(Gravity.CENTER);
            tvLoading.setPadding(0, StaticMethod.Dp2Px(12), 0, StaticMethod.Dp2Px(12));
            tvLoading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvLoading.setTextColor(parent.getContext().getResources().getColor(R.color.color_999999));
            tvLoading.setText("加载中...");
            return new RecyclerView.ViewHolder(tvLoading) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < mAdapter.getItemCount()) {
            // Inner rows bind at the same position because the extra row always comes after them.
            mAdapter.onBindViewHolder(holder, position);
        } else if (getItemViewType(position) == TYPE_LOAD_MORE && !isLoading && mLoadMoreListener != null) {
            isLoading = true;
            mLoadMoreListener.onLoadMoreRequested();
        }
    }

    /**
     * The footer click carries no position, since there is at most one footer.
     */
    public interface FooterClickListener {
        void onItemClick();
    }

    /**
     * Called from onBindViewHolder when the loading row is bound, at most once per loading cycle.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
