/*
 * Shows a report form in a dialog where the user picks one report category, writes text, attaches
 * up to three pictures and submits after a confirmation prompt. The category list is requested
 * from the constructor and fills the two-column grid when it arrives, while the host feeds picked
 * pictures in through setNotify. Submitting uploads the attached pictures one at a time and joins
 * their returned ids into a comma-separated string. It then posts the report with that string, the
 * chosen type id, the typed text and the ReportBean's relation fields. On a success state the host
 * activity is told through setDialogReport when it is one of three detail screens.
 */
package com.bravonor.lgt.dialog;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.taskdo.DoTaskDetailActivity;
import com.bravonor.lgt.activity.taskdo.DoTaskOrderDetailActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskOrderDetailNewActivity;
import com.bravonor.lgt.adapter.ImagePickerAdapter;
import com.bravonor.lgt.adapter.ReportTypeListAdapter;
import com.bravonor.lgt.beanapi.ImageBean;
import com.bravonor.lgt.beanapi.ReportBean;
import com.bravonor.lgt.beanapi.ReportTypeItemBean;
import com.bravonor.lgt.beanapi.TaskOrderDetailBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.GlideImageLoaderPic;
import com.bravonor.lgt.utils.KeyBoardUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 任务实现和任务发布   举报中心
 *
 */
public class DialogReport extends BaseAnimDialog implements View.OnClickListener {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    @BindView(R.id.et_reportContent)
    EditText etReportContent;   //反馈内容
    @BindView(R.id.rv_imageReport)
    RecyclerView rvImageReport;
    @BindView(R.id.tv_reportNum)
    TextView tvReportNum;
    @BindView(R.id.tv_titleReport)
    TextView tv_titleReport;
    @BindView(R.id.tv_submitReport)
    TextView tvSubmitReport;
    private ReportTypeListAdapter adapterReport;
    private Activity mContext;
    private DialogDoubleChoose dialogDoubleChoose;
    private String title;
    private ReportBean reportBean;
    /**
     * Used as the limit for both the picker and the image adapter; the counter text in setNotify
     * writes the same 3 as a literal.
     */
    private int maxImgCount = 3;//允许选择图片最大数
    private List<ImageItem> selImageList = new ArrayList<>();
    private ImagePickerAdapter adapter;
    private List<ReportTypeItemBean> mListType = new ArrayList<>();
    /**
     * Position of the last clicked category, -1 until the first click; the click handler uses it
     * to clear the previous highlight.
     */
    private int index = -1;
    /**
     * Id of the currently selected category, or -1 when none is selected; submit stops with a hint
     * while it is -1.
     */
    int type = -1;

    public DialogReport(Activity mContext, String title, ReportBean reportBean) {
        super(mContext);
        this.mContext = mContext;
        this.title = title;
        this.reportBean = reportBean;
        // The request starts here, before the dialog is shown, so its callback checks that the
        // views are bound before touching them.
        getApiReportData();
    }

    @Override
    protected View getContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_report, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        // Returns early when view binding did not happen, so nothing below runs against null view
        // fields.
        if (tv_titleReport == null) {
            return;
        }
        tv_titleReport.setText(title);

        // ImagePicker.getInstance() is shared, so these settings stay in force for every later
        // picker use until something changes them, as setNotify may do with the limit.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoaderPic());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setMultiMode(true);   //多选模式
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(false); //不按矩形区域保存


        adapter = new ImagePickerAdapter(mContext, selImageList, maxImgCount);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImageReport.setLayoutManager(linearLayoutManager);
        rvImageReport.setHasFixedSize(true);
        rvImageReport.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                KeyBoardUtils.closeKeybord(etReportContent, mContext);
                StaticMethod.ChoiseImagePicker(mContext, position, maxImgCount,
                        selImageList.size(), adapter);
            }

        });


        adapterReport = new ReportTypeListAdapter(mContext, mListType);
        rvReport.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvReport.setHasFixedSize(true);
        rvReport.setAdapter(adapterReport);
        adapterReport.setItemReporRvClickListener(new ReportTypeListAdapter.ItemReporRvClickListener() {
            @Override
            public void onItemReporRvClick(View view, int position) {
                SystemOutClass.syso("举报类型的点击position。。。。", position);
                SystemOutClass.syso("举报类型的点击mListType.size()。。。。", mListType.size());
                // Ignores positions the current list does not hold, such as a click that lands
                // after the success callback swapped in a shorter list.
                if (mListType.size() <= position) {
                    return;
                }

                SystemOutClass.syso("举报类型的点击mListType.get(position).isSeclect()。。。。", mListType.get(position).isSeclect());
                // Works as a single-choice toggle: clicking 0 selects it with type = its id and
                // index = 0; clicking 1 then selects 1 and clears 0; clicking 1 again deselects it
                // and sets type back to -1.
                if (mListType.get(position).isSeclect()) {
                    mListType.get(position).setSeclect(false);
                    type = -1;
                } else {
                    mListType.get(position).setSeclect(true);
                    type = mListType.get(position).getId();//类型ID
                    // The earlier item is cleared only when a different item is clicked;
                    // re-clicking the same item is handled by the branch above.
                    if (index != -1) {
                        if (position != index) {
                            mListType.get(index).setSeclect(false);
                            adapterReport.notifyItemChanged(index);
                        }
                    }
                }

                adapterReport.notifyItemChanged(position);
                // index is updated on deselect too, so a later click on another item sets the
                // already unselected item false again, which does no harm.
                index = position;

            }
        });


        tvSubmitReport.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        getWindow().setWindowAnimations(R.style.popWindow_animation);
        // Clearing this flag lets the EditText inside the dialog bring up the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                KeyBoardUtils.closeKeybord(etReportContent, mContext);
                dismiss();
                break;
            case R.id.tv_submitReport:
                if (type == -1) {
                    ToastUtils.showToast(R.string.strChooseReportType);
                    return;
                }

                // The listener is attached after show(), which still works because it is only
                // called when a button is clicked.
                dialogDoubleChoose = new DialogDoubleChoose(mContext, R.string.strHintVip, R.string.strAreYouReport,
                        0, R.string.strConfirm, R.string.strCancel, 0, 0);
                if (!mContext.isFinishing())
                    dialogDoubleChoose.show();
                dialogDoubleChoose.setOnDialogDoubleListener(new DialogDoubleChoose.OnDialogDoubleListener() {
                    @Override
                    public void onOkDoubleClick(int mobile) {
                        dialogDoubleChoose.dismiss();
                        // With no pictures the report is posted straight away; otherwise the
                        // upload chain ends by calling the same submit method.
                        if (adapter.getImages().size() == 0) {
                            sendApiSubmitReportData();
                        } else {
                            sendApiUploadSubmitPic();
                        }
                    }

                    @Override
                    public void onCancelDoubleClick() {
                        dialogDoubleChoose.dismiss();
                    }
                });
                break;

        }
    }

    public void setNotify(List<ImageItem> images, boolean isTask) {
        // A false isTask sets the shared picker's selection limit to 0, and isTask is also passed
        // on to the adapter.
        if (!isTask)
            ImagePicker.getInstance().setSelectLimit(0);
        if (selImageList.size() > 0)
            selImageList.clear();
        // The contents are replaced in place, so the adapter built in initView still holds the
        // same list object.
        selImageList.addAll(images);


        // Shows the count against the fixed maximum, e.g. two pictures give "2/3".
        tvReportNum.setText(selImageList.size() + "/3");
        adapter.setImages(selImageList, isTask);

    }

    /**
     * 获取举报数据
     */
    private void getApiReportData() {
        OkGo.get("https://app.service.example/api/complaint/typeList")
                .execute(new JsonCallback<BaseListEntity<ReportTypeItemBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<ReportTypeItemBean> baseListEntity, Call call, Response response) {
                        if (tv_titleReport == null) {
                            return;
                        }

                        // State 0 counts as success. mListType is reassigned to the server list,
                        // so the click handler reads the same items the adapter was given.
                        if (baseListEntity != null && baseListEntity.state == 0) {
                            mListType = baseListEntity.data;
                            adapterReport.setNotifyDataSetChanged(mListType);
                            rvReport.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showToast(baseListEntity.message);
                            rvReport.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }




    /* 当前是第几张图片*/
    private int picNumSubmit = 0;
    /**
     * picNumSubmit and image carry state across the chain of upload calls: the index of the next
     * picture to send, and the ids gathered so far.
     */
    private String image = "";

    /**
     * 提交时上传图片
     */
    private void sendApiUploadSubmitPic() {
        showLoadingDialog();
        // A fresh chain starts at picture 0 with an empty id string. After an earlier failure the
        // index stays where it stopped, so the next submit resumes from that picture and keeps the
        // ids it already collected.
        if (picNumSubmit >= adapter.getImages().size()) {
            picNumSubmit = 0;
        }
        if (picNumSubmit == 0) {
            image = "";
        }

        SystemOutClass.syso("传递的图片合集图片路径", adapter.getImages().get(picNumSubmit).path);

        // Each request sends one picture file under the "file" parameter, and the next request is
        // started only from this callback.
        OkGo.post("https://app.service.example/api/upload/image")
                .params("file", new File(adapter.getImages().get(picNumSubmit).path))
                .execute(new JsonCallback<BaseEntity<ImageBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<ImageBean> ImageBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();

                        SystemOutClass.syso("传递的图片合集111111。。。", image);

                        // A non-zero state ends the chain: no report is sent and the failure
                        // message is shown.
                        if (ImageBeanBaseEntity == null || ImageBeanBaseEntity.state != 0) {
                            ToastUtils.showToast(R.string.strRequestFailed);
                            return;
                        }

                        SystemOutClass.syso("传递的图片合集entity.data.getId()。。。", ImageBeanBaseEntity.data.getId());

                        // The counter is raised before the id is appended, so ids 11, 12 and 13
                        // build "11", then "11,12", then "11,12,13".
                        picNumSubmit++;

                        if(picNumSubmit == 1){
                            image = "" + ImageBeanBaseEntity.data.getId() ;
                        }else {
                            image = image + "," + ImageBeanBaseEntity.data.getId() ;
                        }
                        SystemOutClass.syso("传递的图片合集。。。", image);

                        SystemOutClass.syso("传递的图片合集mDataSubmit.size()。。。", adapter.getImages().size());
                        SystemOutClass.syso("传递的图片合集size[0]。。。", picNumSubmit);

                        // Once every picture has an id the report is posted; otherwise this method
                        // calls itself for the next picture.
                        if (picNumSubmit == adapter.getImages().size()) {
                            sendApiSubmitReportData();
                            return;
                        } else {
                            sendApiUploadSubmitPic();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // picNumSubmit is not reset here, which is what lets the next submit
                        // resume at the failed picture.
                        dismissLoadingDialog();
                        SystemOutClass.syso("返回的图片地址失败。。。。", "");
                        ToastUtils.showToast(R.string.strRequestFailed);
                        return;
                    }
                });

    }

    /**
     * 提交举报数据
     */
    private void sendApiSubmitReportData() {
        showLoadingDialog();
        // images is the comma-joined id string from the upload chain, and content is the typed
        // text with surrounding whitespace removed.
        OkGo.post("https://app.service.example/api/complaint/apply")
                .params("relation_type", reportBean.getRelation_type())
                .params("relation_id", reportBean.getRelation_id())
                .params("images", image)
                .params("type", type)
                .params("content", etReportContent.getText().toString().trim())
                .execute(new JsonCallback<BaseEntity<TaskOrderDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskOrderDetailBean> taskOrderDetailBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        /**
                         * 请求结束
                         */
                        ToastUtils.showToast(taskOrderDetailBeanBaseEntity.getMessage());
                        // The server message is toasted whatever the state, and only state 0
                        // notifies the host screen.
                        if (taskOrderDetailBeanBaseEntity.state == 0) {

                            if (mContext instanceof DoTaskDetailActivity) {
                                ((DoTaskDetailActivity) mContext).setDialogReport();
                            } else if (mContext instanceof DoTaskOrderDetailActivity) {
                                ((DoTaskOrderDetailActivity) mContext).setDialogReport();
                            }else if (mContext instanceof SendTaskOrderDetailNewActivity) {
                                ((SendTaskOrderDetailNewActivity) mContext).setDialogReport();
                            }


                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                        return;
                    }
                });


    }


    /**
     * 释放数据
     */
    public void releaseData() {
        // Dismisses the confirmation dialog if one was ever created, so a host can close it
        // together with this dialog.
        if (dialogDoubleChoose != null) {
            dialogDoubleChoose.dismiss();
        }

    }

}
