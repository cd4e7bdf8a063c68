/*
 * Shows the signed-in user's wallet: a balance, a total figure, and a paged list of amount records
 * loaded from the server. initView wires the refresh layout and adapter over listAdWallet, and
 * initData picks the labels by user type, restores the shortcut bar's dismissed state, and loads
 * page 1. getApiAmountList is the only loader; page, isFirstLoad and listAdWallet are state shared
 * by it, the refresh and load-more callbacks and the retry click. The shortcut either opens
 * MainSendTaskActivity on tab 3 directly or, for the task-doing type, first switches role through
 * getApiChooseIdentity.
 */
package com.bravonor.lgt.activity.tasksend;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.adapter.AdMyWalletRvAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.AdAmountListBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.SwipeItemLayout;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的钱包功能页面
 */
public class SendTaskMyWalletActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_balanceMoney)
    TextView tvBalanceMoney;//余额钱
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;//发布者充值成功后，货主充值总金额；流量主账户总共赚取gold
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_balanceMoneyHint)
    TextView tvBalanceMoneyHint;
    @BindView(R.id.tv_totalMoneyHint)
    TextView tvTotalMoneyHint;
    //是否是第一次加载
    private boolean isFirstLoad = true;

    /**
     * Rows shown by mAdapter; the adapter is given this same list instance, so rows appended here
     * appear once notifyDataSetChanged runs, and it is cleared only when a page-1 response
     * succeeds.
     */
    private List<AdAmountListBean.AmountListBean> listAdWallet;
    private AdMyWalletRvAdapter mAdapter;
    @BindView(R.id.ll_send_task_manager)
    LinearLayout llManager;
    @BindView(R.id.tv_jumpManager)
    TextView tvJumpManager;
    @BindView(R.id.iv_close)
    ImageView ivCloseJumpManager;
    /**
     * Read once in initData; it chooses the hint texts, which total is shown (recharge or income),
     * whether recharge is visible and what the shortcut does; a value matching neither type leaves
     * those untouched.
     */
    private int user_type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_task_mywallet;
    }

    @Override
    protected void initView() {
        // Dispatches to the override below, so the base title bar is restyled right after the base
        // class builds it.
        setBaseTopTitle(true, 0, R.string.strMyWallet, 0, 8);
        setBaseListLayout();
        tvWithdraw.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
        listAdWallet = new ArrayList<>();
        mAdapter = new AdMyWalletRvAdapter(this, listAdWallet);
        refresh_baseList.setRefreshHeader(new ClassicsHeader(this));
        rv_baseList.setLayoutManager(new LinearLayoutManager(this));
        // Lets list items use SwipeItemLayout swipe gestures inside the RecyclerView.
        rv_baseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rv_baseList.setAdapter(mAdapter);
        refresh_baseList.setOnRefreshListener(this);
        // Both callbacks funnel into getApiAmountList; refresh resets page to 1, load-more keeps
        // it.
        refresh_baseList.setOnLoadMoreListener(this);
        //关闭便捷跳转信息
        ivCloseJumpManager.setOnClickListener(this);
        //便捷跳转界面
        tvJumpManager.setOnClickListener(this);

    }

    /**
     * Lets the base class set up the bar, then makes the bar transparent with a white title and
     * shows a white back icon whose click finishes this activity.
     */
    @Override
    public void setBaseTopTitle(boolean isFinishView, int intImageBackID, int intMiddleTitleID, int intImageRightID, int intRightTextID) {
        super.setBaseTopTitle(isFinishView, intImageBackID, intMiddleTitleID, intImageRightID, intRightTextID);
        View v = findViewById(R.id.ll_baseTopTitle);
        v.setBackgroundColor(getResources().getColor(R.color.tt_transparent));
        tv_baseTopTitleMiddle.setTextColor(getResources().getColor(R.color.white));
        ImageView iv = (ImageView) v.findViewById(R.id.iv_backWhiteBase);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Cached here because onClick and the list callback read it again after the request
        // returns.
        user_type = UserManager.getInstance().getUserType();

        //发布者设置
        if (user_type == GlobalConstants.USER_TYPE1_TASK_SEND) {
            tvBalanceMoneyHint.setText(getResources().getString(R.string.strAvaliableMoney));
            tvTotalMoneyHint.setText(getResources().getString(R.string.strRechargeMoney));

        }//流量主
        else if (user_type == GlobalConstants.USER_TYPE2_TASK_DO) {
            tvBalanceMoneyHint.setText(getResources().getString(R.string.strBalanceMoneyHint));
            tvTotalMoneyHint.setText(getResources().getString(R.string.strTotalMoney));

        }

        // This flag is written true when the user taps the close icon, so a dismissed shortcut bar
        // stays hidden on every later visit.
        boolean isCloseClick= Spf.getBooleanSpf("close_my_walle_jump");
        if (isCloseClick){
            llManager.setVisibility(View.GONE);
        }else {
            llManager.setVisibility(View.VISIBLE);
        }
        // Starts from page 1 with isFirstLoad set so the first request shows the loading dialog.
        this.page = 1;
        isFirstLoad = true;
        getApiAmountList();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase://退出当前页面
                finish();
                break;
            case R.id.iv_close:
                llManager.setVisibility(View.GONE);
                Spf.putBooleanSpf("close_my_walle_jump",true);
                break;
            case R.id.tv_jumpManager:
                // The task-sending type is already in the right role and jumps straight to tab 3;
                // the task-doing type must switch role on the server first.
                if (user_type == GlobalConstants.USER_TYPE1_TASK_SEND) {
                    intent.setClass(this, MainSendTaskActivity.class);
                    intent.putExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 3);
                    startActivity(intent);
                } else if (user_type == GlobalConstants.USER_TYPE2_TASK_DO) {
                    getApiChooseIdentity();
                }

                break;
            // Retry from the empty or error view behaves like the initial load, including the
            // loading dialog.
            case R.id.tv_noDataNext://重新刷新
                this.page = 1;
                isFirstLoad = true;
                getApiAmountList();
                break;
            case R.id.tv_recharge:
                intent.setClass(this, SendTaskRechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_withdraw://提现钱包

                intent.setClass(this, WebWannengActivity.class);
                // The withdraw page address is the host stored under SpfKey.STR_M_HOST plus a
                // fixed path, opened in WebWannengActivity.
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/withdraw/index");
                startActivity(intent);
                // Records a MobclickAgent analytics event for the withdraw tap.
                MobclickAgent.onEvent(this, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMyDraw));
                break;
        }
    }

    //选择身份
    private void getApiChooseIdentity() {
        showLoadingDialog();
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_login_role)
                .params("type", GlobalConstants.USER_TYPE1_TASK_SEND)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> baseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // A null data payload gets the generic failure toast; a payload with a
                        // non-zero state shows the server's own message instead.
                        if (baseEntity.data != null) {
                            if (baseEntity.state == 0 && baseEntity.data != null) {

                                // The tracked activities are finished before the new main screen
                                // starts, so the old role's screens are not left behind it.
                                FinishActivityManager.getManager().finishAllActivity();
                                //重新绑定别名为新身份
                                StaticMethod.setIsBindAliasAdOrDo(SendTaskMyWalletActivity.this);
                                Spf.putStringSpf(SpfKey.RED_RADUIS_SEND, GlobalConstants.RED_RADUIS_SEND_VALUE);
                                intent.setClass(SendTaskMyWalletActivity.this, MainSendTaskActivity.class);
                                intent.putExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 3);
                                startActivity(intent);

                                // The user info is saved after startActivity, from the same
                                // callback.
                                UserManager.getInstance().saveUserInfo(baseEntity.data);

                            } else {
                                ToastUtils.showToast(baseEntity.message);

                            }
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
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

    private int page = 1;
    /**
     * Created during activity construction with no looper argument, so it runs on the main thread;
     * what 0 makes the adapter redraw after the list has been appended to.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Fetches the current page; on success, page 1 resets the list and the header figures, a
     * non-empty page is appended and page advances, and an empty page leaves page unchanged.
     */
    private void getApiAmountList() {
        // Only the initial load and the retry show the dialog; the flag is cleared at once, so
        // later refresh or load-more calls rely on the refresh layout's own indicator.
        if (isFirstLoad && !isFinishing()) {
            showLoadingDialog();
            isFirstLoad = false;
        }
        OkGo.<BaseEntity<AdAmountListBean>>get("https://api.wallet.example/api/bag/amountlist")
                .params("page", page)
                .execute(new JsonCallback<BaseEntity<AdAmountListBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<AdAmountListBean> baseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // Both animations are ended whichever gesture started the request, because
                        // the callback does not know which one did.
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        if (baseEntity.getState() == 0) {
                            SystemOutClass.syso("钱包列表页page000000。。。", page);
                            // Header values change only with page 1, so paging further does not
                            // touch the balance or the totals.
                            if (page == 1) {
                                SystemOutClass.syso("钱包列表页page11111。。。", page);
                                listAdWallet.clear();
                                tvBalanceMoney.setText(getResources().getString(R.string.strBalanceMoney, StaticMethod.fenToYuan(baseEntity.data.getAmount())));
                                tvWithdraw.setVisibility(View.VISIBLE);
                                if (user_type == GlobalConstants.USER_TYPE1_TASK_SEND) {
                                    // The task-sending type sees its recharge total and can
                                    // recharge; the task-doing type sees its income total and the
                                    // recharge button is hidden.
                                    tvTotalMoney.setText(StaticMethod.fenToYuan(baseEntity.data.getRecharge()));
                                    tvRecharge.setVisibility(View.VISIBLE);
                                } else if (user_type == GlobalConstants.USER_TYPE2_TASK_DO) {
                                    SystemOutClass.syso("流量主收入总金额。。。。", baseEntity.data.getIncome());
                                    tvTotalMoney.setText(StaticMethod.fenToYuan(baseEntity.data.getIncome()));
                                    tvRecharge.setVisibility(View.GONE);
                                }
                                SystemOutClass.syso("钱包列表页listAdWallet11111。。。", listAdWallet.size());
                            }
                            // An empty first page shows the no-data view; an empty later page only
                            // toasts, and since page is not advanced the next load-more asks for
                            // the same page again.
                            if (baseEntity.data.getAmount_list().size() == 0) {
                                if (page == 1) {
                                    setBaseListSetData(false, intNoData, GlobalConstants.NODATA);
                                } else {
                                    ToastUtils.showToast(R.string.strNoMoreData);
                                }

                            } else {
                                setBaseListSetData(true, 0, "");
                                SystemOutClass.syso("钱包列表页listAdWallet。。。", listAdWallet.size());

                                List<AdAmountListBean.AmountListBean> listMiddle = baseEntity.data.getAmount_list();

                                SystemOutClass.syso("钱包列表页listMiddle。。。", listMiddle.size());
                                // Example: page 1 returns 10 rows, so the list holds 10 and page
                                // becomes 2; load-more returns 10 more, so 20 and page 3; a
                                // pull-to-refresh sets page back to 1 and the clear leaves 10.
                                listAdWallet.addAll(listMiddle);
                                SystemOutClass.syso("钱包列表页listAdWalletzoo毒贩夫妇付。。。", listAdWallet.size());
                                handler.sendEmptyMessage(0);
                                page++;
                            }

                        } else {
                            // A non-zero state on page 1 replaces the list with the no-network
                            // view; on later pages the rows stay and a toast shows the server
                            // message, or the generic text when it is empty.
                            if (page == 1) {
                                setBaseListSetData(false, intNoNetWork, "");
                            } else {
                                if (TextUtils.isEmpty(baseEntity.getMessage())) {
                                    ToastUtils.showToast(R.string.strRequestFailed);
                                } else {
                                    ToastUtils.showToast(baseEntity.getMessage());
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        refresh_baseList.finishLoadMore();
                        if (page == 1) {
                            setBaseListSetData(false, intNoNetWork, "");
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }

                });
    }


    /**
     * isFirstLoad is cleared so no dialog covers the pull-to-refresh header.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isFirstLoad = false;
        this.page = 1;
        getApiAmountList();
    }

    /**
     * page already holds the next unfetched page number because each non-empty response
     * incremented it.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isFirstLoad = false;
        getApiAmountList();
    }
}
