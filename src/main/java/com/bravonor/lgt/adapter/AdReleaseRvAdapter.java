/*
 * Drives the RecyclerView that lists the steps of a task being published. Each ReleaseBeanItem's
 * type, 1 to 7, selects a row layout and a ViewHolder, and onBindViewHolder fills the row with the
 * item's title, message or picture. Row buttons go through each holder's onClick into setOnClick,
 * which deletes after a confirmation dialog, moves a row up or down through itemMove, hands
 * editing to the ItemReleaseClickListener, or opens the picture. The list mData is shared with the
 * caller by reference, and every change to it is followed by a notify call. Deleting also
 * decrements the per-type counters in GlobalConstants and toggles the activity's llTaskAdd view.
 */
package com.bravonor.lgt.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.tasksend.SendTaskReleaseActivity;
import com.bravonor.lgt.beanlocal.ReleaseBeanItem;
import com.bravonor.lgt.dialog.DialogDoubleChoose;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.List;

//发布案例任务的步骤列表适配器
public class AdReleaseRvAdapter extends RecyclerView.Adapter {

    /**
     * The host activity. It is the Context for the clipboard, Glide, resources and dialogs, and
     * its public llTaskAdd view is shown or hidden here depending on whether the list has items.
     */
    private SendTaskReleaseActivity mContext;
    /**
     * Public and not copied. The list passed to the constructor or to setNotifyDataSetChanged is
     * changed in place, so the caller sees inserts, removals and moves.
     */
    public List<ReleaseBeanItem> mData;
    /**
     * Holds only the view last inflated in onCreateViewHolder; each holder keeps its own reference
     * to its row.
     */
    private View view;
    /**
     * The delete confirmation currently in use. It is kept in a field so the anonymous listener
     * can dismiss it.
     */
    private DialogDoubleChoose dialogDoubleChoose;
    /**
     * Optional; edit clicks are ignored while it is null.
     */
    private ItemReleaseClickListener mItemClickListener;
    /**
     * 接口回调
     */
    public interface ItemReleaseClickListener{
        /**
         * Receives the clicked row's position together with the live list, not a copy. The handler
         * can therefore read the item or replace it, for example through changeData.
         */
        void onItemEditorClick(int position, List<ReleaseBeanItem> data);
    }
    /**
     * 方法入口
     */
    public void setItemClickListener(ItemReleaseClickListener listener){
        // Replaces any earlier listener; passing null turns edit clicks off.
        this.mItemClickListener=listener;
    }

    /**
     * Stores the list by reference. A null list shows no rows because getItemCount returns 0, but
     * addData and setNotifyDataSetChanged need a real list.
     */
    public AdReleaseRvAdapter(SendTaskReleaseActivity mContext, List<ReleaseBeanItem> mData) {
        this.mData = mData;
        this.mContext = mContext;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new list reference and rebinds every row. The argument must not be null, because
     * its size is read to decide whether llTaskAdd is visible.
     */
    public void setNotifyDataSetChanged(List<ReleaseBeanItem> mData){
        this.mData = mData;
        if (mData.size()>0){
            mContext.llTaskAdd.setVisibility(View.VISIBLE);
        }else {
            mContext.llTaskAdd.setVisibility(View.GONE);

        }
        notifyDataSetChanged();
        SystemOutClass.syso("添加步骤列表适配器setNotifyDataSetChanged。。。。",mData.size());

    }

    /**
     * Inserts at index i, which must lie between 0 and the current size, and shifts later items
     * down. For example, adding at 1 into [A,B] gives [A,new,B]. A full notifyDataSetChanged then
     * renumbers every row.
     */
    public void addData(int i,ReleaseBeanItem releaseBeanItem){
        mData.add(i,releaseBeanItem);
        if (mData.size()>0){
            mContext.llTaskAdd.setVisibility(View.VISIBLE);
        }else {
            mContext.llTaskAdd.setVisibility(View.GONE);

        }
        notifyDataSetChanged();
    }

    /**
     * Deletes the row only if the GlobalConstants counter for its type is at least 1, and
     * decrements that counter first. For example, a type-3 row with RELEASE_NUM3 at 2 leaves the
     * counter at 1 and removes the row, while RELEASE_NUM3 at 0 returns with the list unchanged. A
     * type outside 1 to 7 matches no case and is removed without touching any counter.
     */
    private void removeData(int position){
        // The type is read before removal so the matching counter can be checked.
        SystemOutClass.syso("删除item的类型....",mData.get(position).getType());
        switch (mData.get(position).getType()){

            case 1:
                if (GlobalConstants.RELEASE_NUM1<1){
                    return;
                }else {
                    GlobalConstants.RELEASE_NUM1-=1;

                }
                break;
            case 2:
                if (GlobalConstants.RELEASE_NUM2<1){
                    return;
                }else {
                    GlobalConstants.RELEASE_NUM2-=1;

                }
                break;
            case 3:
                if (GlobalConstants.RELEASE_NUM3<1){
                    return;
                }else {
                    GlobalConstants.RELEASE_NUM3-=1;

                }
                break;
            case 4:
                if (GlobalConstants.RELEASE_NUM4<1){
                    return;
                }else {
                    GlobalConstants.RELEASE_NUM4-=1;

                }
                break;
            case 5:
                if (GlobalConstants.RELEASE_NUM5<1){
                    return;
                }else {
                    GlobalConstants.RELEASE_NUM5-=1;

                }
                break;
            case 6:
                if (GlobalConstants.RELEASE_NUM6<1){
                    return;
                }else {
                    GlobalConstants.RELEASE_NUM6-=1;

                }
                break;
            case 7:
                if (GlobalConstants.RELEASE_NUM7<1){
                    return;
                }else {
                    GlobalConstants.RELEASE_NUM7-=1;

                }
                break;
        }
        mData.remove(position);
        // llTaskAdd is hidden once the last row is gone.
        if (mData.size()>0){
            mContext.llTaskAdd.setVisibility(View.VISIBLE);
        }else {
            mContext.llTaskAdd.setVisibility(View.GONE);

        }
        // A full refresh, not a single-item notify, so every remaining row gets its serial number
        // and the position captured by its listeners rebound.
        notifyDataSetChanged();
    }

    //替换指定位置的item数据
    public void changeData(ReleaseBeanItem releaseBeanItem,int i){
        // Removing and then adding at the same index replaces the item, so i must be an existing
        // index from 0 to size-1. The list length is unchanged.
        mData.remove(i);
        mData.add(i,releaseBeanItem);
        notifyDataSetChanged();
    }

    //返回当前item的类型
    @Override
    public int getItemViewType(int position) {
        SystemOutClass.syso("添加步骤列表适配器getItemViewType。。。。",mData.get(position).getType());
        // The item's type is used directly as the view type. It reaches onCreateViewHolder as
        // viewType and decides which holder class is built.
        return mData.get(position).getType();
    }

    //创建对应item的View
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SystemOutClass.syso("添加步骤列表适配器onCreateViewHolder。。。。","");

        // Only types 1 to 7 are handled; for any other viewType, holder stays null and null is
        // returned.
        RecyclerView.ViewHolder holder=null;
        //根据viewType获取不同的样式
        switch (viewType) {
            case 1://输入网址
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_enterwebsite, parent, false);
                holder = new ViewHolderEnterWebsite(view);
                break;
            case 2://上传图片,任务的二维码如下
                // Types 2, 4 and 5 share this picture layout. They differ only in the holder class
                // and in what onBindViewHolder writes into the row.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_pic, parent, false);
                holder = new ViewHolderPicQrCode(view);
                break;
            case 3://拷贝任务的关键词以搜索，并浏览
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_copydata, parent, false);
                holder = new ViewHolderCopyData(view);
                break;
            case 4://截图任务要求（必须清楚提现到提现到支付宝、微信、银行卡）
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_pic, parent, false);
                holder = new ViewHolderPicDes(view);
                break;
            case 5://上传图片，提交审核（必须清楚提现到提现到支付宝、微信、银行卡）
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_pic, parent, false);
                holder = new ViewHolderPicVertify(view);
                break;
            case 6://收藏提示：长按
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_collectmsg, parent, false);
                holder = new ViewHolderCollectMsg(view);
                break;
            case 7://输入拷贝的口令
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_invitecode, parent, false);
                holder = new ViewHolderCopyInviteCode(view);
                break;

        }
        return holder;
    }

    //判断当前item是哪个类的实例，从而进行数据绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SystemOutClass.syso("添加步骤列表适配器onBindViewHolder。。。。","");

        // Holders are told apart by class, not by viewType. Each branch writes the 1-based serial
        // number, so position 0 shows 1, and then the item title.
        if (holder instanceof ViewHolderEnterWebsite){//输入网址
            ViewHolderEnterWebsite viewHolderEnterWebsite=(ViewHolderEnterWebsite)holder;
            viewHolderEnterWebsite.tvSerialNumber.setText((position +1)+"");
            viewHolderEnterWebsite.tvTitleRelease.setText(mData.get(position).getTitle());
            // These listeners capture the bind-time position. They stay correct only because every
            // list change rebinds the affected rows.
            viewHolderEnterWebsite.tvOpenLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The message is parsed as a URI for ACTION_VIEW. Any exception, such as
                        // no app to handle it, is logged and shown as a link-error toast instead
                        // of crashing.
                        Intent skipIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mData.get(position).getMessage()));
                        mContext.startActivity(skipIntent);
                    }catch (Exception e){
                        SystemOutClass.syso("测试111111。。。。。",e);
                        ToastUtils.showToast(R.string.strLinkImp);
                    }
                }
            });
            viewHolderEnterWebsite.tvCopyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the same message that the open button treats as a link.
                    copyText(mData.get(position).getMessage());
                }
            });

        }else if (holder instanceof ViewHolderPicQrCode){//上传图片,任务的二维码如下
            ViewHolderPicQrCode viewHolderPicQrCode=(ViewHolderPicQrCode)holder;
            viewHolderPicQrCode.tvSerialNumber.setText((position +1)+"");
            viewHolderPicQrCode.tvTitleRelease.setText(mData.get(position).getTitle());
            //加载图片
            if (mData.get(position).getPicList()!=null&&mData.get(position).getPicList().size()>0){
                // A locally picked image comes first: the first picList element, cast to
                // ImageItem, supplies a file path that is shown directly. Otherwise Glide loads
                // the remote urlPic.
                viewHolderPicQrCode.ivPicRelease.setImageURI(Uri.fromFile(new File(((ImageItem) mData.get(position).getPicList().get(0)).path)));
            }else {
                // Each apply merges one option into the request: the error drawable, the
                // placeholder, and disk caching of both the original and the transformed image.
                Glide.with(mContext)
                        .load(mData.get(position).getUrlPic())
                        .apply(new RequestOptions().error(R.drawable.empty_photo))
                        .apply(new RequestOptions().placeholder(R.drawable.ic_default_image))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(viewHolderPicQrCode.ivPicRelease);
            }

        }else if (holder instanceof ViewHolderCopyData){//拷贝任务的关键词以搜索，并浏览
            ViewHolderCopyData viewHolderCopyData=(ViewHolderCopyData)holder;
            viewHolderCopyData.tvSerialNumber.setText((position +1)+"");
            viewHolderCopyData.tvTitleRelease.setText(mData.get(position).getTitle());
            // The message text is shown here and is also what a tap on the copy button copies.
            viewHolderCopyData.tvCopydataDes.setText(mData.get(position).getMessage());
            viewHolderCopyData.tvCopyData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyText(mData.get(position).getMessage());
                }
            });

        }else if (holder instanceof ViewHolderPicDes){//截图任务要求（必须清楚提现到提现到支付宝、微信、银行卡）
            ViewHolderPicDes viewHolderPicDes=(ViewHolderPicDes)holder;
            viewHolderPicDes.tvSerialNumber.setText((position +1)+"");
            viewHolderPicDes.tvTitleRelease.setText(mData.get(position).getTitle());
            //加载图片
            if (mData.get(position).getPicList()!=null&&mData.get(position).getPicList().size()>0){
                viewHolderPicDes.ivPicRelease.setImageURI(Uri.fromFile(new File(((ImageItem) mData.get(position).getPicList().get(0)).path)));
            }else {
                Glide.with(mContext)
                        .load(mData.get(position).getUrlPic())
                        .apply(new RequestOptions().error(R.drawable.empty_photo))
                        .apply(new RequestOptions().placeholder(R.drawable.ic_default_image))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(viewHolderPicDes.ivPicRelease);
            }
            //标题
            viewHolderPicDes.tvPicName.setText(mContext.getResources().getString(R.string.strPicDes));
            // tv_picName is filled and shown only by the type 4 and type 5 branches. Type 2 rows
            // use the same layout but leave it as the layout defines it.
            viewHolderPicDes.tvPicName.setVisibility(View.VISIBLE);

        }else if (holder instanceof ViewHolderPicVertify){//上传图片，提交审核（必须清楚提现到提现到支付宝、微信、银行卡）
            ViewHolderPicVertify viewHolderPicVertify = (ViewHolderPicVertify) holder;
            viewHolderPicVertify.tvSerialNumber.setText((position + 1) + "");
            viewHolderPicVertify.tvTitleRelease.setText(mData.get(position).getTitle());
            //加载图片
            if (mData.get(position).getPicList() != null && mData.get(position).getPicList().size() > 0) {
                // Unlike the other picture branches, a failure while building or showing the file
                // URI is caught and logged here.
                try {
                    viewHolderPicVertify.ivPicRelease.setImageURI(Uri.fromFile(new File(((ImageItem) mData.get(position).getPicList().get(0)).path)));
                }catch (Exception e){
                    SystemOutClass.syso("文件异常。。。",e );
                    e.printStackTrace();
                }
            } else {
                SystemOutClass.syso("图片url的地址。。。。",mData.get(position).getUrlPic());
                // The same Glide fallback as above, but with empty_photo also as the placeholder
                // and with a centerCrop transformation.
                Glide.with(mContext)
                        .load(mData.get(position).getUrlPic())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_photo))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .apply(new RequestOptions().error(R.drawable.empty_photo))
                        .apply(new RequestOptions().centerCrop())
                        .into(viewHolderPicVertify.ivPicRelease);
            }
            //标题
            viewHolderPicVertify.tvPicName.setText(mContext.getResources().getString(R.string.strPopPicVerify));
            viewHolderPicVertify.tvPicName.setVisibility(View.VISIBLE);
        }else if (holder instanceof ViewHolderCollectMsg){//收藏提示：长按
            ViewHolderCollectMsg viewHolderCollectMsg=(ViewHolderCollectMsg)holder;
            // Collect-message rows show only the number and title; their buttons are handled
            // through setOnClick.
            viewHolderCollectMsg.tvSerialNumber.setText((position +1)+"");

            viewHolderCollectMsg.tvTitleRelease.setText(mData.get(position).getTitle());

        }else if (holder instanceof ViewHolderCopyInviteCode){//输入拷贝的口令
            ViewHolderCopyInviteCode viewHolderCopyInviteCode=(ViewHolderCopyInviteCode)holder;
            viewHolderCopyInviteCode.tvSerialNumber.setText((position +1)+"");
            viewHolderCopyInviteCode.tvTitleRelease.setText(mData.get(position).getTitle());
            // As in the type 3 branch, the message is both displayed and copied on tap.
            viewHolderCopyInviteCode.tvCopyInviteCodeDes.setText(mData.get(position).getMessage());
            viewHolderCopyInviteCode.tvCopyInviteCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyText(mData.get(position).getMessage());
                }
            });
        }

    }

    /**
     * 复制口令和链接
     */
    public void copyText(String mess) {
        // A null message gives a failure toast and leaves the clipboard untouched; an empty string
        // is still copied.
        if(mess == null) {
            ToastUtils.showToast(R.string.strCopyFail);
        } else {
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // A plain-text clip under the fixed label "Label". setPrimaryClip replaces whatever
            // was on the clipboard before.
            ClipData clipData = ClipData.newPlainText("Label", mess);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showToast(R.string.strCopySuccess);
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe count, so a missing list shows an empty RecyclerView.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Row for type 1. ButterKnife.bind fills the annotated fields through the matching ViewBinding
     * class, which throws if an id is missing from the layout. The delete, move and edit buttons
     * share a single listener, the holder itself.
     */
    class ViewHolderEnterWebsite extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.tv_openLink)
        TextView tvOpenLink;
        @BindView(R.id.tv_copyLink)
        TextView tvCopyLink;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;
        public ViewHolderEnterWebsite(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置点击监听
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position rather than the one at bind
            // time, so clicks after a move act on the right item.
            setOnClick(view,getAdapterPosition());
        }
    }

    /**
     * Row for type 2. Besides the shared buttons, a tap on the picture also goes to setOnClick,
     * which opens it.
     */
    class ViewHolderPicQrCode extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.iv_picRelease)
        ImageView ivPicRelease;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;
        public ViewHolderPicQrCode(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置点击监听
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            ivPicRelease.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            setOnClick(view,getAdapterPosition());
        }
    }

    /**
     * Row for type 3. Its copy button is wired in onBindViewHolder, not here.
     */
    class ViewHolderCopyData extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.tv_copydataDes)
        TextView tvCopydataDes;
        @BindView(R.id.tv_copyData)
        TextView tvCopyData;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;
        public ViewHolderCopyData(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置点击监听
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            setOnClick(view,getAdapterPosition());
        }
    }

    /**
     * Row for type 4. Like the type 2 holder it listens on the picture, and it also binds the
     * caption tv_picName.
     */
    class ViewHolderPicDes extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.iv_picRelease)
        ImageView ivPicRelease;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;
        @BindView(R.id.tv_picName)
        TextView tvPicName;
        public ViewHolderPicDes(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置点击监听
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            ivPicRelease.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            setOnClick(view,getAdapterPosition());
        }
    }

    /**
     * Row for type 5, laid out and wired the same way as the type 4 holder.
     */
    class ViewHolderPicVertify extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.iv_picRelease)
        ImageView ivPicRelease;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;
        @BindView(R.id.tv_picName)
        TextView tvPicName;
        public ViewHolderPicVertify(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置点击监听
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            ivPicRelease.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            setOnClick(view,getAdapterPosition());
        }
    }

    /**
     * Row for type 6, with only the number, the title and the four shared buttons.
     */
    class ViewHolderCollectMsg extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;
        public ViewHolderCollectMsg(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置点击监听
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            setOnClick(view,getAdapterPosition());
        }
    }

    /**
     * Row for type 7. Its copy button is wired in onBindViewHolder.
     */
    class ViewHolderCopyInviteCode extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.tv_copyInviteCodeDes)
        TextView tvCopyInviteCodeDes;
        @BindView(R.id.tv_copyInviteCode)
        TextView tvCopyInviteCode;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;
        public ViewHolderCopyInviteCode(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置点击监听
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            setOnClick(view,getAdapterPosition());
        }
    }

    /**
     * 点击事件设置
     */
    private void setOnClick(View view, final int position){
        // Dispatches on the clicked view's id; the position comes from getAdapterPosition in the
        // calling holder.
        switch (view.getId()){
            case R.id.tv_delRelease:
                // Each click builds a fresh dialog that replaces the field. The row is removed
                // only on confirm, using the position captured when the delete button was clicked.
                dialogDoubleChoose=new DialogDoubleChoose(mContext, R.string.strHintVip,R.string.strIsDelData,0,
                        R.string.strConfirm, R.string.strCancel, 0);
                dialogDoubleChoose.setOnDialogDoubleListener(new DialogDoubleChoose.OnDialogDoubleListener() {
                    @Override
                    public void onOkDoubleClick(int num) {
                        dialogDoubleChoose.dismiss();
                        SystemOutClass.syso("删除item，，，",position);
                        removeData(position);
                    }

                    @Override
                    public void onCancelDoubleClick() {
                        dialogDoubleChoose.dismiss();
                    }
                });
                // Skips showing the dialog while the activity is finishing, when it has no window
                // left to attach to.
                if (!mContext.isFinishing()){
                    dialogDoubleChoose.show();
                }
                break;
            case R.id.tv_moveDownRelease:
                SystemOutClass.syso("适配器下移。。。。",mData.size()-1);
                // The last row cannot move down. For example, with 3 rows, position 2 returns
                // without change.
                if (position==mData.size()-1){
                    return;
                }
                itemMove(position, position + 1);
                break;
            case R.id.tv_moveUpRelease:
                SystemOutClass.syso("适配器上移。。。。",position);
                // The first row cannot move up.
                if (position==0){
                    return;
                }
                itemMove(position, position - 1);
                break;
            case R.id.tv_editorRelease:
                //编辑
                if (mItemClickListener!=null){
                    // Hands over the live list; the adapter itself does nothing else for editing.
                    mItemClickListener.onItemEditorClick(position,mData);
                }
                break;
            case R.id.iv_picRelease:
                // A local pick is passed as its file path with the flag true; otherwise the urlPic
                // string is passed with false. Each array holds a single entry, and the row
                // position goes alongside it.
                if (mData.get(position).getPicList()!=null&&mData.get(position).getPicList().size()>0){
                    String[] url=new String[]{((ImageItem) mData.get(position).getPicList().get(0)).path};
                    StaticMethod.imageBrower(mContext,position,url,true);

                }else {
                    String[] url=new String[]{mData.get(position).getUrlPic()};
                    StaticMethod.imageBrower(mContext,position,url,false);

                }
                break;
        }
    }

    /**
     * 两个item交换数据代码实现
     */
    public void itemMove(int fromPosition, int toPosition) {

        // Removing and then inserting moves one item and shifts the items in between; for adjacent
        // rows this is a swap. For example, [A,B,C] moved from 0 to 1 becomes [B,C] after the
        // remove and [B,A,C] after the insert, while a move from 2 to 0 gives [C,A,B].
        mData.add(toPosition, mData.remove(fromPosition));
        // Animates the move without rebinding the rows. The range change that follows covers both
        // ends; for example, a move from 0 to 2 rebinds 3 rows starting at 0.
        notifyItemMoved(fromPosition, toPosition);
        //onBindViewHolder方法中传进去的position不是初始位置的position了。
        // 在两个item交换位置后，position已经产生了偏移。所以这里更新position之间的偏移。
        notifyItemRangeChanged(Math.min(fromPosition, toPosition)
                , Math.abs(fromPosition - toPosition) + 1);

    }
}
