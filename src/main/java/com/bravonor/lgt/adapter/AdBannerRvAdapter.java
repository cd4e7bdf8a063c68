/*
 * Supplies RecyclerView items for a list of banner beans, each item showing one image.
 * onCreateViewHolder inflates the item layout into a ViewHoldeAdBanner, whose constructor binds
 * iv_banner through ButterKnife and registers the holder as the item's click listener.
 * onBindViewHolder then fills that image from the bean at the bound position. Clicks go to the
 * optional listener set by setItemClickListener, together with the adapter position.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.BannerBean;

import java.util.List;

/**
 *
 * 广告Banner页
 *
 */
public class AdBannerRvAdapter extends RecyclerView.Adapter {
    private List<BannerBean> mList;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    public AdBannerRvAdapter(Context context, List<BannerBean> list) {
        this.mList = list;
        this.mContext = context;
    }

    /**
     * Replaces the list reference rather than copying its contents, then redraws every item; a
     * null list gives zero items.
     */
    public void setNotifyDataSetChanged(List<BannerBean> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_banner_rv_adapter,parent,false);
        return new ViewHoldeAdBanner(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHoldeAdBanner){
            ViewHoldeAdBanner viewHolder = (ViewHoldeAdBanner) holder;
            // A null or empty image string shows the empty-photo drawable directly, without
            // starting a Glide request.
            if (TextUtils.isEmpty(mList.get(position).getImg())){
                viewHolder.iv_banner.setImageResource(R.drawable.empty_photo);
            }else {
                // Glide shows the loading drawable until the image arrives, caches both source and
                // transformed data on disk, falls back to the empty-photo drawable on failure, and
                // center-crops the result.
                Glide.with(mContext).load(mList.get(position).getImg())
                        .apply(new RequestOptions().placeholder(R.drawable.load))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .apply(new RequestOptions().error(R.drawable.empty_photo))
                        .apply(new RequestOptions().centerCrop()).into(viewHolder.iv_banner);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setItemClickListener(AdBannerRvAdapter.MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int js);
    }

    class ViewHoldeAdBanner extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.iv_banner)
        ImageView iv_banner;

        public ViewHoldeAdBanner(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) when the item has been removed before
            // layout, so the listener can receive -1.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
