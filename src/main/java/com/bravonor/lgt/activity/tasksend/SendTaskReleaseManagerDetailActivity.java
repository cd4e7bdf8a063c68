/*
 * Shows the management page for one published task and lets its owner act on it according to the
 * task's status. On start three independent requests run: banner images, the task detail, and the
 * list of give-up reasons used by the recall dialog. A successful detail load sets the counts,
 * status and step list through setLayoutData, which then fetches the add-to parameters that enable
 * the recommend and add-to dialogs. Pause, continue and recall all go through
 * getApiChangeStatusTask, which redraws from the returned detail and posts refresh events.
 * Finished statuses instead copy the task into ReleaseTaskManager and open the release screen. The
 * isOncreat flag separates the first load, which shows a loading dialog, from the silent reloads
 * done in onResume.
 */
package com.bravonor.lgt.activity.tasksend;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.AdTaskReleaseBean;
import com.bravonor.lgt.beanapi.BannerBean;
import com.bravonor.lgt.beanapi.DoGiveUpBean;
import com.bravonor.lgt.beanapi.TaskDetailBean;
import com.bravonor.lgt.beanapi.TaskDetailItemBean;
import com.bravonor.lgt.beanapi.TaskDetailItemPanrentBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.beanlocal.ReleaseBean;
import com.bravonor.lgt.beanlocal.ReleaseBeanItem;
import com.bravonor.lgt.dialog.DialogDoubleChoose;
import com.bravonor.lgt.dialog.DialogRecall;
import com.bravonor.lgt.dialog.DialogReleaseAddTo;
import com.bravonor.lgt.dialog.DialogShareTaskDetail;
import com.bravonor.lgt.dialog.DialogTaskTuiJian;
import com.bravonor.lgt.event.EventRefreshTaskList;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.IsAppAvailable;
import com.bravonor.lgt.method.ShareAllUtils;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.GlideImageLoaderBanner;
import com.bravonor.lgt.utils.ReleaseTaskManager;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.UriUtil;
import com.lzy.okgo.OkGo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 发单任务管理详情页面
 */
public class SendTaskReleaseManagerDetailActivity extends BaseActivity implements DialogDoubleChoose.OnDialogDoubleListener {
    @BindView(R.id.ll_baseTopTitle)
    LinearLayout llBaseTopTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.banner_taskManager)
    Banner bannerTaskManager;
    @BindView(R.id.tv_titleTd)
    TextView tvTitleTd;
    @BindView(R.id.tv_taskId)
    TextView tvTaskId;
    @BindView(R.id.ll_lookTaskDetail)
    LinearLayout llLookTaskDetail;
    @BindView(R.id.tv_lookTaskDetail)
    TextView tvLookTaskDetail;
    @BindView(R.id.tv_taskState)
    TextView tvTaskState;
    @BindView(R.id.tv_multifOperation)
    TextView tvMultifOperation;
    @BindView(R.id.tv_recallTask)
    TextView tvRecallTask;
    @BindView(R.id.tv_recommended)
    TextView tvRecommended;
    @BindView(R.id.tv_zhuiAddTask)
    TextView tvZhuiAddTask;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_successCount)
    TextView tvSuccessCount;
    @BindView(R.id.tv_ingCount)
    TextView tvIngCount;
    @BindView(R.id.tv_visitCount)
    TextView tvVisitCount;
    @BindView(R.id.tv_taskRecordHint)
    TextView tvTaskRecordHint;
    @BindView(R.id.ll_taskRecordHint)
    LinearLayout llTaskRecordHint;
    @BindView(R.id.tv_reportCount)
    TextView tvReportCount;

    /**
     * Tasks still in progress, derived in setLayoutData as total minus free minus success. For
     * example, total 100, free 60 and success 30 give 10.
     */
    private int numIngOrder = 0;
    /**
     * Indexed by status - 1, so status 1 shows the first string and status 8 the last. The eight
     * entries cover statuses 1 to 8.
     */
    private int[] strStateTitle = {R.string.strTask1_audit, R.string.strTask2_fail, R.string.strTask3_sending, R.string.strTask4_pause, R.string.strTask5_withdraw,
            R.string.strTask6_timeover, R.string.strTask7_success, R.string.strTask8_soldOut};
    /**
     * Latest detail from either the detail request or a status-change response. setReRelease reads
     * it when copying the task.
     */
    private TaskDetailBean taskDetailBean;
    /**
     * Read from the "id" intent extra, defaulting to 0. It is sent as the id parameter of the
     * detail and status-change requests, built into the share URL, and passed on to the child
     * screens.
     */
    private int idTask;
    /**
     * Copied from the detail in setLayoutData. It chooses both the layout in setLayoutState and
     * the branch taken when tvMultifOperation is clicked.
     */
    private int status;
    /**
     * Stays true until the first successful detail load. While it is true, the detail and add-to
     * requests show a loading dialog and onResume does not refetch, because initData already does.
     */
    private boolean isOncreat = true;
    private DialogDoubleChoose dialogDoubleChoose;
    private DialogTaskTuiJian dialogTaskTuiJian;
    /**
     * Formatted from the detail's free_count and total_count. It is handed to DialogRecall only at
     * the moment that dialog is constructed.
     */
    private String recallCount = "";
    private DialogRecall dialogRecall;
    /**
     * Filled by getApiReleaseAddToData. While it is null, the recommend and add-to clicks only
     * show a toast.
     */
    private AdTaskReleaseBean releaseDatas;//发单信息
    /**
     * Only ever set to true, when the task's type matches an entry of the add-to type list.
     * Nothing shown here sets it back to false.
     */
    private boolean isAddto = false;//追投是否开启
    private int addMinCount = 0;//追投最小值

    /**
     * Built once on the first add-to click, using the releaseDatas, addMinCount, price and endTime
     * values current at that moment. Later clicks reuse that instance.
     */
    private DialogReleaseAddTo dialogReleseAddto;
    private int price;//任务单价
    /**
     * Together with cancel_type, filled by the recall dialog's confirm callback and sent with
     * every status-change request. Before any recall they are "" and 0. After a recall they keep
     * the values from that recall.
     */
    private String message = "";
    private int cancel_type = 0;
    private List<DoGiveUpBean> mListGiveUpReason;//放弃原因列表
    /**
     * Step list parsed from the detail's params JSON. It is replaced only when params is
     * non-empty, and setReRelease converts it into release items.
     */
    private List<TaskDetailItemBean> mListMiddle;
    /**
     * One reused object, refilled by each setReRelease call before it is saved to
     * ReleaseTaskManager.
     */
    private ReleaseBean releaseBeanSave = new ReleaseBean();
    /**
     * End time taken from the detail and passed to the recommend and add-to dialogs.
     */
    private String endTime;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_task_release_manager_detail;
    }

    @Override
    protected void initView() {
        setBaseDetailLayout();
        // The title's right icon starts hidden. It is shown with the report image only after the
        // detail loads successfully.
        setBaseTopTitle(true, 0, R.string.strTaskDetail, 0, View.GONE);
        idTask = getIntent().getIntExtra("id", 0);
        llBaseTopTitle.setBackgroundColor(getResources().getColor(R.color.color_FFB21A));
        viewLine.setVisibility(View.GONE);
        tv_baseTopTitleMiddle.setTextColor(getResources().getColor(R.color.white));
        tvMultifOperation.setOnClickListener(this);
        tvRecallTask.setOnClickListener(this);
        tvRecommended.setOnClickListener(this);
        tvZhuiAddTask.setOnClickListener(this);
        tvLookTaskDetail.setOnClickListener(this);
        tvTaskRecordHint.setOnClickListener(this);
        llLookTaskDetail.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The three requests are not chained; each callback updates its own part of the screen
        // independently.
        getApiBannerData();
        getApiTaskDetail();
        getApiGiveUpOrder();//获取放弃原因列表
    }

    private void getApiGiveUpOrder() {
        // The loading dialog is dismissed in both the success and error callbacks.
        showLoadingDialog();
        OkGo.get("https://service.example/api/abandon_task_config/configList")
                .execute(new JsonCallback<BaseListEntity<DoGiveUpBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<DoGiveUpBean> stringBaseListEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // Only state 0 stores the reasons, and drops a recall dialog built
                        // without them. On any other state or an error, mListGiveUpReason stays as
                        // it was, possibly null, and that value is what the recall dialog receives.
                        if (stringBaseListEntity.state == 0) {
                            mListGiveUpReason = stringBaseListEntity.data;
                            dialogRecall = null;
                        } else
                            ToastUtils.showToast(stringBaseListEntity.message);
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backWhiteBase:
                //点击返回
                finish();
                break;
            case R.id.iv_baseTopTitleRight:
                //点击分享
                String shareUrl = Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/share/task/tid/" + idTask;
                SystemOutClass.syso("分享任务详情的shareUrl。。。。", shareUrl);

                DialogShareTaskDetail.show(this, false, new DialogShareTaskDetail.OnClickListener() {
                    @Override
                    public void click(DialogShareTaskDetail.PostType postType) {
                        switch (postType) {
                            case WX://微信
                                if (IsAppAvailable.isWeixinAvilible(SendTaskReleaseManagerDetailActivity.this)) {
                                    ShareAllUtils.shareWechatAllDataRx(SendTaskReleaseManagerDetailActivity.this, GlobalConstants.SHAER_TASK_TITLE, GlobalConstants.SHAER_TASK_CONTENT, "", shareUrl, 0);

                                } else ToastUtils.showToast(R.string.strUnInstallWechat);
                                break;
                            case WXFriend://微信朋友圈
                                if (IsAppAvailable.isWeixinAvilible(SendTaskReleaseManagerDetailActivity.this)) {
                                    // The only differences from the WX case are the circle title
                                    // and content constants and the final argument, 1 instead of
                                    // 0.
                                    ShareAllUtils.shareWechatAllDataRx(SendTaskReleaseManagerDetailActivity.this, GlobalConstants.SHAER_TASK_TITLE_CIRCLE, GlobalConstants.SHAER_TASK_CONTENT_CIRCLE, "", shareUrl, 1);

                                } else ToastUtils.showToast(R.string.strUnInstallWechat);
                                break;
                            case LINK:
                                //链接
                                copyText(shareUrl);
                                break;
                        }
                    }
                });
                break;
            case R.id.ll_lookTaskDetail:
            case R.id.tv_lookTaskDetail:
                //点击进入事件任务详情
                SystemOutClass.syso("点击事件任务详情。。。。", "");
                // The same intent object is reused for each navigation, so its target class and
                // "id" extra are overwritten each time.
                intent.setClass(this, SendTaskDetailActivity.class);
                intent.putExtra("id", idTask);
                startActivity(intent);
                break;
            case R.id.tv_multifOperation:
                //点击状态切换
                switch (status) {
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        setReRelease();
                        break;
                    case 3:
                        //正在发布中，点击切换状态
                        dialogDoubleChoose = new DialogDoubleChoose(SendTaskReleaseManagerDetailActivity.this, R.string.strHintVip, R.string.strIsPause, 0,
                                R.string.strConfirm, R.string.strCancel, 4);
                        dialogDoubleChoose.setOnDialogDoubleListener(SendTaskReleaseManagerDetailActivity.this);
                        if (dialogDoubleChoose.isShowing()) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialogDoubleChoose.show();
                        }
                        break;
                    case 4:
                        //暂停中，点击继续
                        dialogDoubleChoose = new DialogDoubleChoose(SendTaskReleaseManagerDetailActivity.this, R.string.strHintVip, R.string.strIsGoOn, 0,
                                R.string.strConfirm, R.string.strCancel, 3);
                        dialogDoubleChoose.setOnDialogDoubleListener(SendTaskReleaseManagerDetailActivity.this);
                        if (isFinishing()) {
                            return;
                        }
                        dialogDoubleChoose.show();
                        break;
                }
                break;
            case R.id.tv_noDataNext:
                //网络请求无数据
                getApiTaskDetail();//请求详情
                getApiGiveUpOrder();//获取放弃原因列表
                break;
            case R.id.tv_recallTask:
                //点击撤回
                if (dialogRecall == null) {
                    dialogRecall = new DialogRecall(this, mListGiveUpReason, recallCount);
                }
                // The listener is set again on every click, including on a reused dialog.
                dialogRecall.setOnDialogRecallListener(new DialogRecall.OnDialogRecallListener() {
                    @Override
                    public void onOkRecallClick(String Message, int type) {
                        dialogRecall.dismiss();
                        cancel_type = type;
                        message = Message;
                        SystemOutClass.syso("参数撤回任务cancel_type....", cancel_type);
                        SystemOutClass.syso("参数撤回任务message....", message);
                        // Status 5 is the recall request. On success, getApiChangeStatusTask drops
                        // the cached recall dialog.
                        getApiChangeStatusTask(5);//执行操作
                    }

                    @Override
                    public void onCancelRecallClick() {
                        dialogRecall.dismiss();
                    }
                });
                if (dialogRecall.isShowing()) {
                    return;
                }
                if (!isFinishing()) {
                    dialogRecall.show();
                }
                break;
            case R.id.tv_recommended:
                //推荐
                if (releaseDatas != null) {
                    if (dialogTaskTuiJian == null) {
                        dialogTaskTuiJian = new DialogTaskTuiJian(this, releaseDatas, idTask, endTime, GlobalConstants.PAY_RELEASE_ADD_MANAGER);
                    }
                    if (isFinishing()) {
                        return;
                    }
                    dialogTaskTuiJian.show();
                } else {
                    ToastUtils.showToast(R.string.strNoAddToTaskTuiJian);
                }
                break;
            case R.id.tv_taskRecordHint:
                //点击任务记录
                intent.setClass(this, SendTaskOrderListActivity.class);
                intent.putExtra("id", idTask);
                startActivity(intent);
                break;
            case R.id.tv_zhuiAddTask:
                //点击追投
                if (releaseDatas != null && isAddto) {
                    if (dialogReleseAddto == null) {
                        dialogReleseAddto = new DialogReleaseAddTo(this, releaseDatas, addMinCount, price, idTask, endTime, GlobalConstants.PAY_RELEASE_ADD_MANAGER);
                    }
                    if (isFinishing()) {
                        return;
                    }
                    dialogReleseAddto.show();
                } else {
                    ToastUtils.showToast(R.string.strNoAddToTask);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume, since initData already requests the detail. After the first
        // successful load, every return to this screen reloads the detail without a loading
        // dialog.
        if (!isOncreat) {
            getApiTaskDetail();
        }
    }

    private void getApiTaskDetail() {
        // Only the first load shows the loading dialog, so later reloads happen silently.
        if (isOncreat) {
            showLoadingDialog();
        }
        OkGo.get("https://service.example/api/tp_task/taskDetail")
                .params("id", idTask)
                .execute(new JsonCallback<BaseEntity<TaskDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskDetailBean> stringBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // A null view here means the screen's views are gone, and the response is
                        // dropped rather than touching them.
                        if (tvReportCount == null) {
                            return;
                        }
                        if (stringBaseEntity != null && stringBaseEntity.state == 0) {
                            // A complaint count of zero hides the report line. Otherwise the count
                            // is formatted into it.
                            if (stringBaseEntity.data.getComplaint_num() == 0) {
                                tvReportCount.setVisibility(View.GONE);
                            } else {
                                tvReportCount.setText(getResources().getString(R.string.strReportCount, stringBaseEntity.data.getComplaint_num()));
                                tvReportCount.setVisibility(View.VISIBLE);
                            }
                            recallCount = getResources().getString(R.string.strRecallWayTwoHint, stringBaseEntity.data.getFree_count(), stringBaseEntity.data.getTotal_count());
                            // The first load counts as done only here, on a successful response.
                            // Errors leave isOncreat true, so a retry shows the loading dialog
                            // again.
                            isOncreat = false;
                            setBaseTopTitle(true, 0, R.string.strTaskDetail, 0, View.VISIBLE);
                            ivBaseTopTitleRight.setImageResource(R.mipmap.jubao2);
                            // Passing true switches the base layout to show the content. The false
                            // calls below pass intNoNetWork instead.
                            setBaseDetailData(true, 0, "");
                            taskDetailBean = stringBaseEntity.data;
                            setLayoutData(taskDetailBean);
                        } else {
                            //获取不到数据时，展示加载不到数据页面
                            setBaseDetailData(false, intNoNetWork, "");
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        setBaseDetailData(false, intNoNetWork, "");
                    }
                });
    }

    private void setLayoutData(TaskDetailBean resultBean) {
        if (tvIngCount == null) {
            return;
        }
        // Cached so the recommend and add-to dialogs receive the latest end time.
        endTime = resultBean.getEnd_time();

        tvTitleTd.setText(resultBean.getTitle());
        tvTaskId.setText("ID:" + resultBean.getId());
        tvTotalCount.setText("" + resultBean.getTotal_count());
        tvSuccessCount.setText("" + resultBean.getSuccess_count());
        // The in-progress count is not sent by the server; it is computed from the other three
        // counts.
        numIngOrder = resultBean.getTotal_count() - resultBean.getFree_count() - resultBean.getSuccess_count();
        tvIngCount.setText("" + numIngOrder);
        tvVisitCount.setText("" + resultBean.getVisit_count());
        tvTaskRecordHint.setText(getResources().getString(R.string.strTaskRecordHint, resultBean.getTp_order_count()));

        status = resultBean.getStatus();
        price = resultBean.getPrice();
        // Must run after status is assigned, because setLayoutState reads the field.
        setLayoutState();

        // Runs on every detail load, including reloads after a status change. The task type is
        // what gets matched against the add-to type list.
        getApiReleaseAddToData(resultBean.getType());//追投，推荐信息
        if (!TextUtils.isEmpty(resultBean.getParams())) {
            // The params string is a JSON object; only its step list is kept, for re-release.
            mListMiddle = new Gson().fromJson(resultBean.getParams(), TaskDetailItemPanrentBean.class).getStep();
        }
        //实时刷新任务订单列表
        EventBus.getDefault().post(new EventRefreshTaskList(idTask, resultBean.getTp_order_count(), GlobalConstants.AD_REFRESH_TASK_LIST_ORDER_NUM));
    }

    /**
     * The request carries no task id. The task_type argument is matched locally against each
     * type_list entry's value, and the first match sets isAddto and addMinCount. For example, with
     * values [1, 2, 3] and task_type 2, the loop stops at index 1.
     */
    private void getApiReleaseAddToData(int task_type) {
        if (isOncreat) {
            showLoadingDialog();
        }
        OkGo.get("https://service.example/api/tp_task/postTaskParams")
                .execute(new JsonCallback<BaseEntity<AdTaskReleaseBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<AdTaskReleaseBean> baseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // On a non-zero state or missing data, the message is only shown as a
                        // toast. releaseDatas and isAddto keep their earlier values.
                        if (baseEntity.state == 0 && baseEntity.data != null) {
                            releaseDatas = baseEntity.data;
                            for (int i = 0; i < releaseDatas.getType_list().size(); i++) {
                                if (task_type == releaseDatas.getType_list().get(i).getValue()) {
                                    isAddto = true;//追投可修改
                                    addMinCount = releaseDatas.getType_list().get(i).getAdd_min_count();
                                    break;
                                }
                            }
                        } else
                            ToastUtils.showToast(baseEntity.message);
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }

    private void setLayoutState() {
        // The status label comes from strStateTitle at index status - 1.
        tvTaskState.setText(getResources().getString(strStateTitle[status - 1]));
        // Every status starts with the grey background. Only case 3 replaces it.
        tvTaskState.setBackground(getResources().getDrawable(R.drawable.shape_solid999999_radius360dp));
        tvMultifOperation.setVisibility(View.VISIBLE);
        SystemOutClass.syso("任务管理的任务状态status。。。。", status);
        // Statuses other than 3 and 4 show the template-publishing action. INVISIBLE keeps the
        // space of the recall, recommend and add-to buttons while hiding them.
        switch (status) {
            default:
                /**
                 * 其余状态，展示模板发布
                 */
                Drawable drawable = getResources().getDrawable(R.mipmap.release_task_manager);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMultifOperation.setCompoundDrawables(null, drawable, null, null);
                tvMultifOperation.setText(getResources().getString(R.string.strTemplatepublishing));
                tvRecallTask.setVisibility(View.INVISIBLE);
                tvRecommended.setVisibility(View.INVISIBLE);
                tvZhuiAddTask.setVisibility(View.INVISIBLE);
                break;
            // Paused: offers continue, and the three action buttons are shown.
            case 4:
                /**
                 * 暂停中，展示继续承接发布
                 */
                Drawable drawable2 = getResources().getDrawable(R.mipmap.continue_yellow);
                // 这一步必须要做,否则不会显示.
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvMultifOperation.setCompoundDrawables(null, drawable2, null, null);
                tvMultifOperation.setText(getResources().getString(R.string.strContinue));
                tvRecallTask.setVisibility(View.VISIBLE);
                tvRecommended.setVisibility(View.VISIBLE);
                tvZhuiAddTask.setVisibility(View.VISIBLE);

                break;
            // Publishing: uses its own background and offers pause.
            case 3:
                /**
                 * 发布中，展示暂停发布
                 */
                tvTaskState.setBackground(getResources().getDrawable(R.drawable.shape_solidb92bf25_radius360dp));
                Drawable drawable3 = getResources().getDrawable(R.mipmap.suspended);
                // 这一步必须要做,否则不会显示.
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                tvMultifOperation.setCompoundDrawables(null, drawable3, null, null);
                tvMultifOperation.setText(getResources().getString(R.string.strPause));
                tvRecallTask.setVisibility(View.VISIBLE);
                tvRecommended.setVisibility(View.VISIBLE);
                tvZhuiAddTask.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The parameter shadows the status field. Callers pass 3, 4 or 5, and the message and
     * cancel_type fields are sent with it whatever the status.
     */
    private void getApiChangeStatusTask(final int status) {
        showLoadingDialog();
        OkGo.get("https://service.example/api/tp_task/changeTaskStatus")
                .params("id", idTask)
                .params("status", status)
                .params("message", message)
                .params("cancel_type", cancel_type)
                .execute(new JsonCallback<BaseEntity<TaskDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskDetailBean> baseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        if (baseEntity != null && baseEntity.state == 0) {
                            if (status == 5) {
                                //当撤回的时候，取消dialog。如果继续承接pause等，则不销毁dialog。并刷新列表等操作
                                dialogRecall = null;
                            }
                            setBaseDetailData(true, 0, "");
                            taskDetailBean = baseEntity.data;
                            //实时刷新任务管理状态列表
                            EventBus.getDefault().post(new EventRefreshTaskList(idTask, 0, GlobalConstants.AD_REFRESH_TASK_LIST));
                            // The screen is redrawn from the returned detail, so the status field
                            // and the buttons follow the server's new state.
                            setLayoutData(taskDetailBean);
                        } else {
                            setBaseDetailData(false, intNoNetWork, "");
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        setBaseDetailData(false, intNoNetWork, "");

                    }
                });
    }

    /**
     * 请求banner列表数据
     */
    private void getApiBannerData() {
        OkGo.get("https://service.example/api/banner/index")
                .params("type", GlobalConstants.BANNER_TYPE_4)
                .execute(new JsonCallback<BaseListEntity<BannerBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<BannerBean> baseListEntity, Call call, Response response) {
                        //界面一旦销毁就列表数据就刷新不了，容易崩溃
                        if (tvIngCount == null) {
                            return;
                        }
                        if (baseListEntity != null && baseListEntity.state == 0) {
                            if (baseListEntity.data != null) {
                                if (baseListEntity.data.size() == 0) {
                                    bannerTaskManager.setVisibility(View.GONE);
                                } else {
                                    // The banner keeps a 355:125 ratio across the screen width
                                    // minus 20dp. If the screen is 1080px and Dp2Px(20) gives 60,
                                    // the width is 1020 and the height is 1020 * 125 / 355 = 359
                                    // after integer division.
                                    int width = StaticMethod.getScreenWidth(SendTaskReleaseManagerDetailActivity.this) - StaticMethod.Dp2Px(20);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams.height = width * 125 / 355;
                                    layoutParams.width = width;
                                    // A 10dp left and top margin, which with the 20dp taken from
                                    // the width leaves 10dp on the right.
                                    layoutParams.setMargins(StaticMethod.Dp2Px(10), StaticMethod.Dp2Px(10), 0, 0);
                                    bannerTaskManager.setLayoutParams(layoutParams);

                                    final List<BannerBean> imgListTop = baseListEntity.data;
                                    //设置banner样式
                                    bannerTaskManager.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                    bannerTaskManager.setImageLoader(new GlideImageLoaderBanner());
                                    //设置图片集合
                                    bannerTaskManager.setImages(imgListTop);
                                    //设置轮播时间
                                    bannerTaskManager.setDelayTime(GlobalConstants.BANNER_TIME);
                                    //banner设置方法全部调用完毕时最后调用
                                    bannerTaskManager.start();
                                    //设置点击事件
                                    bannerTaskManager.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            SystemOutClass.syso("协议跳转地址00000。。。", position);
                                            SystemOutClass.syso("协议跳转地址11111。。。", imgListTop.get(position).getUrl());
                                            // Banners without a URL ignore taps. Other URLs are
                                            // handed to UriUtil.parse with this activity.
                                            if (TextUtils.isEmpty(imgListTop.get(position).getUrl())) {
                                                return;
                                            }
                                            UriUtil.parse(imgListTop.get(position).getUrl(), null, SendTaskReleaseManagerDetailActivity.this);
                                        }
                                    });
                                }
                            } else {
                                bannerTaskManager.setVisibility(View.GONE);
                            }
                        } else {
                            bannerTaskManager.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // The banner view is checked for null before use, as in the success
                        // callback, because the response can arrive after the views are gone.
                        if (bannerTaskManager != null) {
                            bannerTaskManager.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setReRelease() {
        if (!ClickUtils.isFastClickLast(2 * 1000)) {//防止重复点击
            return;
        }
        showLoadingDialog();

        //重新上架信息赋值一下
        releaseBeanSave.setType(taskDetailBean.getType());
        releaseBeanSave.setTypeStr(taskDetailBean.getView().getType());
        releaseBeanSave.setTask_os(taskDetailBean.getOs());
        releaseBeanSave.setTask_osStr(taskDetailBean.getView().getOs());
        releaseBeanSave.setTitle(taskDetailBean.getTitle());
        releaseBeanSave.setContent(taskDetailBean.getContent());
        releaseBeanSave.setPrice(taskDetailBean.getPrice());
        releaseBeanSave.setTotal_count(taskDetailBean.getTotal_count());
        releaseBeanSave.setTop_time_limit(taskDetailBean.getTop_time_limit());
        releaseBeanSave.setEnd_time(taskDetailBean.getEnd_time());
        releaseBeanSave.setComplete_time_limit(taskDetailBean.getComplete_time_limit());
        releaseBeanSave.setComplete_time_limitStr(taskDetailBean.getView().getComplete_time_limit());
        releaseBeanSave.setReview_time_limit(taskDetailBean.getReview_time_limit());
        releaseBeanSave.setReview_time_limitStr(taskDetailBean.getView().getReview_time_limit());
        releaseBeanSave.setFrequency(taskDetailBean.getFrequency());
        releaseBeanSave.setFrequencyStr(taskDetailBean.getView().getFrequency());

        /**
         * 将任务步骤逐项转换为发布用的item，全部转换后保存并跳转到发布页面
         */
        final List<ReleaseBeanItem> listReleaseBeanItem = new ArrayList<>();
        // A one-element array counts converted steps so the last iteration can trigger the save
        // and navigation inside the loop. With an empty step list the loop body never runs, and
        // neither the save nor the navigation is reached.
        final int[] num = {0};
        for (int i = 0; i < mListMiddle.size(); i++) {
            SystemOutClass.syso("叠加的次数mListMiddle.size()111111。。。。", mListMiddle.size());
            ReleaseBeanItem releaseBeanItemTemp;//临时中间数据
            // Step types 1, 3, 6 and 7 become text items with image id 0. Every other type also
            // carries the step image's id and URL.
            if (mListMiddle.get(i).getType() == 1 || mListMiddle.get(i).getType() == 3
                    || mListMiddle.get(i).getType() == 6 || mListMiddle.get(i).getType() == 7) {
                releaseBeanItemTemp = new ReleaseBeanItem(mListMiddle.get(i).getType(), mListMiddle.get(i).getTitle(), 0, mListMiddle.get(i).getMessage());
            } else {
                SystemOutClass.syso("叠加的次数getUrl111111。。。。", mListMiddle.get(i).getImage().getUrl());
                releaseBeanItemTemp = new ReleaseBeanItem(mListMiddle.get(i).getType(), mListMiddle.get(i).getTitle(), mListMiddle.get(i).getImage().getId(), mListMiddle.get(i).getMessage(), mListMiddle.get(i).getImage().getUrl());
            }
            listReleaseBeanItem.add(releaseBeanItemTemp);
            //判断循环队列执行成功，则跳转页面

            num[0]++;
            SystemOutClass.syso("叠加的次数111111。。。。", num[0]);
            if (num[0] == mListMiddle.size()) {
                releaseBeanSave.setMlistReleaseBeanItem(listReleaseBeanItem);
                // The saved bean is handed over through the ReleaseTaskManager singleton. This
                // screen then opens SendTaskReleaseActivity and finishes itself.
                ReleaseTaskManager.getInstance().saveReleaseInfo(releaseBeanSave);
                dismissLoadingDialog();
                intent.setClass(SendTaskReleaseManagerDetailActivity.this, SendTaskReleaseActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onOkDoubleClick(int Type) {
        SystemOutClass.syso("任务管理的任务状态修改状态type。。。。", Type);
        dialogDoubleChoose.dismiss();
        getApiChangeStatusTask(Type);
    }

    @Override
    public void onCancelDoubleClick() {
        dialogDoubleChoose.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Each dialog is dismissed only if it was ever created, since all of them are built lazily
        // on their first click.
        super.onDestroy();
        //用于点击dialo的时候，快速点击其他地方，有时候dialo不会销毁。造成bug
        if (dialogDoubleChoose != null) {
            dialogDoubleChoose.dismiss();
        }
        if (dialogTaskTuiJian != null) {
            dialogTaskTuiJian.dismiss();
        }
        if (dialogRecall != null) {
            dialogRecall.dismiss();
        }
        if (dialogReleseAddto != null) {
            dialogReleseAddto.dismiss();
        }

    }
}
