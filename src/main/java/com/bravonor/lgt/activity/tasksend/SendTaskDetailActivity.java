/*
 * Shows one task published by the current user, loaded by the "id" extra, and offers actions that
 * depend on the task's status code (1–8). initView builds the "more" menu and click wiring, and
 * initData starts two parallel requests: the task detail and the recall reasons. A successful
 * detail load (or status change) runs setLayoutData, which fills the views, parses the params JSON
 * into steps and operation records, and stores price and status. It then calls setLayoutState to
 * lay out the bottom buttons, starts the end-time countdown once, and fetches release parameters
 * that decide whether add-to is allowed. Confirmed dialogs go through getApiChangeStatusTask,
 * which re-renders from the returned bean; a java.util.Timer posts ticks to a main-thread Handler
 * until the countdown reaches zero and the detail is reloaded.
 */
package com.bravonor.lgt.activity.tasksend;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bravonor.lgt.R;
import com.bravonor.lgt.adapter.AdTaskDetailOperationAdapterNew;
import com.bravonor.lgt.adapter.AdTaskDetailRvAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.AdTaskReleaseBean;
import com.bravonor.lgt.beanapi.DoGiveUpBean;
import com.bravonor.lgt.beanapi.TaskDetailBean;
import com.bravonor.lgt.beanapi.TaskDetailItemBean;
import com.bravonor.lgt.beanapi.TaskDetailItemPanrentBean;
import com.bravonor.lgt.beanapi.TaskDetailOperationBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.beanlocal.PopRvItemBean;
import com.bravonor.lgt.beanlocal.ReleaseBean;
import com.bravonor.lgt.beanlocal.ReleaseBeanItem;
import com.bravonor.lgt.dialog.DialogDoubleChoose;
import com.bravonor.lgt.dialog.DialogLookprice;
import com.bravonor.lgt.dialog.DialogRecall;
import com.bravonor.lgt.dialog.DialogReleaseAddTo;
import com.bravonor.lgt.dialog.DialogShareTaskDetail;
import com.bravonor.lgt.dialog.DialogTaskTuiJian;
import com.bravonor.lgt.dialog.PopRecycleview;
import com.bravonor.lgt.event.EventRefreshTaskList;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.IsAppAvailable;
import com.bravonor.lgt.method.ShareAllUtils;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.ReleaseTaskManager;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.TimeUtil;
import com.bravonor.lgt.view.FullyLinearLayoutManager;
import com.bravonor.lgt.view.RoundImageView;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements DialogDoubleChoose.OnDialogDoubleListener so that every confirm dialog built here
 * reports back through onOkDoubleClick with the type code it was constructed with (3 continue, 4
 * pause, 5 recall).
 */
public class SendTaskDetailActivity extends BaseActivity implements DialogDoubleChoose.OnDialogDoubleListener {
    /**
     * Drop-down opened from button one while the task is recruiting (status 3); its items are
     * pause (position 0) and recall (position 1).
     */
    private PopRecycleview popRecycleviewMore;
    private List<PopRvItemBean> mListMore;
    /**
     * Rebuilt on each pause, recall or continue request; the listener callbacks dismiss whichever
     * instance this field holds at that moment.
     */
    private DialogDoubleChoose dialogDoubleChoose;
    private DialogLookprice dialogLookprice;
    private DialogRecall dialogRecall;
    private DialogReleaseAddTo dialogReleseAddto;
    private DialogTaskTuiJian dialogTaskTuiJian;
    /**
     * Created in initView and scheduled only from startRun. It is cancelled when the countdown
     * reaches zero and in onDestroy; isRunTime keeps startRun from scheduling on it a second time,
     * which a cancelled Timer would refuse with IllegalStateException.
     */
    private Timer mTimer;
    /**
     * The three action containers; setLayoutState decides which are visible and what text and icon
     * each shows for the current status.
     */
    @BindView(R.id.ll_clickOne)
    LinearLayout llClickOne;
    @BindView(R.id.ll_clickTwo)
    LinearLayout llClickTwo;
    @BindView(R.id.ll_clickThree)
    LinearLayout llClickThree;
    @BindView(R.id.ll_clickAll)
    LinearLayout llClickAll;
    @BindView(R.id.ll_clickOther)
    LinearLayout llClickOther;
    @BindView(R.id.tv_clickOne)
    TextView tvClickOne;
    @BindView(R.id.tv_clickTwo)
    TextView tvClickTwo;
    @BindView(R.id.tv_clickThree)
    TextView tvClickThree;
    @BindView(R.id.iv_headTd)
    RoundImageView ivHeadTd;
    @BindView(R.id.tv_nickNameTd)
    TextView tvNickNameTd;
    @BindView(R.id.tv_yuShuTd)
    TextView tvYuShuTd;
    @BindView(R.id.tv_doTimeTd)
    TextView tvDoTimeTd;
    @BindView(R.id.tv_auditTimeTd)
    TextView tvAuditTimeTd;
    @BindView(R.id.tv_doCountTd)
    TextView tvDoCountTd;
    @BindView(R.id.tv_offLineTimeTd)
    TextView tvOffLineTimeTd;
    @BindView(R.id.tv_titleTd)
    TextView tvTitleTd;
    @BindView(R.id.tv_titleYuan1)
    TextView tvTitleYuan1;
    @BindView(R.id.tv_titleYuan2)
    TextView tvTitleYuan2;
    @BindView(R.id.tv_typeTd)
    TextView tvTypeTd;
    @BindView(R.id.tv_appName)
    TextView tvAppName;
    /**
     * Lists the task steps; its adapter is bound to mList, which setLayoutData refills in place.
     */
    @BindView(R.id.rv_td)
    RecyclerView rvTd;
    @BindView(R.id.ll_orderDetail)
    LinearLayout llOrderDetail;
    @BindView(R.id.ll_orderMsgList)
    LinearLayout llOrderMsgList;
    @BindView(R.id.tv_stateTask)
    TextView tvStateTask;
    @BindView(R.id.tv_deviceTd)
    TextView tvDeviceTd;

    @BindView(R.id.tv_tuijianEndtime)
    TextView tvTuijianEndtime;
    @BindView(R.id.ll_taskOtherBg)
    LinearLayout llTaskOtherBg;
    /**
     * Lists the operation records parsed from the time_step part of the params JSON.
     */
    @BindView(R.id.rv_operationRecord)
    RecyclerView rvOperationRecord;
    @BindView(R.id.tv_taskRequire)
    TextView tvTaskRequire;
    @BindView(R.id.tv_orderDetail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_orderSysList)
    TextView tvOrderSysList;
    @BindView(R.id.ll_require)
    LinearLayout llRequire;


    @BindView(R.id.iv_showVipLogo)
    ImageView ivShowVipLogo;

    @BindView(R.id.tv_orderVideo)
    TextView tvOrderVideo;


    /**
     * Latest detail from either the detail request or a status change. setReRelease and the price
     * dialogs read it, so those paths need one successful load first.
     */
    private TaskDetailBean taskDetailBean;
    private AdTaskDetailRvAdapter adapterRv;
    /**
     * Steps parsed from params on the last render with non-empty params; setReRelease turns each
     * into a ReleaseBeanItem.
     */
    private List<TaskDetailItemBean> mListMiddle;
    /**
     * Task id from the launching intent; 0 when the extra is missing, and every request then
     * carries 0.
     */
    private int id;
    /**
     * Only set when the task has an end time; passed to the recommend and add-to dialogs when they
     * are first built.
     */
    private String endTime;
    /**
     * Server status code 1–8; setLayoutState reads strStateTitle[status - 1], so code 1 uses the
     * first title.
     */
    private int status;
    private ReleaseBean releaseBeanSave = new ReleaseBean();
    /**
     * Status titles in code order: index 0 for status 1 through index 7 for status 8.
     */
    private int[] strStateTitle = {R.string.strTask1_audit, R.string.strTask2_fail, R.string.strTask3_sending, R.string.strTask4_pause, R.string.strTask5_withdraw, R.string.strTask6_timeover, R.string.strTask7_success, R.string.strTask8_soldOut};
    private List<DoGiveUpBean> mListGiveUpReason;
    private List<TaskDetailItemBean> mList = new ArrayList<>();
    /**
     * Countdown parts, filled from the "D-H-M-S" string in setLayoutData and decremented once per
     * tick by computeTime.
     */
    private long mDay = 0;
    private long mHour = 0;
    private long mMin = 0;
    private long mSecond = 0;
    /**
     * Raw price from the detail bean, handed unchanged to DialogReleaseAddTo.
     */
    private int price;
    /**
     * Formatted from free and total counts on each detail load; DialogRecall receives the value
     * current when it is built.
     */
    private String recallCount = "";
    /**
     * Orders still in progress, computed as total minus free minus success; any value above 0
     * changes the recall warning shown while paused.
     */
    private int numIngOrder = 0;
    /**
     * Set to true only when the release parameters list the task's type; nothing in this class
     * sets it back to false.
     */
    private boolean isAddto = false;
    private int addMinCount = 0;
    private AdTaskDetailOperationAdapterNew adapterOperation;
    private List<TaskDetailOperationBean> mListOperation = new ArrayList<>();
    /**
     * Release parameters from getApiReleaseAddToData; while null, the recommend and add-to buttons
     * in status 3 only show a toast.
     */
    private AdTaskReleaseBean releaseDatas;
    /**
     * Recall reason and type chosen in DialogRecall. Every status change sends them, so pause,
     * continue, or a recall confirmed from the paused state send the last chosen values, or "" and
     * 0 if none was chosen.
     */
    private String message = "";
    private int cancel_type = 0;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_task_detail;
    }

    @Override
    protected void initView() {
        setBaseDetailLayout();
        // The last argument hides the top-right control (the share button handled in onClick)
        // until a detail load succeeds and sets it to VISIBLE.
        setBaseTopTitle(false, 0, R.string.strTaskDetail, 0, View.GONE);
        // With no "id" extra this is 0 and all requests go out with id 0.
        id = getIntent().getIntExtra("id", 0);
        SystemOutClass.syso("任务详情的id。。。。。", id);
        // Only created here; the countdown is started later by setLayoutData once an end time is
        // known.
        mTimer = new Timer();
        llTaskOtherBg.setVisibility(View.VISIBLE);
        //招募中的更多菜单：暂停、撤回
        mListMore = new ArrayList<>();
        PopRvItemBean p1 = new PopRvItemBean(getResources().getString(R.string.strPause), false);
        PopRvItemBean p2 = new PopRvItemBean(getResources().getString(R.string.strRecall), true);
        mListMore.add(p1);
        mListMore.add(p2);
        popRecycleviewMore = new PopRecycleview(this, mListMore, 1);
        popRecycleviewMore.setPopRvListener(new PopRecycleview.OnPopRvListener() {
            @Override
            public void onPopItemRvClick(PopRvItemBean bean, int position) {
                switch (position) {
                    case 0://暂停
                        // The final 4 comes back through onOkDoubleClick and is sent as the new
                        // status (pause).
                        dialogDoubleChoose = new DialogDoubleChoose(SendTaskDetailActivity.this, R.string.strHintVip, R.string.strIsPause, 0, R.string.strConfirm, R.string.strCancel, 4);
                        dialogDoubleChoose.setOnDialogDoubleListener(SendTaskDetailActivity.this);
                        // Checked on the dialog just built, before it has been shown.
                        if (dialogDoubleChoose.isShowing()) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialogDoubleChoose.show();
                        }
                        break;
                    case 1://撤回
                        // Built once with the reasons list and recallCount as they are on first
                        // open. A reasons list that arrives later drops the dialog, so the next
                        // open gets it.
                        if (dialogRecall == null) {
                            dialogRecall = new DialogRecall(SendTaskDetailActivity.this, mListGiveUpReason, recallCount);
                        }
                        // The listener is set again on each open, replacing the previous one on
                        // the same dialog.
                        dialogRecall.setOnDialogRecallListener(new DialogRecall.OnDialogRecallListener() {
                            @Override
                            public void onOkRecallClick(String reason, int type) {
                                dialogRecall.dismiss();
                                // The reason and type are stored in fields before the call because
                                // getApiChangeStatusTask sends them from the fields, not as
                                // arguments.
                                cancel_type = type;
                                message = reason;
                                SystemOutClass.syso("参数撤回任务cancel_type....", cancel_type);
                                SystemOutClass.syso("参数撤回任务message....", message);
                                getApiChangeStatusTask(5);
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
                }
            }


        });


        // Each of these clicks, plus the base layout's back, share and retry views, is routed to
        // this class's onClick.
        llClickOne.setOnClickListener(this);
        llClickTwo.setOnClickListener(this);
        llClickThree.setOnClickListener(this);
        tvOrderVideo.setOnClickListener(this);
        tvOrderDetail.setOnClickListener(this);
        tvOrderSysList.setOnClickListener(this);
        // The video entry is shown only when a video address has been stored in preferences under
        // TASK_ORDER_VIDEO; the click reads the same key.
        if (TextUtils.isEmpty(Spf.getStringSpf(SpfKey.TASK_ORDER_VIDEO))) {
            tvOrderVideo.setVisibility(View.GONE);
        } else {
            tvOrderVideo.setVisibility(View.VISIBLE);
        }
        //操作记录
        adapterOperation = new AdTaskDetailOperationAdapterNew(this, mListOperation);
        // Sets up the operation-record list with its adapter on mListOperation; setLayoutData
        // later replaces the adapter's data with the parsed time_step list.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOperationRecord.setLayoutManager(manager);
        // With nested scrolling off, this list moves with the surrounding page instead of
        // scrolling by itself.
        rvOperationRecord.setNestedScrollingEnabled(false);
        rvOperationRecord.setHasFixedSize(true);
        rvOperationRecord.setAdapter(adapterOperation);
    }

    /**
     * Toggles between the order-detail panel and the message-record panel and highlights the
     * active tab. Each call logs an analytics event, so a render that switches panels logs two
     * events.
     */
    private void setIsOrderDetail(boolean isOrderDetail) {
        if (isOrderDetail) {
            tvOrderDetail.setTextColor(getResources().getColor(R.color.color_F3AD16));
            tvOrderSysList.setTextColor(getResources().getColor(R.color.color_333333));
            llOrderDetail.setVisibility(View.VISIBLE);
            llOrderMsgList.setVisibility(View.GONE);
            MobclickAgent.onEvent(this, getString(R.string.eventTaskCreate), getString(R.string.eventTaskCreateOrderDetail));
        } else {
            tvOrderDetail.setTextColor(getResources().getColor(R.color.color_333333));
            tvOrderSysList.setTextColor(getResources().getColor(R.color.color_F3AD16));
            llOrderDetail.setVisibility(View.GONE);
            llOrderMsgList.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(this, getString(R.string.eventTaskCreate), getString(R.string.eventTaskCreateManagerMsgDetail));
        }
    }

    //按任务状态设置状态文本以及底部按钮的文本、图标和显示隐藏
    private void setLayoutState() {
        // status must be in 1–8; any other value makes this array index throw. The order-detail
        // panel is chosen first, and statuses 1 and 2 then switch to the record panel.
        tvStateTask.setText(getResources().getString(strStateTitle[status - 1]));
        setIsOrderDetail(true);
        switch (status) {
            // Under review: the whole action bar is hidden, so none of the three buttons can be
            // clicked.
            case 1:  //审核中
                llClickAll.setVisibility(View.GONE);
                setIsOrderDetail(false);
                break;
            // Review failed: button one republishes from the template and button three shows the
            // reason. Only text is set, so icons from an earlier render stay.
            case 2://审核失败
                llClickAll.setVisibility(View.VISIBLE);

                llClickOther.setVisibility(View.VISIBLE);
                llClickOne.setVisibility(View.VISIBLE);
                llClickTwo.setVisibility(View.GONE);

                llClickThree.setVisibility(View.VISIBLE);
                tvClickOne.setText(getResources().getString(R.string.strTemplatepublishing));
                tvClickThree.setText(getResources().getString(R.string.strLookReason));

                setIsOrderDetail(false);
                break;
            // Recruiting: "more" (pause or recall), recommend, and add-to, each with its own icon.
            case 3://招募中
                llClickAll.setVisibility(View.VISIBLE);

                llClickOther.setVisibility(View.VISIBLE);
                llClickOne.setVisibility(View.VISIBLE);
                llClickTwo.setVisibility(View.VISIBLE);

                llClickThree.setVisibility(View.VISIBLE);
                tvClickOne.setText(getResources().getString(R.string.strMore));
                // setCompoundDrawables draws with the bounds set here, so setBounds must come
                // first. Statuses 4 and 5 clear the icon of their price button; other icons set
                // for one status stay when a later status only sets text.
                Drawable drawableGengduo = getResources().getDrawable(R.mipmap.more);
                drawableGengduo.setBounds(0, 0, drawableGengduo.getMinimumWidth(), drawableGengduo.getMinimumHeight());
                tvClickOne.setCompoundDrawables(drawableGengduo, null, null, null);
                tvClickTwo.setText(getResources().getString(R.string.strTuiJian));
                Drawable drawableTuijian = getResources().getDrawable(R.mipmap.roof_placement_icon);
                drawableTuijian.setBounds(0, 0, drawableTuijian.getMinimumWidth(), drawableTuijian.getMinimumHeight());
                tvClickTwo.setCompoundDrawables(drawableTuijian, null, null, null);
                tvClickThree.setText(getResources().getString(R.string.strZhuiAdd));
                Drawable drawableZhuiJia = getResources().getDrawable(R.mipmap.append);
                drawableZhuiJia.setBounds(0, 0, drawableZhuiJia.getMinimumWidth(), drawableZhuiJia.getMinimumHeight());
                tvClickThree.setCompoundDrawables(drawableZhuiJia, null, null, null);
                break;
            // Paused: button one recalls, button two continues, and button three views the price
            // with its icon cleared.
            case 4://暂停中
                llClickAll.setVisibility(View.VISIBLE);

                llClickOther.setVisibility(View.VISIBLE);
                llClickOne.setVisibility(View.VISIBLE);
                llClickTwo.setVisibility(View.VISIBLE);

                llClickThree.setVisibility(View.VISIBLE);
                tvClickOne.setText(getResources().getString(R.string.strRecall));
                Drawable drawableChehui = getResources().getDrawable(R.mipmap.withdraw);
                drawableChehui.setBounds(0, 0, drawableChehui.getMinimumWidth(), drawableChehui.getMinimumHeight());
                tvClickOne.setCompoundDrawables(drawableChehui, null, null, null);
                tvClickTwo.setText(getResources().getString(R.string.strContinue));
                Drawable drawableJixu = getResources().getDrawable(R.mipmap.go_on);
                drawableJixu.setBounds(0, 0, drawableJixu.getMinimumWidth(), drawableJixu.getMinimumHeight());
                tvClickTwo.setCompoundDrawables(drawableJixu, null, null, null);
                tvClickThree.setText(getResources().getString(R.string.strLookPrice));
                tvClickThree.setCompoundDrawables(null, null, null, null);
                break;
            // Recalled: button one views the price with no icon, and button three republishes with
            // the template icon.
            case 5://撤回
                llClickAll.setVisibility(View.VISIBLE);

                llClickOne.setVisibility(View.VISIBLE);
                llClickTwo.setVisibility(View.GONE);

                llClickThree.setVisibility(View.VISIBLE);
                tvClickOne.setText(getResources().getString(R.string.strLookPrice));
                tvClickOne.setCompoundDrawables(null, null, null, null);

                llClickOther.setVisibility(View.VISIBLE);
                tvClickThree.setText(getResources().getString(R.string.strTemplatepublishing));
                Drawable drawableGongmanchaofa = getResources().getDrawable(R.mipmap.templatepublishing);
                drawableGongmanchaofa.setBounds(0, 0, drawableGongmanchaofa.getMinimumWidth(), drawableGongmanchaofa.getMinimumHeight());
                tvClickThree.setCompoundDrawables(drawableGongmanchaofa, null, null, null);
                break;
            case 6://任务超时
                llClickAll.setVisibility(View.VISIBLE);

                llClickOther.setVisibility(View.VISIBLE);
                llClickOne.setVisibility(View.VISIBLE);
                llClickTwo.setVisibility(View.GONE);

                llClickThree.setVisibility(View.VISIBLE);
                tvClickOne.setText(getResources().getString(R.string.strLookPrice));
                tvClickThree.setText(getResources().getString(R.string.strTemplatepublishing));

                Drawable drawableGongmanchaofa2 = getResources().getDrawable(R.mipmap.templatepublishing);
                drawableGongmanchaofa2.setBounds(0, 0, drawableGongmanchaofa2.getMinimumWidth(), drawableGongmanchaofa2.getMinimumHeight());
                tvClickThree.setCompoundDrawables(drawableGongmanchaofa2, null, null, null);
                break;
            case 7://任务完成
                llClickAll.setVisibility(View.VISIBLE);

                llClickOther.setVisibility(View.VISIBLE);
                llClickOne.setVisibility(View.VISIBLE);
                llClickTwo.setVisibility(View.GONE);

                llClickThree.setVisibility(View.VISIBLE);
                tvClickOne.setText(getResources().getString(R.string.strLookPrice));
                tvClickThree.setText(getResources().getString(R.string.strTemplatepublishing));
                Drawable drawableGongmanchaofa3 = getResources().getDrawable(R.mipmap.templatepublishing);
                drawableGongmanchaofa3.setBounds(0, 0, drawableGongmanchaofa3.getMinimumWidth(), drawableGongmanchaofa3.getMinimumHeight());
                tvClickThree.setCompoundDrawables(drawableGongmanchaofa3, null, null, null);
                break;
            // Status 8: the same buttons as review failed, and onClick treats both codes alike.
            case 8:
                llClickAll.setVisibility(View.VISIBLE);

                llClickOther.setVisibility(View.VISIBLE);
                llClickOne.setVisibility(View.VISIBLE);
                llClickTwo.setVisibility(View.GONE);

                llClickThree.setVisibility(View.VISIBLE);
                tvClickOne.setText(getResources().getString(R.string.strTemplatepublishing));
                tvClickThree.setText(getResources().getString(R.string.strLookReason));
                break;
        }

    }

    @Override
    protected void initData() {
        // mList is the same instance that setLayoutData clears and refills, so the adapter keeps
        // one list reference across renders.
        adapterRv = new AdTaskDetailRvAdapter(this, mList, false);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvTd.setLayoutManager(manager);
        rvTd.setNestedScrollingEnabled(false);
        rvTd.setHasFixedSize(true);
        rvTd.setAdapter(adapterRv);

        // Lets the first render that has an end time start the countdown.
        isRunTime = true;
        // The detail and recall-reason requests run in parallel and each shows and dismisses the
        // loading dialog on its own.
        getApiTaskDetail();
        getApiGiveUpOrder();
    }

    //撤回原因列表
    private void getApiGiveUpOrder() {
        // Fetches the reasons offered in the recall dialog. On success the cached dialog is
        // dropped so the next open is built with the new list; on failure the earlier list stays.
        showLoadingDialog();
        OkGo.<BaseListEntity<DoGiveUpBean>>get("https://app.example/api/abandon_task_config/configList")
                .execute(new JsonCallback<BaseListEntity<DoGiveUpBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<DoGiveUpBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        if (entity.state == 0) {
                            mListGiveUpReason = entity.data;
                            dialogRecall = null;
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

    /**
     * Fetches release parameters and looks up the entry whose value equals the task type. On a
     * match, add-to is enabled and its minimum count taken; for example, type 2 with values [1, 2,
     * 3] matches the second entry and the loop stops. With no match, releaseDatas is still stored,
     * so recommend works while add-to does not.
     */
    private void getApiReleaseAddToData(int type) {
        showLoadingDialog();
        OkGo.<BaseEntity<AdTaskReleaseBean>>get("https://app.example/api/tp_task/postTaskParams")
                .execute(new JsonCallback<BaseEntity<AdTaskReleaseBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<AdTaskReleaseBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        if (entity.state == 0 && entity.data != null) {
                            releaseDatas = entity.data;
                            if (releaseDatas != null) {
                                for (int i = 0; i < releaseDatas.getType_list().size(); i++) {
                                    if (type == releaseDatas.getType_list().get(i).getValue()) {
                                        isAddto = true;
                                        addMinCount = releaseDatas.getType_list().get(i).getAdd_min_count();
                                        break;
                                    }
                                }
                            }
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

    /**
     * Dispatches clicks. The three action buttons branch on the current status, so their meaning
     * matches the labels set by setLayoutState.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.iv_baseTopTitleRight:
                // The share link is the stored host plus a fixed path and the task id; the same
                // link serves all three share targets.
                String shareUrl = Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/share/task/tid/" + id;
                SystemOutClass.syso("分享任务详情的shareUrl。。。。", shareUrl);
                DialogShareTaskDetail.show(this, false, new DialogShareTaskDetail.OnClickListener() {
                    @Override
                    public void click(DialogShareTaskDetail.PostType type) {
                        switch (type) {
                            // The last argument of shareWechatAllDataRx is 0 here and 1 for
                            // WXFriend, and each branch uses its own title and content constants;
                            // the installed-app check runs first.
                            case WX:
                                if (!IsAppAvailable.isWeixinAvilible(SendTaskDetailActivity.this)) {
                                    ToastUtils.showToast(R.string.strUnInstallWechat);
                                } else {
                                    ShareAllUtils.shareWechatAllDataRx(SendTaskDetailActivity.this, GlobalConstants.SHAER_TASK_TITLE, GlobalConstants.SHAER_TASK_CONTENT, "", shareUrl, 0);
                                }
                                break;
                            case WXFriend:
                                if (!IsAppAvailable.isWeixinAvilible(SendTaskDetailActivity.this)) {
                                    ToastUtils.showToast(R.string.strUnInstallWechat);
                                } else {
                                    ShareAllUtils.shareWechatAllDataRx(SendTaskDetailActivity.this, GlobalConstants.SHAER_TASK_TITLE_CIRCLE, GlobalConstants.SHAER_TASK_CONTENT_CIRCLE, "", shareUrl, 1);
                                }
                                break;
                            case LINK:
                                copyText(shareUrl);
                                break;
                        }
                    }
                });
                MobclickAgent.onEvent(this, getString(R.string.eventTaskCreate), "订单&消息记录（右上角点击）");
                break;
            // Button one: statuses 2 and 8 republish, 3 opens the more menu, 4 asks to recall, and
            // any other status opens the price dialog.
            case R.id.ll_clickOne:
                switch (status) {
                    case 2:/*审核失败*/
                    case 8:/*任务下架*/
                        setReRelease();
                        break;
                    case 3:
                        if (!isFinishing()) {
                            // Anchored on button one, shifted Dp2Px(5) sideways and by a negative
                            // Dp2Px(150) vertically so the menu sits higher than a plain
                            // drop-down.
                            popRecycleviewMore.showAsDropDown(findViewById(R.id.ll_clickOne), StaticMethod.Dp2Px(5), -StaticMethod.Dp2Px(150), Gravity.LEFT);
                        }

                        break;
                    case 4:
                        // With orders still in progress, a different hint is used and the count is
                        // passed in, e.g. total 10, free 3 and success 5 give 2.
                        if (numIngOrder > 0) {
                            // Type 5 returns through onOkDoubleClick as a recall request.
                            dialogDoubleChoose = new DialogDoubleChoose(this, R.string.strHintVip, R.string.strIsCheHui, R.string.strIsCheHuiHintUn, R.string.strConfirm, R.string.strCancel, 5, numIngOrder);
                        } else {
                            dialogDoubleChoose = new DialogDoubleChoose(this, R.string.strHintVip, R.string.strIsCheHui, R.string.strIsCheHuiHint, R.string.strConfirm, R.string.strCancel, 5);
                        }
                        dialogDoubleChoose.setOnDialogDoubleListener(this);
                        if (dialogDoubleChoose.isShowing()) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialogDoubleChoose.show();
                        }

                        break;
                    case 5:/*撤回*/
                    case 6:/*超时*/
                    case 7:/*完成*/
                    default:
                        // Rebuilt with the current taskDetailBean on each open that is not
                        // already showing.
                        if (dialogLookprice == null || !dialogLookprice.isShowing()) {
                            dialogLookprice = new DialogLookprice(this, taskDetailBean);
                        }
                        if (!isFinishing()) {
                            dialogLookprice.show();
                        }
                        break;
                }
                break;
            case R.id.ll_clickTwo:
                // Handling goes on only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) return;
                switch (status) {
                    case 3:
                        // Needs release parameters from getApiReleaseAddToData; until they arrive
                        // only a toast is shown.
                        if (releaseDatas != null) {
                            // Built once, so releaseDatas and endTime are taken as they were on
                            // first open.
                            if (dialogTaskTuiJian == null) {
                                dialogTaskTuiJian = new DialogTaskTuiJian(this, releaseDatas, id, endTime, GlobalConstants.PAY_RELEASE_ADDTO);
                            }
                            if (!isFinishing()) {
                                dialogTaskTuiJian.show();
                            }
                        } else {
                            ToastUtils.showToast(R.string.strNoAddToTaskTuiJian);
                        }
                        break;
                    case 4:
                        // Type 3 returns through onOkDoubleClick as a continue request.
                        dialogDoubleChoose = new DialogDoubleChoose(this, R.string.strHintVip, R.string.strIsGoOn, 0, R.string.strConfirm, R.string.strCancel, 3);
                        dialogDoubleChoose.setOnDialogDoubleListener(this);
                        if (!isFinishing()) {
                            dialogDoubleChoose.show();
                        }
                        break;
                }
                break;
            case R.id.ll_clickThree:
                // Button three: statuses 2 and 8 show the record panel, 3 adds to the task, 4
                // opens the price dialog, and other statuses republish.
                switch (status) {
                    case 2:
                    case 8:
                        setLookRecordAndReason();
                        break;
                    case 3:
                        // Both the parameters and a matching type entry are needed; otherwise a
                        // toast explains that adding is not available.
                        if (releaseDatas != null && isAddto) {
                            if (dialogReleseAddto == null) {
                                // Built once, so addMinCount, price and endTime are fixed at first
                                // open.
                                dialogReleseAddto = new DialogReleaseAddTo(this, releaseDatas, addMinCount, price, id, endTime, GlobalConstants.PAY_RELEASE_ADDTO);
                            }
                            if (!isFinishing()) {
                                dialogReleseAddto.show();
                            }
                        } else {
                            ToastUtils.showToast(R.string.strNoAddToTask);
                        }
                        break;
                    case 4:
                        // Same rule as the price dialog under button one: the bean is captured
                        // when the dialog is built.
                        if (dialogLookprice == null || !dialogLookprice.isShowing()) {
                            dialogLookprice = new DialogLookprice(this, taskDetailBean);
                        }
                        if (!isFinishing()) {
                            dialogLookprice.show();
                        }
                        break;
                    default:
                        setReRelease();
                        break;
                }
                break;
            // Retry from the no-data view repeats both initial requests.
            case R.id.tv_noDataNext:
                getApiTaskDetail();
                getApiGiveUpOrder();
                break;
            case R.id.tv_orderDetail:
                setIsOrderDetail(true);
                break;
            case R.id.tv_orderSysList:
                setIsOrderDetail(false);
                break;
            case R.id.tv_orderVideo:
                setVideoLook(Spf.getStringSpf(SpfKey.TASK_ORDER_VIDEO));
                break;
        }
    }


    /**
     * Switches to the record panel. The null check matters because setLayoutData replaces
     * mListOperation with whatever the parsed time_step returns.
     */
    private void setLookRecordAndReason() {
        if (mListOperation == null) {
            ToastUtils.showToast(R.string.strRequestFailed);
        } else {
            if (mListOperation == null) {
                ToastUtils.showToast(R.string.strRequestFailed);
            } else {
                setIsOrderDetail(false);
            }
        }
    }

    //用当前任务的数据填好发单信息，跳转到发单页面重新发布
    private void setReRelease() {
        // Goes on only when ClickUtils.isFastClickLast(2000) returns true. The method copies the
        // current task into releaseBeanSave, storing raw values alongside the display strings from
        // getView().
        if (!ClickUtils.isFastClickLast(2000)) return;

        showLoadingDialog();

        // taskDetailBean must be loaded; the buttons that lead here are only set up by
        // setLayoutState after a successful load.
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
        List<ReleaseBeanItem> list = new ArrayList<>();
        // Counts the items built; when it reaches the step count, the filled bean is saved and the
        // release screen opened. With an empty step list the loop body never runs, so nothing is
        // saved and no navigation happens.
        final int[] intCircle = {0};
        for (int i = 0; i < mListMiddle.size(); i++) {
            SystemOutClass.syso("叠加的次数mListMiddle.size()111111。。。。", mListMiddle.size());
            ReleaseBeanItem bean;
            // Step types 1, 3, 6 and 7 are built without an image; every other type carries the
            // image id and URL from its step.
            if (mListMiddle.get(i).getType() == 1 || mListMiddle.get(i).getType() == 3 || mListMiddle.get(i).getType() == 6 || mListMiddle.get(i).getType() == 7) {
                bean = new ReleaseBeanItem(mListMiddle.get(i).getType(), mListMiddle.get(i).getTitle(), 0, mListMiddle.get(i).getMessage());
            } else {
                SystemOutClass.syso("叠加的次数getUrl111111。。。。", mListMiddle.get(i).getImage().getUrl());
                bean = new ReleaseBeanItem(mListMiddle.get(i).getType(), mListMiddle.get(i).getTitle(), mListMiddle.get(i).getImage().getId(), mListMiddle.get(i).getMessage(), mListMiddle.get(i).getImage().getUrl());
            }
            list.add(bean);
            intCircle[0] += 1;
            SystemOutClass.syso("叠加的次数111111。。。。", intCircle[0]);
            if (intCircle[0] == mListMiddle.size()) {
                //把剩下的数据填充起来
                releaseBeanSave.setMlistReleaseBeanItem(list);
                // The filled bean goes to the ReleaseTaskManager singleton before
                // SendTaskReleaseActivity is started with the inherited intent.
                ReleaseTaskManager.getInstance().saveReleaseInfo(releaseBeanSave);
                dismissLoadingDialog();
                intent.setClass(SendTaskDetailActivity.this, SendTaskReleaseActivity.class);
                startActivity(intent);
                // Closes this detail screen so that going back from the release screen skips it.
                finish();
                break;
            }
        }
    }

    /**
     * The status parameter shadows the field and is the requested change (3 continue, 4 pause, 5
     * recall). The request also sends the stored message and cancel_type.
     */
    private void getApiChangeStatusTask(int status) {//3 继续任务,4 暂停任务,5 撤回任务
        showLoadingDialog();
        OkGo.<BaseEntity<TaskDetailBean>>get("https://app.example/api/tp_task/changeTaskStatus")
                .params("id", id)
                .params("status", status)
                .params("message", message)
                .params("cancel_type", cancel_type)
                .execute(new JsonCallback<BaseEntity<TaskDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskDetailBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        if (entity != null && entity.state == 0) {
                            // The returned bean becomes the new detail and is rendered directly,
                            // and the posted event asks task lists to refresh this id. recallCount
                            // is not recomputed here.
                            setBaseDetailData(true, 0, "");
                            taskDetailBean = entity.data;
                            EventBus.getDefault().post(new EventRefreshTaskList(id, 0, GlobalConstants.AD_REFRESH_TASK_LIST));
                            setLayoutData(taskDetailBean);
                        } else {
                            // A failed state or an error shows the base no-network view, from
                            // which tv_noDataNext retries.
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
     * Loads the task detail. Each success reveals the top-right share button, recomputes
     * recallCount from free and total counts, and renders through setLayoutData.
     */
    private void getApiTaskDetail() {
        showLoadingDialog();
        OkGo.<BaseEntity<TaskDetailBean>>get("https://app.example/api/tp_task/taskDetail")
                .params("id", id)
                .execute(new JsonCallback<BaseEntity<TaskDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskDetailBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        if (entity != null && entity.state == 0) {
                            setBaseTopTitle(false, 0, R.string.strTaskDetail, 0, View.VISIBLE);
                            setBaseDetailData(true, 0, "");
                            // For example, free 3 and total 10 fill the strRecallWayTwoHint format
                            // with 3 and 10.
                            recallCount = getResources().getString(R.string.strRecallWayTwoHint, entity.data.getFree_count(), entity.data.getTotal_count());
                            taskDetailBean = entity.data;
                            setLayoutData(taskDetailBean);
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

    /**
     * Built on the main thread, so ticks posted from the Timer thread are handled where views may
     * be touched.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime(); // 更新时间
                // Returns when the bound view is null, so no reload is started then.
                if (tvAppName == null) {
                    return;
                }
                // 倒计时结束后停止计时并刷新详情
                if (mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0) {
                    mTimer.cancel();
                    getApiTaskDetail();
                }
            }
        }
    };

    /**
     * Fills the screen from a detail bean and stores numIngOrder, price, status and endTime. It
     * then lays out the buttons, may start the countdown, and asks for release parameters.
     */
    private void setLayoutData(TaskDetailBean taskDetailBean) {
        // Skips rendering when the views are not bound.
        if (ivHeadTd == null) return;
        numIngOrder = taskDetailBean.getTotal_count() - taskDetailBean.getFree_count() - taskDetailBean.getSuccess_count();
        tvTitleTd.setText(getResources().getString(R.string.strTitleTd, taskDetailBean.getId(), taskDetailBean.getTitle()));
        // Needs a string with a dot: "12.50" shows as "+12." and "50"; without a dot ss[1] does
        // not exist.
        String t = StaticMethod.fenToYuan(taskDetailBean.getPrice());
        String[] ss = t.split("\\.");
        tvTitleYuan1.setText("+" + ss[0] + ".");
        tvTitleYuan2.setText(ss[1]);
        if (TextUtils.isEmpty(taskDetailBean.getTags())) {
            tvTypeTd.setVisibility(View.GONE);
        } else {
            tvTypeTd.setVisibility(View.VISIBLE);
            // Comma-separated tags show with slashes, e.g. "a,b" becomes "a/b".
            tvTypeTd.setText(taskDetailBean.getTags().replaceAll(",", "/"));
        }

        if (TextUtils.isEmpty(taskDetailBean.getApp_name())) {
            tvAppName.setVisibility(View.GONE);
        } else {
            tvAppName.setVisibility(View.VISIBLE);
            tvAppName.setText(taskDetailBean.getApp_name());
        }
        // A missing avatar or an empty avatar URL falls back to the default head image.
        if (taskDetailBean.getUser_info().getAvatar() == null || TextUtils.isEmpty(taskDetailBean.getUser_info().getAvatar().getUrl())) {
            ivHeadTd.setImageResource(R.drawable.defaulthead);
        } else {
            BitMapLoadUtils.bitmapUtils(this, GlobalConstants.cache, R.drawable.defaulthead).display(ivHeadTd, taskDetailBean.getUser_info().getAvatar().getUrl());
        }

        if (StaticMethod.getVipType(taskDetailBean.getUser_info().getVip(), taskDetailBean.getUser_info().getVip_time()) == GlobalConstants.VIP_ING) {
            ivShowVipLogo.setVisibility(View.VISIBLE);
        } else {
            ivShowVipLogo.setVisibility(View.GONE);
        }

        tvNickNameTd.setText(taskDetailBean.getUser_info().getNickname());
        tvYuShuTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlShengYuNew, taskDetailBean.getFree_count())));
        tvDoTimeTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlDoTimeNew, taskDetailBean.getView().getComplete_time_limit())));
        tvAuditTimeTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlAuditTimeNew, taskDetailBean.getView().getReview_time_limit())));
        tvDoCountTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlDoCountNew, taskDetailBean.getView().getFrequency())));
        // The recommend end time is shown only when top_time_limit is above 0 and top_time is
        // non-empty.
        if (taskDetailBean.getTop_time_limit() > 0) {
            if (TextUtils.isEmpty(taskDetailBean.getTop_time())) {
                tvTuijianEndtime.setVisibility(View.GONE);
            } else {
                tvTuijianEndtime.setVisibility(View.VISIBLE);
                tvTuijianEndtime.setText(Html.fromHtml(getResources().getString(R.string.strHtmlTuijian, taskDetailBean.getTop_time())));
            }
        } else {
            tvTuijianEndtime.setVisibility(View.GONE);
        }

        // Stays null when the task has no end time, and then no countdown starts.
        String outTime = null;
        if (TextUtils.isEmpty(taskDetailBean.getEnd_time())) {
            tvOffLineTimeTd.setVisibility(View.GONE);
        } else {
            endTime = taskDetailBean.getEnd_time();
            outTime = TimeUtil.getDateAndDateBetween(taskDetailBean.getEnd_time());
            SystemOutClass.syso("时间年月日时分秒时间差。。。", outTime);
            tvOffLineTimeTd.setVisibility(View.VISIBLE);
            tvOffLineTimeTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlOffLine, taskDetailBean.getEnd_time())));
        }

        tvDeviceTd.setText(Html.fromHtml(getResources().getString(R.string.strSupportDevice, taskDetailBean.getView().getOs())));


        if (TextUtils.isEmpty(taskDetailBean.getContent())) {
            llRequire.setVisibility(View.GONE);
        } else {
            llRequire.setVisibility(View.VISIBLE);
            tvTaskRequire.setText(Html.fromHtml(taskDetailBean.getContent()));
        }

        // mList is emptied on every render but refilled, with both adapters notified, only when
        // params holds JSON.
        if (mList.size() > 0) {
            mList.clear();
        }
        if (!TextUtils.isEmpty(taskDetailBean.getParams())) {
            // params is a JSON string holding the step list and the time_step operation records.
            TaskDetailItemPanrentBean newTaskDetailItemBean = new Gson().fromJson(taskDetailBean.getParams(), TaskDetailItemPanrentBean.class);
            mListMiddle = newTaskDetailItemBean.getStep();
            mList.addAll(mListMiddle);
            adapterRv.setNotifyDataSetChanged(mList);

            mListOperation = newTaskDetailItemBean.getTime_step();
            adapterOperation.setNotifyDataSetChanged(mListOperation);
        }

        // status must be stored before setLayoutState, which reads the field.
        price = taskDetailBean.getPrice();
        status = taskDetailBean.getStatus();

        setLayoutState();
        if (outTime != null) {
            // 剩余时间格式：天-时-分-秒
            String[] timePE = outTime.split("-");
            mDay = Long.parseLong(timePE[0]);
            mHour = Long.parseLong(timePE[1]);
            mMin = Long.parseLong(timePE[2]);
            mSecond = Long.parseLong(timePE[3]);
            SystemOutClass.syso("广告主任务详情mDay。。。", mDay);
            SystemOutClass.syso("广告主任务详情mHour。。。", mHour);
            SystemOutClass.syso("广告主任务详情mMin。。。", mMin);
            SystemOutClass.syso("广告主任务详情mSecond。。。", mSecond);
            // Only the first render with an end time starts the timer; later renders just reset
            // the four fields that the running timer counts down.
            if (isRunTime) {
                isRunTime = false;
                startRun();
            }
        }
        // Runs after every render, including after status changes, so the add-to state follows the
        // task's current type.
        getApiReleaseAddToData(taskDetailBean.getType());
    }

    /**
     * True until startRun is first called; it is set to false before scheduling and never set back
     * to true in this class.
     */
    private boolean isRunTime = true;

    /**
     * Schedules a tick right away and then every 1000 ms on the Timer's background thread; each
     * tick only posts message 1 to timeHandler.
     */
    private void startRun() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };
        mTimer.schedule(task, 0, 1000);
    }


    /**
     * The type is the code the dialog was built with (3 continue, 4 pause, 5 recall), passed on as
     * the requested status.
     */
    @Override
    public void onOkDoubleClick(int type) {
        dialogDoubleChoose.dismiss();
        getApiChangeStatusTask(type);
    }

    @Override
    public void onCancelDoubleClick() {
        dialogDoubleChoose.dismiss();
    }

    /**
     * Stops the countdown and dismisses every popup and dialog that was created, so none stays
     * attached to the finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (popRecycleviewMore != null) {
            popRecycleviewMore.dismiss();
        }

        if (dialogDoubleChoose != null) {
            dialogDoubleChoose.dismiss();
        }
        if (dialogLookprice != null) {
            dialogLookprice.dismiss();
        }
        if (dialogRecall != null) {
            dialogRecall.dismiss();
        }
        if (dialogReleseAddto != null) {
            dialogReleseAddto.dismiss();
        }
        if (dialogTaskTuiJian != null) {
            dialogTaskTuiJian.dismiss();
        }
    }

    // 不足两位时补0
    private String getTv(long num) {
        // Pads to two digits, e.g. 7 gives "07" and 12 gives "12".
        if (num >= 10) {
            return "" + num;
        } else {
            return "0" + num;
        }
    }

    // 倒计时减一秒
    private void computeTime() {
        // Subtracts one second and borrows upward, e.g. 1-0-0-0 becomes 0-23-59-59. Once the day
        // would go below zero, all four parts are clamped to 0, which is the stop condition
        // timeHandler checks.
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
                        mMin = 0;
                        mSecond = 0;
                        mHour = 0;
                        mDay = 0;
                    }
                }
            }
        }
    }

}
