/*
 * Shows one taken task order, loaded by the "id" extra, and picks the bottom buttons, status label
 * and countdown from the order's numeric status. Taps are routed by status into confirmation,
 * give-up, picture-upload or report dialogs. A confirmed action either uploads the chosen pictures
 * one at a time, joining the returned ids into a comma list in image, or goes straight to
 * getApiChangeOrderStatus, which posts id, status, image and message and finishes the screen on
 * success. taskType records which dialog is active, so picker results in onActivityResult reach
 * the right place. A Timer posts a tick each second to timeHandler, which counts down the
 * remaining time and reloads the detail when it reaches zero.
 */
package com.bravonor.lgt.activity.taskdo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bravonor.lgt.R;
import com.bravonor.lgt.adapter.AdTaskDetailRvAdapter;
import com.bravonor.lgt.adapter.DoTaskOrderMsgListAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.DoGiveUpBean;
import com.bravonor.lgt.beanapi.ImageBean;
import com.bravonor.lgt.beanapi.ReportBean;
import com.bravonor.lgt.beanapi.TaskDetailBean;
import com.bravonor.lgt.beanapi.TaskDetailItemBean;
import com.bravonor.lgt.beanapi.TaskDetailItemPanrentBean;
import com.bravonor.lgt.beanapi.TaskDetailOperationBean;
import com.bravonor.lgt.beanapi.TaskOrderDetailBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.beanlocal.ReleaseBeanItem;
import com.bravonor.lgt.dialog.DialogDoubleChoose;
import com.bravonor.lgt.dialog.DialogGiveUpOrder;
import com.bravonor.lgt.dialog.DialogReport;
import com.bravonor.lgt.dialog.DialogShareTaskDetail;
import com.bravonor.lgt.dialog.DialogUpLoadThreePic;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.IsAppAvailable;
import com.bravonor.lgt.method.ShareAllUtils;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.utils.BitmapCompressUtil;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.TimeUtil;
import com.bravonor.lgt.view.FullyLinearLayoutManager;
import com.bravonor.lgt.view.RoundImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 任务接取的订单详情列表
 */
public class DoTaskOrderDetailActivity extends BaseActivity implements DialogDoubleChoose.OnDialogDoubleListener,
        DialogUpLoadThreePic.OnDialogThreePicListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener, DialogGiveUpOrder.OnDialogGiveUpListener {

    @BindView(R.id.iv_headTd)
    RoundImageView                ivHeadTd;
    @BindView(R.id.tv_nickNameTd)
    TextView                      tvNickNameTd;
    @BindView(R.id.tv_orderState)
    TextView                      tvOrderState;
    @BindView(R.id.tv_orderModify)
    TextView                      tvOrderModify;
    @BindView(R.id.mScrollView)
    NestedScrollView              mScrollView;
    /**
     * Adapter over mListOperation for the operation record panel; setLayoutData hands it the
     * parsed and reversed step list together with the poster's avatar URL and user id.
     */
    private DoTaskOrderMsgListAdapter adapterMsg;
    @BindView(R.id.rv_operationRecord)
    RecyclerView                  rvOperationRecord;
    @BindView(R.id.tv_msgOperation)
    TextView                      tvMsgOperation;
    @BindView(R.id.tv_orderVideo)
    TextView                      tvOrderVideo;
    @BindView(R.id.tv_orderDetail)
    TextView                      tvOrderDetail;
    @BindView(R.id.tv_orderSysList)
    TextView                      tvOrderSysList;
    @BindView(R.id.ll_orderDetail)
    LinearLayout                  llOrderDetail;
    @BindView(R.id.ll_orderMsgList)
    LinearLayout                  llOrderMsgList;
    @BindView(R.id.iv_showVipLogo)
    ImageView                     ivShowVipLogo;
    /**
     * Rebuilt each time a yes/no confirmation is needed; the type passed to its constructor comes
     * back in onOkDoubleClick to choose the action.
     */
    private DialogDoubleChoose    dialogDoubleChoose;
    /**
     * These typeDialog* values are passed as dialog types and stored in taskType; onOkDoubleClick
     * and onActivityResult branch on them.
     */
    private final int        typeDialogSubmit                 = 1;
    private final int        typeDialogShenSu                 = 2;
    private final int        typeDialogJieRu                  = 3;
    private final int        typeDialogModify                 = 4;
    private final int        typeDialogReapply                = 5;
    private final int        typeDialogReport                 = 6;
    /**
     * Created once, on the first setLayoutData call, with its boolean flag taken from status == 1
     * at that moment; later reloads keep the same adapter. Its mData and positionSubmit are read
     * directly when submitting and when picker results arrive.
     */
    private AdTaskDetailRvAdapter adapterRv;
    /**
     * Step items parsed from the task's params JSON; cleared and refilled on every detail load so
     * a reload does not duplicate rows.
     */
    private List<TaskDetailItemBean> mList                    = new ArrayList<>();
    /**
     * Task id from the last successful detail response; it stays 0 until then, which the report
     * branch checks. It is used for the share URL, the report and the reapply request.
     */
    private int                   taskId                      = 0;
    /**
     * mDay, mHour, mMin and mSecond hold the remaining countdown; setRunTime fills them and
     * computeTime decrements them once per tick.
     */
    private long                  mDay                        = 0;
    private long                  mHour                       = 0;
    private long                  mMin                        = 0;
    private long                  mSecond                     = 0;
    /**
     * Ensures startRun schedules only one task on mTimer; initData resets it to true, and
     * setRunTime clears it when it starts the timer.
     */
    private boolean               isRunTime                   = true;
    @BindView(R.id.rv_td)
    RecyclerView                  rvTd;
    /**
     * Created in initData and cancelled when the countdown reaches zero or the activity is
     * destroyed; because isRunTime is already false by then, later reloads do not schedule on the
     * cancelled timer.
     */
    private Timer                 mTimer;
    /**
     * Starts at 1, the same value as typeDialogSubmit, so picker results go to the current step
     * until a report or picture dialog changes it.
     */
    private int                   taskType                    = 1;
    /**
     * Raw expire-time string from the order; setRunTime parses it, and the status texts show it as
     * it stands.
     */
    private String                expireTime;
    @BindView(R.id.ll_changeState)
    LinearLayout                  llChangeState;
    @BindView(R.id.tv_orderPass)
    TextView                      tvOrderPass;
    @BindView(R.id.tv_passTime)
    TextView                      tvPassTime;
    @BindView(R.id.fl_baseDetail)
    FrameLayout                   flBaseDetail;
    private TaskOrderDetailBean   taskOrderDetailBean;
    /**
     * Created lazily with the status at first open, then reused; the status argument is fixed from
     * that first creation.
     */
    private DialogUpLoadThreePic  dialogUpLoadThreePic;
    /**
     * One-shot flag for the global-layout listener in initView: while false and the record panel
     * is visible, the next layout scrolls to the record's bottom. setIsOrderDetail(false) sets it
     * back to false.
     */
    private boolean               isBottom                    = false;
    /**
     * Order id from the intent extra "id", defaulting to 0; sent by both the detail request and
     * the status-change request.
     */
    private int                   id;
    private DialogReport          dialogReport;
    private int                   status;
    /**
     * selImageList collects pictures for the upload dialog and selImageListReport for the report
     * dialog; images and imagesReport hold the latest batch from the picker.
     */
    private List<ImageItem>       images;
    private List<ImageItem>       imagesReport;
    private List<ImageItem>       selImageList                = new ArrayList<>();
    private List<ImageItem>       selImageListReport          = new ArrayList<>();
    /**
     * Last item confirmed in the three-picture dialog; its picture list is what sendApiUploadPic
     * uploads.
     */
    private ReleaseBeanItem       releaseBean;
    @BindView(R.id.ll_require)
    LinearLayout                  llRequire;
    @BindView(R.id.tv_titleTd)
    TextView                      tvTitleTd;
    @BindView(R.id.tv_titleYuan1)
    TextView                      tvTitleYuan1;
    @BindView(R.id.tv_titleYuan2)
    TextView                      tvTitleYuan2;
    @BindView(R.id.tv_taskRequire)
    TextView                      tvTaskRequire;
    @BindView(R.id.tv_yuShuTd)
    TextView                      tvYuShuTd;
    @BindView(R.id.tv_typeTd)
    TextView                      tvTypeTd;
    @BindView(R.id.tv_appName)
    TextView                      tvAppName;
    @BindView(R.id.tv_doTimeTd)
    TextView                      tvDoTimeTd;
    @BindView(R.id.tv_auditTimeTd)
    TextView                      tvAuditTimeTd;
    @BindView(R.id.tv_doCountTd)
    TextView                      tvDoCountTd;
    /**
     * Rebuilt on each tap of the modify button using whatever mListGiveUpReason holds at that
     * time.
     */
    private DialogGiveUpOrder     dialogGiveUpOrder;
    /**
     * Give-up reasons from getApiGiveUpOrder; null until that request succeeds.
     */
    private List<DoGiveUpBean> mListGiveUpReason;
    private List<TaskDetailOperationBean> mListOperation;
    /**
     * Step items of type 5 collected when a submit is tapped; only the first picture of each
     * item's list is uploaded.
     */
    private List<TaskDetailItemBean> mDataSubmit;
    /**
     * picNumSubmit and picNum are each the index of the next picture to upload and the count
     * already uploaded in their chain; both are set to 0 before a chain starts.
     */
    private int picNumSubmit = 0;
    private int picNum = 0;
    /**
     * Comma-joined ids returned by the upload requests, sent as the "image" parameter; each chain
     * resets it when its index is 0.
     */
    private String image ="";
    /**
     * Text sent as "message" with a status change; it is set from a type 6 step, the three-picture
     * dialog's title or the give-up remark, and keeps its last value otherwise.
     */
    private String message="";
    /**
     * Width and height of the last bitmap that saveImage wrote, copied into the replacement
     * ImageItem.
     */
    private int picWith = 0;
    private int picHeight = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_do_task_order_detail;
    }

    @Override
    protected void initView() {
        // Hides the top bar's right-hand element until a detail load succeeds; getApiTaskDetail
        // makes it visible.
        setBaseDetailLayout();
        setBaseTopTitle(false, 0, 0, 0, View.GONE);
        id = getIntent().getIntExtra("id", 0);

        // Nested scrolling is turned off on both lists, so scrolling goes through the outer
        // NestedScrollView.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvTd.setLayoutManager(manager);
        rvTd.setNestedScrollingEnabled(false);
        rvTd.setHasFixedSize(true);
        // All of these taps go to onClick, which branches on the view id and, for three of them,
        // on status.
        tvOrderModify.setOnClickListener(this);
        tvOrderPass.setOnClickListener(this);
        tvOrderVideo.setOnClickListener(this);
        tvOrderDetail.setOnClickListener(this);
        tvOrderSysList.setOnClickListener(this);
        tvMsgOperation.setOnClickListener(this);

        // The tutorial button appears only when a video value has been stored under
        // TASK_ORDER_VIDEO.
        if (TextUtils.isEmpty(Spf.getStringSpf(SpfKey.TASK_ORDER_VIDEO))) {
            tvOrderVideo.setVisibility(View.GONE);
        } else {
            tvOrderVideo.setVisibility(View.VISIBLE);
        }

        StaticMethod.setSoftKeyBoardHeighStatus(this, ll_haveData);

        // The record list starts empty so the adapter has a list before the first response;
        // setLayoutData later replaces its contents.
        mListOperation = new ArrayList<>();
        adapterMsg = new DoTaskOrderMsgListAdapter(this, mListOperation);
        FullyLinearLayoutManager managerMsg = new FullyLinearLayoutManager(this);
        managerMsg.setSmoothScrollbarEnabled(true);
        managerMsg.setAutoMeasureEnabled(true);
        rvOperationRecord.setLayoutManager(managerMsg);
        rvOperationRecord.setNestedScrollingEnabled(false);
        rvOperationRecord.setHasFixedSize(true);
        rvOperationRecord.setAdapter(adapterMsg);
        rvOperationRecord.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SystemOutClass.syso("操作记录的标题adapterMsg.getItemCount()-1。。。", adapterMsg.getItemCount() - 1);
        // Runs on every layout pass of the record list. When the record panel is visible and
        // isBottom is false, it scrolls the outer view to the list's bottom and flips the flag, so
        // each switch to the record tab scrolls only once.
        rvOperationRecord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isBottom && llOrderMsgList.getVisibility() == View.VISIBLE) {
                    mScrollView.scrollTo(0, rvOperationRecord.getBottom());
                    isBottom = !isBottom;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A fresh Timer and a reset flag are prepared before loading, so the first response that
        // needs a countdown can start one. The detail and give-up-reason requests run side by
        // side, and each shows and dismisses the loading dialog.
        isRunTime = true;
        mTimer = new Timer();
        getApiTaskDetail();
        getApiGiveUpOrder();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            // Builds the share URL from the stored host value plus taskId, then lets the share
            // dialog pick between two messaging targets, copying the link, or reporting the task.
            case R.id.iv_baseTopTitleRight:
                //分享任务详情
                SystemOutClass.syso("分享任务详情的任务id。。。。", taskId);
                final String shareUrl = Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/share/task/tid/" + taskId;
                SystemOutClass.syso("分享任务详情的shareUrl。。。。", shareUrl);
                DialogShareTaskDetail.show(this, true, new DialogShareTaskDetail.OnClickListener() {
                    @Override
                    public void click(DialogShareTaskDetail.PostType type) {
                        switch (type) {
                            case WX:
                                // Each messaging share first checks that the app is available and
                                // shows a toast otherwise; the two targets differ in title,
                                // content and the final argument.
                                if (IsAppAvailable.isWeixinAvilible(DoTaskOrderDetailActivity.this)) {
                                    ShareAllUtils.shareWechatAllDataRx(DoTaskOrderDetailActivity.this, GlobalConstants.SHAER_TASK_TITLE, GlobalConstants.SHAER_TASK_CONTENT,
                                            "", shareUrl, 0);
                                } else {
                                    ToastUtils.showToast(R.string.strUnInstallWechat);
                                }
                                break;
                            case WXFriend:
                                if (IsAppAvailable.isWeixinAvilible(DoTaskOrderDetailActivity.this)) {
                                    ShareAllUtils.shareWechatAllDataRx(DoTaskOrderDetailActivity.this, GlobalConstants.SHAER_TASK_TITLE_CIRCLE, GlobalConstants.SHAER_TASK_CONTENT_CIRCLE,
                                            "", shareUrl, 1);
                                } else {
                                    ToastUtils.showToast(R.string.strUnInstallWechat);
                                }
                                break;
                            case LINK:
                                copyText(shareUrl);
                                break;
                            case REPORT:
                                // A report needs the task id from a loaded detail; before the
                                // first success taskId is 0 and only a hint is shown.
                                if (taskId == 0) {
                                    ToastUtils.showToast(R.string.strReportTaskHint);
                                    return;
                                }
                                // The report dialog is built once and kept until setDialogReport
                                // clears it, so the pictures in selImageListReport persist between
                                // openings.
                                if (dialogReport == null) {
                                    ReportBean bean = new ReportBean();
                                    bean.setRelation_id(taskId);
                                    bean.setRelation_type(GlobalConstants.REPORT_TASK);
                                    dialogReport = new DialogReport(DoTaskOrderDetailActivity.this, getResources().getString(R.string.strReportTask), bean);
                                }
                                // Makes onActivityResult deliver picker results to the report
                                // dialog.
                                taskType = typeDialogReport;
                                if (!isFinishing()) {
                                    dialogReport.show();
                                }
                                break;
                        }
                    }
                });
                break;
            // Status 1 switches to the order-detail tab. Statuses 6 and 10 open the picture dialog
            // with taskType set to match. Any other status does nothing.
            case R.id.tv_msgOperation: //去提交
                switch (status) {
                    case 1: //待完成
                        setIsOrderDetail(true);
                        break;
                    case 6: //提交审核申述中
                        taskType = typeDialogShenSu;
                        // The dialog is created only once; a second tap while it is showing
                        // returns early, and the listener is attached again after each show.
                        if (dialogUpLoadThreePic == null) {
                            dialogUpLoadThreePic = new DialogUpLoadThreePic(DoTaskOrderDetailActivity.this, status);
                        }
                        if (dialogUpLoadThreePic.isShowing()) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialogUpLoadThreePic.show();
                        }
                        dialogUpLoadThreePic.setOnDialogPicListener(DoTaskOrderDetailActivity.this);
                        break;
                    case 10: //申请接入审核中
                        taskType = typeDialogJieRu;
                        if (dialogUpLoadThreePic == null) {
                            dialogUpLoadThreePic = new DialogUpLoadThreePic(DoTaskOrderDetailActivity.this, status);
                        }
                        if (dialogUpLoadThreePic.isShowing()) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialogUpLoadThreePic.show();
                        }
                        dialogUpLoadThreePic.setOnDialogPicListener(DoTaskOrderDetailActivity.this);
                        break;
                }
                break;
            // The retry button of the no-data view reloads both the detail and the give-up
            // reasons.
            case R.id.tv_noDataNext:
                getApiTaskDetail();
                getApiGiveUpOrder();
                break;
            case R.id.tv_orderModify: //修改申述订单
                switch (status) {
                    case 1: //待完成
                        // For status 1 a new give-up dialog is built with the current reasons,
                        // which may still be null if the config request has not returned; for 6
                        // and 10 the record tab is opened instead.
                        dialogGiveUpOrder = new DialogGiveUpOrder(this, mListGiveUpReason);
                        dialogGiveUpOrder.setOnDialogGiveUpListener(this);
                        if (dialogGiveUpOrder.isShowing()) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialogGiveUpOrder.show();
                        }
                        break;
                    case 6: //提交审核申述中
                    case 10: //申请接入审核中
                        setJumpRecordAndLookReason();
                        break;
                }
                break;
            case R.id.tv_orderPass: //申请通过审核
                switch (status) {
                    case 1: //待完成
                        // Checks every step before confirming. A type 5 step must hold at least
                        // one picture, or a toast naming its title aborts; otherwise it is added
                        // to mDataSubmit. A type 6 step must have local text, which is copied into
                        // message. Other types are ignored. Example: steps [5 with 1 picture, 6
                        // "abc", 5 with none] add the first, set message to "abc", then stop at
                        // the third with a toast, and no dialog opens.
                        mDataSubmit = new ArrayList<>();
                        for (int i = 0; i < adapterRv.mData.size(); i++) {
                            switch (adapterRv.mData.get(i).getType()) {
                                case 5:
                                    //上传的图片集合操作
                                    if (adapterRv.mData.get(i).getPicList() == null || adapterRv.mData.get(i).getPicList().size() <= 0) {
                                        ToastUtils.showToast(getResources().getString(R.string.strChoosePicDes, adapterRv.mData.get(i).getTitle()));
                                        return;
                                    }
                                    mDataSubmit.add(adapterRv.mData.get(i));
                                    break;
                                case 6:
                                    //上传文本的集合操作
                                    if (TextUtils.isEmpty(adapterRv.mData.get(i).getMessageLocal())) {
                                        ToastUtils.showToast(R.string.strCollectHint);
                                        return;
                                    }
                                    message = adapterRv.mData.get(i).getMessageLocal();
                                    break;
                            }
                        }
                        // Confirming this dialog reaches onOkDoubleClick with typeDialogSubmit,
                        // which starts the upload chain or posts status 4.
                        dialogDoubleChoose = new DialogDoubleChoose(DoTaskOrderDetailActivity.this, R.string.strHintVip, R.string.strIsSubmitOrder,
                                0, R.string.strConfirm, R.string.strCancel, typeDialogSubmit);
                        dialogDoubleChoose.setOnDialogDoubleListener(this);
                        if (dialogDoubleChoose.isShowing()) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialogDoubleChoose.show();
                        }
                        break;
                    case 6: //提交审核申述中
                        taskType = typeDialogShenSu;
                        if (dialogUpLoadThreePic == null) {
                            dialogUpLoadThreePic = new DialogUpLoadThreePic(DoTaskOrderDetailActivity.this, status);
                        }
                        if (dialogUpLoadThreePic.isShowing()) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialogUpLoadThreePic.show();
                        }
                        dialogUpLoadThreePic.setOnDialogPicListener(DoTaskOrderDetailActivity.this);
                        break;
                    case 10: //申请接入审核中
                        taskType = typeDialogJieRu;
                        if (dialogUpLoadThreePic == null) {
                            dialogUpLoadThreePic = new DialogUpLoadThreePic(DoTaskOrderDetailActivity.this, status);
                        }
                        if (dialogUpLoadThreePic.isShowing()) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialogUpLoadThreePic.show();
                        }
                        dialogUpLoadThreePic.setOnDialogPicListener(DoTaskOrderDetailActivity.this);
                        break;
                    // Statuses 2 and 3 ask whether to reapply. setLayoutData shows this button for
                    // them only when the task's status is 3 and its free_count is above 0.
                    case 2: //已流量主被放弃
                    case 3: //已过期
                        //弹框操作
                        dialogDoubleChoose = new DialogDoubleChoose(DoTaskOrderDetailActivity.this, R.string.strHintVip, R.string.strIsReapply,
                                0, R.string.strConfirm, R.string.strCancel, typeDialogReapply);
                        dialogDoubleChoose.setOnDialogDoubleListener(this);
                        if (dialogDoubleChoose.isShowing()) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialogDoubleChoose.show();
                        }
                        break;
                    // For these statuses the button reads as a reason link and only switches to
                    // the record tab.
                    case 7: //审核失败
                    case 11: //拒绝接入
                    case 14: //申述打回
                        setJumpRecordAndLookReason();
                        break;
                }
                break;
            case R.id.tv_orderVideo: //怎样做教程视频
                setVideoLook(Spf.getStringSpf(SpfKey.TASK_ORDER_VIDEO));
                break;
            case R.id.tv_orderDetail: //订单详情
                setIsOrderDetail(true);
                break;
            case R.id.tv_orderSysList: //系统信息记录
                setIsOrderDetail(false);
                break;
        }
    }

    /**
     * Continues only when ClickUtils.isFastClick() returns true. It shows a failure toast if the
     * record list is null and otherwise switches to the record tab.
     */
    private void setJumpRecordAndLookReason() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (mListOperation == null) {
            ToastUtils.showToast(R.string.strRequestFailed);
            return;
        }
        setIsOrderDetail(false);
    }

    /**
     * Requests the order detail for id. A state of 0 reveals the top bar element, marks the page
     * as having data, stores taskId and the bean, and renders them. A null entity, a non-zero
     * state or a network error shows the no-network page instead.
     */
    private void getApiTaskDetail() {
        showLoadingDialog();
        OkGo.<BaseEntity<TaskOrderDetailBean>>get("https://service.example/api/tr_task_order/taskOrderDetail")//
                .params("id", id)//
                .execute(new JsonCallback<BaseEntity<TaskOrderDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskOrderDetailBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        if (entity != null && entity.state == 0) {
                            setBaseTopTitle(false, 0, 0, 0, View.VISIBLE);
                            setBaseDetailData(true, 0, "");
                            taskId = entity.data.getTask_id();
                            taskOrderDetailBean = entity.data;
                            setLayoutData(taskOrderDetailBean);
                        } else {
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

    private void setLayoutData(TaskOrderDetailBean entityOrDetail) {
        // Skips rendering when the bound views are null.
        if (ivHeadTd == null) {
            return;
        }
        // The VIP badge is shown only when StaticMethod.getVipType, given the poster's vip and
        // vip_time, returns VIP_ING.
        if (StaticMethod.getVipType(entityOrDetail.getTask().getUser_info().getVip(), entityOrDetail.getTask().getUser_info().getVip_time()) == GlobalConstants.VIP_ING) {
            ivShowVipLogo.setVisibility(View.VISIBLE);
        } else {
            ivShowVipLogo.setVisibility(View.GONE);
        }

        // The four bottom controls are hidden first; the status switch below and the timer handler
        // turn back on the ones each status needs. tvOrderPass is not reset here, so it keeps its
        // visibility from earlier loads.
        llChangeState.setVisibility(View.GONE);
        tvOrderModify.setVisibility(View.GONE);
        tvPassTime.setVisibility(View.GONE);
        tvMsgOperation.setVisibility(View.GONE);
        status = entityOrDetail.getStatus();
        if (adapterRv == null) {
            if (status == 1) {
                adapterRv = new AdTaskDetailRvAdapter(this, mList, true);
            } else {
                adapterRv = new AdTaskDetailRvAdapter(this, mList, false);
            }
        }
        rvTd.setAdapter(adapterRv);

        expireTime = entityOrDetail.getExpire_time();

        // Status 1 opens on the order-detail tab; every other status opens on the record tab.
        if (status == 1) {
            setIsOrderDetail(true);
        } else {
            setIsOrderDetail(false);
        }

        // Sets the status label from an HTML string resource. Statuses 1, 6 and 10 start the
        // countdown, whose handler then fills the buttons. Statuses 2 and 3 offer reapply only
        // under the task condition. Statuses 7, 11 and 14 show the reason button. Status 10 also
        // shows the expire time at once.
        switch (status) {
            case 1:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_WAIT_1)));
                setRunTime(expireTime);
                break;
            case 2:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_FAIL_2)));
                SystemOutClass.syso("流量主订单相亲已放弃getStatus。。。。", entityOrDetail.getTask().getStatus());
                SystemOutClass.syso("流量主订单相亲已放弃getFree_count。。。。", entityOrDetail.getTask().getFree_count());
                if (entityOrDetail.getTask().getStatus() == 3 && entityOrDetail.getTask().getFree_count() > 0) {
                    llChangeState.setVisibility(View.VISIBLE);
                    tvOrderModify.setVisibility(View.GONE);
                    tvOrderPass.setVisibility(View.VISIBLE);
                    tvOrderPass.setText(getResources().getString(R.string.strReapply)); //重新申请
                }
                break;
            case 3:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_FAIL_3)));
                SystemOutClass.syso("流量主订单相亲已过期getStatus。。。。", entityOrDetail.getTask().getStatus());
                SystemOutClass.syso("流量主订单相亲已过期getFree_count。。。。", entityOrDetail.getTask().getFree_count());
                if (entityOrDetail.getTask().getStatus() == 3 && entityOrDetail.getTask().getFree_count() > 0) {
                    llChangeState.setVisibility(View.VISIBLE);
                    tvOrderModify.setVisibility(View.GONE);
                    tvOrderPass.setVisibility(View.VISIBLE);
                    tvOrderPass.setText(getResources().getString(R.string.strReapply)); //重新申请
                }
                break;
            case 4:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_PROCESSING_4)));
                break;
            case 5:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_SUCCESS_5)));
                break;
            case 6:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_WAIT_6)));
                setRunTime(expireTime);
                break;
            case 7:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_FAIL_7)));
                llChangeState.setVisibility(View.VISIBLE);
                tvOrderModify.setVisibility(View.GONE);
                tvOrderPass.setVisibility(View.VISIBLE);
                tvOrderPass.setText(getResources().getString(R.string.strLookReason));
                break;
            case 8:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_PROCESSING_8)));
                break;
            case 9:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_SUCCESS_9)));
                break;
            case 10:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_WAIT_10)));
                llChangeState.setVisibility(View.VISIBLE);
                tvOrderModify.setVisibility(View.GONE);
                tvOrderPass.setVisibility(View.VISIBLE);
                tvPassTime.setVisibility(View.VISIBLE);
                setRunTime(expireTime);
                tvPassTime.setText(getResources().getString(R.string.strJieRuTime, expireTime));
                break;
            case 11:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_FAIL_11)));
                llChangeState.setVisibility(View.VISIBLE);
                tvOrderModify.setVisibility(View.GONE);
                tvOrderPass.setVisibility(View.VISIBLE);
                tvOrderPass.setText(getResources().getString(R.string.strLookReason));
                break;
            case 12:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_PROCESSING_12)));
                break;
            case 13:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_SUCCESS_13)));
                break;
            case 14:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_FAIL_14)));
                llChangeState.setVisibility(View.VISIBLE);
                tvOrderModify.setVisibility(View.GONE);
                tvOrderPass.setVisibility(View.VISIBLE);
                tvOrderPass.setText(getResources().getString(R.string.strLookReason));
                break;
            case 15:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_SUCCESS_15)));
                break;
            case 16:
                tvOrderState.setText(Html.fromHtml(getResources().getString(R.string.strORDER_TYPE_DO_SUCCESS_16)));
                break;
        }

        TaskDetailBean entity = entityOrDetail.getTask();

        //头像
        String headUrl = "";
        // The poster's avatar URL and user id go both to the header and to the record adapter; a
        // missing avatar or an empty URL falls back to the default drawable.
        int fromUserId = entity.getUser_info().getUser_id();
        if (entity.getUser_info().getAvatar() != null && !TextUtils.isEmpty(entity.getUser_info().getAvatar().getUrl())) {
            headUrl = entity.getUser_info().getAvatar().getUrl();
            BitMapLoadUtils.bitmapUtils(this, GlobalConstants.cache, R.drawable.defaulthead).display(ivHeadTd, headUrl);
        } else {
            ivHeadTd.setImageResource(R.drawable.defaulthead);
        }

        // The order's params JSON supplies time_step, which is reversed in place, so [a, b, c] is
        // shown as [c, b, a]. When time_step is empty, the earlier list is kept and handed to the
        // adapter again.
        if (!TextUtils.isEmpty(entityOrDetail.getParams())) {
            TaskDetailItemPanrentBean parentBean = new Gson().fromJson(entityOrDetail.getParams(), TaskDetailItemPanrentBean.class);
            if (parentBean.getTime_step().size() > 0) {
                mListOperation = parentBean.getTime_step();
                //进行集合反转
                Collections.reverse(mListOperation);
            }
            adapterMsg.setNotifyDataSetChanged(mListOperation, headUrl, fromUserId);
            if (mListOperation.size() > 0) {
                SystemOutClass.syso("操作记录的标题。。。",mListOperation.get(0).getTitle() );
            }
        }

        //昵称
        tvNickNameTd.setText(entity.getUser_info().getNickname());

        tvTitleTd.setText(getResources().getString(R.string.strTitleTd, entity.getId(), entity.getTitle()));

        // The converted price is split at the dot into two views: a result such as "12.50" shows
        // "+12." and "50". The code depends on the string containing a dot.
        String[] titleArray = StaticMethod.fenToYuan(entity.getPrice()).split("\\.");
        tvTitleYuan1.setText("+" + titleArray[0] + ".");
        tvTitleYuan2.setText(titleArray[1]);

        // Comma-separated tags are shown with slashes, so "a,b" becomes "a/b"; empty tags hide the
        // view.
        if (TextUtils.isEmpty(entity.getTags())) {
            tvTypeTd.setVisibility(View.GONE);
        } else {
            tvTypeTd.setVisibility(View.VISIBLE);
            tvTypeTd.setText(entity.getTags().replaceAll(",", "/"));
        }

        if (TextUtils.isEmpty(entity.getContent())) {
            llRequire.setVisibility(View.GONE);
        } else {
            llRequire.setVisibility(View.VISIBLE);
            tvTaskRequire.setText(Html.fromHtml(entity.getContent()));
        }

        if (TextUtils.isEmpty(entity.getApp_name())) {
            tvAppName.setVisibility(View.GONE);
        } else {
            tvAppName.setVisibility(View.VISIBLE);
            tvAppName.setText(entity.getApp_name());
        }

        // Remaining count, time limits and frequency are each formatted into an HTML string
        // resource.
        tvYuShuTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlShengYuNew, entity.getFree_count())));

        tvDoTimeTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlDoTimeNew, entity.getView().getComplete_time_limit())));

        tvAuditTimeTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlAuditTimeNew, entity.getView().getReview_time_limit())));

        tvDoCountTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlDoCountNew, entity.getView().getFrequency())));

        // The step list is emptied before refilling. When the task params are empty, it stays
        // empty and the adapter is not notified.
        if (mList.size() > 0) {
            mList.clear();
        }
        if (!TextUtils.isEmpty(entity.getParams())) {
            TaskDetailItemPanrentBean parentBean = new Gson().fromJson(entity.getParams(), TaskDetailItemPanrentBean.class);
            List<TaskDetailItemBean> dataItem = parentBean.getStep();
            mList.addAll(dataItem);
            adapterRv.setNotifyDataSetChanged(mList);
        }
    }

    /**
     * Splits the helper's result on "-" into days, hours, minutes and seconds; for example
     * "1-02-03-04" gives 1 day, 2 h, 3 min and 4 s. An empty endDay or a null result leaves the
     * fields as they were. Only the first call starts the timer; later calls just reset the
     * remaining values, which the running task keeps counting down.
     */
    private void setRunTime(String endDay) {
        if (!TextUtils.isEmpty(endDay)) {
            String strData = TimeUtil.getDateAndDateBetween(endDay);
            if (strData != null) {
                String[] formatDay = strData.split("-");
                mDay = Long.parseLong(formatDay[0]);
                mHour = Long.parseLong(formatDay[1]);
                mMin = Long.parseLong(formatDay[2]);
                mSecond = Long.parseLong(formatDay[3]);
                if (isRunTime) {
                    isRunTime = false;
                    startRun();
                }
            }
        }
    }

    /**
     * Swaps the tab highlight colours and panels and logs an analytics event naming the chosen
     * tab. Choosing the record tab resets isBottom, so the layout listener scrolls it to the
     * bottom once more.
     */
    private void setIsOrderDetail(boolean isOrderDetail) {
        if (isOrderDetail) {
            tvOrderDetail.setTextColor(getResources().getColor(R.color.color_F3AD16));
            tvOrderSysList.setTextColor(getResources().getColor(R.color.color_333333));
            llOrderDetail.setVisibility(View.VISIBLE);
            llOrderMsgList.setVisibility(View.GONE);
            MobclickAgent.onEvent(DoTaskOrderDetailActivity.this, getResources().getString(R.string.eventTaskEventID), getResources().getString(R.string.eventOrderDetail));
        } else {
            tvOrderDetail.setTextColor(getResources().getColor(R.color.color_333333));
            tvOrderSysList.setTextColor(getResources().getColor(R.color.color_F3AD16));
            llOrderDetail.setVisibility(View.GONE);
            llOrderMsgList.setVisibility(View.VISIBLE);
            isBottom = false;
            MobclickAgent.onEvent(DoTaskOrderDetailActivity.this, getResources().getString(R.string.eventTaskEventID), getResources().getString(R.string.eventOrderMessageRecord));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SystemOutClass.syso("onActivityResult返回的数据", resultCode);
        // The picker and preview screens report through the result code (RESULT_CODE_ITEMS or
        // RESULT_CODE_BACK) and the request code (100 or 101). taskType decides whether the
        // pictures go to the appeal/intervention dialog, the report dialog, or the current step.
        switch (resultCode) {
            // New picks are appended to the dialog's existing selection rather than replacing it.
            case ImagePicker.RESULT_CODE_ITEMS: //选择图片的回调
                if (data == null) {
                    return;
                }
                switch (requestCode) {
                    case 100:
                        if (taskType == typeDialogShenSu || taskType == typeDialogJieRu) {
                            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                            if (images == null) {
                                return;
                            }
                            selImageList.addAll(images);
                            dialogUpLoadThreePic.setNotify(selImageList, true);
                        } else if (taskType == typeDialogReport) {
                            imagesReport = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
                            if (imagesReport == null) {
                                return;
                            }
                            selImageListReport.addAll(imagesReport);
                            dialogReport.setNotify(selImageListReport, true);
                        } else if (taskType == typeDialogSubmit) {
                            List<ImageItem> selImageListSubmit = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                            if (selImageListSubmit.size() == 0) {
                                adapterRv.mData.get(adapterRv.positionSubmit).setPicList(selImageListSubmit);
                                adapterRv.setNotifyPosition(adapterRv.positionSubmit);
                                return;
                            }
                            ImageItem itemImg = selImageListSubmit.get(0);
                            Bitmap bitmap = BitmapCompressUtil.getStringToBitmap(itemImg.path);
                            String[] saveImgPath = itemImg.path.split("/");
                            String realPath = saveImage(bitmap, itemImg.path, saveImgPath[saveImgPath.length - 1]);
                            if (realPath != null) {
                                ImageItem itemImage = new ImageItem();
                                itemImage.path = realPath;
                                itemImage.width = picWith;
                                itemImage.height = picHeight;
                                selImageListSubmit.set(0, itemImage);
                            }
                            SystemOutClass.syso("选择图片返回的数据11......ff....", selImageListSubmit.size());
                            adapterRv.mData.get(adapterRv.positionSubmit).setPicList(selImageListSubmit);
                            adapterRv.setNotifyPosition(adapterRv.positionSubmit);
                        }
                        break;
                }
                break;
            // The preview returns the full remaining selection, so the dialog lists are cleared
            // and refilled instead of appended to.
            case ImagePicker.RESULT_CODE_BACK: //判断删除图片的回调和重新提交的状态
                if (data == null) {
                    return;
                }
                switch (requestCode) {
                    case 101:
                        if (taskType == typeDialogShenSu || taskType == typeDialogJieRu) {
                            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                            if (images == null) {
                                return;
                            }
                            selImageList.clear();
                            selImageList.addAll(images);
                            dialogUpLoadThreePic.setNotify(selImageList, true);
                        } else if (taskType == typeDialogReport) {
                            imagesReport = (List<ImageItem>) data.getSerializableExtra("extra_image_items");
                            if (imagesReport == null) {
                                return;
                            }
                            selImageListReport.clear();
                            selImageListReport.addAll(imagesReport);
                            dialogReport.setNotify(selImageListReport, true);
                        } else if (taskType == typeDialogSubmit) {
                            // Same handling as the picker branch: an empty list clears the step's
                            // pictures, and otherwise the first picture is saved again and the
                            // step row refreshed.
                            List<ImageItem> selImageListSubmit = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                            if (selImageListSubmit.size() == 0) {
                                adapterRv.mData.get(adapterRv.positionSubmit).setPicList(selImageListSubmit);
                                adapterRv.setNotifyPosition(adapterRv.positionSubmit);
                                return;
                            }
                            ImageItem itemImg = selImageListSubmit.get(0);
                            Bitmap bitmap = BitmapCompressUtil.getStringToBitmap(itemImg.path);
                            String[] saveImgPath = itemImg.path.split("/");
                            String realPath = saveImage(bitmap, itemImg.path, saveImgPath[saveImgPath.length - 1]);
                            if (realPath != null) {
                                ImageItem itemImage = new ImageItem();
                                itemImage.path = realPath;
                                itemImage.width = picWith;
                                itemImage.height = picHeight;
                                selImageListSubmit.set(0, itemImage);
                            }
                            SystemOutClass.syso("选择图片返回的数据11。。。。", selImageListSubmit.size());
                            adapterRv.mData.get(adapterRv.positionSubmit).setPicList(selImageListSubmit);
                            adapterRv.setNotifyPosition(adapterRv.positionSubmit);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Dismisses open dialogs and cancels the timer so that no more ticks are scheduled after the
     * activity is destroyed; the report dialog also releases its data.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogDoubleChoose != null) {
            dialogDoubleChoose.dismiss();
        }
        if (dialogUpLoadThreePic != null) {
            dialogUpLoadThreePic.dismiss();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (dialogReport != null) {
            dialogReport.dismiss();
            dialogReport.releaseData();
        }
    }

    /**
     * Drops the report dialog and its chosen pictures, so the next report starts with a new dialog
     * and an empty selection.
     */
    public void setDialogReport() {
        if (dialogReport != null) {
            dialogReport.dismiss();
            dialogReport = null;
            selImageListReport.clear();
        }
    }

    /**
     * Stores the confirmed type in taskType and dispatches on it. A submit uploads mDataSubmit and
     * then posts status 4, or posts 4 at once when the list is empty. The typeDialogShenSu and
     * typeDialogJieRu confirmations upload releaseBean's pictures and post 8 or 12, or post
     * directly when there are none. Reapply requests a new order.
     */
    @Override
    public void onOkDoubleClick(int type) {
        dialogDoubleChoose.dismiss();
        taskType = type;
        switch (type) {
            case typeDialogSubmit:
                if (mDataSubmit.size() > 0) {
                    picNumSubmit = 0;
                    sendApiUploadSubmitPic();
                } else {
                    getApiChangeOrderStatus(4);
                }
                break;
            case typeDialogShenSu:
                if (releaseBean != null && releaseBean.getPicList() != null && releaseBean.getPicList().size() > 0) {
                    picNum = 0;
                    sendApiUploadPic(releaseBean, 8);
                } else {
                    getApiChangeOrderStatus(8);
                }
                break;
            case typeDialogJieRu:
                SystemOutClass.syso("介入中1111111。。。。", "");
                if (releaseBean != null && releaseBean.getPicList() != null && releaseBean.getPicList().size() > 0) {
                    picNum = 0;
                    sendApiUploadPic(releaseBean, 12);
                } else {
                    SystemOutClass.syso("介入中2222222。。。。", "");
                    getApiChangeOrderStatus(12);
                }
                break;
            case typeDialogReapply:
                getApiShenqingTask();
                break;
        }
    }

    /**
     * Requests a new order for taskId and toasts the server message. On state 0 it broadcasts a
     * refresh of the order list, opens this screen again with the new order's id, and finishes the
     * current one.
     */
    private void getApiShenqingTask() {
        showLoadingDialog();
        OkGo.<BaseEntity<TaskOrderDetailBean>>get("https://service.example/api/tr_task_order/applyTaskOrder")//
                .params("id", taskId)//
                .execute(new JsonCallback<BaseEntity<TaskOrderDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskOrderDetailBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(entity.getMessage());
                        if (entity.state == 0) {
                            sendBroadcast(new Intent(GlobalConstants.BROADCAST_ORDER_LISTAPI_DO));
                            intent.setClass(DoTaskOrderDetailActivity.this, DoTaskOrderDetailActivity.class);
                            GlobalConstants.DO_ORDER_DETAIL_KEY = GlobalConstants.DO_ORDER_DETAIL_KEY;
                            intent.putExtra("id", entity.data.getId());
                            startActivity(intent);
                            finish();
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

    /**
     * Loads the give-up reasons into mListGiveUpReason; a non-zero state toasts the server message
     * and leaves the field unchanged.
     */
    private void getApiGiveUpOrder() {
        showLoadingDialog();
        OkGo.<BaseListEntity<DoGiveUpBean>>get("https://service.example/api/abandon_order_config/configList")//
                .execute(new JsonCallback<BaseListEntity<DoGiveUpBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<DoGiveUpBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        if (entity.state == 0) {
                            mListGiveUpReason = entity.data;
                        } else {
                            ToastUtils.showToast(entity.message);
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
    public void onCancelDoubleClick() {
        dialogDoubleChoose.dismiss();
    }

    /**
     * Keeps the dialog's title as message and the whole item as releaseBean, then asks for
     * confirmation with the type matching the status the dialog reports.
     */
    @Override
    public void onOKThreePicClick(ReleaseBeanItem bean, int status) {
        dialogUpLoadThreePic.dismiss();
        message = bean.getTitle();
        releaseBean = bean;
        SystemOutClass.syso("三张图片的回调。。。",message);
        switch (status) {
            case 6: //提交审核申述中
                dialogDoubleChoose = new DialogDoubleChoose(DoTaskOrderDetailActivity.this, R.string.strHintVip, R.string.strIsShenSuOrder,
                        0, R.string.strConfirm, R.string.strCancel, typeDialogShenSu);
                dialogDoubleChoose.setOnDialogDoubleListener(this);
                if (dialogDoubleChoose.isShowing()) {
                    return;
                }
                if (!isFinishing()) {
                    dialogDoubleChoose.show();
                }
                break;
            case 10: //申请接入审核中
                dialogDoubleChoose = new DialogDoubleChoose(DoTaskOrderDetailActivity.this, R.string.strHintVip, R.string.strIsJieRuOrder,
                        0, R.string.strConfirm, R.string.strCancel, typeDialogJieRu);
                dialogDoubleChoose.setOnDialogDoubleListener(this);
                if (dialogDoubleChoose.isShowing()) {
                    return;
                }
                if (!isFinishing()) {
                    dialogDoubleChoose.show();
                }
                break;
        }
    }

    /**
     * Uploads the first picture of mDataSubmit[picNumSubmit] and, on success, calls itself for the
     * next item. Example: three items returning ids 11, 12 and 13 build image as "11", then
     * "11,12", then "11,12,13". After the last one, the local files are deleted and status 4 is
     * posted. A failure stops the chain, and the next confirmation restarts it from 0.
     */
    private void sendApiUploadSubmitPic() {
        showLoadingDialog();
        if(picNumSubmit==0){
            image = "";
        }
        OkGo.<BaseEntity<ImageBean>>post("https://service.example/api/upload/image")
                .params("file", new File(mDataSubmit.get(picNumSubmit).getPicList().get(0).path))
                .execute(new JsonCallback<BaseEntity<ImageBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<ImageBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        SystemOutClass.syso("传递的图片合集111111。。。",image);
                        // A null entity ends the chain without a toast. A non-zero state ends it
                        // with the server's message shown.
                        if (entity != null) {
                            if (entity.state == 0) {
                                SystemOutClass.syso("传递的图片合集entity.data.getId()。。。", entity.data.getId());
                                picNumSubmit++;
                                if (picNumSubmit == 1) {
                                    image = "" + entity.data.getId();
                                } else {
                                    image += ("," + entity.data.getId());
                                }
                                SystemOutClass.syso("传递的图片合集。。。",image);
                                SystemOutClass.syso("传递的图片合集mDataSubmit.size()。。。",mDataSubmit.size());
                                SystemOutClass.syso("传递的图片合集size[0]。。。",picNumSubmit);
                                if (picNumSubmit == mDataSubmit.size()) {
                                    // Deletes each uploaded local file once every upload has
                                    // succeeded and before the status change is posted.
                                    for (int i = 0; i < mDataSubmit.size(); i++) {
                                        StaticMethod.deleteImage(mDataSubmit.get(i).getPicList().get(0).path);
                                    }
                                    getApiChangeOrderStatus(4);
                                } else {
                                    sendApiUploadSubmitPic();
                                }
                            } else {
                                ToastUtils.showToast(entity.getMessage());
                            }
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
     * Same chain as the submit upload, but over every picture in bean's list, and it ends by
     * posting the given type as the status.
     */
    private void sendApiUploadPic(ReleaseBeanItem bean, int type) {
        showLoadingDialog();
        if(picNum==0){
            image = "";
        }
        OkGo.<BaseEntity<ImageBean>>post("https://service.example/api/upload/image")//
                .params("file", new File(bean.getPicList().get(picNum).path))
                .execute(new JsonCallback<BaseEntity<ImageBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<ImageBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        SystemOutClass.syso("传递的图片合集111111。。。",image);
                        if (entity != null) {
                            if (entity.state == 0) {
                                SystemOutClass.syso("传递的图片合集entity.data.getId()。。。", entity.data.getId());
                                picNum++;
                                if (picNum == 1) {
                                    image = "" + entity.data.getId();
                                } else {
                                    image += ("," + entity.data.getId());
                                }
                                SystemOutClass.syso("传递的图片合集。。。",image);
                                SystemOutClass.syso("传递的图片合集item.getPicList().size()。。。",bean.getPicList().size());
                                SystemOutClass.syso("传递的图片合集size[0]。。。",picNum);
                                if (picNum == bean.getPicList().size()) {
                                    for (int i = 0; i < bean.getPicList().size(); i++) {
                                        StaticMethod.deleteImage(bean.getPicList().get(i).path);
                                    }
                                    getApiChangeOrderStatus(type);
                                } else {
                                    sendApiUploadPic(bean, type);
                                }
                            } else {
                                ToastUtils.showToast(entity.getMessage());
                            }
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
     * Posts the order id, the new status and the current image and message fields. The parameter
     * shadows the status field. On state 0 it broadcasts the order's removal and finishes; other
     * states only toast the server message.
     */
    private void getApiChangeOrderStatus(final int status) {
        showLoadingDialog();
        SystemOutClass.syso("介入中333333333。。。。", "");
        OkGo.<BaseEntity<TaskOrderDetailBean>>post("https://service.example/api/tr_task_order/changeOrderStatus")//
                .params("id", id)//
                .params("status", status)//
                .params("image", image)//
                .params("message", message)//
                .execute(new JsonCallback<BaseEntity<TaskOrderDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskOrderDetailBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(entity.getMessage());
                        SystemOutClass.syso("介入中4444444444。。。。", entity.state);
                        if (entity.state == 0) {
                            Intent intent = new Intent(GlobalConstants.BROADCAST_ORDER_REMOVE_DO);
                            sendBroadcast(intent);
                            finish();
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

    /**
     * 把图片保存到公共图片目录路径加lgt的文件夹中，返回保存路径；文件已存在时返回null
     */
    private String saveImage(Bitmap bitmap, String sourceFile, String drawName) {
        // The target directory is the public Pictures path string with "lgt" appended. It is
        // created when missing, and a failed mkdirs makes the method return null.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "lgt");
        boolean success = true;
        if (!file.exists()) {
            success = file.mkdirs();
        }
        String saveImagePath = null;
        if (success) {
            String name;
            // Keeps the source name only when the source already lies under that directory and
            // contains drawName; otherwise a timestamped .jpg name is used. A picture picked again
            // from that directory therefore finds its file present, and null is returned, so the
            // caller keeps the original item.
            if (sourceFile.contains(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "lgt") && sourceFile.contains(drawName)) {
                name = drawName;
            } else {
                name = TimeUtil.getTime() + ".jpg";
            }
            File imageFile = new File(file, name);
            SystemOutClass.syso("bitmap的数据适配器imageFile.exists()。。。", imageFile.exists());
            if (imageFile.exists()) {
                return null;
            }
            saveImagePath = imageFile.getAbsolutePath();
            SystemOutClass.syso("bitmap的数据适配器saveImagePath。。。", saveImagePath);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imageFile);
                // Writes at JPEG quality 80. A failed compress or write deletes the partial file
                // and returns null. On success, the bitmap's size is stored for the caller's new
                // ImageItem.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
                    throw new IOException("compress");
                }
                fos.close();
                picWith = bitmap.getWidth();
                picHeight = bitmap.getHeight();
            } catch (Exception e) {
                e.printStackTrace();
                imageFile.delete();
                return null;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // The path is returned and handed to the media scanner once the write has succeeded.
            galleryAddPic(saveImagePath);
            SystemOutClass.syso("bitmap的数据图片文件名saveImagePath。。。", saveImagePath);
        }
        return saveImagePath;
    }


    /**
     * 通知系统相册刷新
     */
    private void galleryAddPic(String imagePath) {
        // Broadcasts a media scan for the file's URI so the gallery picks up the saved picture.
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * The task runs at once and then every 1000 ms on the Timer's thread. It only posts message 1,
     * so view updates happen on the handler's thread.
     */
    private void startRun() {
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 1;
                timeHandler.sendMessage(msg);
            }
        };
        mTimer.schedule(tt, 0, 1000);
    }

    /**
     * Each tick first decrements the remaining time and then redraws. With one second left, the
     * tick reaches zero, cancels the timer and reloads the detail, and the new status decides the
     * layout.
     */
    private Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();

                if (tvOrderPass == null) {
                    return;
                }

                // With mDay 1, mHour 2, mMin 3 and mSecond 4, this yields "1天 02:03:04".
                String strCount = mDay + "天 " + getTv(mHour) + ":" + getTv(mMin) + ":" + getTv(mSecond);

                // Only statuses 1, 6 and 10 change the buttons here. Status 1 also sets the modify
                // icon, and statuses 6 and 10 clear it.
                switch (status) {
                    case 1: //待完成
                        tvMsgOperation.setText(getResources().getString(R.string.strGoSubmit));
                        tvMsgOperation.setVisibility(View.VISIBLE);
                        tvOrderPass.setText(getResources().getString(R.string.strSubmitTimeCountDown, strCount));
                        tvOrderModify.setText(getResources().getString(R.string.strModify));
                        llChangeState.setVisibility(View.VISIBLE);
                        tvOrderModify.setVisibility(View.VISIBLE);
                        Drawable drawableImg = getResources().getDrawable(R.mipmap.modify);
                        drawableImg.setBounds(0, 0, drawableImg.getMinimumWidth(), drawableImg.getMinimumHeight());
                        tvOrderModify.setCompoundDrawables(drawableImg, null, null, null); //设置左图标
                        tvOrderPass.setVisibility(View.VISIBLE);
                        tvPassTime.setVisibility(View.VISIBLE);
                        tvPassTime.setText(getResources().getString(R.string.strSubmitTime, expireTime));
                        break;
                    case 6: //提交审核申述中
                        tvMsgOperation.setText(getResources().getString(R.string.strShenSuTimeCountDown, strCount));
                        tvMsgOperation.setVisibility(View.VISIBLE);
                        tvOrderPass.setText(getResources().getString(R.string.strShenSuTimeCountDown, strCount));
                        llChangeState.setVisibility(View.VISIBLE);
                        tvOrderModify.setVisibility(View.VISIBLE);
                        tvOrderPass.setVisibility(View.VISIBLE);
                        tvPassTime.setVisibility(View.VISIBLE);
                        tvOrderModify.setText(getResources().getString(R.string.strLookReason));
                        tvOrderModify.setCompoundDrawables(null,null,null,null); //清除左图标
                        tvPassTime.setText(getResources().getString(R.string.strShenSuTime, expireTime));
                        break;
                    case 10: //申请接入审核中
                        tvMsgOperation.setText(getResources().getString(R.string.strJieRuTimeCountDown, strCount));
                        tvMsgOperation.setVisibility(View.VISIBLE);
                        tvOrderPass.setText(getResources().getString(R.string.strJieRuTimeCountDown, strCount));
                        llChangeState.setVisibility(View.VISIBLE);
                        tvOrderModify.setVisibility(View.VISIBLE);
                        tvOrderPass.setVisibility(View.VISIBLE);
                        tvPassTime.setVisibility(View.VISIBLE);
                        tvOrderModify.setText(getResources().getString(R.string.strLookReason));
                        tvOrderModify.setCompoundDrawables(null,null,null,null); //清除左图标
                        tvPassTime.setText(getResources().getString(R.string.strJieRuTime, expireTime));
                        break;
                }
                if (mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0) {
                    mTimer.cancel();
                    getApiTaskDetail();
                }
            }
        }
    };

    /**
     * Pads to two digits: 5 becomes "05" and 12 stays "12".
     */
    private String getTv(long data) {
        if (data >= 10) {
            return data + "";
        } else {
            return "0" + data;
        }
    }

    /**
     * Borrows from the next unit when one goes below zero. For example, 1 d 0 h 0 min 0 s becomes
     * 0 d 23 h 59 min 59 s. When days would go negative, every field is clamped to 0.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                    if (mDay < 0) {
                        // 倒计时结束
                        mDay = 0;
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                    }
                }
            }
        }
    }

    /**
     * Logs the touch position on down, move and up, and returns true, so any view it is attached
     * to consumes the whole gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指落在屏幕上的，触摸的起始位置(x,y)
                SystemOutClass.syso("起始位置：(", event.getX() + "," + event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                //手指在屏幕上移动，不断的(x,y)
                SystemOutClass.syso("实时位置：(", event.getX() + "," + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                //手指离开屏幕的，触摸的结束位置(x,y)
                SystemOutClass.syso("结束位置：(", event.getX() + "," + event.getY());
        }
        return true;
    }

    /**
     * Left empty; the scroll-to-bottom handling lives in the anonymous listener added in initView.
     */
    @Override
    public void onGlobalLayout() {
    }

    /**
     * Stores the chosen remark as message and posts status 2, with image sent as it currently
     * stands.
     */
    @Override
    public void onOkGiveUpClick(String remark) {
        message = remark;
        getApiChangeOrderStatus(2);
    }

    @Override
    public void onCancelGiveUpClick() {
        dialogGiveUpOrder.dismiss();
    }
}
