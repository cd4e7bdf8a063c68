/*
 * Shows a list of followed users in a RecyclerView, and each row's button toggles the follow state
 * through a network request. onCreateViewHolder inflates a row, and ButterKnife fills the holder's
 * views. onBindViewHolder copies the avatar, VIP badge, nickname, id, button look and rounded
 * background from the AttentionBean at that position. Tapping the button posts the bean's
 * attention id, flips is_attention on success and redraws that row. Tapping elsewhere on the row
 * goes to the listener set through setItemClickListener.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.AttentionBean;
import com.bravonor.lgt.beanapi.BaseBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.RoundImageView;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AttentionAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<AttentionBean> mList;

    private String state;

    /**
     * Stores the given list itself, not a copy, so later edits the caller makes to it are seen
     * here, and the click handler edits beans inside it.
     */
    public AttentionAdapter(Context mContext,List<AttentionBean> mList){
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the item layout's own layout params apply.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_or_attention, parent, false);
        return new ViewHoldeAttentionList(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SystemOutClass.syso("流量主订单列表是否可见onBindViewHolder。。。","");
        if(holder instanceof ViewHoldeAttentionList){
            final ViewHoldeAttentionList listHolder = (ViewHoldeAttentionList) holder;
            // The else branch sets the default head explicitly so a recycled row never keeps the
            // avatar of its previous item; the VIP badge and button styling below are reset for
            // the same reason.
            if(!TextUtils.isEmpty(mList.get(position).getAvatar_url())){
                BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.drawable.defaulthead)
                        .display(listHolder.ivHeadTd, mList.get(position).getAvatar_url());
            }else{
                listHolder.ivHeadTd.setImageResource(R.drawable.defaulthead);
            }

            // 是否是vip
            int vipType = StaticMethod.getVipType(mList.get(position).getVip(), mList.get(position).getVip_time());
            // Only the VIP_ING result shows the badge; every other result from getVipType hides it
            // with GONE, so it takes no space.
            if(vipType == GlobalConstants.VIP_ING){
                listHolder.ivShowVipLogo.setVisibility(View.VISIBLE);
            }else{
                listHolder.ivShowVipLogo.setVisibility(View.GONE);
            }

            listHolder.tvNickNameTd.setText(mList.get(position).getNickname());
            // Shows the attention id with a prefix, e.g. 1024 becomes "ID:1024".
            listHolder.tvIdMine.setText("ID:"+mList.get(position).getAttention_id());

            // 粉丝更改关注
            if(mList.get(position).getIs_attention() == GlobalConstants.ATTENTION_YES){
                // 已关注
                listHolder.tvIsAttention.setText(mContext.getResources().getString(R.string.strAttentionYes));
                listHolder.tvIsAttention.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solideeeeee_raduis5dp));
                listHolder.tvIsAttention.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }else {
                listHolder.tvIsAttention.setText(mContext.getResources().getString(R.string.strAttention));
                listHolder.tvIsAttention.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffb21a_radius5dp));
                listHolder.tvIsAttention.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            // A new listener is set on every bind, replacing the one from the row's previous item.
            // It reads the holder's current adapter position at click time.
            listHolder.tvIsAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reading the position at click time rather than using the bound position
                    // keeps the request aimed at the right bean after inserts or removals;
                    // NO_POSITION or an index past the end means the row has no data behind it, so
                    // the click is dropped.
                    int clickPosition = listHolder.getAdapterPosition();
                    if(clickPosition == RecyclerView.NO_POSITION || clickPosition >= mList.size()){
                        return;
                    }
                    // The bean is captured before the request so the response updates this exact
                    // object even if the list changes while the request is in flight.
                    final AttentionBean bean = mList.get(clickPosition);
                    OkGo.<BaseEntity<BaseBean>>post("https://app.example/api/user/attention")
                            .params("attention_user_id",bean.getAttention_id())
                            .execute(new JsonCallback<BaseEntity<BaseBean>>() {
                                @Override
                                public void onSuccess(BaseEntity<BaseBean> baseBeanBaseEntity, Call call, Response response) {
                                    // A state of 0 counts as success, and the flag is flipped
                                    // locally instead of reloading the list: e.g. ATTENTION_YES
                                    // becomes ATTENTION_NOT. Any other state shows the server
                                    // message and leaves the row unchanged.
                                    if(baseBeanBaseEntity.getState() == 0){
                                        // 切换关注状态
                                        if(bean.getIs_attention() == GlobalConstants.ATTENTION_YES){
                                            bean.setIs_attention(GlobalConstants.ATTENTION_NOT);
                                        }else{
                                            bean.setIs_attention(GlobalConstants.ATTENTION_YES);
                                        }

                                        // The index is looked up again because the bean may have
                                        // moved meanwhile; indexOf returns the first equal
                                        // element, and -1 means it was removed, so no row is
                                        // refreshed.
                                        int index = mList.indexOf(bean);
                                        if(index != -1){
                                            notifyItemChanged(index);
                                        }
                                    }else{
                                        ToastUtils.showToast(baseBeanBaseEntity.getMessage());
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // Failure shows a generic string after the parent callback
                                    // runs; the bean is not changed.
                                    ToastUtils.showToast(R.string.strRequestFailed);
                                }
                            });
                }
            });

            // 设置背景
            if(mList.size() == 1){
                // Corners are rounded by position so the rows look like one card: a single row is
                // rounded all round, two rows get a rounded top then a rounded bottom, and with
                // three rows position 0 is rounded on top, 1 is plain white and 2 is rounded at
                // the bottom.
                listHolder.rlBgAttentionAndFans.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_radius8dp));
            }else if(mList.size() == 2){
                if(position == 0){
                    listHolder.rlBgAttentionAndFans.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_top_radius8dp));
                }else{
                    listHolder.rlBgAttentionAndFans.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_bottom_radius8dp));
                }
            }else{
                if(position == 0){
                    listHolder.rlBgAttentionAndFans.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_top_radius8dp));
                }else if(position == mList.size()-1){
                    listHolder.rlBgAttentionAndFans.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_bottom_radius8dp));
                }else{
                    listHolder.rlBgAttentionAndFans.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called against it.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Holds one row's views; ButterKnife fills the fields in the constructor, and the holder also
     * listens for clicks on the whole row.
     */
    class ViewHoldeAttentionList extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.iv_headTd)
        RoundImageView ivHeadTd;
        @BindView(R.id.tv_nickNameTd)
        TextView tvNickNameTd;
        @BindView(R.id.tv_idMine)
        TextView tvIdMine;
        @BindView(R.id.tv_isAttention)
        TextView tvIsAttention;
        @BindView(R.id.iv_showVipLogo)
        ImageView ivShowVipLogo;
        @BindView(R.id.rl_bgAttentionAndFans)
        RelativeLayout rlBgAttentionAndFans;

        public ViewHoldeAttentionList(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener field is read at click time, so it may be set after rows exist; until
            // then row clicks do nothing. getAdapterPosition is passed unchanged and can be
            // RecyclerView.NO_POSITION.
            if (mItemClickListener != null){
                mItemClickListener.onItemClick(view,getAdapterPosition());
            }

        }
    }

    private MyItemClickListener mItemClickListener;

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Replaces any earlier listener; passing null turns row clicks off again.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }
}
