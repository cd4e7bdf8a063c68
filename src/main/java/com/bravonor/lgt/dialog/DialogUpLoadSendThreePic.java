/*
 * Dialog that collects a written reason and up to three images, then hands both to a listener as a
 * ReleaseBeanItem. The constructor sets up the shared ImagePicker singleton and builds the whole
 * view in initalize. The grid adapter and the dialog share one selImageList instance, which
 * setNotify refills in place. Tapping a grid cell opens the picker through
 * StaticMethod.ChoiseImagePicker. The confirm button acts only for types 4 and 8, and only once
 * setOnDialogSendPicListener has supplied a listener.
 */
package com.bravonor.lgt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.adapter.ImagePickerAdapter;
import com.bravonor.lgt.beanlocal.ReleaseBeanItem;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.GlideImageLoaderPic;
import com.bravonor.lgt.utils.KeyBoardUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's item-click callback so that each grid tap opens the image picker.
 */
public class DialogUpLoadSendThreePic extends Dialog implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    //相册需要
    private int maxImgCount = 3;               //允许选择图片最大数
    /*上传三张图片*/
    private ImagePickerAdapter adapter;
    /**
     * This exact list is given to ImagePickerAdapter in initalize; setNotify clears and refills it
     * rather than replacing it, so dialog and adapter keep seeing the same images.
     */
    private List<ImageItem> selImageList = new ArrayList<>();  //当前选择的所有图片
    private Activity context;
    @BindView(R.id.rv_imagepakerThreePic)
    RecyclerView rvImagepakerThreePic;
    //字数统计
    private int length = 0;
    /**
     * String resource id for an optional status line; 0 leaves the line hidden.
     */
    private int statusHint;
    private ReleaseBeanItem beanAdd;
    /**
     * Only 4 and 8 change the title and button texts and make the confirm button act.
     */
    private int type;
    @BindView(R.id.tv_cancelPicThreePic)
    TextView tvCancelPicThreePic;
    @BindView(R.id.iv_closePicThreePic)
    ImageView ivClosePicThreePic;
    @BindView(R.id.tv_addPicThreePic)
    TextView tvAddPicThreePic;
    @BindView(R.id.ll_picBg)
    LinearLayout llPicBg;
    @BindView(R.id.tv_titleThreePic)
    TextView tvTitleThreePic;
    @BindView(R.id.et_stepDesHintThreePic)
    EditText etStepDesHintThreePic;
    @BindView(R.id.tv_stepDesThreeDes)
    TextView tvStepDesThreeDes;
    @BindView(R.id.tv_stepDesNumThreePic)
    TextView tvStepDesNumThreePic;
    @BindView(R.id.tv_statusHint)
    TextView tvStatusHint;
    @BindView(R.id.tv_picChoose)
    TextView tvPicChoose;
    //完成的事件
    private OnDialogSendThreePicListener dialogClickListener;

    public DialogUpLoadSendThreePic(Activity context, int type, int statusHint) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.type = type;
        this.statusHint = statusHint;
        initalize();
    }

    /**
     * Copies the given items into selImageList and refreshes the adapter. With isShowCamera false,
     * the shared picker's select limit drops to 0 and stays there until initalize runs again,
     * because ImagePicker is a singleton.
     */
    public void setNotify(List<ImageItem> selImageList, boolean isShowCamera) {
        if (!isShowCamera) {
            ImagePicker.getInstance().setSelectLimit(0);
        }
        if (this.selImageList.size() > 0) this.selImageList.clear();
        this.selImageList.addAll(selImageList);
        adapter.setImages(this.selImageList, isShowCamera);
    }


    /**
     * Picker settings are set on the singleton, so they also apply to later users of ImagePicker:
     * up to maxImgCount images, multi-select, no camera and no cropping.
     */
    private void initalize() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoaderPic());
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setSelectLimit(maxImgCount);    //允许选择图片最大数
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);        //不进行裁剪
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_three_pic, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        //        进行dialog宽度缩小
        int widthScreen = StaticMethod.getScreenWidth(context) * 310 / 375;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = widthScreen;
        llPicBg.setLayoutParams(layoutParams);

        // Outside touches do not close the dialog; only the cancel text and the close icon dismiss
        // it, each hiding the keyboard first.
        setCanceledOnTouchOutside(false);

        KeyBoardUtils.openKeybord(etStepDesHintThreePic, context);
        //图片上传三张
        adapter = new ImagePickerAdapter(context, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Three columns hold the three-image maximum in one row.
        rvImagepakerThreePic.setLayoutManager(new GridLayoutManager(context, 3));
        rvImagepakerThreePic.setHasFixedSize(true);
        rvImagepakerThreePic.setAdapter(adapter);
        //字数统计
        etStepDesHintThreePic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts characters after trimming, so leading and trailing spaces are not
                // counted.
                length = etStepDesHintThreePic.getText().toString().trim().length();
                tvStepDesNumThreePic.setText(context.getResources().getString(R.string.strZiNum, length));
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        tvCancelPicThreePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //dialog的取消
                KeyBoardUtils.closeKeybord(etStepDesHintThreePic, context);
                dismiss();
            }
        });
        ivClosePicThreePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //dialog的取消
                KeyBoardUtils.closeKeybord(etStepDesHintThreePic, context);
                dismiss();
            }
        });
        tvPicChoose.setText(context.getResources().getString(R.string.strInputReasonPic));
        tvStepDesThreeDes.setText(Html.fromHtml(context.getResources().getString(R.string.strWirteRefuseReason)));
        etStepDesHintThreePic.setHint(context.getResources().getString(R.string.strInputReason));
        // A non-zero statusHint is treated as a string resource id and shown.
        if (statusHint != 0) {
            tvStatusHint.setText(context.getResources().getString(statusHint));
            tvStatusHint.setVisibility(View.VISIBLE);
        }
        if (type == 4 || type == 8) {
            tvTitleThreePic.setText(context.getResources().getString(R.string.strHintVip));
            tvAddPicThreePic.setText(context.getResources().getString(R.string.strInputReasonOk));
            tvCancelPicThreePic.setText(context.getResources().getString(R.string.strInputReasonCancel));

        }
        tvAddPicThreePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    // For other types, or with no listener, the confirm button does nothing; this
                    // handler never dismisses the dialog.
                    if (type == 4 || type == 8) {
                        if (etStepDesHintThreePic.getText().toString().trim().isEmpty()) {
                            ToastUtils.showToast(R.string.strInputReason);
                            return;
                        }
                        SystemOutClass.syso("图片的方法适配器mData ReleaseBeanItem    。。。。", adapter.getImages());
                        // The item gets the type, the trimmed reason and the adapter's current
                        // images, with fixed values for the other two arguments.
                        beanAdd = new ReleaseBeanItem(type, etStepDesHintThreePic.getText().toString().trim(), 0, "", adapter.getImages());
                        dialogClickListener.onOKSendThreePicClick(beanAdd, type);
                    }


                }
            }
        });
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the reason field take the soft keyboard inside the
        // dialog.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Sets the counter once at build time, because the watcher fires only on later edits.
        length = etStepDesHintThreePic.getText().toString().trim().length();
        tvStepDesNumThreePic.setText(context.getResources().getString(R.string.strZiNum, length));
    }

    public void setOnDialogSendPicListener(OnDialogSendThreePicListener onClickListener) {
        dialogClickListener = onClickListener;
    }

    /**
     * Closes the keyboard, then opens the picker with the tapped position, the maximum and the
     * current selection size.
     */
    @Override
    public void onItemClick(View view, int position) {
        //选择图片
        //1.选择适配器中的图片
        //2.从相册  最多选择三张
        KeyBoardUtils.closeKeybord(etStepDesHintThreePic, context);
        StaticMethod.ChoiseImagePicker(context, position, maxImgCount, selImageList.size(), adapter);
    }

    /**
     * Receives the built item and the dialog type when a non-empty reason is confirmed.
     */
    public interface OnDialogSendThreePicListener {
        void onOKSendThreePicClick(ReleaseBeanItem beanAdd, int type);
    }
}
