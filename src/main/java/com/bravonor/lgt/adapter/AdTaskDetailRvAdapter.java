/*
 * Shows a numbered list of task steps, each a TaskDetailItemBean whose getType() value of 1 to 7
 * picks a row layout and holder class. Binding fills the 1-based serial number and title, then
 * adds per-type content: open and copy for links, copyable text, Glide-loaded images, a text field
 * for collected input, and an image picker for verification rows. The public mData list is shared
 * state, changed by addData, removeData, changeData and itemMove and by the rows' delete and move
 * buttons. Those buttons and the image/edit views route through setOnClick with the holder's
 * current adapter position. isAdd switches verification and collect-message rows between input
 * mode and read-only display.
 */
package com.bravonor.lgt.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.TaskDetailItemBean;
import com.bravonor.lgt.dialog.DialogDoubleChoose;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.GlideUtils;
import com.bravonor.lgt.utils.SystemOutClass;

import java.util.ArrayList;
import java.util.List;

/**
 * A raw RecyclerView.Adapter, so holders arrive untyped and onBindViewHolder picks the behaviour
 * with instanceof checks.
 */
public class AdTaskDetailRvAdapter extends RecyclerView.Adapter {

    /**
     * Holds the row view inflated most recently by onCreateViewHolder; each call overwrites it.
     */
    private View view;
    /**
     * Stored by reference, so every insert, remove and move made here also changes the caller's
     * list.
     */
    public List<TaskDetailItemBean> mData;
    /**
     * Needs an Activity rather than a plain Context, for startActivity on links and the
     * isFinishing() check before showing the delete dialog.
     */
    private Activity mContext;
    private ItemReleaseClickListener mItemClickListener;
    /**
     * Limit of 1 image, passed to the picker setup and used as the picker grid's span count, which
     * gives a single column.
     */
    private int maxImgCount = 1;
    /**
     * Row index of the verification row whose picker was tapped last; the click handler reads that
     * row's picList through it.
     */
    public int positionSubmit;
    /**
     * true puts verification rows into picker mode and makes the collect-message field editable;
     * false shows stored content read-only.
     */
    private boolean isAdd;

    /**
     * mData may be null, which getItemCount reports as 0; the mutating methods, though, need a
     * non-null list.
     */
    public AdTaskDetailRvAdapter(Activity mContext, List<TaskDetailItemBean> mData, boolean isAdd) {
        this.mData = mData;
        this.mContext = mContext;
        this.isAdd = isAdd;
    }

    /**
     * Rebinds only the row at position, for example after that row's bean changed elsewhere.
     */
    public void setNotifyPosition(int position) {
        notifyItemChanged(position);
    }

    /**
     * Replaces the backing list, then rebinds everything.
     */
    public void setNotifyDataSetChanged(List<TaskDetailItemBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * position must lie between 0 and size. A full refresh rather than an insert notice is needed
     * because each later row's serial number, position + 1, shifts by one.
     */
    public void addData(int position, TaskDetailItemBean data) {
        this.mData.add(position, data);
        notifyDataSetChanged();
    }

    /**
     * Removing shifts the serial numbers of the following rows, so all rows are rebound; an
     * out-of-range position throws from the list.
     */
    public void removeData(int position) {
        this.mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Remove followed by add at the same index replaces one entry, so position must be below size.
     * Example: [A,B,C] with changeData(X,1) gives [A,X,C].
     */
    public void changeData(TaskDetailItemBean data, int position) {
        this.mData.remove(position);
        this.mData.add(position, data);
        notifyDataSetChanged();
    }

    /**
     * Returns the bean's type as the view type, so it must be 1 to 7; any other value leaves
     * onCreateViewHolder's holder null.
     */
    @Override
    public int getItemViewType(int position) {
        SystemOutClass.syso("添加步骤列表适配器getItemViewType。。。。", mData.get(position).getType());
        return this.mData.get(position).getType();
    }


    /**
     * Types 2, 4 and 5 inflate the same item_release_pic layout but get different holders, and the
     * holder class then decides how onBindViewHolder fills the row. Example: type 4 gives
     * item_release_pic with ViewHolderPicDes.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        SystemOutClass.syso("添加步骤列表适配器onCreateViewHolder。。。。", "");
        // Stays null when viewType matches no case.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_enterwebsite, parent, false);
                holder = new ViewHolderEnterWebsite(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_pic, parent, false);
                holder = new ViewHolderPicQrCode(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_copydata, parent, false);
                holder = new ViewHolderCopyData(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_pic, parent, false);
                holder = new ViewHolderPicDes(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_pic, parent, false);
                holder = new ViewHolderPicVertify(view);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_collectmsg, parent, false);
                holder = new ViewHolderCollectMsg(view);
                break;
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_invitecode, parent, false);
                holder = new ViewHolderCopyInviteCode(view);
                break;

        }
        return holder;
    }

    /**
     * Kept in a field so the listener callbacks can dismiss it; each delete tap replaces it with a
     * new dialog.
     */
    private DialogDoubleChoose dialogDoubleChoose;

    /**
     * Click listeners set here capture the bind-time position, so moves and removals must rebind
     * the affected rows (itemMove and removeData do) or these listeners would act on the wrong
     * index.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SystemOutClass.syso("添加步骤列表适配器onBindViewHolder。。。。", "");
        if (holder instanceof ViewHolderEnterWebsite) {
            ViewHolderEnterWebsite holderEnterWebsite = (ViewHolderEnterWebsite) holder;
            // 1-based numbering: position 0 shows "1".
            holderEnterWebsite.tvSerialNumber.setText((position + 1) + "");
            holderEnterWebsite.tvTitleRelease.setText(mData.get(position).getTitle());

            //打开链接
            holderEnterWebsite.tvOpenLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The item's message is parsed as a URI for an ACTION_VIEW intent. Any
                        // failure, such as no app that can open it, is caught and shown as a toast
                        // instead of crashing.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mData.get(position).getMessage()));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast(R.string.strLinkImp);
                        SystemOutClass.syso("测试111111。。。。。", e);
                    }
                }
            });
            //复制链接
            holderEnterWebsite.tvCopyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the same message string that the open-link button uses as the URL.
                    copyText(mData.get(position).getMessage());
                }
            });

        } else if (holder instanceof ViewHolderPicQrCode) {
            ViewHolderPicQrCode holderPicQrCode = (ViewHolderPicQrCode) holder;
            holderPicQrCode.tvSerialNumber.setText((position + 1) + "");
            holderPicQrCode.tvTitleRelease.setText(mData.get(position).getTitle());

            // The QR, description and verification rows share one layout and differ in this label
            // text, which is set and made visible on every bind.
            holderPicQrCode.tvPicName.setText(mContext.getResources().getString(R.string.strPopQrCode));
            holderPicQrCode.tvPicName.setVisibility(View.VISIBLE);
            // Skips loading when the bean has no image or an empty URL; otherwise the image is
            // loaded centre-cropped.
            if (mData.get(position).getImage() != null && !TextUtils.isEmpty(mData.get(position).getImage().getUrl())) {
                GlideUtils.GlideImage(holderPicQrCode.ivPicRelease, mData.get(position).getImage().getUrl(), new RequestOptions().centerCrop());
            }
        } else if (holder instanceof ViewHolderCopyData) {
            ViewHolderCopyData holderCopyData = (ViewHolderCopyData) holder;
            holderCopyData.tvSerialNumber.setText((position + 1) + "");
            holderCopyData.tvTitleRelease.setText(mData.get(position).getTitle());
            // The displayed description is the same message that the copy button puts on the
            // clipboard.
            holderCopyData.tvCopydataDes.setText(mData.get(position).getMessage());
            //复制
            holderCopyData.tvCopyData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyText(mData.get(position).getMessage());
                }
            });
        } else if (holder instanceof ViewHolderPicDes) {
            ViewHolderPicDes holderPicDes = (ViewHolderPicDes) holder;
            holderPicDes.tvSerialNumber.setText((position + 1) + "");
            holderPicDes.tvTitleRelease.setText(mData.get(position).getTitle());
            if (mData.get(position).getImage() != null && !TextUtils.isEmpty(mData.get(position).getImage().getUrl())) {
                GlideUtils.GlideImage(holderPicDes.ivPicRelease, mData.get(position).getImage().getUrl(), new RequestOptions().centerCrop());
            }
            holderPicDes.tvPicName.setText(mContext.getResources().getString(R.string.strPicDes));
            holderPicDes.tvPicName.setVisibility(View.VISIBLE);
        } else if (holder instanceof ViewHolderPicVertify) {
            ViewHolderPicVertify holderPicVertify = (ViewHolderPicVertify) holder;
            holderPicVertify.tvSerialNumber.setText((position + 1) + "");
            holderPicVertify.tvTitleRelease.setText(mData.get(position).getTitle());
            if (mData.get(position).getImage() != null && !TextUtils.isEmpty(mData.get(position).getImage().getUrl())) {
                GlideUtils.GlideImage(holderPicVertify.ivPicRelease, mData.get(position).getImage().getUrl(), new RequestOptions().centerCrop());
            }
            holderPicVertify.tvPicName.setText(mContext.getResources().getString(R.string.strPopPicVerify));
            holderPicVertify.tvPicName.setVisibility(View.VISIBLE);

            // In add mode the verification row shows a one-image picker; otherwise it shows only
            // the stored image.
            SystemOutClass.syso("验证图是否是提交类型isAdd。。。。。", isAdd);
            if (isAdd) {
                // Passes the one-image limit to StaticMethod.initImagePickerParam before the
                // picker adapter is built.
                StaticMethod.initImagePickerParam(maxImgCount);
                holderPicVertify.rvImagepakerSubmit.setVisibility(View.VISIBLE);
                SystemOutClass.syso("验证图是否是提交类型。。。。。", isAdd);

                //图片选择器
                List images = new ArrayList<>();

                if (mData.get(position).getPicList() != null && mData.get(position).getPicList().size() > 0) {
                    images.add(mData.get(position).getPicList().get(0));
                }


                // The row position is handed to the picker adapter so its click callback can
                // report which task row it belongs to.
                ImagePickerTwoAdapter adapterImagePicker = new ImagePickerTwoAdapter(mContext, images, maxImgCount, position);
                adapterImagePicker.setOnItemClickListener(new ImagePickerTwoAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int positionItem, int positionSubmit) {
                        // Records the reporting row, then passes the number of images that row
                        // already holds. Example: a picList with 1 entry passes 1; a null picList
                        // passes 0.
                        AdTaskDetailRvAdapter.this.positionSubmit = positionSubmit;
                        SystemOutClass.syso("验证图添加图片提交类型。。。",AdTaskDetailRvAdapter.this.positionSubmit);
                        SystemOutClass.syso("验证图添加图片提交类型mData。。。",mData.get(AdTaskDetailRvAdapter.this.positionSubmit).getPicList());
                        if (mData.get(AdTaskDetailRvAdapter.this.positionSubmit).getPicList() == null){
                            StaticMethod.ChoiseImageTwoPicker(mContext, positionItem, maxImgCount,0, adapterImagePicker);
                        }else{
                            SystemOutClass.syso("验证图添加图片提交类型size。。。",mData.get(AdTaskDetailRvAdapter.this.positionSubmit).getPicList().size());
                            StaticMethod.ChoiseImageTwoPicker(mContext, positionItem, maxImgCount,mData.get(AdTaskDetailRvAdapter.this.positionSubmit).getPicList().size(), adapterImagePicker);
                        }
                    }
                });

                // Span count equals maxImgCount, giving a single column.
                holderPicVertify.rvImagepakerSubmit.setLayoutManager(new GridLayoutManager(mContext, maxImgCount));
                holderPicVertify.rvImagepakerSubmit.setHasFixedSize(true);
                holderPicVertify.rvImagepakerSubmit.setAdapter(adapterImagePicker);
            } else {
                // Read-only mode hides the picker; the stored image above stays visible.
                holderPicVertify.rvImagepakerSubmit.setVisibility(View.GONE);
            }

        } else if (holder instanceof ViewHolderCollectMsg) {
            ViewHolderCollectMsg holderCollectMsg = (ViewHolderCollectMsg) holder;
            holderCollectMsg.tvSerialNumber.setText((position + 1) + "");
            holderCollectMsg.tvTitleRelease.setText(mData.get(position).getTitle());

            // In add mode, edits are saved into the bean's local message field as they happen,
            // leaving getMessage() untouched.
            if (isAdd) {
                holderCollectMsg.etInputColletMsg.setEnabled(true);
                holderCollectMsg.etInputColletMsg.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Reads the whole field, not the changed fragment, and trims it, so typing
                        // " abc " stores "abc".
                        mData.get(position).setMessageLocal(holderCollectMsg.etInputColletMsg.getText().toString().trim());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

            } else {
                // Read-only mode shows the item's message and disables the field.
                holderCollectMsg.etInputColletMsg.setText(mData.get(position).getMessage());
                holderCollectMsg.etInputColletMsg.setEnabled(false);
            }
        } else if (holder instanceof ViewHolderCopyInviteCode) {
            ViewHolderCopyInviteCode holderCopyInviteCode = (ViewHolderCopyInviteCode) holder;
            holderCopyInviteCode.tvSerialNumber.setText((position + 1) + "");
            holderCopyInviteCode.tvTitleRelease.setText(mData.get(position).getTitle());
            holderCopyInviteCode.tvCopyInviteCodeDes.setText(mData.get(position).getMessage());
            //复制
            holderCopyInviteCode.tvCopyInviteCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyText(mData.get(position).getMessage());
                }
            });

        }
    }

    /**
     * 复制文字
     *
     * @param copyMsg
     */
    public void copyText(String copyMsg) {
        // A null message gives a failure toast; any other string, empty included, is copied as
        // plain text with the clip label "Label".
        if (copyMsg == null) {
            ToastUtils.showToast(R.string.strCopyFail);
        } else {
            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData myClip;
            myClip = ClipData.newPlainText("Label", copyMsg);
            myClipboard.setPrimaryClip(myClip);
            ToastUtils.showToast(R.string.strCopySuccess);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can render before data arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * item类型，进入网站
     */
    class ViewHolderEnterWebsite extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;

        /**
         * Delete, move and edit clicks go to this holder's onClick, and the LinearLayout holding
         * those controls is hidden, so in this adapter they stay out of sight unless shown
         * elsewhere.
         */
        public ViewHolderEnterWebsite(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            llDelAndEditorBg.setVisibility(View.GONE);
        }

        /**
         * getAdapterPosition() gives the row's index at click time, which can be
         * RecyclerView.NO_POSITION (-1) while the row is being removed.
         */
        @Override
        public void onClick(View view) {
            setOnClick(view, getAdapterPosition());
        }
    }


    /**
     * item类型，二维码图片
     */
    class ViewHolderPicQrCode extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.iv_picRelease)
        ImageView ivPicRelease;
        @BindView(R.id.tv_picName)
        TextView tvPicName;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;
        @BindView(R.id.rv_imagepakerSubmit)
        RecyclerView rvImagepakerSubmit;
        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;

        /**
         * Besides the row controls, the image is clickable and opens the image viewer through
         * setOnClick; the picker RecyclerView is hidden because QR rows never use it.
         */
        public ViewHolderPicQrCode(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            ivPicRelease.setOnClickListener(this);
            llDelAndEditorBg.setVisibility(View.GONE);
            rvImagepakerSubmit.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            // Uses the click-time position, so a row moved since its last bind still acts on its
            // current index.
            setOnClick(view, getAdapterPosition());
        }
    }

    /**
     * item类型，复制数据
     */
    class ViewHolderCopyData extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;

        /**
         * Only the delete, move and edit controls are routed to setOnClick; the copy button is
         * wired per bind in onBindViewHolder.
         */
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
        public void onClick(View view) {
            setOnClick(view, getAdapterPosition());
        }
    }


    /**
     * item类型，图片描述
     */
    class ViewHolderPicDes extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_serialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tv_titleRelease)
        TextView tvTitleRelease;
        @BindView(R.id.iv_picRelease)
        ImageView ivPicRelease;
        @BindView(R.id.tv_picName)
        TextView tvPicName;
        @BindView(R.id.tv_delRelease)
        TextView tvDelRelease;
        @BindView(R.id.tv_moveDownRelease)
        TextView tvMoveDownRelease;
        @BindView(R.id.tv_moveUpRelease)
        TextView tvMoveUpRelease;
        @BindView(R.id.tv_editorRelease)
        TextView tvEditorRelease;
        @BindView(R.id.rv_imagepakerSubmit)
        RecyclerView rvImagepakerSubmit;
        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;

        /**
         * Same wiring as the QR row: the image opens the viewer and the picker stays hidden.
         */
        public ViewHolderPicDes(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            ivPicRelease.setOnClickListener(this);
            llDelAndEditorBg.setVisibility(View.GONE);
            rvImagepakerSubmit.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            setOnClick(view, getAdapterPosition());
        }
    }

    /**
     * item类型，图片验证
     */
    class ViewHolderPicVertify extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;
        @BindView(R.id.tv_picName)
        TextView tvPicName;
        @BindView(R.id.rv_imagepakerSubmit)
        RecyclerView rvImagepakerSubmit;

        /**
         * Picker visibility is not set here, because onBindViewHolder shows or hides it on every
         * bind according to isAdd.
         */
        public ViewHolderPicVertify(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvDelRelease.setOnClickListener(this);
            tvMoveDownRelease.setOnClickListener(this);
            tvMoveUpRelease.setOnClickListener(this);
            tvEditorRelease.setOnClickListener(this);
            ivPicRelease.setOnClickListener(this);
            llDelAndEditorBg.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            setOnClick(view, getAdapterPosition());
        }
    }

    /**
     * item类型，采集信息
     */
    class ViewHolderCollectMsg extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;
        @BindView(R.id.et_inputColletMsg)
        EditText etInputColletMsg;

        /**
         * The text field gets its listener and enabled state in onBindViewHolder, not here.
         */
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
        public void onClick(View view) {
            setOnClick(view, getAdapterPosition());
        }
    }

    /**
     * item类型，复制邀请码
     */
    class ViewHolderCopyInviteCode extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.ll_delAndEditorBg)
        LinearLayout llDelAndEditorBg;

        /**
         * The copy button is wired per bind in onBindViewHolder; only the shared row controls go
         * through setOnClick.
         */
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
        public void onClick(View view) {
            setOnClick(view, getAdapterPosition());
        }
    }

    /**
     * 处理条目内各控件的点击
     *
     * @param view
     * @param position
     */
    private void setOnClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_picRelease://查看图片
            case R.id.tv_editorRelease://点击编辑
                // A row without an image ends the branch with nothing opened.
                if (mData.get(position).getImage() == null) {
                    break;
                }
                String[] imgUrls = new String[1];
                imgUrls[0] = mData.get(position).getImage().getUrl();
                // Opens the viewer with a one-element URL array and the row position.
                StaticMethod.imageBrower(mContext, position, imgUrls, false);
                break;
            case R.id.tv_delRelease://点击删除
                // The confirm callback removes the row at the position captured when the button
                // was tapped, and both callbacks close the dialog.
                dialogDoubleChoose = new DialogDoubleChoose(mContext, R.string.strHintVip, R.string.strIsDelData, 0, R.string.strConfirm, R.string.strCancel, 0);
                dialogDoubleChoose.setOnDialogDoubleListener(new DialogDoubleChoose.OnDialogDoubleListener() {
                    @Override
                    public void onOkDoubleClick(int i) {
                        dialogDoubleChoose.dismiss();
                        removeData(position);
                    }

                    @Override
                    public void onCancelDoubleClick() {
                        dialogDoubleChoose.dismiss();
                    }
                });
                // The dialog is shown only while the activity is not finishing, so no window is
                // opened for an activity that is going away.
                if (!mContext.isFinishing()) {
                    dialogDoubleChoose.show();
                }
                break;
            case R.id.tv_moveDownRelease://点击下移
                SystemOutClass.syso("适配器下移。。。。", mData.size() - 1);
                // The last row cannot move down: with 5 rows, position 4 returns at once.
                if (position == mData.size() - 1) {
                    return;
                }
                itemMove(position, position + 1);
                break;
            case R.id.tv_moveUpRelease://点击上移
                SystemOutClass.syso("适配器上移。。。。", position);
                // The first row cannot move up.
                if (position == 0) {
                    return;
                }
                itemMove(position, position - 1);
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Remove then add places the row at end; for adjacent indexes that is a swap. Example: [A,B,C]
     * with itemMove(0,1) gives [B,A,C]. notifyItemMoved animates the move, and the range notice
     * rebinds rows min(0,1)=0 through 1 (count |0-1|+1 = 2), so their serial numbers and the
     * positions captured by their listeners are updated.
     */
    public void itemMove(int start, int end) {
        TaskDetailItemBean data = mData.remove(start);
        mData.add(end, data);
        notifyItemMoved(start, end);//刷新显示
        notifyItemRangeChanged(Math.min(start, end), Math.abs(start - end) + 1);
    }

    /**
     * Callback carrying a row position and the full list.
     */
    public interface ItemReleaseClickListener {
        void onItemEditorClick(int pos, List<TaskDetailItemBean> mData);
    }

    /**
     * 设置条目点击监听
     *
     * @param itemClickListener
     */
    public void setItemClickListener(ItemReleaseClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

}
