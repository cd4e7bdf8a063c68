/*
 * Displays one task order, loaded by the id passed in the launching intent, and lets the user
 * approve or reject it while its status is 4 or 8. getApiTaskDetail fetches the order and stores
 * its task id, status and expiry text, then setLayoutState turns the status into a label and sets
 * which buttons are visible. A rejection opens the picture dialog and then a confirm dialog; once
 * confirmed, sendApiUploadPic uploads the chosen pictures one at a time before
 * getApiChangeOrderState posts the new status, while an approval posts the new status directly.
 * The shared dialogType field tells the confirm callbacks which flow is active, and type tells
 * onActivityResult whether picked images belong to the rejection dialog or the report dialog.
 */
package com.bravonor.lgt.activity.tasksend;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bravonor.lgt.R;
import com.bravonor.lgt.adapter.SendTaskOrderMsgListAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.ImageBean;
import com.bravonor.lgt.beanapi.ReportBean;
import com.bravonor.lgt.beanapi.TaskDetailItemPanrentBean;
import com.bravonor.lgt.beanapi.TaskDetailOperationBean;
import com.bravonor.lgt.beanapi.TaskOrderDetailBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.beanlocal.ReleaseBeanItem;
import com.bravonor.lgt.dialog.DialogDoubleChoose;
import com.bravonor.lgt.dialog.DialogReport;
import com.bravonor.lgt.dialog.DialogShareTaskDetail;
import com.bravonor.lgt.dialog.DialogUpLoadSendThreePic;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.IsAppAvailable;
import com.bravonor.lgt.method.ShareAllUtils;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.FullyLinearLayoutManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registers itself as the listener for the two-button confirm dialogs and the rejection picture
 * dialog, so their callbacks come back here and work on the same fields.
 */
public class SendTaskOrderDetailNewActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, DialogDoubleChoose.OnDialogDoubleListener, DialogUpLoadSendThreePic.OnDialogSendThreePicListener {

    @BindView(R.id.ll_orderPass)
    LinearLayout llOrderPass;
    @BindView(R.id.tv_orderRefuse)
    TextView tvOrderRefuse;
    @BindView(R.id.tv_orderState)
    TextView tvOrderState;
    @BindView(R.id.tv_passTime)
    TextView tvPassTime;
    @BindView(R.id.rv_operationRecord)
    RecyclerView rvOperationRecord;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;

    /**
     * Order id sent to both order APIs; it starts from the intent extra and is replaced by the
     * server's next_id after a successful status change.
     */
    private int idOrder;
    private SendTaskOrderMsgListAdapter adapterMsg;
    private List<TaskDetailOperationBean> mListOperation;
    /**
     * Task id from the loaded order; it is used only to build the share link.
     */
    private int taskId = 0;
    /**
     * Last status from the server; it drives setLayoutState, the refuse click and the new-status
     * mapping in onOkDoubleClick.
     */
    private int status = 0;
    /**
     * Routes image-picker results: 1 means the rejection picture dialog asked, 2 means the report
     * dialog asked.
     */
    private int type = 1;

    private DialogDoubleChoose dialogDoubleChoose;
    /**
     * The three values dialogType can hold; onOkDoubleClick and onCancelDoubleClick branch on
     * them.
     */
    private final int dialogTypeRefuse = 1;
    private final int dialogTypePase = 2;
    private final int dialogNextOrder = 3;
    private int dialogType;//1，审核拒绝 2，审核通过 3，审核下一个任务

    /**
     * Expiry text from the server, inserted into the waiting hints for statuses 4 and 8.
     */
    private String expire_time;

    //上传多张照片用
    private DialogUpLoadSendThreePic dialogUpLoadSendThreePic;
    //多张图片筛选相关变量
    private ReleaseBeanItem releaseBean;
    /**
     * Index of the next picture to upload and, after each success, the count already uploaded; it
     * goes back to 0 once the whole list is done.
     */
    private int picNum = 0;
    /**
     * Comma-joined ids of the uploaded pictures, sent as the image parameter of the status change.
     */
    private String image = "";
    private List<ImageItem> images;
    private List<ImageItem> imagesReport;
    private List<ImageItem> selImageList = new ArrayList<>();//当前选择的图片
    private List<ImageItem> selImageListReport = new ArrayList<>();//当前选择的图片


    /**
     * Built lazily on the first report choice and reused until setDialogReport drops it.
     */
    private DialogReport dialogReport;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_task_order_detail_new;
    }

    @Override
    protected void initView() {
        // The last argument is View.GONE here; after a successful load it is passed again as 0,
        // the value of View.VISIBLE.
        setBaseTopTitle(false, 0, R.string.strOrder, 0, View.GONE);
        setBaseDetailLayout();
        // Falls back to 0 when the extra is missing, and that 0 is then sent as the order id.
        idOrder = getIntent().getIntExtra("id", 0);
        mListOperation = new ArrayList<>();
        adapterMsg = new SendTaskOrderMsgListAdapter(this, mListOperation);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // Combined with the reversed list in getApiTaskDetail, this keeps the records anchored at
        // the bottom of the list.
        layoutManager.setStackFromEnd(true);
        rvOperationRecord.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the outer NestedScrollView does all the scrolling and the
        // list is measured at full height.
        rvOperationRecord.setNestedScrollingEnabled(false);
        rvOperationRecord.setHasFixedSize(true);
        rvOperationRecord.setAdapter(adapterMsg);
        rvOperationRecord.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SystemOutClass.syso("操作记录的标题adapterMsg.getItemCount()-1。。。", adapterMsg.getItemCount() - 1);
        // After every layout pass the scroll view jumps to the bottom, so the newest operation
        // records stay in view after each refresh.
        rvOperationRecord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        // Both buttons route to onClick; they are shown only when setLayoutState sees status 4 or
        // 8.
        tvOrderRefuse.setOnClickListener(this);
        llOrderPass.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getApiTaskDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry from the no-data layout that a failed load shows.
            case R.id.tv_noDataNext:
                getApiTaskDetail();
                break;
            case R.id.tv_orderRefuse:
                // Only statuses 4 and 8 react; they differ only in the hint passed the first time
                // the dialog is built. The dialog is reused while non-null, so the hint stays
                // fixed until a successful status change resets the field.
                switch (status) {
                    case 4:
                        if (dialogUpLoadSendThreePic == null) {
                            dialogUpLoadSendThreePic = new DialogUpLoadSendThreePic(SendTaskOrderDetailNewActivity.this, status, R.string.strShenHeDialogHint);
                        }
                        if (!isFinishing()) {
                            // Marks picked images as belonging to the rejection dialog, for
                            // onActivityResult.
                            type = 1;
                            dialogUpLoadSendThreePic.show();
                        }
                        // The dialog's confirm callback is onOKSendThreePicClick, which goes on to
                        // the refuse confirmation.
                        dialogUpLoadSendThreePic.setOnDialogSendPicListener(SendTaskOrderDetailNewActivity.this);
                        break;
                    case 8:
                        if (dialogUpLoadSendThreePic == null) {
                            dialogUpLoadSendThreePic = new DialogUpLoadSendThreePic(SendTaskOrderDetailNewActivity.this, status, R.string.strShenSuDialogHint);
                        }
                        if (!isFinishing()) {
                            type = 1;
                            dialogUpLoadSendThreePic.show();
                        }
                        dialogUpLoadSendThreePic.setOnDialogSendPicListener(SendTaskOrderDetailNewActivity.this);
                        break;
                }
                break;
            case R.id.ll_orderPass:
                // Set before the dialog opens so onOkDoubleClick treats the confirm as an
                // approval.
                dialogType = dialogTypePase;
                // A new dialog is built on each tap, with the current status as its last argument;
                // that is the value the cases in onOkDoubleClick match.
                dialogDoubleChoose = new DialogDoubleChoose(SendTaskOrderDetailNewActivity.this, R.string.strHintVip, R.string.strIsPassOrder, R.string.strIsPassOrderHint, R.string.strConfirm, R.string.strCancel, status);
                dialogDoubleChoose.setOnDialogDoubleListener(this);
                if (dialogDoubleChoose.isShowing()) {
                    return;
                }
                if (!isFinishing()) {
                    dialogDoubleChoose.show();
                }
                break;
            case R.id.iv_baseTopTitleRight:
                SystemOutClass.syso("分享任务详情的任务id。。。。", taskId);
                // The link is the stored host plus a fixed path ending in taskId, so a share
                // before the first successful load uses task id 0.
                String shareUrl = Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/share/task/tid/" + taskId;
                SystemOutClass.syso("分享任务详情的shareUrl。。。。", shareUrl);
                DialogShareTaskDetail.show(SendTaskOrderDetailNewActivity.this, true, new DialogShareTaskDetail.OnClickListener() {
                    @Override
                    public void click(DialogShareTaskDetail.PostType index) {
                        switch (index) {
                            case WX:
                                if (IsAppAvailable.isWeixinAvilible(SendTaskOrderDetailNewActivity.this)) {
                                    // The same link is shared through both WeChat choices; only
                                    // the title and content constants and the final 0 or 1
                                    // argument differ between them.
                                    ShareAllUtils.shareWechatAllDataRx(SendTaskOrderDetailNewActivity.this, GlobalConstants.SHAER_TASK_TITLE, GlobalConstants.SHAER_TASK_CONTENT, "", shareUrl, 0);
                                } else {
                                    ToastUtils.showToast(R.string.strUnInstallWechat);
                                }
                                break;
                            case WXFriend:
                                if (IsAppAvailable.isWeixinAvilible(SendTaskOrderDetailNewActivity.this)) {
                                    ShareAllUtils.shareWechatAllDataRx(SendTaskOrderDetailNewActivity.this, GlobalConstants.SHAER_TASK_TITLE_CIRCLE, GlobalConstants.SHAER_TASK_CONTENT_CIRCLE, "", shareUrl, 1);
                                } else {
                                    ToastUtils.showToast(R.string.strUnInstallWechat);
                                }
                                break;
                            case LINK:
                                copyText(shareUrl);
                                break;
                            case REPORT:
                                // The report targets idOrder as it was when the dialog was first
                                // built.
                                if (dialogReport == null) {
                                    ReportBean reportBean = new ReportBean();
                                    reportBean.setRelation_id(idOrder);
                                    reportBean.setRelation_type(GlobalConstants.REPORT_ORDER);
                                    dialogReport = new DialogReport(SendTaskOrderDetailNewActivity.this, getResources().getString(R.string.strReportUser), reportBean);
                                }
                                if (!isFinishing()) {
                                    // Marks picked images as belonging to the report dialog.
                                    type = 2;
                                    dialogReport.show();
                                }
                                break;
                        }
                    }
                });
                break;
            case R.id.iv_backBlackBase:
                finish();
                break;
        }
    }

    /**
     * Loads the order for the current idOrder; it runs at start, on retry and after the user
     * chooses to review the next order.
     */
    private void getApiTaskDetail() {
        showLoadingDialog();
        OkGo.<BaseEntity<TaskOrderDetailBean>>get("https://api.example/api/tp_task_order/taskOrderDetail")
                .params("id", idOrder)
                .execute(new JsonCallback<BaseEntity<TaskOrderDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskOrderDetailBean> bean, Call call, Response
                            response) {
                        dismissLoadingDialog();
                        // A state of 0 counts as success; anything else falls through to the
                        // no-data view.
                        if (bean != null && bean.state == 0) {
                            // Stops before touching the views when the bound view field is null.
                            if (tvOrderRefuse == null) {
                                return;
                            }
                            // Repeats the title call with 0 as the last argument, where initView
                            // passed View.GONE.
                            setBaseTopTitle(false, 0, R.string.strOrder, 0, 0);
                            setBaseDetailData(true, 0, "");
                            TaskOrderDetailBean taskOrderDetailBean = bean.data;
                            taskId = taskOrderDetailBean.getTask_id();
                            status = taskOrderDetailBean.getStatus();
                            expire_time = taskOrderDetailBean.getExpire_time();

                            // Must run after status and expire_time are assigned, since it reads
                            // both.
                            setLayoutState();

                            String keHuHead = "";
                            int user_id = 0;
                            // Without user info the adapter gets an empty avatar and user id 0;
                            // without an avatar url only the avatar stays empty.
                            if (taskOrderDetailBean.getUser_info() != null) {
                                if (taskOrderDetailBean.getUser_info().getAvatar() != null && !TextUtils.isEmpty(taskOrderDetailBean.getUser_info().getAvatar().getUrl())) {
                                    SystemOutClass.syso("流量主头像bean.getUser_info().getAvatar().getUrl()。。。。", taskOrderDetailBean.getUser_info().getAvatar().getUrl());
                                    keHuHead = taskOrderDetailBean.getUser_info().getAvatar().getUrl();
                                }
                                user_id = taskOrderDetailBean.getUser_info().getUser_id();
                            }

                            SystemOutClass.syso("流量主头像keHuHead。。。。", keHuHead);
                            // params is a JSON string holding the operation timeline; when it is
                            // empty, the adapter is not refreshed at all.
                            if (!TextUtils.isEmpty(bean.data.getParams())) {
                                Gson gson = new Gson();
                                TaskDetailItemPanrentBean taskDetailItemPanrentBean = gson.fromJson(bean.data.getParams(), TaskDetailItemPanrentBean.class);
                                // An empty time_step keeps the list the adapter already had
                                // instead of clearing it.
                                if (taskDetailItemPanrentBean.getTime_step().size() > 0) {
                                    mListOperation = taskDetailItemPanrentBean.getTime_step();
                                    // Reverses the server order, e.g. records A, B, C are shown as
                                    // C, B, A.
                                    Collections.reverse(mListOperation);
                                }
                                SystemOutClass.syso("流量主头像keHuHead111111111。。。。", keHuHead);
                                adapterMsg.setNotifyDataSetChanged(mListOperation, keHuHead, user_id);
                            }
                        } else {
                            // Shows the no-data layout, whose retry button calls this method
                            // again.
                            setBaseDetailData(false, intNoNetWork, "");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        setBaseDetailData(false, intNoNetWork, "");
                    }
                });

    }

    /**
     * Maps the status to label text and button visibility; statuses not listed keep whatever label
     * text was set before.
     */
    private void setLayoutState() {
        // Hides the action buttons first so that only statuses 4 and 8 turn them back on.
        llOrderPass.setVisibility(View.GONE);
        tvOrderRefuse.setVisibility(View.GONE);
        tvOrderState.setVisibility(View.VISIBLE);
        switch (status) {
            // Status 4 also shows the expiry hint built from expire_time, plus both action
            // buttons.
            case 4://待处理
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_WAIT_4)));
                tvPassTime.setText(getResources().getString(R.string.strORDER_TYPE_WAIT_4_TIME_HINT, expire_time));
                tvPassTime.setVisibility(View.VISIBLE);
                tvOrderRefuse.setVisibility(View.VISIBLE);
                llOrderPass.setVisibility(View.VISIBLE);
                break;
            case 5://成功
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_SUCCESS_5)));
                break;
            case 6://失败
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_FAIL_6)));
                break;
            case 7://失败
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_FAIL_7)));
                break;
            // Status 8 repeats the layout of status 4 with its own texts.
            case 8://待处理
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_WAIT_8)));
                tvPassTime.setText(getResources().getString(R.string.strORDER_TYPE_WAIT_8_TIME_HINT, expire_time));
                tvPassTime.setVisibility(View.VISIBLE);
                tvOrderRefuse.setVisibility(View.VISIBLE);
                llOrderPass.setVisibility(View.VISIBLE);
                break;
            case 9://成功
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_SUCCESS_9)));
                break;
            case 10://失败
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_FAIL_10)));
                break;
            case 11://失败
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_FAIL_11)));
                break;
            case 12://处理中
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_PROCESSING_12)));
                break;
            case 14://失败
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_FAIL_14)));
                break;
            // Status 15 reuses the text of status 5, and status 16 reuses the text of status 9.
            case 15://成功
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_SUCCESS_5)));
                break;
            case 16://成功
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_SUCCESS_9)));
                break;
        }
    }

    /**
     * 上传图片，逐张上传，全部完成后提交订单状态
     */
    private void sendApiUploadPic(final ReleaseBeanItem item, final int orderType) {
        // Uploads the picture at index picNum and, on success, calls itself for the next one;
        // after the last upload it hands the id list to getApiChangeOrderState. For example, with
        // three pictures answered with ids 11, 12 and 13, image becomes "11,12,13", picNum returns
        // to 0 and the status change is posted with the rejection text as its message.
        showLoadingDialog();
        // A run starting at index 0 clears the ids left from an earlier run.
        if (picNum == 0) {
            image = "";
        }
        SystemOutClass.syso("传递的图片合集item.getPicList().get(picNum).path。。。", item.getPicList().get(picNum).path);
        OkGo.<BaseEntity<ImageBean>>post("https://api.example/api/upload/image")
                .params("file", new File(item.getPicList().get(picNum).path))
                .execute(new JsonCallback<BaseEntity<ImageBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<ImageBean> o, Call call, Response response) {
                        dismissLoadingDialog();
                        call.request().tag();
                        if (o != null && o.state == 0) {
                            SystemOutClass.syso("传递的图片合集entity.data.getId()。。。", o.data.getId());
                            // Counts the finished upload before the comparisons below, so the
                            // first id is written without a leading comma.
                            picNum += 1;
                            if (picNum == 1) {
                                image = "" + o.data.getId();
                            } else {
                                image = image + "," + o.data.getId();
                            }
                            SystemOutClass.syso("传递的图片合集。。。", image);
                            SystemOutClass.syso("传递的图片合集item.getPicList().size()。。。", item.getPicList().size());
                            SystemOutClass.syso("传递的图片合集size[0]。。。", picNum);
                            // Once the count equals the list size every picture is uploaded;
                            // resetting picNum first lets a later run start from index 0.
                            if (picNum == item.getPicList().size()) {
                                picNum = 0;
                                getApiChangeOrderState(orderType, image, item.getTitle());
                            } else {
                                // Uploads stay sequential because the next request starts only
                                // inside this callback.
                                sendApiUploadPic(item, orderType);
                            }
                        } else {
                            // The chain stops here and no status change is posted.
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        SystemOutClass.syso("返回的图片地址失败。。。。", "");
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }

    /**
     * Posts the new status for idOrder with the picture ids and message, then either offers the
     * next order or closes the screen.
     */
    private void getApiChangeOrderState(final int orderType, final String image, final String message) {
        showLoadingDialog();
        OkGo.<BaseEntity<TaskOrderDetailBean>>post("https://api.example/api/tp_task_order/changeOrderStatus")
                .params("id", idOrder)
                .params("status", orderType)
                .params("image", image)
                .params("message", message)
                .execute(new JsonCallback<BaseEntity<TaskOrderDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskOrderDetailBean> bean, Call call, Response response) {
                        dismissLoadingDialog();
                        if (bean != null && bean.state == 0) {
                            // Dropping the dialog and the picked pictures makes the next rejection
                            // start with a new dialog and an empty selection.
                            dialogUpLoadSendThreePic = null;
                            selImageList.clear();
                            // A non-zero next_id becomes the order to load if the user picks the
                            // next order; 0 closes the screen.
                            if (bean.data.getNext_id() != 0) {
                                idOrder = bean.data.getNext_id();
                                int contentId = 0;
                                // The message names the action just taken: 1 is a rejection, 2 an
                                // approval.
                                if (dialogType == 1) {
                                    contentId = R.string.strOrderRefuseSuccess;
                                } else if (dialogType == 2) {
                                    contentId = R.string.strOrderPass;
                                }
                                // From here on, confirm reloads the new order and cancel closes
                                // the screen.
                                dialogType = dialogNextOrder;
                                // Built with 0 as the last argument, which onOkDoubleClick handles
                                // as "load the next order".
                                dialogDoubleChoose = new DialogDoubleChoose(SendTaskOrderDetailNewActivity.this, R.string.strHintVip, contentId, 0, R.string.strAuditNextOrder, R.string.strReturnList, 0);
                                dialogDoubleChoose.setOnDialogDoubleListener(SendTaskOrderDetailNewActivity.this);
                                if (dialogDoubleChoose.isShowing()) {
                                    return;
                                }
                                if (!isFinishing()) {
                                    dialogDoubleChoose.show();
                                }
                            } else {
                                finish();
                            }
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }

    @Override
    public void onOKSendThreePicClick(ReleaseBeanItem bean, int type) {
        dialogUpLoadSendThreePic.dismiss();
        releaseBean = bean;
        // Marks the pending confirmation as a rejection for onOkDoubleClick.
        dialogType = dialogTypeRefuse;
        dialogDoubleChoose = new DialogDoubleChoose(SendTaskOrderDetailNewActivity.this, R.string.strHintVip, R.string.strIsRefuseOrder, 0, R.string.strConfirm, R.string.strCancel, status);
        dialogDoubleChoose.setOnDialogDoubleListener(this);
        if (dialogDoubleChoose.isShowing()) {
            return;
        }
        if (!isFinishing()) {
            dialogDoubleChoose.show();
        }
    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    public void onOkDoubleClick(int status) {
        dialogDoubleChoose.dismiss();
        switch (status) {
            case 4:
                // From status 4, a rejection posts 6 and an approval posts 5; pictures, if any,
                // are uploaded before a rejection is posted.
                if (dialogType == dialogTypeRefuse) {
                    if (releaseBean.getPicList() != null && releaseBean.getPicList().size() > 0) {
                        // With pictures, the upload chain posts status 6 after the last upload;
                        // with none, the rejection text is posted right away with empty image ids.
                        sendApiUploadPic(releaseBean, 6);
                    } else {
                        getApiChangeOrderState(6, "", releaseBean.getTitle());
                    }
                } else if (dialogType == dialogTypePase) {
                    getApiChangeOrderState(5, "", "");
                }
                break;
            case 8:
                // From status 8 the same flow posts 10 for a rejection and 9 for an approval.
                if (dialogType == dialogTypeRefuse) {
                    if (releaseBean.getPicList() != null && releaseBean.getPicList().size() > 0) {
                        sendApiUploadPic(releaseBean, 10);
                    } else {
                        getApiChangeOrderState(10, "", releaseBean.getTitle());
                    }
                } else if (dialogType == dialogTypePase) {
                    getApiChangeOrderState(9, "", "");
                }
                break;
            // Reloads details for idOrder, which now holds the next_id set by
            // getApiChangeOrderState.
            case 0://查看下一个订单
                SystemOutClass.syso("流量主头像审核下一个任务。。。。", "");
                getApiTaskDetail();
                break;
        }
    }

    @Override
    public void onCancelDoubleClick() {
        // Cancelling only closes the screen when it comes from the next-order prompt; cancelling
        // an approval or rejection keeps the current order open.
        dialogDoubleChoose.dismiss();
        if (dialogType == dialogNextOrder) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SystemOutClass.syso("onActivityResult返回的数据", resultCode);
        // A selection result appends, so pictures picked over several trips accumulate in the
        // list.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == StaticMethod.REQUEST_CODE_SELECT) {
                if (type == 1) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        selImageList.addAll(images);
                        dialogUpLoadSendThreePic.setNotify(selImageList, true);
                    }
                } else if (type == 2) {
                    imagesReport = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (imagesReport != null) {
                        selImageListReport.addAll(imagesReport);
                        dialogReport.setNotify(selImageListReport, true);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // A preview result replaces the whole list, since pictures may have been removed
            // during preview.
            if (data != null && requestCode == StaticMethod.REQUEST_CODE_PREVIEW) {
                if (type == 1) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    if (images != null) {
                        selImageList.clear();
                        selImageList.addAll(images);
                        dialogUpLoadSendThreePic.setNotify(selImageList, true);
                    }
                } else if (type == 2) {
                    imagesReport = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    if (imagesReport != null) {
                        selImageListReport.clear();
                        selImageListReport.addAll(imagesReport);
                        dialogReport.setNotify(selImageListReport, true);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogReport != null) {
            dialogReport.dismiss();
            dialogReport.releaseData();
        }
        if (dialogUpLoadSendThreePic != null) {
            dialogUpLoadSendThreePic.dismiss();
        }
    }

    /**
     * Drops the report dialog and its picked pictures, so the next report choice builds a new
     * dialog with an empty selection.
     */
    public void setDialogReport() {
        if (dialogReport != null) {
            dialogReport.dismiss();
            dialogReport = null;
            selImageListReport.clear();
        }
    }
}
