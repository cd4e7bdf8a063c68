/*
 * Shows fan users in a RecyclerView, one inflated row per bean, and lets each row follow or
 * unfollow that user through a server request. onCreateViewHolder inflates the row and the holder
 * binds its views. onBindViewHolder fills the avatar, VIP badge, nickname, ID and follow button,
 * then picks a rounded card background from the row's place in the list. The list is held by
 * reference and read again when a click happens, so a caller that changes it must notify the
 * adapter. Whole-row taps go to an optional listener set through setItemClickListener.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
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
import com.bravonor.lgt.beanapi.BaseBean;
import com.bravonor.lgt.beanapi.FansBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.RoundImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FansAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; getItemCount reports 0 when it is null.
     */
    private List<FansBean> mList;//当前列表
    private Context mContext;
    private String state;
    public FansAdapter(Context context, List<FansBean> lists) {
        this.mList = lists;
        this.mContext=context;
        this.state=state;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewList;
        //绑定View
        viewList = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fans_or_attention, parent, false);
        //直接创建一个ViewHolder，在ViewHolder中findviewbyid
        ViewHoldeFansList viewHoldeLists=new ViewHoldeFansList(viewList);

        return viewHoldeLists;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SystemOutClass.syso("流量主订单列表是否可见onBindViewHolder。。。","");
        if (holder instanceof ViewHoldeFansList) {
            ViewHoldeFansList viewHoldeFansList = (ViewHoldeFansList) holder;
            // A null or empty avatar URL shows the bundled default head; otherwise the loader,
            // built with the cache and the default head, displays the URL.
            if (!TextUtils.isEmpty(mList.get(position).getAvatar_url())) {

                BitMapLoadUtils.bitmapUtils(mContext, GlobalConstants.cache, R.drawable.defaulthead).display(viewHoldeFansList.ivHeadTd,
                        mList.get(position).getAvatar_url());
            } else {
                //加载本地头像（头像用户不存在）
                viewHoldeFansList.ivHeadTd.setImageResource(R.drawable.defaulthead);
            }

            //判断是否是会员 是显示皇冠标识  不是不显示
            if (StaticMethod.getVipType(mList.get(position).getVip(), mList.get(position).getVip_time()) == GlobalConstants.VIP_ING) {
                viewHoldeFansList.ivShowVipLogo.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so a recycled row that showed the crown loses both
                // the badge and the space it took.
                viewHoldeFansList.ivShowVipLogo.setVisibility(View.GONE);
            }
            viewHoldeFansList.tvNickNameTd.setText(mList.get(position).getNickname());
            // The label is the literal prefix followed by the user id, e.g. user 1024 shows as
            // ID:1024.
            viewHoldeFansList.tvIdMine.setText("ID:"+mList.get(position).getUser_id());
            // Any value other than ATTENTION_YES counts as not followed, and both branches set
            // text, background and color, so a recycled row never keeps the previous row's button
            // look.
            if (mList.get(position).getIs_attention()==GlobalConstants.ATTENTION_YES){//已关注
                viewHoldeFansList.tvIsAttention.setText(mContext.getResources().getString(R.string.strAttentionYes));
                viewHoldeFansList.tvIsAttention.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solideeeeee_raduis5dp));
                viewHoldeFansList.tvIsAttention.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }else {//未关注
                viewHoldeFansList.tvIsAttention.setText(mContext.getResources().getString(R.string.strAttention));
                viewHoldeFansList.tvIsAttention.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffb21a_radius5dp));
                viewHoldeFansList.tvIsAttention.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            // The listener is set again on every bind, and it reads the holder's current adapter
            // position at click time. The server call toggles following, and the local flag changes
            // only when the server succeeds.
            viewHoldeFansList.tvIsAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int clickPosition = viewHoldeFansList.getAdapterPosition();
                    // The row may be detached, or the list may have shrunk since binding, so a
                    // stale position ends the click without sending a request.
                    if (clickPosition == RecyclerView.NO_POSITION || clickPosition >= mList.size()) {
                        return;
                    }
                    // The bean is captured now, so the reply updates this user even if rows move
                    // before it arrives.
                    final FansBean bean = mList.get(clickPosition);
                    //关注 或取消关注
                    ((PostRequest) OkGo.post("https://app.sample-host.example/api/user/attention")
                            .params("attention_user_id",bean.getUser_id()))
                            .execute(new JsonCallback<BaseEntity<BaseBean>>() {
                                @Override
                                public void onSuccess(BaseEntity<BaseBean> baseModelBaseEntity, Call call, Response response) {
                                    // State 0 marks success; any other state leaves the bean as it
                                    // was and shows the server's message.
                                    if (baseModelBaseEntity.getState()==0){
                                        if (bean.getIs_attention()==GlobalConstants.ATTENTION_YES){//已关注
                                            bean.setIs_attention(GlobalConstants.ATTENTION_NOT);
                                        }else {//未关注
                                            bean.setIs_attention(GlobalConstants.ATTENTION_YES);
                                        }
                                        // The position is looked up again because rows may have
                                        // moved while the request was pending; if the bean is no
                                        // longer in the list, nothing is redrawn.
                                        int index = mList.indexOf(bean);
                                        if (index != -1) {
                                            notifyItemChanged(index);
                                        }
                                    }else {
                                        ToastUtils.showToast(baseModelBaseEntity.getMessage());
                                    }
                                }
                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // The failure goes to the base callback first, then the
                                    // generic request-failed text is shown; the follow flag stays
                                    // unchanged.
                                    super.onError(call, response, e);
                                    ToastUtils.showToast(R.string.strRequestFailed);
                                }
                            });
                }
            });
            // Corners depend only on list size and position: e.g. with five rows, position 0 gets
            // the top corners, position 4 gets the bottom corners, and positions 1 to 3 get plain
            // white.
            if (mList.size()==1){//判断是一条数据  就四个圆角
                viewHoldeFansList.rlBgAttentionAndFans.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_radius8dp));
            }else if (mList.size()==2){//判断有两条数据  （第一条要上圆角 ，第二条要下圆角）
                if(position==0){//第一条要上圆角
                    viewHoldeFansList.rlBgAttentionAndFans.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_top_radius8dp));
                }else {//第二条要下圆角
                    viewHoldeFansList.rlBgAttentionAndFans.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_bottom_radius8dp));
                }
            }else {//数据大于两条
                if(position==0){//第一条要上圆角
                    viewHoldeFansList.rlBgAttentionAndFans.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_top_radius8dp));
                }else if(position==mList.size()-1){//最后一条要下圆角
                    viewHoldeFansList.rlBgAttentionAndFans.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solidffffff_bottom_radius8dp));
                }else {//中间就不要圆角
                    viewHoldeFansList.rlBgAttentionAndFans.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }

        }
    }
    /**
     * Null until setItemClickListener is called; row taps are ignored while it is null.
     */
    private MyItemClickListener mItemClickListener;
    /**
     * Its annotated fields are filled by the generated binding class, and the whole row is its own
     * click target.
     */
    class ViewHoldeFansList extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_headTd)
        RoundImageView ivHeadTd;
        @BindView(R.id.iv_showVipLogo)
        ImageView ivShowVipLogo;
        @BindView(R.id.tv_nickNameTd)
        TextView tvNickNameTd;
        @BindView(R.id.tv_idMine)
        TextView tvIdMine;
        @BindView(R.id.tv_isAttention)
        TextView tvIsAttention;
        @BindView(R.id.rl_bgAttentionAndFans)
        RelativeLayout rlBgAttentionAndFans;

        public ViewHoldeFansList(View view) {
            super(view);
            // Binding must finish before onBindViewHolder touches the fields; the returned
            // unbinder is not kept.
            ButterKnife.bind(this,view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // Passes the position current at tap time, which is NO_POSITION when the row is
                // pending removal or not attached to the adapter.
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setItemClickListener(FansAdapter.MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
}
