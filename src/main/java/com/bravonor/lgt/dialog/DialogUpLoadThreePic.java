/*
 * Dialog in which the user writes a reason and picks up to three images, then passes both to a
 * listener as a ReleaseBeanItem. The constructor stores the context and type and calls initalize.
 * initalize configures the shared ImagePicker, inflates and binds the layout, sizes the card, and
 * wires the three-column image grid, the character counter and the buttons. It also chooses the
 * texts for type 6/7 or 10/11. Tapping a grid cell hands off to StaticMethod.ChoiseImagePicker,
 * and setNotify replaces the selection with the images that come back. Submit needs a registered
 * listener and a non-blank reason.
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
import android.view.ViewGroup;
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
 * Description： 可选三张图片的弹出框  申诉  接入的小程序填写一段话
 */
public class DialogUpLoadThreePic extends Dialog implements ImagePickerAdapter.OnRecyclerViewItemClickListener{
    private Activity context;
    /**
     * Used as both the picker's select limit and the adapter's limit, so the two agree.
     */
    private int maxImgCount = 3;            //允许选择图片最大数
    private ImagePickerAdapter adapter;

    /**
     * Trimmed length of the reason text. It is refreshed on every edit and once at the end of
     * initalize.
     */
    private int length = 0;
    /**
     * Only 6/7 and 10/11 get texts and a working submit. With any other value, the layout's own
     * texts stay and submit does nothing.
     */
    private int type;

    @BindView(R.id.tv_titleThreePic)
    TextView tvTitleThreePic;//弹出框标题
    @BindView(R.id.iv_closePicThreePic)
    ImageView ivClosePicThreePic;//关闭弹出框  类似于关闭icon而已
    @BindView(R.id.tv_stepDesThreeDes)
    TextView tvStepDesThreeDes;//填写理由的提示语

    @BindView(R.id.et_stepDesHintThreePic)
    EditText etStepDesHintThreePic;//申诉/接入理由输入框
    @BindView(R.id.tv_stepDesNumThreePic)
    TextView tvStepDesNumThreePic;//已输入字数
    @BindView(R.id.tv_picChoose)
    TextView tvPicChoose;//选择图片的提示语
    @BindView(R.id.rv_imagepakerThreePic)
    RecyclerView rvImagepakerThreePic;//图片选择区域
    @BindView(R.id.tv_addPicThreePic)
    TextView tvAddPicThreePic;//确定提交
    @BindView(R.id.tv_cancelPicThreePic)
    TextView tvCancelPicThreePic;//取消

    @BindView(R.id.ll_picBg)
    LinearLayout llPicBg;//背景布局

    /**
     * The same list object is passed to the adapter's constructor and to setImages. setNotify
     * clears and refills it in place instead of replacing it. Its size is the count handed to
     * ChoiseImagePicker.
     */
    private List<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    private ReleaseBeanItem beanAdd;
    /**
     * Stays null until setOnDialogPicListener is called. While it is null, the submit button does
     * nothing, not even the empty-text check.
     */
    private OnDialogThreePicListener dialogClickListener;

    /**
     * @param context
     * @param type 弹窗的枚举
     */
    public DialogUpLoadThreePic(Activity context,int type){
        super(context, R.style.dialogWechatOrTel);
        this.context=context;
        this.type=type;

        // initalize reads type and context, so it must run after they are assigned. Field
        // initialisers such as selImageList and maxImgCount have already run by this point.
        initalize();
    }

    /**
     * Replaces the current selection with listImages and pushes it to the adapter with flag. When
     * flag is false, the shared picker's limit drops to 0, and only initalize in a new dialog sets
     * it back to 3.
     */
    public void setNotify(List<ImageItem> listImages, boolean flag) {
        if (!flag) {
            ImagePicker.getInstance().setSelectLimit(0);
        }
        // Clearing and refilling keeps the adapter and this class on the same list object.
        if (selImageList.size() > 0) {
            selImageList.clear();
        }
        selImageList.addAll(listImages);
        adapter.setImages(selImageList,flag);
    }

    //初始化控件
    private void initalize(){
        //添加一个默认的图片选择器
        ImagePicker imagePicker = ImagePicker.getInstance();
        // These settings go on the single shared picker instance, so they also hold for any other
        // screen that uses it until something changes them.
        imagePicker.setImageLoader(new GlideImageLoaderPic());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_upload_three_pic, null);
        // The content view is set and bound before anything else touches the bound fields, which
        // are null until ButterKnife.bind runs.
        setContentView(inflate);
        ButterKnife.bind(this, inflate);

        //对dialog高宽的设置
        int width = StaticMethod.getScreenWidth(context)*310/375;
        // The MATCH_PARENT width is overwritten by the computed width on the next line, while the
        // height still wraps the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width=width;
        llPicBg.setLayoutParams(layoutParams);

        // Touching outside does not close the dialog, so a half-written reason is not lost by
        // accident.
        this.setCanceledOnTouchOutside(false);

        KeyBoardUtils.openKeybord(etStepDesHintThreePic,context);

        //初始化图片选择器的相关变量
        adapter = new ImagePickerAdapter(context, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Three columns, matching maxImgCount, so a full selection fits in one row.
        rvImagepakerThreePic.setLayoutManager(new GridLayoutManager(context, 3));
        rvImagepakerThreePic.setHasFixedSize(true);
        rvImagepakerThreePic.setAdapter(adapter);

        etStepDesHintThreePic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's trimmed text instead of s, so surrounding spaces are not
                // counted. For example, "  ab " gives 2.
                length=etStepDesHintThreePic.getText().toString().trim().length();
                tvStepDesNumThreePic.setText(context.getResources().getString(R.string.strZiNum,length));
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        tvCancelPicThreePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(etStepDesHintThreePic,context);
                dismiss();    //关闭dialog
            }
        });

        ivClosePicThreePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(etStepDesHintThreePic,context);
                dismiss();    //关闭dialog
            }
        });

        // Html.fromHtml lets the string resource carry markup for this hint and the two reason
        // hints below.
        tvPicChoose.setText(Html.fromHtml(context.getResources().getString(R.string.strPopPicVerify)));
        if (type==6||type==7){
            etStepDesHintThreePic.setHint(context.getResources().getString(R.string.strInputReasonShenSu));
            tvTitleThreePic.setText(context.getResources().getString(R.string.strApplyShenSu));
            tvStepDesThreeDes.setText(Html.fromHtml(context.getResources().getString(R.string.strWriteReasonShenSu)));

            tvAddPicThreePic.setText(context.getResources().getString(R.string.strSubmitShenSu));
        }else if (type==10||type==11){
            etStepDesHintThreePic.setHint(context.getResources().getString(R.string.strInputReasonJieRu));
            tvTitleThreePic.setText(context.getResources().getString(R.string.strApplyJieRu));
            tvStepDesThreeDes.setText(Html.fromHtml(context.getResources().getString(R.string.strWriteReasonJieRu)));

            tvAddPicThreePic.setText(context.getResources().getString(R.string.strSubmitJieRu));
        }
        tvAddPicThreePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemOutClass.syso("三张图片的点击。。。","");
                if (dialogClickListener!=null){
                    if (type==6||type==7){
                        // A blank or whitespace-only reason shows the hint as a toast and returns,
                        // leaving the dialog open.
                        if (etStepDesHintThreePic.getText().toString().trim().isEmpty()){
                            ToastUtils.showToast(R.string.strInputReasonShenSu);
                            return;
                        }
                        // The bean gets the type, the trimmed reason, 0, "" and the adapter's
                        // current images. The dialog is not dismissed here, so the listener must
                        // close it if needed.
                        beanAdd = new ReleaseBeanItem(type,etStepDesHintThreePic.getText().toString().trim(),0,"",adapter.getImages());
                        dialogClickListener.onOKThreePicClick(beanAdd,type);
                    }else if (type==10||type==11){
                        if (etStepDesHintThreePic.getText().toString().trim().isEmpty()){
                            ToastUtils.showToast(R.string.strInputReasonJieRu);
                            return;
                        }
                        beanAdd = new ReleaseBeanItem(type,etStepDesHintThreePic.getText().toString().trim(),0,"",adapter.getImages());
                        dialogClickListener.onOKThreePicClick(beanAdd,type);
                    }
                }
            }
        });

        //允许dialog中的输入框弹出输入法
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        //初始化字数显示
        length=etStepDesHintThreePic.getText().toString().trim().length();
        tvStepDesNumThreePic.setText(context.getResources().getString(R.string.strZiNum,length));
    }

    //对外提供的方法  用来设置确认按钮的点击事件回调
    public void setOnDialogPicListener(OnDialogThreePicListener listener){
        this.dialogClickListener=listener;
    }

    /**
     * 点击列表item的回调
     * @param view
     */
    @Override
    public void onItemClick(View view, int position) {
        KeyBoardUtils.closeKeybord(etStepDesHintThreePic,context);
        // The keyboard is closed first so it does not cover the picker. The tapped position, the
        // limit and the current selection size go to the helper with the adapter.
        StaticMethod.ChoiseImagePicker(context,position,maxImgCount,selImageList.size(),adapter);
    }


    /*******************************************************************自定义接口*************************************************************/
    public interface OnDialogThreePicListener{
        /**
         * Called with the built bean and the same type the dialog was created with.
         */
        void onOKThreePicClick(ReleaseBeanItem bean, int type);
    }

}
