/*
 * Shows an ordered list of release steps in a RecyclerView. For each item it picks one of seven
 * row holders from the item's numeric type and fills it with the step number, title and
 * type-specific content. The list passed in is kept as mData and edited in place by addData,
 * removeData, changeData and itemMove, each followed by a notify call so the rows redraw. Every
 * holder sends its delete, move-down, move-up and edit buttons to setOnClick with its current
 * adapter position: delete asks for confirmation first, and edit is handed to the registered
 * ItemReleaseClickListener. Copy buttons go through copyText, and the open-link button fires an
 * ACTION_VIEW intent.
 */
package com.bravonor.lgt.adapter;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanlocal.ReleaseBeanItem;
import com.bravonor.lgt.dialog.DialogDoubleChoose;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.List;

/**
 * 添加步骤列表适配器
 */
public class AdReleasePreviewRvAdapter extends RecyclerView.Adapter {
    /**
     * This is an Activity, not just a Context, because it starts the link intent, hosts the delete
     * dialog and is checked with isFinishing before that dialog is shown.
     */
    private Activity mContext;
    /**
     * The caller's list itself, not a copy. Indexes in it are the row positions, and every edit
     * made here also changes the caller's list.
     */
    public List<ReleaseBeanItem> mData;
    /**
     * Kept in a field so that the dialog's own listener can dismiss it. It is replaced each time
     * delete is tapped.
     */
    private DialogDoubleChoose dialogDoubleChoose;
    /**
     * The last row view inflated by onCreateViewHolder. Each case overwrites it before building
     * the holder.
     */
    private View view;
    /**
     * Null until setItemClickListener is called. While it is null, the edit button does nothing.
     */
    private ItemReleaseClickListener mItemClickListener;

    /**
     * Stores the list reference as given. getItemCount accepts a null list and reports zero rows.
     */
    public AdReleasePreviewRvAdapter(Activity context, List<ReleaseBeanItem> datas) {
        mData = datas;
        mContext = context;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a whole new list reference and redraws every row. The log line reads the new list's
     * size.
     */
    public void setNotifyDataSetChanged(List<ReleaseBeanItem> datas) {
        mData = datas;
        notifyDataSetChanged();
        SystemOutClass.syso("添加步骤列表适配器setNotifyDataSetChanged。。。。",mData.size());
    }

    // 添加数据
    public void addData(int position, ReleaseBeanItem releaseBeanItem) {
        // Position may range from 0 to the current size, and List.add throws outside that range. A
        // full refresh is used rather than an insert notification so that the serial number of
        // every later row is redrawn.
        mData.add(position, releaseBeanItem);
        notifyDataSetChanged();
    }

    /**
     * Removing shifts the later items up by one, and the full refresh renumbers them. For example,
     * removing index 1 of five items turns the old serial numbers 3, 4, 5 into 2, 3, 4.
     */
    public void removeData(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the item at position by removing it and inserting the new one at the same index.
     * The list length and the order of the other items are unchanged.
     */
    public void changeData(ReleaseBeanItem releaseBeanItem, int position) {
        mData.remove(position);
        mData.add(position, releaseBeanItem);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        SystemOutClass.syso("添加步骤列表适配器getItemViewType。。。。", mData.get(position).getType());
        // Returns the item's own type number. onCreateViewHolder accepts 1 to 7, and types 2, 4
        // and 5 all use the picture row layout.
        return mData.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SystemOutClass.syso("添加步骤列表适配器onCreateViewHolder。。。。", "");
        // Stays null for any viewType outside 1 to 7, and that null is returned as is.
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case 1:
                // With attachToRoot false the RecyclerView attaches the row itself, but parent is
                // still passed so the row's layout params are resolved against it.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_enterwebsite, parent, false);
                mHolder = new ViewHolderEnterWebsite(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_pic, parent, false);
                mHolder = new ViewHolderPicQrCode(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_copydata, parent, false);
                mHolder = new ViewHolderCopyData(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_pic, parent, false);
                mHolder = new ViewHolderPicDes(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_pic, parent, false);
                mHolder = new ViewHolderPicVertify(view);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_collectmsg, parent, false);
                mHolder = new ViewHolderCollectMsg(view);
                break;
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_invitecode, parent, false);
                mHolder = new ViewHolderCopyInviteCode(view);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SystemOutClass.syso("添加步骤列表适配器onBindViewHolder。。。。", "");
        // The holder's class, not the view type, decides how a row is filled. Each branch first
        // writes the 1-based serial number: position 0 shows "1".
        if (holder instanceof ViewHolderEnterWebsite) {
            ((ViewHolderEnterWebsite) holder).tvSerialNumber.setText(position + 1 + "");
            ((ViewHolderEnterWebsite) holder).tvTitleRelease.setText(mData.get(position).getTitle());
            //使用默认跳转进入网页
            ((ViewHolderEnterWebsite) holder).tvOpenLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the message is null or no app handles the intent, the exception is caught
                    // and a link error toast is shown instead of the page.
                    try {
                        // Position here is the value captured when this row was bound, and the
                        // listener reads mData at that index when clicked. The step's message is
                        // parsed as the URI to view.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mData.get(position).getMessage()));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        SystemOutClass.syso("测试111111。。。。。", e);
                        ToastUtils.showToast(R.string.strLinkImp);
                    }
                }
            });
            ((ViewHolderEnterWebsite) holder).tvCopyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // copyText shows the failure toast when the message is null.
                    copyText(mData.get(position).getMessage());
                }
            });
        } else if (holder instanceof ViewHolderPicQrCode) {
            ((ViewHolderPicQrCode) holder).tvSerialNumber.setText(position + 1 + "");
            ((ViewHolderPicQrCode) holder).tvTitleRelease.setText(mData.get(position).getTitle());
            // A locally picked image wins: the first entry of the item's picture list, cast to
            // ImageItem, is shown from its file path. The remote URL is used only when that list
            // is null or empty.
            if (mData.get(position).getPicList() != null && mData.get(position).getPicList().size() > 0) {
                ((ViewHolderPicQrCode) holder).ivPicRelease.setImageURI(Uri.fromFile(new File(((ImageItem) mData.get(position).getPicList().get(0)).path)));
            } else {
                // Glide loads getUrlPic into the row with a placeholder while loading, an error
                // drawable if the load fails, and disk caching of all kinds. The three option sets
                // are applied one after another.
                Glide.with(mContext).load(mData.get(position).getUrlPic()).apply(new RequestOptions().error(R.drawable.empty_photo)).apply(new RequestOptions().placeholder(R.drawable.ic_default_image)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(((ViewHolderPicQrCode) holder).ivPicRelease);
            }

        } else if (holder instanceof ViewHolderCopyData) {
            ((ViewHolderCopyData) holder).tvSerialNumber.setText(position + 1 + "");
            ((ViewHolderCopyData) holder).tvTitleRelease.setText(mData.get(position).getTitle());
            ((ViewHolderCopyData) holder).tvCopydataDes.setText(mData.get(position).getMessage());
            ((ViewHolderCopyData) holder).tvCopyData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the same message text that the row displays above the button.
                    copyText(mData.get(position).getMessage());
                }
            });
        } else if (holder instanceof ViewHolderPicDes) {
            ((ViewHolderPicDes) holder).tvSerialNumber.setText(position + 1 + "");
            ((ViewHolderPicDes) holder).tvTitleRelease.setText(mData.get(position).getTitle());
            // Same choice as the ViewHolderPicQrCode branch: the local file first, the remote URL
            // otherwise. This holder then also shows a fixed description label.
            if (mData.get(position).getPicList() != null && mData.get(position).getPicList().size() > 0) {
                ((ViewHolderPicDes) holder).ivPicRelease.setImageURI(Uri.fromFile(new File(((ImageItem) mData.get(position).getPicList().get(0)).path)));
            } else {
                Glide.with(mContext).load(mData.get(position).getUrlPic()).apply(new RequestOptions().error(R.drawable.empty_photo)).apply(new RequestOptions().placeholder(R.drawable.ic_default_image)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(((ViewHolderPicDes) holder).ivPicRelease);
            }
            ((ViewHolderPicDes) holder).tvPicName.setText(mContext.getResources().getString(R.string.strPicDes));
            ((ViewHolderPicDes) holder).tvPicName.setVisibility(View.VISIBLE);
        } else if (holder instanceof ViewHolderPicVertify) {
            ((ViewHolderPicVertify) holder).tvSerialNumber.setText(position + 1 + "");
            ((ViewHolderPicVertify) holder).tvTitleRelease.setText(mData.get(position).getTitle());
            // Same image choice again, followed by a fixed verify label taken from
            // strPopPicVerify.
            if (mData.get(position).getPicList() != null && mData.get(position).getPicList().size() > 0) {
                ((ViewHolderPicVertify) holder).ivPicRelease.setImageURI(Uri.fromFile(new File(((ImageItem) mData.get(position).getPicList().get(0)).path)));
            } else {
                Glide.with(mContext).load(mData.get(position).getUrlPic()).apply(new RequestOptions().error(R.drawable.empty_photo)).apply(new RequestOptions().placeholder(R.drawable.ic_default_image)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(((ViewHolderPicVertify) holder).ivPicRelease);
            }
            ((ViewHolderPicVertify) holder).tvPicName.setText(mContext.getResources().getString(R.string.strPopPicVerify));
            ((ViewHolderPicVertify) holder).tvPicName.setVisibility(View.VISIBLE);
        } else if (holder instanceof ViewHolderCollectMsg) {
            ((ViewHolderCollectMsg) holder).tvSerialNumber.setText(position + 1 + "");
            ((ViewHolderCollectMsg) holder).tvTitleRelease.setText(mData.get(position).getTitle());
        } else if (holder instanceof ViewHolderCopyInviteCode) {
            ((ViewHolderCopyInviteCode) holder).tvSerialNumber.setText(position + 1 + "");
            ((ViewHolderCopyInviteCode) holder).tvTitleRelease.setText(mData.get(position).getTitle());
            ((ViewHolderCopyInviteCode) holder).tvCopyInviteCodeDes.setText(mData.get(position).getMessage());
            ((ViewHolderCopyInviteCode) holder).tvCopyInviteCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the invite code message shown in tvCopyInviteCodeDes.
                    copyText(mData.get(position).getMessage());
                }
            });
        }
    }

    /**
     * 复制文本到剪贴板
     */
    public void copyText(String data) {
        // A null message cannot be copied, so the failure toast is shown and the clipboard is left
        // untouched. An empty string is still copied and reported as a success.
        if (data == null) {
            ToastUtils.showToast(R.string.strCopyFail);
        } else {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", data);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            // The success toast follows setPrimaryClip, so it appears only if that call returned
            // without throwing.
            ToastUtils.showToast(R.string.strCopySuccess);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Row for type 1. Its open and copy buttons are wired in onBindViewHolder, while the delete,
     * move and edit buttons are wired once here and routed to setOnClick.
     */
    class ViewHolderEnterWebsite extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.tv_openLink)
        TextView tvOpenLink;
        @BindView(R.id.tv_copyLink)
        TextView tvCopyLink;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;

        public ViewHolderEnterWebsite(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class,
            // so it must run before any field is used below.
            ButterKnife.bind(this, itemView);
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            // The bar holding the delete and edit buttons is hidden at creation. The click
            // listeners set above stay attached to their buttons.
            llDelAndEditorBg.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so it reflects any moves and removals made
            // since the row was bound.
            setOnClick(v, getAdapterPosition());
        }
    }

    /**
     * Row for type 2: one image with no label, wired the same way as the other holders.
     */
    class ViewHolderPicQrCode extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.iv_picRelease)
        ImageView ivPicRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;

        public ViewHolderPicQrCode(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            llDelAndEditorBg.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            setOnClick(v, getAdapterPosition());
        }
    }

    /**
     * Row for type 3: message text plus a copy button whose listener is set in onBindViewHolder.
     */
    class ViewHolderCopyData extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.tv_copydataDes)
        TextView tvCopydataDes;
        @BindView(R.id.tv_copyData)
        TextView tvCopyData;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;

        public ViewHolderCopyData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            llDelAndEditorBg.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            setOnClick(v, getAdapterPosition());
        }
    }

    /**
     * Row for type 4: image plus a label that onBindViewHolder sets from strPicDes and makes
     * visible.
     */
    class ViewHolderPicDes extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.iv_picRelease)
        ImageView ivPicRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;
        @BindView(R.id.tv_picName)
        TextView tvPicName;

        public ViewHolderPicDes(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            llDelAndEditorBg.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            setOnClick(v, getAdapterPosition());
        }
    }

    /**
     * Row for type 5: image plus a label that onBindViewHolder sets from strPopPicVerify and makes
     * visible.
     */
    class ViewHolderPicVertify extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.iv_picRelease)
        ImageView ivPicRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;
        @BindView(R.id.tv_picName)
        TextView tvPicName;

        public ViewHolderPicVertify(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            llDelAndEditorBg.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            setOnClick(v, getAdapterPosition());
        }
    }

    /**
     * Row for type 6: only the number and title are filled when bound.
     */
    class ViewHolderCollectMsg extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;

        public ViewHolderCollectMsg(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            llDelAndEditorBg.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            setOnClick(v, getAdapterPosition());
        }
    }

    /**
     * Row for type 7: invite code text plus a copy button whose listener is set in
     * onBindViewHolder.
     */
    class ViewHolderCopyInviteCode extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.tv_copyInviteCodeDes)
        TextView tvCopyInviteCodeDes;
        @BindView(R.id.tv_copyInviteCode)
        TextView tvCopyInviteCode;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;

        public ViewHolderCopyInviteCode(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            llDelAndEditorBg.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            setOnClick(v, getAdapterPosition());
        }
    }

    /**
     * Acts on the id of the tapped button. positon is the holder's adapter position read at click
     * time.
     */
    private void setOnClick(View view, int positon) {
        switch (view.getId()) {
            case R.id.tv_delRelease:
                //移除本条item
                dialogDoubleChoose = new DialogDoubleChoose(mContext, R.string.strHintVip, R.string.strIsDelData, 0, R.string.strConfirm, R.string.strCancel, 0);
                // The listener removes the item only on confirm; cancel just dismisses the dialog.
                dialogDoubleChoose.setOnDialogDoubleListener(new DialogDoubleChoose.OnDialogDoubleListener() {
                    @Override
                    public void onOkDoubleClick(int type) {
                        dialogDoubleChoose.dismiss();
                        // Removes the index captured when delete was tapped, then redraws all rows
                        // through removeData.
                        removeData(positon);
                    }

                    @Override
                    public void onCancelDoubleClick() {
                        dialogDoubleChoose.dismiss();
                    }
                });
                // When the Activity is finishing the dialog is built but not shown, so nothing is
                // removed.
                if (!mContext.isFinishing()) {
                    dialogDoubleChoose.show();
                }

                break;
            case R.id.tv_moveDownRelease:
                //下移本条item
                SystemOutClass.syso("适配器下移。。。。", mData.size() - 1);
                // The last row cannot move down. For example, with three items, position 2 returns
                // here with no change.
                if (positon == mData.size() - 1) {
                    return;
                }
                // Redrawing relies on itemMove's move and range notifications alone.
                itemMove(positon, positon + 1);
                break;
            case R.id.tv_moveUpRelease:
                //上移本条item
                SystemOutClass.syso("适配器上移。。。。", positon);
                // The first row cannot move up, so position 0 returns with no change.
                if (positon == 0) {
                    return;
                }
                itemMove(positon, positon - 1);
                // Unlike move-down, this case follows itemMove with a full refresh of every row.
                notifyDataSetChanged();
                break;
            case R.id.tv_editorRelease:
                //编辑本条item
                if (mItemClickListener != null) {
                    // Passes the position and the same list object the adapter shows, so the
                    // listener can reach the item to edit.
                    mItemClickListener.onItemEditorClick(positon, mData);
                }
                break;
        }
    }

    public void itemMove(int fromPosition, int toPosition) {
        // Moves one item by removing it and reinserting it at toPosition. For example, [A,B,C]
        // moved from 0 to 1 becomes [B,C] after the remove, then [B,A,C] after the insert.
        mData.add(toPosition, mData.remove(fromPosition));

        // Animates the row move from its old slot to its new one.
        notifyItemMoved(fromPosition, toPosition);

        // Rebinds every row between the two positions so that their serial numbers update. For the
        // move from 0 to 1 the range starts at 0 with a count of 2.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);
    }

    public void setItemClickListener(ItemReleaseClickListener listener) {
        // Replaces any earlier listener, and passing null turns the edit action off.
        mItemClickListener = listener;
    }


    /**
     * Callback for the edit button. It receives the clicked position and the adapter's list.
     */
    public interface ItemReleaseClickListener {
        void onItemEditorClick(int postion, List<ReleaseBeanItem> datas);
    }

}
