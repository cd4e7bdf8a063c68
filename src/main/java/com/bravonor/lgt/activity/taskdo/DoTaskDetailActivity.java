/*
 * Shows one task's details, fetched by the id in the launching intent, and lets the user apply for
 * it, share it or report it. initView reads the id; initData sets up the step list and click
 * listeners, then calls getApiTaskDetail, whose success callback fills the screen through
 * setLayoutData and may show a hint dialog. Applying goes through a confirm dialog whose OK
 * callback, onOkDoubleClick, calls getApiShenqingTask; on success that call broadcasts a list
 * refresh, opens DoTaskOrderDetailActivity and finishes. The report dialog and onActivityResult
 * share selImageList, which holds the picked images until setDialogReport clears both.
 */
package com.bravonor.lgt.activity.taskdo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.adapter.AdTaskDetailRvAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.ReportBean;
import com.bravonor.lgt.beanapi.TaskDetailBean;
import com.bravonor.lgt.beanapi.TaskDetailItemBean;
import com.bravonor.lgt.beanapi.TaskDetailItemPanrentBean;
import com.bravonor.lgt.beanapi.TaskOrderDetailBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.dialog.DialogDoubleChoose;
import com.bravonor.lgt.dialog.DialogReport;
import com.bravonor.lgt.dialog.DialogShareTaskDetail;
import com.bravonor.lgt.dialog.DialogTaskHint;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.IsAppAvailable;
import com.bravonor.lgt.method.ShareAllUtils;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.FullyLinearLayoutManager;
import com.bravonor.lgt.view.RoundImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 任务详情页
 */

public class DoTaskDetailActivity extends BaseActivity implements DialogDoubleChoose.OnDialogDoubleListener{

    /**
     * Task id from the intent's "id" extra, 0 if absent; it is sent as the id parameter of both
     * requests and also goes into the share URL and the report.
     */
    private int id;
    @BindView(R.id.iv_headTd)
    RoundImageView ivHeadTd;
    @BindView(R.id.tv_nickNameTd)
    TextView tvNickNameTd;
    @BindView(R.id.iv_showVipLogo)
    ImageView ivShowVipLogo;
    @BindView(R.id.tv_titleTd)
    TextView tvTitleTd;
    @BindView(R.id.tv_titleYuan1)
    TextView tvTitleYuan1;
    @BindView(R.id.tv_titleYuan2)
    TextView tvTitleYuan2;
    @BindView(R.id.tv_typeTd)
    TextView tvTypeTd;
    @BindView(R.id.tv_doTimeTd)
    TextView tvDoTimeTd;
    @BindView(R.id.tv_auditTimeTd)
    TextView tvAuditTimeTd;
    @BindView(R.id.tv_doCountTd)
    TextView tvDoCountTd;
    @BindView(R.id.tv_taskRequire)
    TextView tvTaskRequire;
    @BindView(R.id.tv_appName)
    TextView tvAppName;
    @BindView(R.id.tv_submitDo)
    TextView tvSubmitDo;
    @BindView(R.id.rv_td)
    RecyclerView rvTd;
    /**
     * Renders mList, which setLayoutData clears and refills from the task's params JSON before
     * handing it back to the adapter.
     */
    private AdTaskDetailRvAdapter adapterRv;
    private List<TaskDetailItemBean> mList = new ArrayList<>();
    @BindView(R.id.ll_baseTopTitle)
    LinearLayout llBaseTopTitle;
    /**
     * Last successfully loaded detail; null until the first request succeeds.
     */
    private TaskDetailBean taskDetailBean;
    /**
     * Built on the first tip and reused on later reloads; only its listener is set again each
     * time.
     */
    private DialogTaskHint dialogTaskHint;
    @BindView(R.id.ll_require)
    LinearLayout llRequire;
    @BindView(R.id.tv_orderVideo)
    TextView tvOrderVideo;
    @BindView(R.id.tv_yuShuTd)
    TextView tvYuShuTd;
    @BindView(R.id.ll_taskOtherBg)
    LinearLayout llTaskOtherBg;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Type code that onOkDoubleClick compares against; only a match with this value (0) sends the
     * apply request.
     */
    private final int taskShengQing = 0;
    /**
     * Replaced by a new dialog on every tap of the apply button.
     */
    private DialogDoubleChoose dialogDoubleChoose;
    /**
     * Publisher's user id, copied from the last loaded detail; it stays 0 until a load succeeds
     * and is passed as "user_id" when the avatar is tapped.
     */
    private int user_id = 0;
    /**
     * Latest batch of items returned by the image picker, before it is merged into selImageList.
     */
    private List<ImageItem> images;
    /**
     * Created on the first REPORT choice and kept, together with its images, until setDialogReport
     * nulls it.
     */
    private DialogReport dialogReport;
    /**
     * Images shown in the report dialog: a selection result appends to this list, while a preview
     * result replaces its contents.
     */
    private List<ImageItem> selImageList = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_do_task_detail;
    }

    /**
     * Recolors the shared title bar, sets its right icon and hides the divider and the
     * other-background block before reading the id. The id must be read here, because initData's
     * request uses it.
     */
    @Override
    protected void initView() {
        setBaseDetailLayout();
        setBaseTopTitle(true,0,R.string.strTaskDetail,0,0);
        llBaseTopTitle.setBackgroundColor(getResources().getColor(R.color.color_FFB21A));
        ivBaseTopTitleRight.setImageResource(R.mipmap.jubao2);
        viewLine.setVisibility(View.GONE);
        llTaskOtherBg.setVisibility(View.GONE);
        tv_baseTopTitleMiddle.setTextColor(getResources().getColor(R.color.white));
        //获取意图参数
        id = getIntent().getIntExtra("id",0);
    }

    @Override
    protected void initData() {
        //rv初始化配置
        adapterRv =  new AdTaskDetailRvAdapter( this ,mList,false);
        // With nested scrolling turned off, the page's outer scroll container moves the step list
        // along with the rest of the content instead of the list scrolling on its own.
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        rvTd.setLayoutManager(mLayoutManager);
        rvTd.setNestedScrollingEnabled(false);
        rvTd.setHasFixedSize(true);
        rvTd.setAdapter(adapterRv);
        //监听
        tvSubmitDo.setOnClickListener(this);
        tvOrderVideo.setOnClickListener(this);
        ivHeadTd.setOnClickListener(this);
        //判断是否显示做任务视频
        String str = Spf.getStringSpf(SpfKey.TASK_ORDER_VIDEO);
        // The video button appears only when the TASK_ORDER_VIDEO preference is non-empty; onClick
        // reads that same value again at tap time for setVideoLook.
        if(TextUtils.isEmpty(str)){
            tvOrderVideo.setVisibility(View.GONE);
        }else{
            tvOrderVideo.setVisibility(View.VISIBLE);
        }
        //发起网络请求
        getApiTaskDetail();
    }

    /**
     * 请求网络接口
     */
    private void getApiTaskDetail() {
        // Also called from the retry button (tv_noDataNext) in onClick, so a failed load can be
        // repeated.
        showLoadingDialog();
        OkGo.get("https://tasks.example/api/tr_task/taskDetail")
                .params("id",id)
                .execute(new JsonCallback<BaseEntity<TaskDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskDetailBean> taskDetailBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // State 0 counts as success. A null body or any other state puts the base
                        // page into its no-network view, the same as a transport error.
                        if(taskDetailBeanBaseEntity!=null && taskDetailBeanBaseEntity.state==0){
                            setBaseDetailData(true,0,"");
                            taskDetailBean = taskDetailBeanBaseEntity.data;
                            setLayoutData(taskDetailBean);
                            String tip = taskDetailBean.getTip();
                            SystemOutClass.syso("任务提示。。。。",tip);
                            // The hint appears only when the tip is non-empty and the IS_TIP_DO
                            // preference is not "IS_TIP_DO_GONE".
                            if(!TextUtils.isEmpty(tip)){
                                if(!Spf.getStringSpf(SpfKey.IS_TIP_DO).equals("IS_TIP_DO_GONE")){
                                    if(dialogTaskHint == null){
                                        dialogTaskHint = new DialogTaskHint(DoTaskDetailActivity.this,
                                                R.string.strTaskHint,tip,R.string.strGoToDoTask,0,0);
                                    }
                                    dialogTaskHint.setOnDialogTaskListener(new DialogTaskHint.OnDialogTaskListener() {
                                        @Override
                                        public void onOkTaskClick(int typeCb) {
                                            dialogTaskHint.dismiss();
                                        }

                                        @Override
                                        public void onCancelTaskClick() {
                                            dialogTaskHint.dismiss();
                                        }
                                    });
                                    // The response can arrive after the user has left the screen,
                                    // and showing a dialog on a finishing activity is avoided.
                                    if(!isFinishing()){
                                        dialogTaskHint.show();
                                    }
                                }
                            }
                        }else{
                            setBaseDetailData(false,intNoNetWork,"");
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        setBaseDetailData(false,intNoNetWork,"");
                    }
                });
    }

    /**
     * 监听
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Handles taps from the listeners set in initData and from shared-layout ids such as
        // iv_backWhiteBase, iv_baseTopTitleRight and tv_noDataNext.
        switch (view.getId()){
            case R.id.iv_backWhiteBase: //返回
                finish();
                break;
            case R.id.iv_headTd:
                // intent is an inherited field, and getApiShenqingTask reuses the same object for
                // the order screen.
                intent.setClass(this,SpaceActivity.class);
                intent.putExtra("user_id",user_id);
                startActivity(intent);
                break;
            case R.id.iv_baseTopTitleRight:  //分享
                SystemOutClass.syso("分享任务详情的任务id。。。。",id);
                // Built from the stored host preference; for example, id 42 gives host +
                // "/m/share/task/tid/42", and every share option uses this one URL.
                String shareUrl = Spf.getStringSpf(SpfKey.STR_M_HOST)+ "/m/share/task/tid/"+id;
                SystemOutClass.syso("分享任务详情的shareUrl。。。。",shareUrl);
                DialogShareTaskDetail.show(DoTaskDetailActivity.this, true, new DialogShareTaskDetail.OnClickListener() {
                    @Override
                    public void click(DialogShareTaskDetail.PostType postType) {
                        switch (postType) {
                            case WX:
                                //分享微信
                                if(IsAppAvailable.isWeixinAvilible(DoTaskDetailActivity.this)){
                                    ShareAllUtils.shareWechatAllDataRx(DoTaskDetailActivity.this, GlobalConstants.SHAER_TASK_TITLE, GlobalConstants.SHAER_TASK_CONTENT,"",shareUrl,0);
                                }else {
                                    ToastUtils.showToast(R.string.strUnInstallWechat);
                                }
                                break;
                            case WXFriend:
                                if(IsAppAvailable.isWeixinAvilible(DoTaskDetailActivity.this)){
                                    ShareAllUtils.shareWechatAllDataRx(DoTaskDetailActivity.this, GlobalConstants.SHAER_TASK_TITLE_CIRCLE, GlobalConstants.SHAER_TASK_CONTENT_CIRCLE, "",shareUrl, 1);
                                }else {
                                    ToastUtils.showToast(R.string.strUnInstallWechat);
                                }
                                //分享微信朋友圈
                                break;
                            case LINK:
                                //复制链接
                                copyText(shareUrl);
                                break;
                            case REPORT:
                                //举报
                                if(dialogReport==null){
                                    ReportBean report = new ReportBean();
                                    report.setRelation_id(id);
                                    report.setRelation_type(GlobalConstants.REPORT_TASK);
                                    dialogReport = new DialogReport(DoTaskDetailActivity.this,getResources().getString(R.string.strReportTask),report);
                                }
                                if(!DoTaskDetailActivity.this.isFinishing()){
                                    dialogReport.show();
                                }
                                break;
                        }
                    }
                });
                //友盟统计
                MobclickAgent.onEvent(this, getResources().getString(R.string.eventTaskEventID),"订单&消息记录（右上角点击）");
                break;
            case R.id.tv_submitDo: //立即申请
                //弹框设置
                dialogDoubleChoose = new DialogDoubleChoose(this,R.string.strHintVip, R.string.strIsApplyImmediately,0,R.string.strConfirm,R.string.strCancel,0);
                dialogDoubleChoose.setOnDialogDoubleListener(this);
                if(!isFinishing())dialogDoubleChoose.show();
                break;
            case R.id.tv_noDataNext:
                getApiTaskDetail();
                break;
            case R.id.tv_orderVideo:
                String stringSpf = Spf.getStringSpf(SpfKey.TASK_ORDER_VIDEO);
                setVideoLook(stringSpf);
                break;
        }
    }

    /**
     * 设置任务详情的数据
     * @param taskDetailBean
     */
    private void setLayoutData(TaskDetailBean taskDetailBean) {
        // Bound views become null once the bindings are cleared, so a response that arrives after
        // teardown returns here without touching any view.
        if(ivHeadTd==null)return;
        //设置头像
        if(taskDetailBean.getUser_info().getAvatar()!=null && !TextUtils.isEmpty(taskDetailBean.getUser_info().getAvatar().getUrl())){
            BitMapLoadUtils.bitmapUtils(this, GlobalConstants.cache, R.drawable.defaulthead).display(ivHeadTd,taskDetailBean.getUser_info().getAvatar().getUrl());
        }else {
            ivHeadTd.setImageResource(R.drawable.defaulthead);
        }
        //VIP显示
        int vipType = StaticMethod.getVipType(taskDetailBean.getUser_info().getVip(), taskDetailBean.getUser_info().getVip_time());
        if(vipType == GlobalConstants.VIP_ING){
            ivShowVipLogo.setVisibility(View.VISIBLE);
        }else {
            ivShowVipLogo.setVisibility(View.GONE);
        }
        //昵称设置
        tvNickNameTd.setText(taskDetailBean.getUser_info().getNickname());
        // Saved so the avatar click can open this publisher's space.
        user_id = taskDetailBean.getUser_info().getUser_id();
        //任务标题
        tvTitleTd.setText(getResources().getString(R.string.strTitleTd,taskDetailBean.getId(),taskDetailBean.getTitle()));
        //设置金额
        String s = StaticMethod.fenToYuan(taskDetailBean.getPrice());
        // Splits the converted price at its decimal point into two parts with separate styling; if
        // fenToYuan returned "12.50", the views would show "+12." and "50".
        String[] split = s.split("\\.");
        tvTitleYuan1.setText("+"+split[0]+".");
        tvTitleYuan2.setText(split[1]);
        //任务行业类别
        if(TextUtils.isEmpty(taskDetailBean.getTags())){
            tvTypeTd.setVisibility(View.GONE);
        }else {
            tvTypeTd.setVisibility(View.VISIBLE);
            String tags = taskDetailBean.getTags();
            // Turns comma-separated tags into slash-separated text, so "a,b" becomes "a/b".
            tvTypeTd.setText(tags.replaceAll(",","/"));
        }
        //软件名称
        if(TextUtils.isEmpty(taskDetailBean.getApp_name())){
            tvAppName.setVisibility(View.GONE);
        }else {
            tvAppName.setVisibility(View.VISIBLE);
            tvAppName.setText(taskDetailBean.getApp_name());
        }
        //剩余多少份
        tvYuShuTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlShengYuNew,taskDetailBean.getFree_count())));
        //完成任务时长
        tvDoTimeTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlDoTimeNew,taskDetailBean.getView().getComplete_time_limit())));
        //审核任务时长
        tvAuditTimeTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlAuditTimeNew,taskDetailBean.getView().getReview_time_limit())));
        //任务完成频次
        tvDoCountTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlDoCountNew,taskDetailBean.getView().getFrequency())));
        //需审核项是否显示
        String content = taskDetailBean.getContent();
        // The requirement block is hidden when content is empty; otherwise content is rendered as
        // HTML.
        if(TextUtils.isEmpty(content)){
            llRequire.setVisibility(View.GONE);
        }else {
            llRequire.setVisibility(View.VISIBLE);
            tvTaskRequire.setText(Html.fromHtml(content));
        }

        //给rv添加数据
        if(mList.size()>0)mList.clear();
        String taskDetailJson = taskDetailBean.getParams();
        if(!TextUtils.isEmpty(taskDetailJson)){
            Gson gson = new Gson();
            TaskDetailItemPanrentBean taskDetailParentBean = gson.fromJson(taskDetailJson, TaskDetailItemPanrentBean.class);
            List<TaskDetailItemBean> step = taskDetailParentBean.getStep();
            mList.addAll(step);
            adapterRv.setNotifyDataSetChanged(mList);
        }

        //允许申请设置
        tvSubmitDo.setText(getResources().getString(R.string.strApplyImmediately));
    }


    /**
     * 申请任务
     */
    private void getApiShenqingTask( ) {
        // Reached only through onOkDoubleClick after the user confirms.
        showLoadingDialog();
        OkGo.get("https://tasks.example/api/tr_task_order/applyTaskOrder")
                .params("id",id)
                .execute(new JsonCallback<BaseEntity<TaskOrderDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskOrderDetailBean> taskOrderDetailBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // Shows the server's message whether or not the request succeeded.
                        ToastUtils.showToast(taskOrderDetailBeanBaseEntity.getMessage());
                        if(taskOrderDetailBeanBaseEntity.state==0){
                            //发送广播通知列表重新加载数据
                            Intent intent = new Intent(GlobalConstants.BROADCAST_ORDER_LISTAPI_DO);
                            sendBroadcast(intent);
                            //跳转到订单详情界面
                            DoTaskDetailActivity.this.intent.setClass(DoTaskDetailActivity.this, DoTaskOrderDetailActivity.class);
                            // Clears the global flag before the order screen opens, and the new
                            // order's id goes in the id extra.
                            GlobalConstants.DO_ORDER_DETAIL_KEY = false;
                            DoTaskDetailActivity.this.intent.putExtra("id",taskOrderDetailBeanBaseEntity.data.getId());
                            startActivity(DoTaskDetailActivity.this.intent);
                            // Finishes this screen so that Back from the order screen skips the
                            // task detail.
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
     * Feeds image picker results into the report dialog. A selection result (RESULT_CODE_ITEMS
     * with REQUEST_CODE_SELECT) appends the images, and a preview return (RESULT_CODE_BACK with
     * REQUEST_CODE_PREVIEW) replaces them. Results are ignored when no report dialog exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SystemOutClass.syso("onActivityResult返回的数据",resultCode);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == StaticMethod.REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if(images!=null && dialogReport!=null){
                    selImageList.addAll(images);
                    dialogReport.setNotify(selImageList,true);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == StaticMethod.REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if(images!=null && dialogReport!=null){
                    selImageList.clear();
                    selImageList.addAll(images);
                    dialogReport.setNotify(selImageList,true);
                }
            }
        }
    }

    /**
     * Dismisses whichever dialogs were created; the report dialog is also told to release its
     * data.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(dialogDoubleChoose!=null)dialogDoubleChoose.dismiss();
        if(dialogTaskHint!=null)dialogTaskHint.dismiss();
        if(dialogReport!=null){
            dialogReport.dismiss();
            dialogReport.releaseData();
        }
    }

    /**
     * Drops the report dialog and its images, so the next REPORT choice builds a fresh dialog with
     * an empty selection. Nothing happens when no dialog exists.
     */
    public void setDialogReport(){
        if(dialogReport!=null){
            dialogReport.dismiss();
            dialogReport = null;
            selImageList.clear();
        }
    }

    /**
     * DialogDoubleChoose确认点击
     */
    @Override
    public void onOkDoubleClick(int typeCode) {
        // Dismisses before the request starts, so the loading dialog is not stacked on the confirm
        // dialog.
        dialogDoubleChoose.dismiss();
        if(typeCode==taskShengQing)getApiShenqingTask();
    }

    /**
     * DialogDoubleChoose取消点击
     */
    @Override
    public void onCancelDoubleClick() {
        // Cancelling only closes the dialog, and nothing is sent.
        dialogDoubleChoose.dismiss();
    }
}
