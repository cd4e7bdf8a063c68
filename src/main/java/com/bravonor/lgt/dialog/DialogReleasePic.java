/*
 * Shows a dialog for adding or editing one release step, whose layout and checks depend on an int
 * type from 1 to 7. Types 1, 3 and 7 take a text message, types 2, 4 and 5 take images through a
 * two-column RecyclerView backed by ImagePickerAdapter, and type 6 takes only the title. The
 * constructor inflates and binds the views, configures the shared ImagePicker singleton, then sets
 * up the chosen type and, when a ReleaseBeanItem is passed, pre-fills it for editing. Picked
 * images come back through setNotify, which refills selImageList and the adapter. The add button
 * validates the input and hands a new ReleaseBeanItem plus the edit flag to the
 * OnDialogPicListener, which has to be set before that button is pressed.
 */
package com.bravonor.lgt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.adapter.ImagePickerAdapter;
import com.bravonor.lgt.beanlocal.ReleaseBeanItem;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.GlideImageLoaderPic;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class DialogReleasePic extends Dialog implements ImagePickerAdapter.OnRecyclerViewItemClickListener{

    /**
     * Trimmed character count of the title field, shown in tvStepDesNum; it is recomputed on every
     * text change and once at the end of initalize.
     */
    private int length = 0;

    private Activity context;

    private ImagePickerAdapter adapter;
    private List<ImageItem> selImageList= new ArrayList<>();//当前选择的所有图片
    /**
     * Also given to the picker as its select limit, to the adapter and to the item-click helper,
     * so each step holds one image by default.
     */
    private int maxImgCount = 1;//允许选择图片最大数

    /**
     * Step kind from 1 to 7 chosen by the caller; it selects both the layout set up in initalize
     * and the validation on the add button. Any other value leaves the type-specific views as the
     * layout defines them.
     */
    private int type;
    /**
     * True when an existing bean was passed in: fields are pre-filled from it, the listener
     * receives true, and no global counter is bumped.
     */
    private boolean isEditor;
    private ReleaseBeanItem beanEditor;

    /**
     * Everything is built here, so the views exist as soon as the dialog is constructed; a null
     * itemBean means a new step is being added.
     */
    public DialogReleasePic(Activity context, int type, ReleaseBeanItem itemBean) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.type = type;
        this.beanEditor = itemBean;
        if (beanEditor == null) {
            isEditor = false;
        }else {
            isEditor = true;
        }
        initalize();
    }

    //回显图片
    public void setNotify(List<ImageItem> pics, boolean isAdd) {
        if (!isAdd) {
            ImagePicker.getInstance().setSelectLimit(0);
        }
        // Clearing in place keeps selImageList the same object that was handed to the adapter's
        // constructor.
        if (selImageList.size() > 0) {
            selImageList.clear();
        }
        selImageList.addAll(pics);
        adapter.setImages(selImageList, isAdd);
    }

    private void initalize() {
        // ImagePicker is a process-wide singleton, so these settings stay in force for any later
        // use of it until changed: multi mode, no camera, no crop, limit of maxImgCount.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoaderPic());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);        //不进行裁剪
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_release_postpic, null);
        setContentView(view);
        // Binding must follow setContentView and come before any use of the @BindView fields
        // below.
        ButterKnife.bind(this, view);

        // Multiplying before dividing keeps integer math from collapsing 310/375 to 0; for
        // example, a 1080-pixel-wide screen gives 1080*310/375 = 892.
        int dialogWidth = StaticMethod.getScreenWidth(context)*310/375;
        LinearLayout.LayoutParams paramsOut = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsOut.width = dialogWidth;
        llPicBg.setLayoutParams(paramsOut);

        // Outside taps are ignored; the close icon, the cancel button or the back key dismiss it.
        setCanceledOnTouchOutside(false);

        tvStepDes.setText(Html.fromHtml(context.getResources().getString(R.string.strStepDes)));

        // Each case sets the title and hint texts and chooses the visible input: etReleaseMsg for
        // text types, rvImagepaker for image types.
        switch (type) {
            case 1: //API接口
                tvTitlePic.setText(context.getResources().getString(R.string.strInputApi));
                etStepDesHint.setHint(context.getResources().getString(R.string.strInputApiHint));
                tvPicChoose.setText(Html.fromHtml(context.getResources().getString(R.string.strInputApi2)));
                tvPicChoose.setVisibility(View.VISIBLE);
                flPicOrInputBg.setVisibility(View.VISIBLE);
                etReleaseMsg.setVisibility(View.VISIBLE);
                rvImagepaker.setVisibility(View.GONE);
                etReleaseMsg.setHint(context.getResources().getString(R.string.strInputApi2Hint));

                // Edit mode pre-fills the title and message from the bean. These setText calls run
                // before the title watcher is attached, so the counter is set at the end of
                // initalize instead.
                if (isEditor) {
                    etStepDesHint.setText(beanEditor.getTitle());
                    etReleaseMsg.setText(beanEditor.getMessage());
                }
                break;
            case 2: //上传二维码

                tvTitlePic.setText(context.getResources().getString(R.string.strUploadQrCode));
                etStepDesHint.setHint(context.getResources().getString(R.string.strInputApiHint));
                tvPicChoose.setText(Html.fromHtml(context.getResources().getString(R.string.strQrCode)));
                tvPicChoose.setVisibility(View.VISIBLE);
                flPicOrInputBg.setVisibility(View.VISIBLE);
                etReleaseMsg.setVisibility(View.GONE);
                rvImagepaker.setVisibility(View.VISIBLE);

                // The adapter is created only for image types, and registering this dialog as its
                // item listener routes taps on it to onItemClick.
                adapter = new ImagePickerAdapter(context, selImageList, maxImgCount);
                adapter.setOnItemClickListener(this);
                rvImagepaker.setLayoutManager(new GridLayoutManager(context, 2));
                rvImagepaker.setHasFixedSize(true);
                rvImagepaker.setAdapter(adapter);

                if (isEditor) {
                    etStepDesHint.setText(beanEditor.getTitle());
                    // Images are pre-filled only when the stored list is non-empty; passing false
                    // also drops the picker limit to 0 through setNotify.
                    if (!beanEditor.getPicList().isEmpty() && beanEditor.getPicList().size() > 0) {
                        setNotify(beanEditor.getPicList(), false);
                    }
                }

                break;
            case 3: //复制资料

                tvTitlePic.setText(context.getResources().getString(R.string.strCopyData));
                etStepDesHint.setHint(context.getResources().getString(R.string.strCopyDataHint));
                tvPicChoose.setText(Html.fromHtml(context.getResources().getString(R.string.strWriteData)));
                tvPicChoose.setVisibility(View.VISIBLE);
                flPicOrInputBg.setVisibility(View.VISIBLE);
                etReleaseMsg.setVisibility(View.VISIBLE);
                rvImagepaker.setVisibility(View.GONE);
                etReleaseMsg.setHint(context.getResources().getString(R.string.strWriteDataHint));

                if (isEditor) {
                    etStepDesHint.setText(beanEditor.getTitle());
                    etReleaseMsg.setText(beanEditor.getMessage());
                }
                break;
            case 4: //上传效果图

                tvTitlePic.setText(context.getResources().getString(R.string.strUploadDesPic));
                etStepDesHint.setHint(context.getResources().getString(R.string.strDesPicHint));
                tvPicChoose.setText(Html.fromHtml(context.getResources().getString(R.string.strDesPicStepDes)));
                tvPicChoose.setVisibility(View.VISIBLE);
                flPicOrInputBg.setVisibility(View.VISIBLE);
                etReleaseMsg.setVisibility(View.GONE);
                rvImagepaker.setVisibility(View.VISIBLE);

                adapter = new ImagePickerAdapter(context, selImageList, maxImgCount);
                adapter.setOnItemClickListener(this);
                rvImagepaker.setLayoutManager(new GridLayoutManager(context, 2));
                rvImagepaker.setHasFixedSize(true);
                rvImagepaker.setAdapter(adapter);

                if (isEditor) {
                    etStepDesHint.setText(beanEditor.getTitle());
                    if (!beanEditor.getPicList().isEmpty() && beanEditor.getPicList().size() > 0) {
                        setNotify(beanEditor.getPicList(), false);
                    }
                }
                break;
            case 5: //上传认证图

                tvTitlePic.setText(context.getResources().getString(R.string.strUploadCertifiedChart));
                etStepDesHint.setHint(context.getResources().getString(R.string.strCertifiedChartHint));
                tvPicChoose.setText(Html.fromHtml(context.getResources().getString(R.string.strCertifiedChartStepDes)));
                tvPicChoose.setVisibility(View.VISIBLE);
                flPicOrInputBg.setVisibility(View.VISIBLE);
                etReleaseMsg.setVisibility(View.GONE);
                rvImagepaker.setVisibility(View.VISIBLE);

                adapter = new ImagePickerAdapter(context, selImageList, maxImgCount);
                adapter.setOnItemClickListener(this);
                rvImagepaker.setLayoutManager(new GridLayoutManager(context, 2));
                rvImagepaker.setHasFixedSize(true);
                rvImagepaker.setAdapter(adapter);

                if (isEditor) {
                    etStepDesHint.setText(beanEditor.getTitle());
                    if (!beanEditor.getPicList().isEmpty() && beanEditor.getPicList().size() > 0) {
                        setNotify(beanEditor.getPicList(), false);
                    }
                }
                break;
            // Title only: the whole input area is hidden, so nothing but the step description is
            // collected.
            case 6: //获得信息

                tvTitlePic.setText(context.getResources().getString(R.string.strGetMsg));
                etStepDesHint.setHint(context.getResources().getString(R.string.strStepDesHint));
                flPicOrInputBg.setVisibility(View.GONE);
                tvPicChoose.setVisibility(View.GONE);

                if (isEditor) {
                    etStepDesHint.setText(beanEditor.getTitle());
                }

                break;
            case 7: //复制邀请码

                tvTitlePic.setText(context.getResources().getString(R.string.strCopyInviteCode));
                etStepDesHint.setHint(context.getResources().getString(R.string.strCopyInviteCodeHint));
                tvPicChoose.setText(Html.fromHtml(context.getResources().getString(R.string.strWriteInviteData)));
                tvPicChoose.setVisibility(View.VISIBLE);
                flPicOrInputBg.setVisibility(View.VISIBLE);
                etReleaseMsg.setVisibility(View.VISIBLE);
                // Limits the typed message to ASCII letters and digits; setting a key listener
                // also replaces the field's input type.
                etReleaseMsg.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                rvImagepaker.setVisibility(View.GONE);
                etReleaseMsg.setHint(context.getResources().getString(R.string.strWriteInviteDataHint));

                if (isEditor) {
                    etStepDesHint.setText(beanEditor.getTitle());
                    etReleaseMsg.setText(beanEditor.getMessage());
                }
                break;
            // Unknown types keep the layout's default visibility and texts.
            default:
                break;
        }

        etStepDesHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the trimmed text, so leading and trailing spaces are not counted; for
                // example, "  ab " shows 2.
                length = etStepDesHint.getText().toString().trim().length();
                tvStepDesNum.setText(context.getResources().getString(R.string.strZiNum, length));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Cancel and close both just dismiss, without notifying the listener.
        tvCancelPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivClosePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Nothing happens without a listener, not even the empty-title toast. The title is checked
        // first, then each type's own content. On success the bean is sent and, for an add, that
        // type's global counter is bumped. The dialog is not dismissed here.
        tvAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    if (etStepDesHint.getText().toString().trim().isEmpty()) {
                        ToastUtils.showToast(R.string.strPleaseEnterStepDes);
                        return;
                    }

                    // Each text type needs a non-empty trimmed message and each image type at
                    // least one selected image; a failed check only shows a toast and leaves the
                    // dialog open.
                    switch (type) {
                        case 1:  //API接口

                            if (etReleaseMsg.getText().toString().trim().isEmpty()) {
                                ToastUtils.showToast(R.string.strPleaseEnterWebsite);
                            }else {
                                beanAdd = new ReleaseBeanItem(type, etStepDesHint.getText().toString().trim(),
                                        0, etReleaseMsg.getText().toString().trim());
                                dialogClickListener.onOKPicClick(beanAdd, isEditor);
                                // RELEASE_NUM1 to RELEASE_NUM7 are shared static counters, one per
                                // type, incremented only when a new step is added.
                                if (!isEditor) GlobalConstants.RELEASE_NUM1 ++;
                            }
                            break;
                        case 2: //上传二维码

                            if(selImageList.size()<1){
                                ToastUtils.showToast(R.string.strPleaseChoosePic);
                            }else {
                                // The check reads the size of selImageList, while the bean takes
                                // its images from adapter.getImages().
                                beanAdd = new ReleaseBeanItem(type, etStepDesHint.getText().toString().trim(),
                                        0, "", adapter.getImages());
                                dialogClickListener.onOKPicClick(beanAdd, isEditor);
                                if (!isEditor) GlobalConstants.RELEASE_NUM2 ++;
                            }

                            break;
                        case 3: //复制资料

                            if (etReleaseMsg.getText().toString().trim().isEmpty()) {
                                ToastUtils.showToast(R.string.strPleaseWriteData);
                            }else {
                                beanAdd = new ReleaseBeanItem(type, etStepDesHint.getText().toString().trim(),
                                        0, etReleaseMsg.getText().toString().trim());
                                dialogClickListener.onOKPicClick(beanAdd, isEditor);
                                if (!isEditor) GlobalConstants.RELEASE_NUM3 ++;
                            }

                            break;
                        case 4: //上传效果图

                            if(selImageList.size()<1){
                                ToastUtils.showToast(R.string.strPleaseChoosePic);
                            }else {
                                beanAdd = new ReleaseBeanItem(type, etStepDesHint.getText().toString().trim(),
                                        0, "",adapter.getImages());
                                dialogClickListener.onOKPicClick(beanAdd, isEditor);
                                if (!isEditor) GlobalConstants.RELEASE_NUM4 ++;
                            }

                            break;
                        case 5://上传认证图

                            if(selImageList.size()<1){
                                ToastUtils.showToast(R.string.strPleaseChoosePic);
                            }else {
                                beanAdd = new ReleaseBeanItem(type, etStepDesHint.getText().toString().trim(),
                                        0, "",adapter.getImages());
                                dialogClickListener.onOKPicClick(beanAdd, isEditor);
                                if (!isEditor) GlobalConstants.RELEASE_NUM5 ++;
                            }

                            break;
                        case 6://获得信息

                            // Type 6 has no content check and sends an empty message.
                            beanAdd = new ReleaseBeanItem(type, etStepDesHint.getText().toString().trim(), 0, "");
                            dialogClickListener.onOKPicClick(beanAdd, isEditor);
                            if (!isEditor) GlobalConstants.RELEASE_NUM6 ++;
                            break;
                        case 7://复制邀请码

                            if (etReleaseMsg.getText().toString().trim().isEmpty()) {
                                ToastUtils.showToast(R.string.strPleaseWriteCodeData);
                            }else {
                                beanAdd = new ReleaseBeanItem(type, etStepDesHint.getText().toString().trim(),
                                        0, etReleaseMsg.getText().toString().trim());
                                dialogClickListener.onOKPicClick(beanAdd, isEditor);
                                if (!isEditor) GlobalConstants.RELEASE_NUM7 ++;
                            }

                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Sets the initial count for a pre-filled title, since the watcher was attached after the
        // edit pre-fill.
        length = etStepDesHint.getText().toString().trim().length();
        tvStepDesNum.setText(context.getResources().getString(R.string.strZiNum, length));
    }

    @BindView(R.id.tv_titlePic)
    TextView tvTitlePic;
    @BindView(R.id.iv_closePic)
    ImageView ivClosePic;
    @BindView(R.id.tv_stepDes)
    TextView tvStepDes;
    @BindView(R.id.et_stepDesHint)
    EditText etStepDesHint;
    @BindView(R.id.tv_stepDesNum)
    TextView tvStepDesNum;
    @BindView(R.id.tv_picChoose)
    TextView tvPicChoose;
    @BindView(R.id.rv_imagepaker)
    RecyclerView rvImagepaker;
    @BindView(R.id.tv_addPic)
    TextView tvAddPic;
    @BindView(R.id.tv_cancelPic)
    TextView tvCancelPic;
    @BindView(R.id.ll_picBg)
    LinearLayout llPicBg;
    @BindView(R.id.et_releaseMsg)
    EditText etReleaseMsg;
    @BindView(R.id.fl_picOrInputBg)
    FrameLayout flPicOrInputBg;

    /**
     * Last bean built by the add button; it is overwritten on each successful press.
     */
    private ReleaseBeanItem beanAdd;

    /**
     * The add button needs this to do anything; cancel and close work without it.
     */
    private OnDialogPicListener dialogClickListener;

    public void setOnDialogPicListener(OnDialogPicListener dialogPicListener) {
        this.dialogClickListener = dialogPicListener;
    }

    /**
     * isEditor tells the receiver whether beanItem replaces an existing step or is a new one.
     */
    public interface OnDialogPicListener {
        void onOKPicClick(ReleaseBeanItem beanItem, boolean isEditor);
    }

    @Override
    public void onItemClick(View view, int position) {
        StaticMethod.ChoiseImagePicker(context, position, maxImgCount, selImageList.size(), adapter);
    }

}
