/*
 * Shows a read-only preview of the task held by ReleaseTaskManager and, once the user confirms,
 * publishes it with payment. initView fetches the ReleaseBean, and initData fills the header,
 * price, limits, requirement text and step list from it. A click on the release area fetches the
 * account and opens DialogReleasePay; the id chosen there flows through getApiUploadPicData into
 * either per-step image uploads or straight into sendApiReleaseData. mListOver is the shared step
 * list: upload callbacks replace its entries, and sendApiReleaseData serialises it into the "step"
 * parameter. After a successful post, the pay type chooses between WechatPaid and opening
 * PaySuccessActivity.
 */
package com.bravonor.lgt.activity.tasksend;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.PaySuccessActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.adapter.AdReleasePreviewRvAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.AccountBean;
import com.bravonor.lgt.beanapi.ImageBean;
import com.bravonor.lgt.beanapi.PayBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.beanlocal.PopRvItemBean;
import com.bravonor.lgt.beanlocal.ReleaseBean;
import com.bravonor.lgt.beanlocal.ReleaseBeanItem;
import com.bravonor.lgt.dialog.DialogReleasePay;
import com.bravonor.lgt.dialog.PopRecycleview;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.method.WechatPaid;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.utils.ReleaseTaskManager;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.FullyLinearLayoutManager;
import com.bravonor.lgt.view.RoundImageView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the inherited intent, loading dialog and title bar, and receives clicks in onClick through
 * the listeners set in initData; the annotated views are assigned by
 * SendTaskPreviewActivity_ViewBinding.
 */
public class SendTaskPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_headTd)
    RoundImageView ivHeadTd;
    @BindView(R.id.tv_nickNameTd)
    TextView tvNickNameTd;
    @BindView(R.id.tv_changeTd)
    TextView tvChangeTd;
    @BindView(R.id.tv_titleTd)
    TextView tvTitleTd;
    @BindView(R.id.tv_titleYuan1)
    TextView tvTitleYuan1;
    @BindView(R.id.tv_titleYuan2)
    TextView tvTitleYuan2;
    @BindView(R.id.tv_yuShuTd)
    TextView tvYuShuTd;
    @BindView(R.id.tv_orderVideo)
    TextView tvOrderVideo;
    @BindView(R.id.tv_typeTd)
    TextView tvTypeTd;
    @BindView(R.id.tv_appName)
    TextView tvAppName;
    @BindView(R.id.tv_doTimeTd)
    TextView tvDoTimeTd;
    @BindView(R.id.tv_auditTimeTd)
    TextView tvAuditTimeTd;
    @BindView(R.id.tv_doCountTd)
    TextView tvDoCountTd;
    @BindView(R.id.tv_offLineTimeTd)
    TextView tvOffLineTimeTd;
    @BindView(R.id.tv_taskRequire)
    TextView tvTaskRequire;
    @BindView(R.id.ll_releaseTd)
    LinearLayout llReleaseTd;
    @BindView(R.id.ll_require)
    LinearLayout llRequire;
    @BindView(R.id.rv_td)
    RecyclerView rvTd;

    /**
     * The two entries of the title-bar popup; their positions 0 and 1 choose which web page
     * onPopItemRvClick opens.
     */
    private List<PopRvItemBean> mListGuiZe;
    /**
     * Built in initData only when releaseBean is non-null, so it can still be null when onDestroy
     * runs.
     */
    private PopRecycleview popRecycleviewGuiZe;

    /**
     * Its mData is the step list that getUserAccount's dialog callback hands on for publishing.
     */
    private AdReleasePreviewRvAdapter adapterRv;

    @Override
    protected void initView() {
        setBaseDetailLayout();
        setBaseTopTitle(false, 0, R.string.strTaskDetail, 0, 0);

        // Reads the task stored in ReleaseTaskManager; initData stops early when this is null.
        releaseBean = ReleaseTaskManager.getInstance().getReleaseInfo();
    }

    @Override
    protected void initData() {

        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        // The avatar is shown whatever the task state, and falls back to the default head image
        // when the avatar or its url is missing.
        if (userInfoBean.getAvatar() != null && !TextUtils.isEmpty(userInfoBean.getAvatar().getUrl())) {
            BitMapLoadUtils.bitmapUtils(this, GlobalConstants.cache, R.drawable.defaulthead).display(ivHeadTd, userInfoBean.getAvatar().getUrl());
        } else {
            ivHeadTd.setImageResource(R.drawable.defaulthead);
        }
        // Without a task nothing below runs, so the popup is not built and none of the click
        // listeners are attached.
        if (releaseBean == null) {
            return;
        }
        //弹框的选项
        mListGuiZe = new ArrayList<>();
        PopRvItemBean popItem1 = new PopRvItemBean(getResources().getString(R.string.strAfterChanShengMing), false);
        PopRvItemBean popItem2 = new PopRvItemBean(getResources().getString(R.string.strDisclaimers), false);
        mListGuiZe.add(popItem1);
        mListGuiZe.add(popItem2);
        popRecycleviewGuiZe = new PopRecycleview(this, mListGuiZe, 2);
        popRecycleviewGuiZe.setPopRvListener(new PopRecycleview.OnPopRvListener() {
            @Override
            public void onPopItemRvClick(PopRvItemBean popItem, int position) {
                // Both entries open WebWannengActivity with a page address built from the host
                // saved under SpfKey.STR_M_HOST; the two cases differ only in the path appended.
                switch (position) {
                    case 0:
                        intent.setClass(SendTaskPreviewActivity.this, WebWannengActivity.class);
                        intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/contract/taskApply");
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(SendTaskPreviewActivity.this, WebWannengActivity.class);
                        intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/contract/taskRelease");
                        startActivity(intent);
                        break;
                }
            }
        });

        tvNickNameTd.setText(userInfoBean.getNickname());
        tvTitleTd.setText(releaseBean.getTitle());


        String priceStrFen = StaticMethod.fenToYuan(releaseBean.getPrice());
        // The price string is split at its dot into whole and fractional parts, so a string such
        // as "12.50" shows as "+12." in the first view and "50" in the second.
        String[] yuanSplit = priceStrFen.split("\\.");

        tvTitleYuan1.setText("+" + yuanSplit[0] + ".");
        tvTitleYuan2.setText(yuanSplit[1]);


        // The type label is hidden in the preview, as is the offline time further down.
        tvTypeTd.setVisibility(View.GONE);
        tvAppName.setText(releaseBean.getApp_name());
        // Each of these lines formats a string resource with one task value and renders the
        // resource's HTML markup through Html.fromHtml.
        tvYuShuTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlShengYuNew, releaseBean.getTotal_count())));
        tvDoTimeTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlDoTimeNew, releaseBean.getComplete_time_limitStr())));
        tvAuditTimeTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlAuditTimeNew, releaseBean.getReview_time_limitStr())));
        tvDoCountTd.setText(Html.fromHtml(getResources().getString(R.string.strHtmlDoCountNew, releaseBean.getFrequencyStr())));
        tvOffLineTimeTd.setVisibility(View.GONE);

        // The requirement block appears only when the task content is non-empty.
        if (TextUtils.isEmpty(releaseBean.getContent())) {
            llRequire.setVisibility(View.GONE);
        } else {
            tvTaskRequire.setText(releaseBean.getContent());
            llRequire.setVisibility(View.VISIBLE);
        }


        mList = releaseBean.getMlistReleaseBeanItem();

        tvChangeTd.setOnClickListener(this);
        llReleaseTd.setOnClickListener(this);


        mList = releaseBean.getMlistReleaseBeanItem();
        adapterRv = new AdReleasePreviewRvAdapter(this, mList);
        // Auto-measure with nested scrolling turned off lets the step list size to its content
        // instead of scrolling by itself.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        rvTd.setLayoutManager(linearLayoutManager);
        rvTd.setNestedScrollingEnabled(false);
        rvTd.setHasFixedSize(true);
        rvTd.setAdapter(adapterRv);

        tvOrderVideo.setOnClickListener(this);
        // The order-video link is shown only when a value is stored under SpfKey.TASK_ORDER_VIDEO;
        // its click passes that same stored value to setVideoLook.
        if (TextUtils.isEmpty(Spf.getStringSpf(SpfKey.TASK_ORDER_VIDEO))) {
            tvOrderVideo.setVisibility(View.GONE);
        } else {
            tvOrderVideo.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_preview_detail;
    }

    @Override
    public void onClick(View v) {
        // The first two ids belong to the title bar set up in initView; the rest are the views
        // given listeners in initData.
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.iv_baseTopTitleRight:

                // Drops the rules popup below the title bar's right icon, with the GlobalConstants
                // offsets converted from dp to pixels and the x offset negated.
                popRecycleviewGuiZe.showAsDropDown(findViewById(R.id.iv_baseTopTitleRight), -StaticMethod.Dp2Px(GlobalConstants.POP_GUIZE_X), StaticMethod.Dp2Px(GlobalConstants.POP_GUIZE_Y), 5);
                break;
            // Changing the task only closes this preview.
            case R.id.tv_changeTd:
                finish();
                break;
            // Starts the publish chain: account lookup, payment dialog, optional image uploads,
            // then the task post.
            case R.id.ll_releaseTd:
                getUserAccount();
                break;
            case R.id.tv_orderVideo:
                setVideoLook(Spf.getStringSpf(SpfKey.TASK_ORDER_VIDEO));
                break;

        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Dismissing the popup here keeps its window from outliving the activity; the null check
        // covers an initData that returned early.
        if (popRecycleviewGuiZe != null) {
            popRecycleviewGuiZe.dismiss();
        }

    }


    //提交发布数据数据
    private ReleaseBean releaseBean;

    /**
     * Step items of the task, as handed to the adapter.
     */
    private List<ReleaseBeanItem> mList;


    /**
     * Steps of type 2, 4 or 5 that carry at least one picture; its size is the count of successful
     * uploads that sendApiUploadPic waits for.
     */
    private List<ReleaseBeanItem> mListHavePic;
    /**
     * Every step in preview order, rebuilt on each publish attempt; upload callbacks replace
     * entries at the same index, so the step array keeps that order.
     */
    private List<ReleaseBeanItem> mListOver;

    private void getUserAccount() {
        // The account is fetched first so the payment dialog gets the current amount from
        // entity.data next to the task's total price.
        showLoadingDialog();
        PostRequest apiGetUserAccount = OkGo.post("https://app.server.example/api/user/account");
        apiGetUserAccount.isMultipart(true).execute(new JsonCallback<BaseEntity<AccountBean>>() {
            @Override
            public void onSuccess(BaseEntity<AccountBean> entity, Call call, Response response) {
                dismissLoadingDialog();
                // Stops silently on a null entity, a non-zero state or a finishing activity, so no
                // dialog is attached to a closing window.
                if (entity == null || entity.state != 0 || isFinishing()) {
                    return;
                }
                // The callback id becomes the pay type for the rest of the chain; the total price
                // goes through StaticMethod.changeY2F and Integer.parseInt, so it must convert to
                // a plain integer string or a NumberFormatException is thrown.
                DialogReleasePay.show(SendTaskPreviewActivity.this, new DialogReleasePay.OnClickListener() {
                    @Override
                    public void click(int id, int i2) {
                        getApiUploadPicData(adapterRv.mData, id);

                    }
                }, Integer.parseInt(StaticMethod.changeY2F(releaseBean.getTotalPrice())), entity.data.getAmount(), false);

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                // On a failed account request the loading dialog is closed and only a toast is
                // shown; no dialog opens.
                dismissLoadingDialog();
                ToastUtils.showToast(R.string.strRequestFailed);
            }
        });
    }

    /**
     * 调取预览本地数据
     *
     * @param mPreviewList
     */
    public void getApiUploadPicData(List<ReleaseBeanItem> mPreviewList, final int aliOrWechat) {

        // Each step goes to mListOver, and steps of type 2, 4 or 5 with a non-empty picture list
        // also go to mListHavePic. For example, steps of types 1, 2 (one picture) and 4 (no
        // pictures) give sizes 3 and 1, so uploads run; with no picture steps the task is posted
        // at once.
        mListHavePic = new ArrayList<>();
        mListOver = new ArrayList<>();
        for (int i = 0; i < mPreviewList.size(); i++) {
            if (mPreviewList.get(i).getType() == 2 || mPreviewList.get(i).getType() == 4 || mPreviewList.get(i).getType() == 5) {
                if (mPreviewList.get(i).getPicList() != null && mPreviewList.get(i).getPicList().size() > 0) {
                    mListHavePic.add(mPreviewList.get(i));
                }
            }
            mListOver.add(mPreviewList.get(i));
        }

        SystemOutClass.syso("含有图片的步骤。。。", mListHavePic.size());

        if (mListHavePic.size() > 0) {
            sendApiUploadPic(aliOrWechat);
        } else {
            sendApiReleaseData(releaseBean, aliOrWechat);
        }

    }

    /**
     * 图片单张上传
     */
    private void sendApiUploadPic(final int aliOrWechat) {


        showLoadingDialog();

        // Collects the items built by successful uploads across the asynchronous callbacks; the
        // post starts when its size equals mListHavePic.size().
        final List<ReleaseBeanItem> mlistUpdown = new ArrayList<>();


        // One upload starts per mListOver step that has a picture, and only the first ImageItem of
        // each list is sent, as a multipart file from its local path.
        for (int i = 0; i < mListOver.size(); i++) {
            final ReleaseBeanItem releaseBeanItem = mListOver.get(i);
            if (mListOver.get(i).getPicList() != null && mListOver.get(i).getPicList().size() > 0) {
                // The captured index lets each callback replace the right mListOver entry even
                // when responses arrive out of order.
                final int finalI = i;
                PostRequest apidoMulLoadUpPic = OkGo.post("https://app.server.example/api/upload/image")
                        .isMultipart(true)
                        .params("file", new File(((ImageItem) mListOver.get(i).getPicList().get(0)).path));
                apidoMulLoadUpPic.execute(new JsonCallback<BaseEntity<ImageBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<ImageBean> entity, Call call, Response response) {

                        dismissLoadingDialog();
                        // A failed or rejected upload adds nothing to mlistUpdown, so that
                        // response never triggers the post.
                        if (entity == null || entity.state != 0) {
                            ToastUtils.showToast(R.string.strRequestFailed);
                            return;
                        }

                        SystemOutClass.syso("含有图片的步骤entity.data.getId()。。。", entity.data.getId());

                        // Builds a new item from the step's type, title and message plus the image
                        // id returned by the server.
                        ReleaseBeanItem releaseBeanItem1 = new ReleaseBeanItem(releaseBeanItem.getType(), releaseBeanItem.getTitle(), entity.data.getId(), releaseBeanItem.getMessage());
                        mListOver.set(finalI, releaseBeanItem1);

                        mlistUpdown.add(releaseBeanItem1);
                        SystemOutClass.syso("含有图片的步骤11111。。。", mlistUpdown.size());
                        SystemOutClass.syso("含有图片的步骤22222。。。", mListHavePic.size());

                        //全部上传成功，开始下一步（支付）
                        if (mlistUpdown.size() == mListHavePic.size()) {

                            sendApiReleaseData(releaseBean, aliOrWechat);

                        }


                        SystemOutClass.syso("含有图片的步骤getImage。。。", mListOver.get(finalI).getImage());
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
        }

    }

    /**
     * 发布数据提交
     *
     * @param bean
     */
    public void sendApiReleaseData(ReleaseBean bean, final int payType) {
        //步骤传递的JSONArray
        JSONArray jsonArray = new JSONArray();

        // Each step becomes an object with type, title, image and message; steps that were not
        // uploaded send whatever their original item returns from getImage.
        for (int i = 0; i < mListOver.size(); i++) {
            JSONObject object1 = new JSONObject();
            try {
                object1.put("type", mListOver.get(i).getType());
                object1.put("title", mListOver.get(i).getTitle());
                object1.put("image", mListOver.get(i).getImage());
                object1.put("message", mListOver.get(i).getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object1);
        }

        showLoadingDialog();

        // All other task fields come from bean, and the chosen id is sent as pay_type.
        PostRequest apiUploadDataWX = OkGo.post("https://app.server.example/api/tp_task/postTask")
                .params("type", bean.getType())
                .params("task_os", bean.getTask_os())
                .params("title", bean.getTitle())
                .params("app_name", bean.getApp_name())
                .params("content", bean.getContent())
                .params("complete_time_limit", bean.getComplete_time_limit())
                .params("review_time_limit", bean.getReview_time_limit())
                .params("top_time_limit", bean.getTop_time_limit())
                .params("frequency", bean.getFrequency())
                .params("price", bean.getPrice())
                .params("total_count", bean.getTotal_count())
                .params("end_time", bean.getEnd_time())
                .params("step", jsonArray.toString())
                .params("pay_type", payType);
        apiUploadDataWX.execute(new JsonCallback<BaseEntity<PayBean>>() {
            @Override
            public void onSuccess(BaseEntity<PayBean> entity, Call call, Response response) {
                dismissLoadingDialog();

                // On state 0 the pay type picks the next step: WechatPaid gets the returned
                // PayBean, while balance payment sets GlobalConstants.PAY_ACTIVITY before opening
                // PaySuccessActivity; any other type does nothing more.
                if (entity.getState() == 0) {

                    if (payType == GlobalConstants.PAY_WECHAT) {
                        new WechatPaid(SendTaskPreviewActivity.this, entity.data, GlobalConstants.PAY_RELEASE);
                    } else if (payType == GlobalConstants.PAY_BALANCE) {
                        intent.setClass(SendTaskPreviewActivity.this, PaySuccessActivity.class);
                        GlobalConstants.PAY_ACTIVITY = GlobalConstants.PAY_RELEASE;
                        startActivity(intent);
                    }


                } else {
                    // A non-zero state shows the server's own message.
                    ToastUtils.showToast(entity.getMessage());
                }
                SystemOutClass.syso("返回的发布任务成功成功。。。", entity.getState());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed post only closes the loading dialog and shows a toast; the uploaded
                // image ids remain in mListOver until the next attempt rebuilds it.
                dismissLoadingDialog();
                ToastUtils.showToast(R.string.strRequestFailed);
                SystemOutClass.syso("返回的发布任务成功成功。。。", "");
            }
        });
    }


}
