/*
 * Shows the membership plans, lets the user pick one, and pays for it. initData starts two
 * requests that can finish in either order. getUserMsg fills vip and vip_time, and getApiBuyVip
 * fills mList and the price fields. Both then set the shared button state in tvOpenVipOrPay and
 * mIsUp. A press on the enabled button may show a confirmation, then loads the balance, shows a
 * pay dialog and posts the purchase, which leads to WeChat payment or the success screen. When the
 * activity was opened with type 1, going back shows an identity dialog instead of closing.
 */
package com.bravonor.lgt.activity.tasksend;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.PaySuccessActivity;
import com.bravonor.lgt.adapter.AdVipAdapter;
import com.bravonor.lgt.adapter.AdVipRvAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.AccountBean;
import com.bravonor.lgt.beanapi.AdVipBean;
import com.bravonor.lgt.beanapi.PayBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.dialog.DialogChooseIdentity;
import com.bravonor.lgt.dialog.DialogConfirm;
import com.bravonor.lgt.dialog.DialogReleasePay;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.method.WechatPaid;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SendVipActivity extends BaseActivity {

    @BindView(R.id.rv_vipChoose)
    RecyclerView rvVipChoose;
    @BindView(R.id.tv_vip_equity)
    TextView tvVipEquity;
    @BindView(R.id.tv_openVipOrPay)
    TextView tvOpenVipOrPay;
    @BindView(R.id.tv_vipTime)
    TextView tvVipTime;
    @BindView(R.id.iv_vip_status)
    ImageView ivVipStatus;
    @BindView(R.id.tv_youUnOpenVip)
    TextView tvYouUnOpenVip;
    @BindView(R.id.tv_experience_tips)
    TextView tvExperienceTips;

    private AdVipAdapter adapterRv;
    private List<AdVipBean.VipListBean> mList;
    /**
     * index is the position in mList of the selected plan. pricePay is the amount handed to the
     * pay dialog, pricePayId is the plan id posted on purchase, and upPrice is the selected plan's
     * up_price. All of them stay 0 until the plan list arrives.
     */
    private int index = 0, pricePay = 0, pricePayId = 0, upPrice = 0;
    /**
     * vip and vip_time come from the user info response. StaticMethod.getVipType turns the pair
     * into VIP_UN, VIP_ING or VIP_OVER, and every button decision in this class branches on that
     * result.
     */
    private String vip_time;
    private int vip;
    /**
     * Holds the last successful plan response and stays null until getApiBuyVip succeeds.
     * getIsUpgrade and getUpMessage are read only on paths that run after it is set, such as a
     * plan tap, the plan callback itself, or getUserMsg behind its null guard.
     */
    private AdVipBean mVipBean;
    /**
     * When true, pressing the button first shows a confirmation with the server's up message. It
     * is set true only in changeOpenVipOrPay, and only when the button is enabled and getIsUpgrade
     * returns 0.
     */
    private boolean mIsUp = false;
    private DialogChooseIdentity mDialogChooseIdentity;
    /**
     * Holds the "type" launch extra, which defaults to 0. Only the value 1 makes back open
     * mDialogChooseIdentity.
     */
    private int isFromDoTask;

    @BindView(R.id.rv_vip_right)
    RecyclerView rvVipRights;
    private AdVipRvAdapter mAdVipRvAdapter;
    private List<AdVipBean.RightsListBean> mRightsList;

    @Override
    protected void initView() {

        isFromDoTask = getIntent().getIntExtra("type", 0);

        setBaseTopTitle(true, 0, R.string.strVipHaveEquity, 0, View.GONE);
        setBaseDetailLayout();

        tvOpenVipOrPay.setOnClickListener(this);
        tvYouUnOpenVip.setOnClickListener(this);

        setDialogChooseIdentity();
    }

    @Override
    public void setBaseTopTitle(boolean isBack, int ivRight, int resIdText, int resIdBg, int llWhiteColorVisibility) {
        super.setBaseTopTitle(isBack, ivRight, resIdText, resIdBg, llWhiteColorVisibility);
        View view = findViewById(R.id.ll_baseTopTitle);
        view.setBackgroundColor(getResources().getColor(R.color.tt_transparent));
        tv_baseTopTitleMiddle.setTextColor(getResources().getColor(R.color.white));

        ImageView iv = (ImageView) view.findViewById(R.id.iv_backWhiteBase);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemOutClass.syso("vipsifi", isFromDoTask);
                showDialogOrFinishActivity();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_vip;
    }


    @Override
    protected void initData() {
        getUserMsg();
        getApiBuyVip();

        // 条目列表
        mList = new ArrayList<>();
        adapterRv = new AdVipAdapter(this, mList);
        // Tapping the plan that is already selected does nothing. Any other tap moves the
        // selection and recomputes the price, the button and the rights text.
        adapterRv.setItemClickListener(new AdVipAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (index != position) {

                    pricePayId = mList.get(position).getId();

                    mList.get(position).setSelect(true);
                    mList.get(index).setSelect(false);
                    adapterRv.notifyItemChanged(position);
                    // The old row is redrawn before index is overwritten; otherwise the previous
                    // selection would keep its highlight.
                    adapterRv.notifyItemChanged(index);
                    index = position;

                    if(5 == mList.get(index).getType()){
                        tvExperienceTips.setVisibility(View.VISIBLE);
                    }else{
                        tvExperienceTips.setVisibility(View.GONE);
                    }

                    upPrice = mList.get(position).getUp_price();

                    // For example, with activity_price 3000 and up_price 1200 the dialog charges
                    // 1200, while up_price 0 charges 3000.
                    if (upPrice > 0) {
                        pricePay = upPrice;
                    } else {
                        pricePay = mList.get(position).getActivity_price();
                    }
                    SystemOutClass.syso("ssssssup", upPrice);
                    SystemOutClass.syso("ssssss", mList.get(position).getType());
                    // 条目修改了 代表选择的会员时间也修改了 第二个部分就也要跟着修改
                    if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_ING) {
                        changeOpenVipOrPay(mList.get(position).getType());
                    } else if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_OVER) {
                        if((5 == mVipBean.getUser_vip_type()) && 5 == mList.get(position).getType()){
                            tvOpenVipOrPay.setText("暂不支持续费~");
                            tvOpenVipOrPay.setTextColor(getResources().getColor(R.color.color_333333));
                            tvOpenVipOrPay.setBackground(getResources().getDrawable(R.drawable.shape_solidffffff_stokedffb21a_55dp));
                            tvOpenVipOrPay.setEnabled(false);
                            mIsUp = false;
                        }else{
                            tvOpenVipOrPay.setTextColor(getResources().getColor(R.color.white));
                            tvOpenVipOrPay.setBackground(getResources().getDrawable(R.drawable.shape_solidffb21a_radius55dp));
                            tvOpenVipOrPay.setEnabled(true);
                            tvOpenVipOrPay.setText(getResources().getString(R.string.strImmediateOpen));
                        }
                    } else {
                        tvOpenVipOrPay.setTextColor(getResources().getColor(R.color.white));
                        tvOpenVipOrPay.setBackground(getResources().getDrawable(R.drawable.shape_solidffb21a_radius55dp));
                        tvOpenVipOrPay.setEnabled(true);
                        tvOpenVipOrPay.setText(getResources().getString(R.string.strImmediateOpen));

                    }

                    String string = "";
                    SystemOutClass.syso("aaaaaaaaaaaaaaaaad", mList.get(position).getVip_rights());
                    // Builds a numbered list, so the rights ["A", "B"] become "1.A\n2.B\n". An
                    // empty rights list leaves the text empty.
                    for (int j = 1; j <= (mList.get(position).getVip_rights().size() ); j++) {
                            string += (j + "." + mList.get(position).getVip_rights().get(j - 1) + "\n");
                    }
                    tvVipEquity.setText(string);
                }

            }
        });

        LinearLayoutManager ms = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvVipChoose.setLayoutManager(ms);
        rvVipChoose.setAdapter(adapterRv);

        mRightsList = new ArrayList<>();
        mAdVipRvAdapter = new AdVipRvAdapter(this, mRightsList);
        rvVipRights.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvVipRights.setAdapter(mAdVipRvAdapter);
    }

    /**
     * Called only for active members, and it relies on upPrice already belonging to the plan
     * passed in. If the plan type equals the user's current type (adapterRv.getVipType), type 5
     * disables the button and any other type offers renewal. If the types differ, a positive
     * upPrice offers an upgrade and 0 disables the button.
     */
    private void changeOpenVipOrPay(int type) {
        SystemOutClass.syso("uuuuuu", upPrice);
        SystemOutClass.syso("uuuuuuv", type);
        if (type == adapterRv.getVipType()) {

            if(5 == type){
                tvOpenVipOrPay.setText("暂不支持续费~");
                tvOpenVipOrPay.setTextColor(getResources().getColor(R.color.color_333333));
                tvOpenVipOrPay.setBackground(getResources().getDrawable(R.drawable.shape_solidffffff_stokedffb21a_55dp));
                tvOpenVipOrPay.setEnabled(false);
                mIsUp = false;
            }else{
                tvOpenVipOrPay.setText("立即续费");
                tvOpenVipOrPay.setTextColor(getResources().getColor(R.color.white));
                tvOpenVipOrPay.setBackground(getResources().getDrawable(R.drawable.shape_solidffb21a_radius55dp));
                tvOpenVipOrPay.setEnabled(true);

                // The confirmation is required only when the server's isUpgrade flag is 0.
                mIsUp = mVipBean.getIsUpgrade() == 0 ? true : false;

            }


        } else {
            if (upPrice > 0) {
                // Shows the upgrade price through StaticMethod.fenToYuan, for example
                // fenToYuan(1500) for an upPrice of 1500.
                tvOpenVipOrPay.setText(getResources().getString(R.string.strUpdateEquity) + " 仅需" + getResources().getString(R.string.strYuan) + StaticMethod.fenToYuan(upPrice));
                tvOpenVipOrPay.setTextColor(getResources().getColor(R.color.white));
                tvOpenVipOrPay.setBackground(getResources().getDrawable(R.drawable.shape_solidffb21a_radius55dp));
                tvOpenVipOrPay.setEnabled(true);
                mIsUp = mVipBean.getIsUpgrade() == 0 ? true : false;


            } else {
                tvOpenVipOrPay.setText("暂不支持续费~");
                tvOpenVipOrPay.setTextColor(getResources().getColor(R.color.color_333333));
                tvOpenVipOrPay.setBackground(getResources().getDrawable(R.drawable.shape_solidffffff_stokedffb21a_55dp));
                tvOpenVipOrPay.setEnabled(false);
                mIsUp = false;


            }

        }
    }

    /**
     * With true, the confirmation's OK continues to getUserAccount and cancel stops the purchase.
     * With false, the code goes straight to getUserAccount.
     */
    private void isConfirmCoveredDialog(boolean isConfirmDialog) {
        SystemOutClass.syso("adnjahfkua", isConfirmDialog);
        if (isConfirmDialog) {
            SystemOutClass.syso("adnjahfkua", mVipBean.getUpMessage());
            final DialogConfirm dialogConfirm = new DialogConfirm(this, "提示", mVipBean.getUpMessage(), "取消", "确定");
            dialogConfirm.setOnDialogConfirmClickListener(new DialogConfirm.OnDialogConfirmClickListener() {
                @Override
                public void onOKConfirmClick() {
                    dialogConfirm.dismiss();
                    getUserAccount();
                }

                @Override
                public void onCancelConfirmClick() {
                    dialogConfirm.dismiss();
                }
            });
            dialogConfirm.show();
        } else {
            getUserAccount();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_noDataNext:
                getUserMsg();
                getApiBuyVip();
                break;
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_youUnOpenVip: //点击底部的文字，走底部按钮立即开通
            case R.id.tv_openVipOrPay:
                if (tvOpenVipOrPay.isEnabled()) {
                    SystemOutClass.syso("adnjahfkuashow", mIsUp);
                    isConfirmCoveredDialog(mIsUp);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showDialogOrFinishActivity();
    }

    /**
     * Serves both the system back key and the title bar icon.
     */
    private void showDialogOrFinishActivity() {
        if(isFromDoTask == 1){
            // Skips showing the dialog when the activity is already closing.
            if (!isFinishing()) {
                SystemOutClass.syso("vipsifi。。。。", isFromDoTask);
                mDialogChooseIdentity.show();
            }
        }else{
            finish();
        }

    }

    private void setDialogChooseIdentity() {
        mDialogChooseIdentity = new DialogChooseIdentity(this);
        // onStay reuses the base class intent to open MainSendTaskActivity and closes this screen.
        // onBack asks the server to switch role, and on success that request closes the activity.
        mDialogChooseIdentity.setOnDialogChooseIdentlListener(new DialogChooseIdentity.DialogChooseIdentListener() {
            @Override
            public void onStay() {

                intent.setClass(SendVipActivity.this, MainSendTaskActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onBack() {

                getApiChooseIdentity(SendVipActivity.this);
            }
        });
    }

    /**
     * Static, so the callback holds only the activity it is given. It posts the role
     * USER_TYPE2_TASK_DO. A success with state 0 saves the returned user info and finishes the
     * activity.
     */
    private static void getApiChooseIdentity(final Activity activity) {
        PostRequest request = OkGo.post(Api
                .api_login_role)
                .params("type", GlobalConstants.USER_TYPE2_TASK_DO);

        request.execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseEntity<UserInfoBean> userInfoBeanBaseEntity, Call call,
                                  Response response) {
                // Data is checked before state, so a reply without data shows the generic failure
                // text even when the server sent a message.
                if (userInfoBeanBaseEntity.data != null) {
                    if (userInfoBeanBaseEntity.state == 0) {
                        if (userInfoBeanBaseEntity.data != null) {
                            UserManager.getInstance().saveUserInfo(userInfoBeanBaseEntity.data);
                            activity.finish();
                        }
                    } else {
                        ToastUtils.showToast(userInfoBeanBaseEntity.message);
                    }
                } else {
                    ToastUtils.showToast(R.string.strRequestFailed);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showToast(R.string.strRequestFailed);
            }
        });
    }


    /**
     * 获取会员数据
     */
    private void getApiBuyVip() {
        // The loading dialog is dismissed on both paths. A nonzero state or a network error
        // switches to the no-network layout, which offers tv_noDataNext to retry.
        showLoadingDialog();
        GetRequest request = OkGo.get("https://app.example/api/tp_user_vip/params");
        request.execute(new JsonCallback<BaseEntity<AdVipBean>>() {
            @Override
            public void onSuccess(BaseEntity<AdVipBean> adVipBeanBaseEntity, Call call, Response response) {
                dismissLoadingDialog();
                if (adVipBeanBaseEntity.state == 0) {
                    mVipBean = adVipBeanBaseEntity.data;
                    SystemOutClass.syso("adnjahfkua1", mVipBean.getUpMessage() + mVipBean.getIsUpgrade());
                    SystemOutClass.syso("adnjahfkua121111", mVipBean.toString());
                    SystemOutClass.syso("adnjahfkua12", adVipBeanBaseEntity.data.toString());
                    setBaseDetailData(true, 0, "");

                    // Clearing first keeps a retry from duplicating the plans.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    List<AdVipBean.VipListBean> vip_list = adVipBeanBaseEntity.data.getVip_list();
                    if (vip_list.size() > 0) {
                        mList.addAll(vip_list);
                        // 列表请求成功后 默认选中第一条数据
                        mList.get(0).setSelect(true);
                        pricePay = mList.get(0).getActivity_price();
                        pricePayId = mList.get(0).getId();
                        adapterRv.setNotifyDataSetChanged(mList);
                        rvVipChoose.setVisibility(View.VISIBLE);
                        // Must run before changeOpenVipOrPay below, because that method compares
                        // plan types with adapterRv.getVipType.
                        adapterRv.setVipType(mVipBean.getUser_vip_type());                      // adapterRv.vipType 会员的类型
                        if(5 == mList.get(0).getType()){
                            tvExperienceTips.setVisibility(View.VISIBLE);
                        }
                        upPrice = mList.get(0).getUp_price();                                   // upPrice 升级费用
                        // As for a tapped plan, a positive up_price replaces the activity price.
                        if (upPrice > 0) {
                            pricePay = upPrice;
                        }

                        // 根据用户的vip状态来判断条目更改完成后底下另一个状态的修改
                        if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_ING) {
                            changeOpenVipOrPay(mList.get(0).getType());
                        } else if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_OVER) {
                            // Unlike the tap handler, only the user's own type is checked here,
                            // not the first plan's type.
                            if(5 == mVipBean.getUser_vip_type()){
                                tvOpenVipOrPay.setText("暂不支持续费~");
                                tvOpenVipOrPay.setTextColor(getResources().getColor(R.color.color_333333));
                                tvOpenVipOrPay.setBackground(getResources().getDrawable(R.drawable.shape_solidffffff_stokedffb21a_55dp));
                                tvOpenVipOrPay.setEnabled(false);
                                mIsUp = false;
                            }
                        }
                    } else {
                        rvVipChoose.setVisibility(View.GONE);
                    }

                    // The new rights are appended to the list the adapter was built with, and the
                    // same data is also handed to the adapter.
                    mRightsList.addAll(adVipBeanBaseEntity.data.getNew_rights_list());
                    mAdVipRvAdapter.setNotifyDataSetChanged(adVipBeanBaseEntity.data.getNew_rights_list());


                    String string = "";
                    // Fills the rights text for the preselected first plan, numbered the same way
                    // as in the tap handler.
                    if (vip_list.size() > 0) {
                        for (int j = 1; j <= (adVipBeanBaseEntity.data.getVip_list().get(0).getVip_rights().size() ); j++) {

                                string += (j + "." + adVipBeanBaseEntity.data.getVip_list().get(0).getVip_rights().get(j - 1) + "\n");

                        }
                    }

                    tvVipEquity.setText(string);
                    SystemOutClass.syso("会员的少付了首付权益", adVipBeanBaseEntity.data.getVip_list().toString());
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
     * 接口获取用户信息
     */
    private void getUserMsg() {
        PostRequest request =
                OkGo.post("https://app.example/api/user/index").isMultipart(true);
        request.execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseEntity<UserInfoBean> userInfoBeanBaseEntity, Call call,
                                  Response response) {

                // A null entity or a nonzero state shows the no-network layout. No loading dialog
                // is used for this request.
                if (userInfoBeanBaseEntity != null && userInfoBeanBaseEntity.state == 0) {
                    vip = userInfoBeanBaseEntity.data.getVip();
                    vip_time = userInfoBeanBaseEntity.data.getVip_time();
                    // A non-member gets the open text on both bottom texts and the novip icon. Any
                    // member sees tvVipTime, and its text and icon depend on whether the
                    // membership is active or expired.
                    if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_UN) {
                        tvOpenVipOrPay.setText(getResources().getString(R.string.strImmediateOpen));
                        tvYouUnOpenVip.setText(getResources().getString(R.string.strImmediateOpen));
                        ivVipStatus.setImageResource(R.mipmap.novip);
                    } else {
                        tvVipTime.setVisibility(View.VISIBLE);
                        tvYouUnOpenVip.setText(getResources().getString(R.string.strUpdateEquity));
                        if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_ING) {
                            tvVipTime.setText(getResources().getString(R.string.strVipToUseTime, vip_time));
                            ivVipStatus.setImageResource(R.mipmap.vip_golden);
                            // Once getApiBuyVip's plans are in, the button follows the selected
                            // plan. If this response arrives first, upPrice is still 0 and the
                            // button is disabled until the plans come.
                            if (mVipBean != null && mList.size() > 0) {
                                // Uses index, the currently selected plan, so the button matches
                                // what the user picked before this response arrived.
                                changeOpenVipOrPay(mList.get(index).getType());
                            } else if (upPrice == 0) {
                                tvOpenVipOrPay.setText("暂不支持续费~");
                                tvOpenVipOrPay.setTextColor(getResources().getColor(R.color.color_333333));
                                tvOpenVipOrPay.setBackground(getResources().getDrawable(R.drawable.shape_solidffffff_stokedffb21a_55dp));
                                tvOpenVipOrPay.setEnabled(false);
                            }
                        } else if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_OVER) {
                            // An expired member keeps whatever button state the plan callback or a
                            // tap already set.
                            tvVipTime.setText(getResources().getString(R.string.strVipOverTime, vip_time));
                            ivVipStatus.setImageResource(R.mipmap.novip);
                            tvYouUnOpenVip.setText(getResources().getString(R.string.strImmediateOpen));
                        }
                    }
                } else {
                    setBaseDetailData(false, intNoNetWork, "");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                setBaseDetailData(false, intNoNetWork, "");
            }
        });

    }

    /**
     * Loads the account balance so the pay dialog can show it next to pricePay. A nonzero state
     * only dismisses the loading dialog and shows nothing.
     */
    private void getUserAccount() {
        showLoadingDialog();
        PostRequest request = OkGo.post("https://app.example/api/user/account").isMultipart(true);
        request.execute(new JsonCallback<BaseEntity<AccountBean>>() {
            @Override
            public void onSuccess(BaseEntity<AccountBean> accountBeanBaseEntity, Call call, Response response) {
                dismissLoadingDialog();
                if (accountBeanBaseEntity != null && accountBeanBaseEntity.state == 0) {
                    // Stops here if the activity is closing, so no pay dialog opens over a
                    // finishing screen.
                    if (isFinishing()) {
                        return;
                    }

                    // The pay type the user chooses in the dialog is passed on to
                    // sendApiBuyVipData, which posts the purchase.
                    DialogReleasePay.show(SendVipActivity.this, new DialogReleasePay.OnClickListener() {
                        @Override
                        public void click(int payType, int index) {
                            sendApiBuyVipData(payType);
                        }
                    }, pricePay, accountBeanBaseEntity.data.getAmount(), false);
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
     * Posts the selected plan id with the pay type. On state 0, WeChat goes to WechatPaid with the
     * returned data, and balance payment opens PaySuccessActivity. Any other pay type does nothing
     * after success. A nonzero state shows the server message.
     */
    public void sendApiBuyVipData(final int typePay) {
        SystemOutClass.syso("sssssc", pricePayId);
        showLoadingDialog();
        PostRequest request = OkGo.post("https://app.example/api/tp_user_vip/purchase")
                .params("id", pricePayId)
                .params("pay_type", typePay);
        request.execute(new JsonCallback<BaseEntity<PayBean>>() {
            @Override
            public void onSuccess(BaseEntity<PayBean> rsa2PublicKeyBaseEntity, Call call, Response response) {
                dismissLoadingDialog();
                if (rsa2PublicKeyBaseEntity.getState() == 0) {
                    if (typePay == GlobalConstants.PAY_WECHAT) {
                        new WechatPaid(SendVipActivity.this,
                                rsa2PublicKeyBaseEntity.data, GlobalConstants.PAY_BUY_VIP);
                    } else if (typePay == GlobalConstants.PAY_BALANCE) {
                        intent.setClass(SendVipActivity.this, PaySuccessActivity.class);
                        // Records PAY_BUY_VIP in the global PAY_ACTIVITY before the success screen
                        // starts. That static field is shared across the whole app.
                        GlobalConstants.PAY_ACTIVITY = GlobalConstants.PAY_BUY_VIP;
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast(rsa2PublicKeyBaseEntity.getMessage());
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
    protected void onDestroy() {
        super.onDestroy();
        if (mDialogChooseIdentity != null) {
            mDialogChooseIdentity.dismiss();
        }
    }
}
