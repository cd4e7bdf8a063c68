/*
 * Runs the screen where a user composes a task listing and pays for it. The parameters request
 * fills the type and device grids, the time and frequency pickers, the rates and any saved draft.
 * Text watchers then keep the payable total, the per-task earning and the VIP saving current as
 * fields change. Steps are added or edited through DialogReleasePic and held in
 * AdReleaseRvAdapter, with per-type step counts kept in static GlobalConstants fields. Submitting
 * runs validation (which also saves the draft), then a maximum-price check, an account fetch and a
 * payment dialog, then any picture uploads, and finally the task post. Leaving by back or the back
 * icon saves the draft through ReleaseTaskManager so the next visit can restore it.
 */
package com.bravonor.lgt.activity.tasksend;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.PaySuccessActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.adapter.AdReleaseDeviceGvAdapter;
import com.bravonor.lgt.adapter.AdReleaseRvAdapter;
import com.bravonor.lgt.adapter.AdReleaseTypeGvAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.AccountBean;
import com.bravonor.lgt.beanapi.AdTaskReleaseBean;
import com.bravonor.lgt.beanapi.ImageBean;
import com.bravonor.lgt.beanapi.PayBean;
import com.bravonor.lgt.beanapi.TaskBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.beanlocal.PopRvItemBean;
import com.bravonor.lgt.beanlocal.ReleaseBean;
import com.bravonor.lgt.beanlocal.ReleaseBeanItem;
import com.bravonor.lgt.dialog.DialogReleaseCheckPrice;
import com.bravonor.lgt.dialog.DialogReleaseGuide;
import com.bravonor.lgt.dialog.DialogReleasePay;
import com.bravonor.lgt.dialog.DialogReleasePic;
import com.bravonor.lgt.dialog.DialogReleaseUnVip;
import com.bravonor.lgt.dialog.DialogSecurityDeposit;
import com.bravonor.lgt.dialog.PopRecycleview;
import com.bravonor.lgt.dialog.PopReleaseChooseType;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.method.WechatPaid;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.IsAppInstalledUtils;
import com.bravonor.lgt.utils.KeyBoardUtils;
import com.bravonor.lgt.utils.ReleaseTaskManager;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.TimeUtil;
import com.bravonor.lgt.utils.UtilPicker;
import com.bravonor.lgt.view.EditTextClearPoint;
import com.bravonor.lgt.view.FullyLinearLayoutManager;
import com.bravonor.lgt.view.NoScrollGridView;
import com.lvfq.pickerview.view.TimePickerViewHaveCancel;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布任务类
 */
public class SendTaskReleaseActivity extends BaseActivity implements DialogReleasePic.OnDialogPicListener {
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    @BindView(R.id.tv_timeDo)
    TextView tvTimeDo;
    @BindView(R.id.tv_timeAudit)
    TextView tvTimeAudit;
    @BindView(R.id.tv_countDo)
    TextView tvCountDo;
    @BindView(R.id.tv_offlinDate)
    TextView tvOfflinDate;
    @BindView(R.id.iv_copyWechat)
    ImageView ivCopyWechat;
    /**
     * Unlike its neighbours this view is not bound by annotation; initView looks it up with
     * findViewById before anything else runs.
     */
    public LinearLayout llTaskAdd;
    @BindView(R.id.rv_taskAdd)
    RecyclerView rvTaskAdd;
    @BindView(R.id.iv_addTask)
    ImageView ivAddTask;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.ll_addWechat)
    LinearLayout llAddWechat;
    //任务类型
    @BindView(R.id.gv_taskType)
    NoScrollGridView gvTaskType;
    //任务设备
    @BindView(R.id.gv_taskDevice)
    NoScrollGridView gvTaskDevice;
    //任务单价
    @BindView(R.id.et_taskPrice)
    EditTextClearPoint etTaskPrice;
    @BindView(R.id.et_taskAppName)
    EditText etTaskAppName;
    //任务要求
    @BindView(R.id.ll_taskRequire)
    LinearLayout llTaskRequire;
    @BindView(R.id.et_taskRequireHint)
    EditText etTaskRequireHint;
    //任务数量
    @BindView(R.id.et_taskNumber)
    EditText etTaskNumber;
    //置顶天数
    @BindView(R.id.et_topDay)
    EditText etTopDay;
    //项目名称
    @BindView(R.id.et_projectNameHint)
    EditText etProjectNameHint;
    /**
     * Clears the task count when tapped; its visibility depends both on whether etTaskNumber has
     * text and on whether that field has focus.
     */
    @BindView(R.id.iv_delNum)
    ImageView iv_delNum;
    //添加微信号
    @BindView(R.id.tv_addWechat)
    TextView tvAddWechat;
    //添加协议
    @BindView(R.id.tv_addProtocol)
    TextView tvAddProtocol;
    @BindView(R.id.tv_releaseVideo)
    TextView tvReleaseVideo;
    //优惠任务价格 VIP省的钱文本
    @BindView(R.id.tv_vipTypeRelease)
    TextView tvVipTypeRelease;
    @BindView(R.id.ll_vipRelease)
    LinearLayout llVipRelease;
    //保证金
    @BindView(R.id.tv_securityDeposit)
    TextView tvSecurityDeposit;
    //推荐价初始化赋值
    @BindView(R.id.tv_tuiJianPrice)
    TextView tvTuiJianPrice;
    //总置顶费用初始化赋值
    @BindView(R.id.tv_topPriceTotal)
    TextView tvTopPriceTotal;
    /**
     * Shows the user's remaining free top days and is made visible only when that count, stored in
     * GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP, is above zero.
     */
    @BindView(R.id.tv_top_num)
    TextView tvTopMum;
    //还需支付的费用
    @BindView(R.id.tv_payTotalPrice)
    TextView tvPayTotalPrice;
    //做任务可得的单价
    @BindView(R.id.tv_doTaskPrice)
    TextView tvDoTaskPrice;

    /**
     * Filled from the strNeedPayHint resource with the deposit rate string taken from the
     * parameters response.
     */
    @BindView(R.id.tv_payTotalHint)
    TextView tvPayTotalHint;

    /**
     * Created only when the parameters response arrives, from its os list; the device grid click
     * listener reads it, so the grid has no adapter or clicks before then.
     */
    private AdReleaseDeviceGvAdapter adapterDevice;
    /**
     * Holds the task steps; its mData is what validation counts, what saveData stores in the draft
     * and what getUserAccount hands on for upload and submission.
     */
    private AdReleaseRvAdapter adapterRv;
    /**
     * Built from listBeen in the parameters callback; the type grid click handler returns early
     * while this is still null.
     */
    private AdReleaseTypeGvAdapter adapterType;
    //任务类型结构体
    private List<AdTaskReleaseBean.TypeListBean> listBeen;
    //任务单价最小值
    private int minPrice = 0;
    //任务数量最小值
    private int minCount = -1;

    //完成时间
    private ArrayList<AdTaskReleaseBean.CompleteTimeListBean> listTimeDo = new ArrayList<>();
    //审核时间
    private ArrayList<AdTaskReleaseBean.ReviewTimeListBean> listTimeAudi = new ArrayList<>();
    //刷新频次
    private ArrayList<AdTaskReleaseBean.FrequencyListBean> listCountDo = new ArrayList<>();

    /**
     * The two rule entries shown in the title bar popup; their positions 0 and 1 decide which
     * contract page the popup click handler opens.
     */
    private List<PopRvItemBean> mListGuiZe;
    /**
     * Opened and closed by tapping the title bar's right icon, and dismissed in onDestroy.
     */
    private PopRecycleview popRecycleviewGuiZe;
    /**
     * The last total formatted by totalPricePayMethod with two decimals; getUserAccount converts
     * it with StaticMethod.changeY2F and parses it as an int for the pay dialog, so a total must
     * have been computed before submission.
     */
    private String strTotalPricePay;
    /**
     * The draft loaded from ReleaseTaskManager in the parameters callback; it is set back to null
     * when the draft's type is not among the offered types, which skips all field restoring.
     */
    private ReleaseBean releaseBean;
    //用于添加步骤是否显示的popup
    private PopReleaseChooseType popRelease;
    /**
     * True means the next tap on the add icon should show the step type popup; onClick flips it
     * and the popup's dismiss listener puts it back to true.
     */
    private boolean isShowPopRelease = true;
    //只是刚进来时的原始数据 重新设置下
    private List<ReleaseBeanItem> mList;

    //发布任务步骤弹窗
    private DialogReleasePic dialogPic;
    /**
     * Collects everything that is submitted: picker choices are written into it as soon as they
     * are made, the text fields are copied in by saveData, and totalPricePayMethod stores the
     * total. The same object is persisted as the draft and passed to sendApiReleaseData.
     */
    private ReleaseBean releaseBeanSave = new ReleaseBean();

    /**
     * Percentage string from the server, parsed with BigDecimal in totalPricePayMethod; for
     * example "10" adds 10 percent of price times count to the total. It stays null until the
     * parameters response arrives.
     */
    private String deposit_rate;
    /**
     * Percentage string used only by setBaiFenBiVip to work out the deposit part of the saving a
     * VIP would get.
     */
    private String deposit_rate_diff;
    /**
     * Percentage string taken off the unit price to show what a doer earns per task; "20" turns
     * 1.50 into 1.20.
     */
    private String commission_rate;
    private String commission_rate_diff;
    /**
     * Per-day amount passed through StaticMethod.fenToYuan and multiplied by all typed top days to
     * give the top-day part of the VIP saving.
     */
    private int top_price_diff;
    /**
     * Read together with vip_time by StaticMethod.getVipType to choose between the not-VIP, active
     * and expired cases that show or hide the upgrade row.
     */
    private int vip;
    private String vip_time;
    /**
     * Per-day top price from the server. The top-day watcher multiplies it directly;
     * totalPricePayMethod first passes it through StaticMethod.fenToYuan.
     */
    private int topPrice;
    /**
     * Cost of the paid top days only: (typed days minus free days) times topPrice, or 0 when the
     * typed days fit within the free count.
     */
    private int topPriceTotal;

    double max;
    private DialogReleaseGuide dialogReleaseGuide;
    private DialogReleaseUnVip dialogVip;
    /**
     * The list the adapter passes with an edit click; the item at positionEditor in it is opened
     * in the edit dialog.
     */
    private List<ReleaseBeanItem> mDataChange;
    /**
     * Index that onOKPicClick replaces when an edit is confirmed; the edit click sets it before
     * the dialog opens, so it always refers to the step being edited.
     */
    private int positionEditor = 0;
    /**
     * Contact id read from preferences; when empty its row is hidden, otherwise it is shown and
     * the copy icon copies it.
     */
    private String cs_wx;
    /**
     * Mirrors whether etTaskNumber has focus, so typing shows the delete icon only while the field
     * is focused.
     */
    boolean isTaskNumber = false;
    /**
     * Steps of types 2, 4 or 5 that carry at least one picture; its size is the number of
     * successful uploads sendApiUploadPic waits for before posting.
     */
    private List<ReleaseBeanItem> mListHavePic;
    /**
     * Every step in the order shown; sendApiUploadPic replaces uploaded entries in place with
     * copies carrying the returned image id, and sendApiReleaseData serialises this list as the
     * step parameter.
     */
    private List<ReleaseBeanItem> mListOver;
    /**
     * Choice made in DialogSecurityDeposit; it is passed back to the dialog when reopened, and 0
     * selects the strReturnOff label while anything else selects strReturnEnd.
     */
    private int securityDepositType = 0;
    private DialogReleaseCheckPrice mDialogReleaseCheckPrices;
    private DialogSecurityDeposit mDialogSecurityDeposit;
    private boolean isShowDialogCheck = false;
    /**
     * Set to true when the saved draft's type matches one of the offered types; when it is still
     * false after that loop, the draft is cleared and the defaults are used.
     */
    private boolean isExistSaveInfo = false;
    /**
     * Names of the chosen device and type, kept only so the draft can show them again; the int
     * values beside them are what gets submitted.
     */
    private String valueDeviceStr;
    private String valueTypeStr;
    private int valueDevice;
    private int valueType;
    /**
     * Grid positions of the current device and type, set by taps or by draft restore; both start
     * at 0.
     */
    private int indexDevice;
    private int indexType;

    @Override
    protected void initView() {
        // Looked up here because this field carries no binding annotation.
        llTaskAdd = findViewById(R.id.ll_taskAdd);
        // Base layout and title are set up first; the title bar's right icon later toggles the
        // rules popup through onClick.
        setBaseDetailLayout();
        setBaseTopTitle(false, 0, R.string.strReleaseTask, 0, 0);

        mListGuiZe = new ArrayList<>();
        clickProtocol();
        // The stored contact id decides whether the add-contact row appears at all.
        cs_wx = Spf.getStringSpf(SpfKey.CS_WX);

        if (TextUtils.isEmpty(cs_wx)) {
            llAddWechat.setVisibility(View.GONE);
        } else {
            llAddWechat.setVisibility(View.VISIBLE);
            tvAddWechat.setText(cs_wx);
        }

        //弹窗- 规则弹窗显示
        PopRvItemBean itemRvGuiZe1 = new PopRvItemBean(getResources().getString(R.string.strAfterChanShengMing), false);
        PopRvItemBean itemRvGuiZe2 = new PopRvItemBean(getResources().getString(R.string.strDisclaimers), false);
        mListGuiZe.add(itemRvGuiZe1);
        mListGuiZe.add(itemRvGuiZe2);

        popRecycleviewGuiZe = new PopRecycleview(this, mListGuiZe, 2);
        // Both entries reuse the inherited intent object; each launch overwrites its url extra
        // with the preference host plus a fixed contract path.
        popRecycleviewGuiZe.setPopRvListener(new PopRecycleview.OnPopRvListener() {
            @Override
            public void onPopItemRvClick(PopRvItemBean rvBean, int position) {
                switch (position) {
                    case 0:
                        intent.setClass(SendTaskReleaseActivity.this, WebWannengActivity.class);
                        intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/contract/taskApply");
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(SendTaskReleaseActivity.this, WebWannengActivity.class);
                        intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/contract/taskRelease");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        // Dropping focus here keeps the delete icon hidden, because the focus listener shows it
        // only while this field is focused.
        etTaskNumber.clearFocus();

        // Starts empty; getApiReleaseData refills it from the draft and hands it back to the
        // adapter.
        mList = new ArrayList<>();
        adapterRv = new AdReleaseRvAdapter(this, mList);
        // The layout manager is set up in this order before it is attached; nested scrolling is
        // turned off so the step list does not scroll on its own inside the page.
        FullyLinearLayoutManager fullLinearLayoutManager = new FullyLinearLayoutManager(this);
        //首先调用这个方法
        fullLinearLayoutManager.setSmoothScrollbarEnabled(true);
        //然后调用这个方法
        fullLinearLayoutManager.setAutoMeasureEnabled(true);
        rvTaskAdd.setLayoutManager(fullLinearLayoutManager);
        rvTaskAdd.setNestedScrollingEnabled(false);
        rvTaskAdd.setHasFixedSize(true);
        rvTaskAdd.setAdapter(adapterRv);

        //任务设备单选
        gvTaskDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //判断是否选中
                if (adapterDevice.lists.get(i).isClick()) {
                    //判断点击的item是否为当前选中的
                    if (indexDevice != i) {
                        adapterDevice.lists.get(indexDevice).setClick(true);
                        adapterDevice.lists.get(i).setClick(false);
                    } else {
                        adapterDevice.lists.get(i).setClick(true);
                    }
                    indexDevice = i;
                } else {
                    //判断点击的item是否为当前选中的
                    if (indexDevice != i) {
                        adapterDevice.lists.get(indexDevice).setClick(false);

                        adapterDevice.lists.get(i).setClick(true);

                    } else {
                        adapterDevice.lists.get(i).setClick(false);
                    }
                    indexDevice = i;
                }
                // Read after the flag changes so the submitted device always follows the last
                // tapped cell.
                valueDevice = adapterDevice.lists.get(indexDevice).getValue();
                valueDeviceStr = adapterDevice.lists.get(indexDevice).getName();
                //单选时必须放在循环之后。
                adapterDevice.notifyDataSetChanged();
            }
        });
        gvTaskType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps can arrive before the parameters response has built the adapter and type
                // list, so both must be present.
                if (adapterType == null) {
                    return;
                }
                if (listBeen == null) {
                    return;
                }

                // The tapped type's minimums are applied before any selection logic: minPrice and
                // minCount later gate validation, and the hints show them, with the price passed
                // through fenToYuan.
                minPrice = adapterType.getItem(i).getMin_price();
                etTaskPrice.setHint(getResources().getString(R.string.strTaskPriceHint, StaticMethod.fenToYuan(adapterType.getItem(i).getMin_price())));
                minCount = adapterType.getItem(i).getMin_count();
                etTaskNumber.setHint(getResources().getString(R.string.strTaskNumberHint, minCount));

                //判断是否选中
                if (listBeen.get(i).isClick()) {
                    //判断点击的item是否为当前选中的
                    if (indexType != i) {
                        listBeen.get(indexType).setClick(true);
                        listBeen.get(i).setClick(false);
                    } else {
                        listBeen.get(i).setClick(true);
                    }
                    indexType = i;
                } else {
                    //判断点击的item是否为当前选中的
                    if (indexType != i) {
                        listBeen.get(indexType).setClick(false);

                        listBeen.get(i).setClick(true);

                    } else {
                        listBeen.get(i).setClick(false);
                    }
                    indexType = i;
                }

                // As with devices, the submitted type value and name come from indexType, which is
                // the last tapped position.
                valueType = listBeen.get(indexType).getValue();
                valueTypeStr = listBeen.get(indexType).getName();

                //单选时必须放在循环之后。
                adapterType.notifyDataSetChanged();
            }
        });


        etTaskNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.matches needs the whole text to match, so only a lone "0" is cleared;
                // "05" stays. The setText call re-enters this watcher with empty text, which hides
                // the delete icon and recomputes the total.
                if (etTaskNumber.getText().toString().matches("^0")) {
                    etTaskNumber.setText("");
                }
                if (TextUtils.isEmpty(etTaskNumber.getText().toString().trim())) {
                    iv_delNum.setVisibility(View.GONE);
                } else {
                    // Shows the delete icon for non-empty text only while the field has focus, the
                    // same rule the focus listener applies.
                    if (isTaskNumber) {
                        iv_delNum.setVisibility(View.VISIBLE);
                    }
                }
                // Each change to the count recomputes the payable total, the doer price and the
                // VIP saving.
                totalPricePayMethod();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Tracks focus for the text watcher and toggles the delete icon on focus changes: shown
        // only when focused and non-empty, hidden when focus leaves.
        etTaskNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                SystemOutClass.syso("是否含有焦点。。。。", hasFocus);
                isTaskNumber = hasFocus;
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etTaskNumber.getText().toString().trim())) {
                        iv_delNum.setVisibility(View.VISIBLE);
                    } else {
                        iv_delNum.setVisibility(View.GONE);
                    }
                } else {
                    iv_delNum.setVisibility(View.GONE);
                }
            }
        });


        // Each change to the unit price recomputes everything derived from it.
        etTaskPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalPricePayMethod();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //优惠价格 需计算总价格
        tvVipTypeRelease.setText(Html.fromHtml(getResources().getString(R.string.strShengjiMoney, "0.00")));

        etTopDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // As with the count, only a lone "0" is cleared, and the re-entered call with
                // empty text takes the else branch below.
                if (etTopDay.getText().toString().matches("^0")) {
                    etTopDay.setText("");
                } else {
                    SystemOutClass.syso("置顶天数的监听。。。。。", etTopDay.getText().toString().trim());
                    if (!"".equals(etTopDay.getText().toString().trim())) {
                        try {
                            // With 3 free days left and 5 typed, 3 - 5 is negative, so
                            // topPriceTotal = (5 - 3) * topPrice; typing 2 instead leaves it at 0.
                            if ((GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP - Integer.parseInt(etTopDay.getText().toString().trim())) >= 0) {
                                topPriceTotal = 0;
                            } else {
                                topPriceTotal = (Integer.parseInt(etTopDay.getText().toString().trim()) - GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP) * topPrice;
                            }
                            // A negative total, as integer overflow on a very large day count or
                            // topPrice can give, shows zero, clears the field and asks for an
                            // integer; clearing re-enters the watcher with empty text.
                            if (String.valueOf(topPriceTotal).contains("-")) {
                                tvTopPriceTotal.setText(getResources().getString(R.string.strTopPriceTatle, StaticMethod.fenToYuan(0)));
                                etTopDay.setText("");
                                ToastUtils.showToast(R.string.strPleaseInt);
                            } else {
                                tvTopPriceTotal.setText(getResources().getString(R.string.strTopPriceTatle, StaticMethod.fenToYuan(topPriceTotal)));
                            }
                            SystemOutClass.syso("置顶天数的监听num。。。。。", (GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP + etTopDay.getText().toString().trim()));
                            // The remaining free days label is refreshed on each valid entry, but
                            // only shown when the count is positive.
                            if (GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP > 0) {
                                tvTopMum.setText(Html.fromHtml(getResources().getString(R.string.strshengyutianshu, String.valueOf(GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP))));
                                tvTopMum.setVisibility(View.VISIBLE);
                            }
                            //当输入天数不超过自己的置顶天数时。置顶置零
                            if (GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP >= Integer.parseInt(etTopDay.getText().toString().trim())) {
                                tvTopPriceTotal.setText(getResources().getString(R.string.strTopPriceTatle, StaticMethod.fenToYuan(0)));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            tvTopPriceTotal.setText(getResources().getString(R.string.strTopPriceTatle, StaticMethod.fenToYuan(0)));
                            etTopDay.setText("");
                            ToastUtils.showToast(R.string.strPleaseInt);
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An empty field costs nothing; it still falls through to the total
                        // recompute below.
                        tvTopPriceTotal.setText(getResources().getString(R.string.strTopPriceTatle, StaticMethod.fenToYuan(0)));
                    }
                    // Skipped in the lone "0" branch because clearing the field already triggers a
                    // recompute through the re-entered watcher.
                    totalPricePayMethod();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        popRelease = new PopReleaseChooseType(this);
        popRelease.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal by any route, including touches outside the popup, resets the flag so
                // the next tap on the add icon shows it again.
                isShowPopRelease = true;
                SystemOutClass.syso("点击事件444444。。。。", isShowPopRelease);
            }
        });
        popRelease.setPopReleaseTypeListener(new PopReleaseChooseType.OnPopReleaseTypeListener() {
            @Override
            public void onOKPicClick(int index) {
                // The popup reports a step type from 1 to 7; a null bean tells setShowDialog this
                // is a new step rather than an edit.
                setShowDialog(index, null);
            }
        });


        adapterSet();
        // All these views are handled by the onClick switch below.
        tvTimeDo.setOnClickListener(this);
        tvTimeAudit.setOnClickListener(this);
        tvCountDo.setOnClickListener(this);
        tvOfflinDate.setOnClickListener(this);
        ivCopyWechat.setOnClickListener(this);
        ivAddTask.setOnClickListener(this);
        tvPreview.setOnClickListener(this);
        llRelease.setOnClickListener(this);
        iv_delNum.setOnClickListener(this);
        tvAddProtocol.setOnClickListener(this);
        tvReleaseVideo.setOnClickListener(this);
        llVipRelease.setOnClickListener(this);
        tvSecurityDeposit.setOnClickListener(this);
        // Starts the top-day cost at zero before any days are entered.
        tvTopPriceTotal.setText(getResources().getString(R.string.strTopPriceTatle, StaticMethod.fenToYuan(0)));
        etTaskAppName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty app name hides the recommended price; every other change sends a new
                // max-price request, one per edit.
                if (TextUtils.isEmpty(s)) {
                    tvTuiJianPrice.setVisibility(View.GONE);
                } else {
                    getApiTaskMaxPrice();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 总需支付费用
     */
    private void totalPricePayMethod() {
        // Builds the totals with BigDecimal from unit price, count and top days, treating each
        // empty field as 0. It relies on deposit_rate and commission_rate already being set from
        // the parameters response.
        BigDecimal priceTask;
        if (TextUtils.isEmpty(etTaskPrice.getText().toString().trim())) {
            priceTask = new BigDecimal("0");
        } else {
            priceTask = new BigDecimal(etTaskPrice.getText().toString().trim());
        }
        BigDecimal priceNum;
        if (TextUtils.isEmpty(etTaskNumber.getText().toString().trim())) {
            priceNum = new BigDecimal("0");
        } else {
            priceNum = new BigDecimal(etTaskNumber.getText().toString().trim());
        }
        BigDecimal priceTop;
        if (TextUtils.isEmpty(etTopDay.getText().toString().trim())) {
            priceTop = new BigDecimal("0");
        } else {
            // Only days beyond the free count cost anything; 5 typed with 3 free charges 2 days at
            // fenToYuan(topPrice), and 3 or fewer charge nothing.
            if (GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP >= Integer.parseInt(etTopDay.getText().toString().trim())) {
                priceTop = new BigDecimal("0");
            } else {
                priceTop = new BigDecimal(Integer.parseInt(etTopDay.getText().toString().trim()) - GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP).multiply(new BigDecimal(StaticMethod.fenToYuan(topPrice)));
            }
        }
        BigDecimal priceTaskTotal = priceTask.multiply(priceNum);
        // total = price * count * (1 + deposit_rate / 100) + top cost. For 1.50 * 100 with rate
        // "10" and no paid days: 150 + 15 + 0 = 165, shown as 165.00.
        Double total = priceTaskTotal.add(priceTaskTotal.multiply(new BigDecimal(deposit_rate)).divide(new BigDecimal(100))).add(priceTop).doubleValue();
        DecimalFormat df = new DecimalFormat("######0.00");
        strTotalPricePay = df.format(total);
        // The draft carries the same formatted total the label shows.
        releaseBeanSave.setTotalPrice(strTotalPricePay);
        tvPayTotalPrice.setText(Html.fromHtml(getResources().getString(R.string.strNeedPay, strTotalPricePay)));

        // The doer's price is the unit price less the commission percentage, price * (1 -
        // commission_rate / 100), formatted with two decimals.
        Double priceTaskDo = priceTask.multiply(new BigDecimal(1).subtract(new BigDecimal(commission_rate).divide(new BigDecimal(100)))).doubleValue();
        DecimalFormat df1 = new DecimalFormat("######0.00");
        String priceTaskDoStr = df1.format(priceTaskDo);
        tvDoTaskPrice.setText(Html.fromHtml(getResources().getString(R.string.strTaskPriceZhe, priceTaskDoStr)));

        // Non-VIPs and expired VIPs see the upgrade row with the saving computed from price times
        // count; active VIPs have it hidden and the saving is not recomputed.
        if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_UN) {
            SystemOutClass.syso("优惠价格不是会员。。。", "");
            setBaiFenBiVip(priceTaskTotal);
            llVipRelease.setVisibility(View.VISIBLE);
        } else if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_ING) {
            SystemOutClass.syso("优惠价格会员。。。", "");
            llVipRelease.setVisibility(View.GONE);
        } else if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_OVER) {
            SystemOutClass.syso("优惠价格会员已过期。。。", "");
            setBaiFenBiVip(priceTaskTotal);
            llVipRelease.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 优惠价格计算
     */
    private void setBaiFenBiVip(BigDecimal bigTask) {
        //押金
        BigDecimal totalBai = new BigDecimal(deposit_rate_diff).multiply(bigTask).divide(new BigDecimal(100));
        // totalBai (computed just above) is price * count * deposit_rate_diff / 100; with a
        // product of 150 and a rate of "5" it is 7.5.
        SystemOutClass.syso("优惠价格commission_rate_diff。。。", commission_rate_diff);
        SystemOutClass.syso("优惠价格deposit_rate_diff。。。", deposit_rate_diff);
        SystemOutClass.syso("优惠价格bigTask。。。", bigTask.toString());
        SystemOutClass.syso("优惠价格totalBai。。。", totalBai.toString());
        // Unlike the payable total, the top-day saving uses every typed day rather than only those
        // beyond the free count, each at fenToYuan(top_price_diff).
        BigDecimal bigTopBai;
        if (TextUtils.isEmpty(etTopDay.getText().toString().trim())) {
            bigTopBai = new BigDecimal("0");
        } else {
            bigTopBai = new BigDecimal(etTopDay.getText().toString().trim()).multiply(new BigDecimal(StaticMethod.fenToYuan(top_price_diff)));
        }
        SystemOutClass.syso("优惠价格bigTopBai。。。", bigTopBai.toString());
        //押金优惠 和 置顶优惠 之和
        BigDecimal totalBaiAll = totalBai.add(bigTopBai);
        SystemOutClass.syso("优惠价格totalBaiAll。。。", totalBaiAll.toString());
        // The sum is formatted with two decimals, so 7.5 plus a top saving of 0 is shown as 7.50.
        Double total = totalBaiAll.doubleValue();
        DecimalFormat df = new DecimalFormat("######0.00");
        String totalStr = df.format(total);
        tvVipTypeRelease.setText(Html.fromHtml(getResources().getString(R.string.strShengjiMoney, totalStr)));
    }

    /**
     * @param index   根据设置弹窗是否显示
     * @param bean    修改时的参数
     */
    private void setShowDialog(int index, ReleaseBeanItem bean) {
        // Each case closes the type popup first. Only adds (bean null) are checked against the
        // per-type cap, so an existing step can still be edited once its type is at the cap.
        switch (index) {
            case 1:
                popRelease.dismiss();
                // Types 1 to 5 are capped at GlobalConstants.RELEASE_NUM_MAX8, counted by the
                // matching static RELEASE_NUM field.
                if (bean == null && GlobalConstants.RELEASE_NUM1 >= GlobalConstants.RELEASE_NUM_MAX8) {
                    ToastUtils.showToast(getResources().getString(R.string.strAddMax1, GlobalConstants.RELEASE_NUM_MAX8));
                    return;
                }
                // A new dialog is built for every add or edit, and the latest one stays in
                // dialogPic for onOKPicClick and onActivityResult. It is only shown while the
                // activity is not finishing.
                dialogPic = new DialogReleasePic(SendTaskReleaseActivity.this, 1, bean);

                if (!SendTaskReleaseActivity.this.isFinishing()) {
                    dialogPic.show();
                }
                dialogPic.setOnDialogPicListener(SendTaskReleaseActivity.this);
                break;
            case 2:
                popRelease.dismiss();

                if (bean == null && GlobalConstants.RELEASE_NUM2 >= GlobalConstants.RELEASE_NUM_MAX8) {
                    ToastUtils.showToast(getResources().getString(R.string.strAddMax2, GlobalConstants.RELEASE_NUM_MAX8));
                    return;
                }
                dialogPic = new DialogReleasePic(SendTaskReleaseActivity.this, 2, bean);
                if (!SendTaskReleaseActivity.this.isFinishing()) {
                    dialogPic.show();
                }
                dialogPic.setOnDialogPicListener(SendTaskReleaseActivity.this);
                break;
            case 3:
                popRelease.dismiss();

                if (bean == null && GlobalConstants.RELEASE_NUM3 >= GlobalConstants.RELEASE_NUM_MAX8) {
                    ToastUtils.showToast(getResources().getString(R.string.strAddMax3, GlobalConstants.RELEASE_NUM_MAX8));
                    return;
                }
                dialogPic = new DialogReleasePic(SendTaskReleaseActivity.this, 3, bean);

                if (!SendTaskReleaseActivity.this.isFinishing()) {
                    dialogPic.show();
                }
                dialogPic.setOnDialogPicListener(SendTaskReleaseActivity.this);
                break;
            case 4:
                popRelease.dismiss();

                if (bean == null && GlobalConstants.RELEASE_NUM4 >= GlobalConstants.RELEASE_NUM_MAX8) {
                    ToastUtils.showToast(getResources().getString(R.string.strAddMax4, GlobalConstants.RELEASE_NUM_MAX8));
                    return;
                }
                dialogPic = new DialogReleasePic(SendTaskReleaseActivity.this, 4, bean);

                if (!SendTaskReleaseActivity.this.isFinishing()) {
                    dialogPic.show();
                }
                dialogPic.setOnDialogPicListener(SendTaskReleaseActivity.this);
                break;
            case 5:
                popRelease.dismiss();

                if (bean == null && GlobalConstants.RELEASE_NUM5 >= GlobalConstants.RELEASE_NUM_MAX8) {
                    ToastUtils.showToast(getResources().getString(R.string.strAddMax5, GlobalConstants.RELEASE_NUM_MAX8));
                    return;
                }
                dialogPic = new DialogReleasePic(SendTaskReleaseActivity.this, 5, bean);

                if (!SendTaskReleaseActivity.this.isFinishing()) {
                    dialogPic.show();
                }
                dialogPic.setOnDialogPicListener(SendTaskReleaseActivity.this);
                break;
            case 6:
                popRelease.dismiss();

                // Types 6 and 7 use the other cap, GlobalConstants.RELEASE_NUM_MAX1.
                if (bean == null && GlobalConstants.RELEASE_NUM6 >= GlobalConstants.RELEASE_NUM_MAX1) {
                    ToastUtils.showToast(getResources().getString(R.string.strAddMax6, GlobalConstants.RELEASE_NUM_MAX1));
                    return;
                }
                dialogPic = new DialogReleasePic(SendTaskReleaseActivity.this, 6, bean);

                if (!SendTaskReleaseActivity.this.isFinishing()) {
                    dialogPic.show();
                }
                dialogPic.setOnDialogPicListener(SendTaskReleaseActivity.this);
                break;
            case 7:
                popRelease.dismiss();

                if (bean == null && GlobalConstants.RELEASE_NUM7 >= GlobalConstants.RELEASE_NUM_MAX1) {
                    ToastUtils.showToast(getResources().getString(R.string.strAddMax7, GlobalConstants.RELEASE_NUM_MAX1));
                    return;
                }
                dialogPic = new DialogReleasePic(SendTaskReleaseActivity.this, 7, bean);

                if (!SendTaskReleaseActivity.this.isFinishing()) {
                    dialogPic.show();
                }
                dialogPic.setOnDialogPicListener(SendTaskReleaseActivity.this);
                break;
            default:
                break;
        }
    }


    private void adapterSet() {
        adapterRv.setItemClickListener(new AdReleaseRvAdapter.ItemReleaseClickListener() {
            @Override
            public void onItemEditorClick(final int position, List<ReleaseBeanItem> listItem) {
                // The list and position are kept so that onOKPicClick can replace this exact step
                // when the dialog confirms with isEdit.
                mDataChange = listItem;
                positionEditor = position;
                // The step's own type picks the dialog case, and passing the bean puts it in edit
                // mode, which bypasses the cap check.
                setShowDialog(mDataChange.get(position).getType(), mDataChange.get(position));
            }
        });
    }


    @Override
    protected void initData() {
        // All grids, pickers, rates and the draft depend on this request; the view work in
        // initView only sets up listeners.
        getApiReleaseData();
        MobclickAgent.onEvent(this, getString(R.string.eventTaskCreatePublish),
                getString(R.string.eventTaskCreatePublishSend));
    }


    /**
     * Only BACK is consumed here; other keys go to the default handling. Only the first BACK
     * press, with repeat count 0, saves the draft and closes, which avoids saving repeatedly on a
     * held key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SystemOutClass.syso("返回控件。。。。", keyCode);
        SystemOutClass.syso("返回控件event.getRepeatCount()。。。。", event.getRepeatCount());
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            saveData();
            finish();
        }
        // The result is true for every BACK event, including repeats, so none of them reaches the
        // default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    //保存任务发布页面数据
    private void saveData() {
        // The adapter's list is stored only when it is non-null; otherwise the draft keeps
        // whatever step list it already had.
        if (adapterRv.mData!=null)
        {
            SystemOutClass.syso("获取存储数据类型....", adapterRv.mData.size());
            releaseBeanSave.setMlistReleaseBeanItem(adapterRv.mData);
        }
        // Type and device come from the value fields that the grid taps and draft restore keep up
        // to date, not from the views.
        releaseBeanSave.setType(valueType);
        releaseBeanSave.setTypeStr(valueTypeStr);
        releaseBeanSave.setTask_os(valueDevice);
        releaseBeanSave.setTask_osStr(valueDeviceStr);
        releaseBeanSave.setTitle(etProjectNameHint.getText().toString().trim());
        releaseBeanSave.setContent(etTaskRequireHint.getText().toString().trim());
        releaseBeanSave.setApp_name(etTaskAppName.getText().toString().trim());
        if (TextUtils.isEmpty(etTaskPrice.getText().toString().trim())) {
            releaseBeanSave.setPrice(0);
        } else {
            // The typed price goes through StaticMethod.changeBranch before parseInt, so the draft
            // holds the converted integer that draft restore later passes back through fenToYuan.
            releaseBeanSave.setPrice(Integer.parseInt(StaticMethod.changeBranch(etTaskPrice.getText().toString().trim())));
        }
        if (TextUtils.isEmpty(etTaskNumber.getText().toString().trim())) {
            releaseBeanSave.setTotal_count(0);
        } else {
            releaseBeanSave.setTotal_count(Integer.parseInt(etTaskNumber.getText().toString().trim()));
        }
        if (TextUtils.isEmpty(etTopDay.getText().toString().trim())) {
            releaseBeanSave.setTop_time_limit(0);
        } else {
            releaseBeanSave.setTop_time_limit(Integer.parseInt(etTopDay.getText().toString().trim()));
        }
        // The end time is stored as the label text, possibly empty, and the request later sends it
        // unchanged.
        releaseBeanSave.setEnd_time(tvOfflinDate.getText().toString().trim());
        // Persisting here is what lets getApiReleaseData restore the page on the next visit.
        ReleaseTaskManager.getInstance().saveReleaseInfo(releaseBeanSave);
        // Leaves the doer price label at 0.00 until the next recompute.
        tvDoTaskPrice.setText(Html.fromHtml(getResources().getString(R.string.strTaskPriceZhe, "0.00")));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_offlinDate:
                KeyBoardUtils.closeKeybord(etTaskPrice, SendTaskReleaseActivity.this);
                // Closing the keyboard first keeps it from covering the picker. A chosen date that
                // fails TimeUtil.getDateAndDateBetween48H is rejected with a toast and the earlier
                // value stays; clearing empties the field.
                UtilPicker.alertTimerPickerBoolean(SendTaskReleaseActivity.this, TimePickerViewHaveCancel.Type.ALL, "yyyy-MM-dd HH:mm",
                        new UtilPicker.TimerPickerCallBackHaveCancel() {
                            @Override
                            public void onTimeSelect(String str) {
                                if (!TimeUtil.getDateAndDateBetween48H(str)) {
                                    ToastUtils.showToast(R.string.strOffLineToCurrentDate);
                                } else {
                                    tvOfflinDate.setText(str);
                                }
                            }

                            @Override
                            public void onTimeCancel() {

                            }

                            @Override
                            public void onTimeClear() {
                                tvOfflinDate.setText("");
                            }
                        });
                break;
            case R.id.tv_countDo:
                KeyBoardUtils.closeKeybord(etTaskPrice, SendTaskReleaseActivity.this);
                // The option lists stay empty until the parameters response fills them, so an
                // earlier tap only shows the request-failed toast.
                if (listCountDo.size() > 0) {
                    UtilPicker.alertBottomWheelOption(SendTaskReleaseActivity.this, listCountDo, new UtilPicker.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int position) {
                            tvCountDo.setText(listCountDo.get(position).getName());
                            // The picker writes both value and name into releaseBeanSave straight
                            // away, because saveData copies only the text fields and grid choices.
                            releaseBeanSave.setFrequency(listCountDo.get(position).getValue());
                            releaseBeanSave.setFrequencyStr(listCountDo.get(position).getName());
                        }
                    });
                } else {
                    ToastUtils.showToast(R.string.strRequestFailed);
                }
                break;
            case R.id.tv_timeAudit:
                KeyBoardUtils.closeKeybord(etTaskPrice, SendTaskReleaseActivity.this);
                if (listTimeAudi.size() > 0) {
                    UtilPicker.alertBottomWheelOption(SendTaskReleaseActivity.this, listTimeAudi, new UtilPicker.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int position) {
                            tvTimeAudit.setText(listTimeAudi.get(position).getName());
                            releaseBeanSave.setReview_time_limit(listTimeAudi.get(position).getValue());
                            releaseBeanSave.setReview_time_limitStr(listTimeAudi.get(position).getName());
                        }
                    });
                } else {
                    ToastUtils.showToast(R.string.strRequestFailed);
                }
                break;
            case R.id.tv_timeDo:
                KeyBoardUtils.closeKeybord(etTaskPrice, SendTaskReleaseActivity.this);
                if (listTimeDo.size() > 0) {
                    UtilPicker.alertBottomWheelOption(SendTaskReleaseActivity.this, listTimeDo, new UtilPicker.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int position) {
                            tvTimeDo.setText(listTimeDo.get(position).getName());
                            releaseBeanSave.setComplete_time_limit(listTimeDo.get(position).getValue());
                            releaseBeanSave.setComplete_time_limitStr(listTimeDo.get(position).getName());
                        }
                    });
                } else {
                    ToastUtils.showToast(R.string.strRequestFailed);
                }
                break;

            case R.id.iv_baseTopTitleRight:
                //规则弹窗
                SystemOutClass.syso("点击事件的弹窗规则。。。", popRecycleviewGuiZe.isShowing());
                // Tapping the title bar's right icon toggles the rules popup, anchored below that
                // icon with offsets from GlobalConstants.
                if (null == popRecycleviewGuiZe) {
                    return;
                }
                popRecycleviewGuiZe.setFocusable(true);

                if (popRecycleviewGuiZe.isShowing()) {
                    popRecycleviewGuiZe.dismiss();
                } else {
                    popRecycleviewGuiZe.showAsDropDown(findViewById(R.id.iv_baseTopTitleRight), -StaticMethod.Dp2Px(GlobalConstants.POP_GUIZE_X), StaticMethod.Dp2Px(GlobalConstants.POP_GUIZE_Y), Gravity.RIGHT);
                }

                break;
            case R.id.iv_copyWechat:
                //复制微信号
                copyText(cs_wx);
                break;
            case R.id.iv_addTask:
                // When showing, the flag is set and then flipped to false, so the next tap takes
                // the dismiss branch; that branch leaves it true after the flip, and the dismiss
                // listener also resets it.
                if (isShowPopRelease) {
                    popRelease.showAsDropDown(findViewById(R.id.iv_addTask),
                            -StaticMethod.Dp2Px(145.0F), -StaticMethod.Dp2Px(332.0F), Gravity.RIGHT);
                    isShowPopRelease = true;
                } else {
                    popRelease.dismiss();
                    isShowPopRelease = false;
                }
                SystemOutClass.syso("点击事件1111111111。。。。", isShowPopRelease);
                isShowPopRelease = !isShowPopRelease;
                SystemOutClass.syso("点击事件2222222222。。。。", isShowPopRelease);
                break;
            case R.id.ll_vipRelease:
                // Opens the VIP page through the shared intent and records an analytics event for
                // the upgrade tap.
                intent.setClass(SendTaskReleaseActivity.this, SendVipActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(this, getString(R.string.eventTaskCreate),
                        getString(R.string.eventTaskCreatePublishUpVip));
                break;
            case R.id.tv_releaseVideo:
                // The video reference comes from preferences and is handed to setVideoLook
                // unchanged.
                setVideoLook(Spf.getStringSpf(SpfKey.TASK_VIDEO));
                break;
            case R.id.iv_delNum:
                etTaskNumber.setText("");
                break;
            case R.id.tv_addProtocol:
                intent.setClass(SendTaskReleaseActivity.this, WebWannengActivity.class);
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/contract/taskRelease");
                startActivity(intent);
                break;
            case R.id.ll_release://发布任务
                // isReleaseCondition returns true when a check fails, so submission stops there;
                // when it passes, the draft has just been saved.
                if (isReleaseCondition()) {
                    return;
                }
                //判断输入的单价是否高于原始App单价，若高于，则提醒，若不高于则直接提交
                checkIsHigher();
                break;

            case R.id.tv_preview://发布预览界面

                if (isReleaseCondition()) {
                    return;
                }
                // Preview opens only after validation passes, which also saves the draft.
                intent.setClass(SendTaskReleaseActivity.this, SendTaskPreviewActivity.class);
                startActivity(intent);
                break;
            // The retry button on the no-data screen repeats the parameters request.
            case R.id.tv_noDataNext:
                getApiReleaseData();
                break;
            case R.id.iv_backBlackBase:
                // The on-screen back icon behaves like the hardware back key: save the draft, then
                // close.
                saveData();
                finish();
                break;
            case R.id.tv_securityDeposit:
                // A new dialog is built each time, preselected with the current choice; the
                // callback stores the new choice and switches the label text.
                mDialogSecurityDeposit = new DialogSecurityDeposit(SendTaskReleaseActivity.this, securityDepositType);
                mDialogSecurityDeposit.setDialogClickListener(new DialogSecurityDeposit.OnDialogSecurityDeposit() {
                    @Override
                    public void onSelectionClick(int type) {
                        securityDepositType = type;
                        if (type == 0) {
                            tvSecurityDeposit.setText(R.string.strReturnOff);
                        } else {
                            tvSecurityDeposit.setText(R.string.strReturnEnd);
                        }
                    }
                });
                if (!SendTaskReleaseActivity.this.isFinishing()) {
                    mDialogSecurityDeposit.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true on the first failed check after showing its toast, and false when all pass; in
     * that case the draft is saved before returning.
     */
    private boolean isReleaseCondition() {
        //发布任务 界面信息验证
        if (TextUtils.isEmpty(etProjectNameHint.getText().toString().trim())) {
            ToastUtils.showToast(R.string.strPleaseProName);
            return true;
        }
        if (TextUtils.isEmpty(etTaskAppName.getText().toString().trim())) {
            ToastUtils.showToast(R.string.strPleaseAppName);
            return true;
        }
        if (TextUtils.isEmpty(tvTimeDo.getText().toString().trim())) {
            ToastUtils.showToast(R.string.strChooseDoTime);
            return true;
        }
        if (TextUtils.isEmpty(tvTimeAudit.getText().toString().trim())) {
            ToastUtils.showToast(R.string.strChooseAduitTime);
            return true;
        }
        if (TextUtils.isEmpty(tvCountDo.getText().toString().trim())) {
            ToastUtils.showToast(R.string.strChooseDoCount);
            return true;
        }

        if (TextUtils.isEmpty(etTaskPrice.getText().toString().trim())) {
            ToastUtils.showToast(R.string.strInputTaskPrice);
            return true;
        }
        // The typed price goes through StaticMethod.changeY2F and parseInt before it is compared
        // with minPrice, which comes from the selected task type.
        if (Integer.parseInt(StaticMethod.changeY2F(etTaskPrice.getText().toString().trim())) < minPrice) {
            ToastUtils.showToast(getResources().getString(R.string.strInputTaskPriceMin, StaticMethod.fenToYuan(minPrice)));
            return true;
        }

        if (TextUtils.isEmpty(etTaskNumber.getText().toString().trim())) {
            ToastUtils.showToast(R.string.strInputTaskCount);
            return true;
        }
        // minCount starts at -1, so before any type is known every count passes this check.
        if (Integer.parseInt(etTaskNumber.getText().toString().trim()) < minCount) {
            ToastUtils.showToast(getResources().getString(R.string.strInputTaskCountMin, minCount));
            return true;
        }
        // At least one step must have been added.
        if (adapterRv.mData.size() < 1) {
            ToastUtils.showToast(R.string.strPleaseAddStep);
            return true;
        }
        // The end time is optional, but a filled one must still pass the same 48-hour check used
        // when it is picked.
        if (!TextUtils.isEmpty(tvOfflinDate.getText().toString().trim())) {
            if (!TimeUtil.getDateAndDateBetween48H(tvOfflinDate.getText().toString().trim())) {
                ToastUtils.showToast(R.string.strOffLineToCurrentDate);
                return true;
            }
        }

        // When both top days and an end time are set, TimeUtil.getDateAndDateBetweenDay must
        // accept the pair; otherwise the strOffLineHint toast is shown.
        if (!TextUtils.isEmpty(etTopDay.getText().toString().trim())) {
            if (!TextUtils.isEmpty(tvOfflinDate.getText().toString().trim())) {
                if (!TimeUtil.getDateAndDateBetweenDay(tvOfflinDate.getText().toString().trim(), Integer.parseInt(etTopDay.getText().toString().trim()))) {
                    ToastUtils.showToast(R.string.strOffLineHint);
                    return true;
                }
            }
        }
        // Saving here means preview and submission both work from an up-to-date releaseBeanSave.
        saveData();
        return false;

    }


    //-----------------------------------------网络访问-----------------------------------------------
    public void sendApiReleaseData(ReleaseBean releaseBean, int payType) {
        // Builds the step array from mListOver, which getApiUploadPicData must have filled; after
        // uploads, entries carry the returned image ids in place of local pictures.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mListOver.size(); i++) {
            JSONObject releaseObject = new JSONObject();
            try {
                releaseObject.put("type", mListOver.get(i).getType());
                releaseObject.put("title", mListOver.get(i).getTitle());
                releaseObject.put("image", mListOver.get(i).getImage());
                releaseObject.put("message", mListOver.get(i).getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(releaseObject);
        }
        // Posts every task field from the given bean, with the step array as a JSON string and the
        // pay type chosen in the pay dialog.
        showLoadingDialog();
        OkGo.<BaseEntity<PayBean>>post("https://api.example/api/tp_task/postTask")
                .params("type", releaseBean.getType())
                .params("task_os", releaseBean.getTask_os())
                .params("title", releaseBean.getTitle())
                .params("app_name", releaseBean.getApp_name())
                .params("content", releaseBean.getContent())
                .params("complete_time_limit", releaseBean.getComplete_time_limit())
                .params("review_time_limit", releaseBean.getReview_time_limit())
                .params("top_time_limit", releaseBean.getTop_time_limit())
                .params("frequency", releaseBean.getFrequency())
                .params("price", releaseBean.getPrice())
                .params("total_count", releaseBean.getTotal_count())
                .params("end_time", releaseBean.getEnd_time())
                .params("step", jsonArray.toString())
                .params("pay_type", payType)
                .execute(new JsonCallback<BaseEntity<PayBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<PayBean> baseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // State 0 means the task was accepted. A WeChat pay type hands the
                        // returned data to WechatPaid, a balance payment opens PaySuccessActivity
                        // after marking PAY_ACTIVITY as a release payment, and any other pay type
                        // does nothing further.
                        if (baseEntity.getState() == 0) {
                            if (payType == GlobalConstants.PAY_WECHAT) {
                                new WechatPaid(SendTaskReleaseActivity.this, baseEntity.data, GlobalConstants.PAY_RELEASE);
                            } else if (payType == GlobalConstants.PAY_BALANCE) {
                                intent.setClass(SendTaskReleaseActivity.this, PaySuccessActivity.class);
                                GlobalConstants.PAY_ACTIVITY = GlobalConstants.PAY_RELEASE;
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showToast(baseEntity.getMessage());
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                        SystemOutClass.syso("返回的发布任务成功成功。。。", "");
                    }
                });
    }


    /**
     * Splits the steps before submission: each one goes into mListOver in its shown order, and
     * types 2, 4 and 5 with pictures also go into mListHavePic. A non-empty mListHavePic means the
     * pictures must be uploaded before the task is posted.
     */
    public void getApiUploadPicData(List<ReleaseBeanItem> mlistUpdown, int payType) {
        //选-拿出所有含有图片的 任务类型集合
        mListHavePic = new ArrayList<>();
        //成功 图片路径和未上传图片路劲集合
        mListOver = new ArrayList<>();
        //拿出所有含有图片的 任务类型集合
        for (int i = 0; i < mlistUpdown.size(); i++) {
            if (mlistUpdown.get(i).getType() == 2
                    || mlistUpdown.get(i).getType() == 4
                    || mlistUpdown.get(i).getType() == 5) {

                if (mlistUpdown.get(i).getPicList() != null && mlistUpdown.get(i).getPicList().size() > 0) {
                    mListHavePic.add(mlistUpdown.get(i));
                }
            }
            mListOver.add(mlistUpdown.get(i));
        }
        SystemOutClass.syso("含有图片的步骤。。。", mListHavePic.size());
        if (mListHavePic.size() > 0) {
            //有图片文件。先上传图片
            sendApiUploadPic(payType);
        } else {
            //没有图片文件。直接表单上传
            sendApiReleaseData(releaseBeanSave, payType);
        }
    }

    /**
     * 判断输入的单价是否低于该应用的最高单价
     */
    private void checkIsHigher() {
        SystemOutClass.syso("检测应用名。。。", isShowDialogCheck);
        // Asks the server for the highest known unit price for this app name before payment; a
        // response that is null or has a non-zero state ends the submission without a message.
        OkGo.<BaseEntity<TaskBean>>post("https://api.example/api/tp_task/taskMaxPrice")
                .params("app_name", etTaskAppName.getText().toString().trim())
                .execute(new JsonCallback<BaseEntity<TaskBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskBean> baseEntity, Call call, Response response) {

                        if (baseEntity == null || baseEntity.state != 0) {
                            return;
                        }
                        // Server prices are divided by 100 before comparing, so a returned 250 is
                        // compared as 2.5 against the typed price.
                        Double maxPrice = new BigDecimal(baseEntity.data.getPrice()).divide(new BigDecimal(100)).doubleValue();
                        mDialogReleaseCheckPrices = new DialogReleaseCheckPrice(SendTaskReleaseActivity.this, etTaskAppName.getText().toString(), maxPrice);
                        // The warning dialog's submit button continues to the account fetch, so
                        // the user can still submit a price below the maximum.
                        mDialogReleaseCheckPrices.setDialogClickListener(new DialogReleaseCheckPrice.OnDialogReleaseCheckPrice() {
                            @Override
                            public void onSubmitClick() {
                                SystemOutClass.syso("检测应用名。。。", mDialogReleaseCheckPrices.isShowing());
                                getUserAccount();
                            }
                        });
                        // The dialog built above is shown only when setCheckPriceDialog finds the
                        // typed price lower than the maximum.
                        setCheckPriceDialog(etTaskAppName.getText().toString(), maxPrice);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }

    /**
     * An empty price counts as 0. With a maximum of 2.5, a typed 2.00 shows the warning, while 2.5
     * or 3 goes straight to the account fetch.
     */
    private void setCheckPriceDialog(String appName, double maxPrice) {
        //输入的单价
        BigDecimal taskPrice = TextUtils.isEmpty(etTaskPrice.getText().toString().trim()) ? new BigDecimal("0") :
                new BigDecimal(etTaskPrice.getText().toString().trim());
        if (maxPrice > taskPrice.doubleValue()) {
            isShowDialogCheck = true;
            SystemOutClass.syso("检测应用名。。。", appName);
            mDialogReleaseCheckPrices.show();
        } else {
            getUserAccount();
        }
    }

    /**
     * Fetches the account balance and opens the pay dialog with the total and that balance; a
     * failed response closes the loading dialog and shows no pay dialog.
     */
    private void getUserAccount() {
        showLoadingDialog();
        OkGo.<BaseEntity<AccountBean>>post("https://api.example/api/user/account")
                .isMultipart(true)
                .execute(new JsonCallback<BaseEntity<AccountBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<AccountBean> accountBean, Call call, Response response) {
                        dismissLoadingDialog();
                        if (accountBean != null && accountBean.state == 0) {
                            // The callback can arrive after the screen has closed, so no dialog is
                            // shown then.
                            if (SendTaskReleaseActivity.this.isFinishing()) {
                                return;
                            }
                            DialogReleasePay.show(SendTaskReleaseActivity.this,
                                    new DialogReleasePay.OnClickListener() {
                                        @Override
                                        public void click(int index, int price) {
                                            // The index picked in the pay dialog becomes the pay
                                            // type passed on to the upload and submit steps.
                                            getApiUploadPicData(adapterRv.mData, index);
                                        }
                                    },
                                    Integer.parseInt(StaticMethod.changeY2F(strTotalPricePay)), accountBean.data.getAmount(),false);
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


    //发布任务中。多步骤时需先上传图片。上传成功后再发布任务
    private void sendApiUploadPic(final int payType) {
        // Uploads the first picture of each step that has one, one request per step tagged with
        // its index, and posts the task when the success count reaches mListHavePic's size.
        showLoadingDialog();
        final List<ReleaseBeanItem> mlistUpdown = new ArrayList<>();
        for (int i = 0; i <mListOver.size() ; i++) {
            final ReleaseBeanItem releaseBeanItem=mListOver.get(i);
            if (mListOver.get(i).getPicList() != null && mListOver.get(i).getPicList().size() > 0) {
                SystemOutClass.syso("含有图片的步骤mListOver.get(i).getPicList().get(0).path)。。。", mListOver.get(i).getPicList().get(0).path);
                // Responses can arrive in any order, so the captured index and item keep each
                // result tied to its own step.
                final int finalI = i;
                OkGo.<BaseEntity<ImageBean>>post("https://api.example/api/upload/image").tag(i)
                        .params("file", new File(mListOver.get(i).getPicList().get(0).path))
                        .execute(new JsonCallback<BaseEntity<ImageBean>>() {
                            @Override
                            public void onSuccess(BaseEntity<ImageBean> baseEntity, Call call, Response response) {
                                if (baseEntity!=null&&baseEntity.state==0)
                                {
                                    SystemOutClass.syso("含有图片的步骤entity.data.getId()。。。",baseEntity.data.getId());
                                    // Builds a copy of the step that keeps type, title and message
                                    // but carries the returned image id, and puts it at the step's
                                    // original position.
                                    ReleaseBeanItem beanItemIndex = new ReleaseBeanItem(releaseBeanItem.getType(), releaseBeanItem.getTitle(), baseEntity.data.getId(), releaseBeanItem.getMessage());
                                    mListOver.set(finalI, beanItemIndex);
                                    mlistUpdown.add(beanItemIndex);
                                    SystemOutClass.syso("含有图片的步骤11111。。。", mlistUpdown.size());
                                    SystemOutClass.syso("含有图片的步骤22222。。。", mListHavePic.size());
                                    // With two picture steps, the task is posted only after the
                                    // second successful upload, whichever finishes first.
                                    if (mlistUpdown.size() == mListHavePic.size()) {
                                        dismissLoadingDialog();
                                        sendApiReleaseData(releaseBeanSave, payType);
                                    }
                                    SystemOutClass.syso("含有图片的步骤getImage。。。", mListOver.get(finalI).getImage());
                                }else {
                                    ToastUtils.showToast(baseEntity.getMessage());
                                    dismissLoadingDialog();
                                    return;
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
        }
    }

    //获取发布任务的参数
    private void getApiReleaseData() {
        // Loads everything the form needs in one request; the success path wires grids, rates,
        // pickers and prices and then restores any saved draft.
        showLoadingDialog();
        OkGo.<BaseEntity<AdTaskReleaseBean>>get("https://api.example/api/tp_task/postTaskParams")
                .execute(new JsonCallback<BaseEntity<AdTaskReleaseBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<AdTaskReleaseBean> adTaskReleaseBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        if (adTaskReleaseBeanBaseEntity.state == 0 && adTaskReleaseBeanBaseEntity.data != null) {
                            setBaseDetailData(true, 0, "");
                            // The type list is taken only on the first successful response, so a
                            // retry keeps the existing list and its selection flags.
                            if (listBeen == null) {
                                listBeen = adTaskReleaseBeanBaseEntity.data.getType_list();
                            }
                            //  押金费率 有优惠和无优惠的 押金费率
                            commission_rate = adTaskReleaseBeanBaseEntity.data.getCommission_rate();
                            deposit_rate = adTaskReleaseBeanBaseEntity.data.getDeposit_rate();
                            commission_rate_diff = adTaskReleaseBeanBaseEntity.data.getCommission_rate_diff();
                            deposit_rate_diff = adTaskReleaseBeanBaseEntity.data.getDeposit_rate_diff();
                            top_price_diff = adTaskReleaseBeanBaseEntity.data.getTop_price_diff();
                            vip = adTaskReleaseBeanBaseEntity.data.getVip();
                            vip_time = adTaskReleaseBeanBaseEntity.data.getVip_time();
                            // The free top-day count is stored in a static field that the top-day
                            // watcher and totalPricePayMethod read.
                            GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP = adTaskReleaseBeanBaseEntity.data.getTop_number();
                            SystemOutClass.syso("获取存储的数据top_num。。。", GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP);
                            SystemOutClass.syso("发布推荐天数是萨芬。。。", GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP);
                            if (GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP > 0) {
                                tvTopMum.setText(Html.fromHtml(getResources().getString(R.string.strshengyutianshu, String.valueOf(GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP))));
                                tvTopMum.setVisibility(View.VISIBLE);
                            }

                            //发布任务 任务类型adapter
                            adapterType = new AdReleaseTypeGvAdapter(SendTaskReleaseActivity.this, listBeen);

                            //默认选中从新将所有num赋值为0. 自己判断有无数据时 根据入库 保存的集合重新赋值
                            GlobalConstants.RELEASE_NUM7 = 0;
                            GlobalConstants.RELEASE_NUM6 = 0;
                            GlobalConstants.RELEASE_NUM5 = 0;
                            GlobalConstants.RELEASE_NUM4 = 0;
                            GlobalConstants.RELEASE_NUM3 = 0;
                            GlobalConstants.RELEASE_NUM2 = 0;
                            GlobalConstants.RELEASE_NUM1 = 0;
                            //-----------------------------------存入数据库的数据赋值到页面中----------------------------------------------
                            SystemOutClass.syso("获取存储的数据。。。", ReleaseTaskManager.getInstance().getReleaseInfo());
                            // With a saved draft, its type and device values are matched against
                            // the offered lists to find their grid positions.
                            if (ReleaseTaskManager.getInstance().getReleaseInfo() != null) {
                                releaseBean = ReleaseTaskManager.getInstance().getReleaseInfo();
                                valueType=releaseBean.getType();
                                valueTypeStr=releaseBean.getTypeStr();
                                valueDevice=releaseBean.getTask_os();
                                valueDeviceStr=releaseBean.getTask_osStr();
                                //取类型。设备数据上规则排列
                                for (int i = 0; i < listBeen.size(); i++) {
                                    if (releaseBean.getType() == listBeen.get(i).getValue()) {
                                        isExistSaveInfo = true;
                                        indexType = i;
                                    }
                                }
                                for (int i = 0; i < adTaskReleaseBeanBaseEntity.data.getOs_list().size(); i++) {
                                    if (releaseBean.getTask_os() == adTaskReleaseBeanBaseEntity.data.getOs_list().get(i).getValue()) {
                                        indexDevice = i;
                                    }
                                }

                            } else {
                                // With no draft, the first type and first device become the
                                // defaults.
                                if (listBeen.size() > 0) {
                                    indexType = 0;
                                    valueType = listBeen.get(indexType).getValue();
                                    valueTypeStr = listBeen.get(indexType).getName();
                                }
                                if (adTaskReleaseBeanBaseEntity.data.getOs_list().size() > 0) {
                                    indexDevice = 0;
                                    valueDevice = adTaskReleaseBeanBaseEntity.data.getOs_list().get(indexDevice).getValue();
                                    valueDeviceStr = adTaskReleaseBeanBaseEntity.data.getOs_list().get(indexDevice).getName();
                                }
                            }

                            // Without a saved draft, or when the draft's type is not among the
                            // offered types, the stored draft is cleared, releaseBean becomes null
                            // so nothing is restored, and the first entries become the selection.
                            if (!isExistSaveInfo) {
                                ReleaseTaskManager.getInstance().clearUserInfo();
                                releaseBean = null;
                                if (listBeen.size() > 0) {
                                    indexType = 0;
                                    valueType = listBeen.get(indexType).getValue();
                                    valueTypeStr = listBeen.get(indexType).getName();
                                }
                                if (adTaskReleaseBeanBaseEntity.data.getOs_list().size() > 0) {
                                    indexDevice = 0;
                                    valueDevice = adTaskReleaseBeanBaseEntity.data.getOs_list().get(indexDevice).getValue();
                                    valueDeviceStr = adTaskReleaseBeanBaseEntity.data.getOs_list().get(indexDevice).getName();
                                }

                            }


                            // Stops here when the bound price view is null, before any further
                            // view is touched.
                            if (etTaskPrice == null) {
                                return;
                            }
                            // The chosen type's minimum price and count are applied the same way a
                            // grid tap applies them.
                            if (listBeen.size() > 0) {
                                adapterType.setClickPosition(indexType);
                                minPrice = listBeen.get(indexType).getMin_price();
                                etTaskPrice.setHint(getResources().getString(R.string.strTaskPriceHint, StaticMethod.fenToYuan(listBeen.get(indexType).getMin_price())));
                                minCount = adapterType.getItem(indexType).getMin_count();
                                etTaskNumber.setHint(getResources().getString(R.string.strTaskNumberHint, minCount));
                            }
                            gvTaskType.setAdapter(adapterType);

                            //当前状态是否是VIP.
                            if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_UN) {
                                SystemOutClass.syso("优惠价格不是会员。。。", "");
                                llVipRelease.setVisibility(View.VISIBLE);
                            } else if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_ING) {
                                SystemOutClass.syso("优惠价格会员。。。", "");
                                llVipRelease.setVisibility(View.GONE);
                            } else if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_OVER) {
                                SystemOutClass.syso("优惠价格会员已过期。。。", "");
                                llVipRelease.setVisibility(View.VISIBLE);
                            }
                            //发布任务 任务设备 adapter
                            adapterDevice = new AdReleaseDeviceGvAdapter(SendTaskReleaseActivity.this, adTaskReleaseBeanBaseEntity.data.getOs_list());
                            // The device selection is applied only when the index fits inside the
                            // returned os list.
                            if (adTaskReleaseBeanBaseEntity.data.getOs_list().size() > indexDevice) {
                                adapterDevice.setClickPosition(indexDevice);
                            }
                            gvTaskDevice.setAdapter(adapterDevice);
                            //任务发布 底部完成时间
                            if (listTimeDo.size() > 0) {
                                listTimeDo.clear();
                            }
                            List<AdTaskReleaseBean.CompleteTimeListBean> listTimeDo1 = adTaskReleaseBeanBaseEntity.data.getComplete_time_list();
                            listTimeDo.addAll(listTimeDo1);

                            //任务发布 底部审核时间
                            if (listTimeAudi.size() > 0) {
                                listTimeAudi.clear();
                            }
                            List<AdTaskReleaseBean.ReviewTimeListBean> listTimeAudi1 = adTaskReleaseBeanBaseEntity.data.getReview_time_list();
                            listTimeAudi.addAll(listTimeAudi1);

                            //任务发布 任务刷新频次
                            if (listCountDo.size() > 0) {
                                listCountDo.clear();
                            }
                            List<AdTaskReleaseBean.FrequencyListBean> listCountDo1 = adTaskReleaseBeanBaseEntity.data.getFrequency_list();
                            listCountDo.addAll(listCountDo1);

                            //置顶费用
                            topPrice = adTaskReleaseBeanBaseEntity.data.getTop_price();

                            //取本地-取得未上传图片的类型1-7,和路径
                            SystemOutClass.syso("获取存储的数据设置布局releaseBean。。。", releaseBean);
                            // Restores steps and fields from the draft; every setText below fires
                            // its watcher, which recomputes totals with the rates set above.
                            if (releaseBean != null) {
                                SystemOutClass.syso("获取存储的数据releaseBean.getPrice()。。。", releaseBean.getPrice());
                                if (mList.size() > 0) {
                                    mList.clear();
                                }
                                SystemOutClass.syso("获取存储的数据releaseBean.getMlistReleaseBeanItem()。。。", releaseBean.getMlistReleaseBeanItem());
                                if (releaseBean.getMlistReleaseBeanItem() != null && releaseBean.getMlistReleaseBeanItem().size() > 0) {
                                    List<ReleaseBeanItem> list = releaseBean.getMlistReleaseBeanItem();
                                    SystemOutClass.syso("获取存储的数据vvvvvvvvreleaseBean.getMlistReleaseBeanItem()。。。", releaseBean.getMlistReleaseBeanItem().size());
                                    for (int i = 0; i < list.size(); i++) {
                                        // Each restored step increments the static count for its
                                        // type, so the caps in setShowDialog account for steps
                                        // carried over from the draft.
                                        switch (list.get(i).getType()) {
                                            case 1:
                                                mList.add(list.get(i));
                                                GlobalConstants.RELEASE_NUM1 += 1;
                                                break;
                                            case 2:
                                                // Types 2, 4 and 5 with pictures are kept only if
                                                // the first picture's file still exists on the
                                                // device; a missing file drops the step and leaves
                                                // its count unchanged.
                                                if (list.get(i).getPicList() != null && list.get(i).getPicList().size() > 0) {
                                                    File fileItem = new File(list.get(i).getPicList().get(0).path);
                                                    if (fileItem.exists()) {
                                                        mList.add(list.get(i));
                                                        GlobalConstants.RELEASE_NUM2 += 1;
                                                    }
                                                } else {
                                                    mList.add(list.get(i));
                                                    GlobalConstants.RELEASE_NUM2 += 1;
                                                }
                                                break;
                                            case 3:
                                                mList.add(list.get(i));
                                                GlobalConstants.RELEASE_NUM3 += 1;
                                                break;
                                            case 4:
                                                if (list.get(i).getPicList() != null && list.get(i).getPicList().size() > 0) {
                                                    File fileItem = new File(list.get(i).getPicList().get(0).path);
                                                    if (fileItem.exists()) {
                                                        mList.add(list.get(i));
                                                        GlobalConstants.RELEASE_NUM4 += 1;
                                                    }
                                                } else {
                                                    mList.add(list.get(i));
                                                    GlobalConstants.RELEASE_NUM4 += 1;
                                                }
                                                break;
                                            case 5:
                                                if (list.get(i).getPicList() != null && list.get(i).getPicList().size() > 0) {
                                                    File fileItem = new File(list.get(i).getPicList().get(0).path);
                                                    if (fileItem.exists()) {
                                                        mList.add(list.get(i));
                                                        GlobalConstants.RELEASE_NUM5 += 1;
                                                    }
                                                } else {
                                                    mList.add(list.get(i));
                                                    GlobalConstants.RELEASE_NUM5 += 1;
                                                }
                                                break;
                                            case 6:
                                                mList.add(list.get(i));
                                                GlobalConstants.RELEASE_NUM6 += 1;
                                                break;
                                            case 7:
                                                mList.add(list.get(i));
                                                GlobalConstants.RELEASE_NUM7 += 1;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    adapterRv.setNotifyDataSetChanged(mList);
                                }

                                // A stored price of 0 stands for an empty field; other values go
                                // back through fenToYuan for display.
                                if (releaseBean.getPrice() == 0) {
                                    etTaskPrice.setText("");
                                } else {
                                    etTaskPrice.setText(StaticMethod.fenToYuan(releaseBean.getPrice()));
                                }
                                if (releaseBean.getTotal_count() == 0) {
                                    etTaskNumber.setText("");
                                } else {
                                    etTaskNumber.setText(releaseBean.getTotal_count() + "");
                                }
                                SystemOutClass.syso("获取存储的数据releaseBean.getTotal_count()。。。", releaseBean.getTotal_count());
                                SystemOutClass.syso("获取存储的数据releaseBean.getComplete_time_limitStr()。。。", releaseBean.getComplete_time_limitStr());
                                tvTimeDo.setText(releaseBean.getComplete_time_limitStr());
                                // Picker choices are copied into releaseBeanSave as well as into
                                // the labels, because only the pickers normally write them there.
                                releaseBeanSave.setComplete_time_limitStr(releaseBean.getComplete_time_limitStr());
                                releaseBeanSave.setComplete_time_limit(releaseBean.getComplete_time_limit());
                                tvTimeAudit.setText(releaseBean.getReview_time_limitStr());
                                releaseBeanSave.setReview_time_limitStr(releaseBean.getReview_time_limitStr());
                                releaseBeanSave.setReview_time_limit(releaseBean.getReview_time_limit());
                                tvCountDo.setText(releaseBean.getFrequencyStr());
                                releaseBeanSave.setFrequencyStr(releaseBean.getFrequencyStr());
                                releaseBeanSave.setFrequency(releaseBean.getFrequency());
                                if (releaseBean.getTop_time_limit() > 0) {
                                    etTopDay.setText(releaseBean.getTop_time_limit() + "");
                                }
                                etProjectNameHint.setText(releaseBean.getTitle());
                                etTaskAppName.setText(releaseBean.getApp_name());
                                // A restored app name triggers the recommended price lookup, just
                                // as typing one does.
                                if (!TextUtils.isEmpty(releaseBean.getApp_name())) {
                                    getApiTaskMaxPrice();
                                }

                                if (TextUtils.isEmpty(releaseBean.getContent())) {
                                    llTaskRequire.setVisibility(View.GONE);
                                    etTaskRequireHint.setText("");
                                } else {
                                    llTaskRequire.setVisibility(View.VISIBLE);
                                    etTaskRequireHint.setText(releaseBean.getContent());
                                }
                                tvOfflinDate.setText(releaseBean.getEnd_time());

                                try {
                                    // Top days beyond the free count are charged at topPrice: 5
                                    // typed with 3 free gives 2 * topPrice. A result of 0 or below
                                    // shows zero cost and clears the field, so restored days that
                                    // fit within the free count are not kept.
                                    int youhuitianshu = 0;
                                    if (!"".equals(etTopDay.getText().toString().trim())) {
                                        int i = Integer.parseInt(etTopDay.getText().toString().trim());//输入天数
                                        if (adTaskReleaseBeanBaseEntity.data.getTop_number() < i) {
                                            youhuitianshu = i - adTaskReleaseBeanBaseEntity.data.getTop_number();
                                        } else {
                                            youhuitianshu = 0;
                                        }
                                    }
                                    topPriceTotal = youhuitianshu * topPrice;
                                    SystemOutClass.syso("获取存储的数据topPriceTotal。。。", topPriceTotal);
                                    if (String.valueOf(topPriceTotal).contains("-") || topPriceTotal == 0) {
                                        tvTopPriceTotal.setText(getResources().getString(R.string.strTopPriceTatle, StaticMethod.fenToYuan(0)));
                                        etTopDay.setText("");
                                    } else {
                                        tvTopPriceTotal.setText(getResources().getString(R.string.strTopPriceTatle, StaticMethod.fenToYuan(topPriceTotal)));
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    tvTopPriceTotal.setText(getResources().getString(R.string.strTopPriceTatle, StaticMethod.fenToYuan(0)));
                                    etTopDay.setText("");
                                    ToastUtils.showToast(R.string.strPleaseInt);
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }

                                // Recomputes once after all fields are restored so the totals
                                // match the draft.
                                totalPricePayMethod();
                            }
                            etTopDay.setHint(getResources().getString(R.string.strTopDayNumHint, StaticMethod.fenToYuan(topPrice)));
                            tvPayTotalHint.setText(getResources().getString(R.string.strNeedPayHint, adTaskReleaseBeanBaseEntity.data.getDeposit_rate()));
                            //设置VIP弹窗
                            if (adTaskReleaseBeanBaseEntity.data.getPost_limit() != null) {
                                // When is_tip is 1, a limit dialog is shown. is_post decides
                                // whether the user may stay: confirm leads to the VIP page, cancel
                                // to contacting support, and a plain dismiss does neither, each
                                // through setVipDialog.
                                if (adTaskReleaseBeanBaseEntity.data.getPost_limit().getIs_tip() == 1) {
                                    dialogVip = new DialogReleaseUnVip(SendTaskReleaseActivity.this, adTaskReleaseBeanBaseEntity.data.getPost_limit().getMessage());
                                    if (!SendTaskReleaseActivity.this.isFinishing()) {
                                        dialogVip.show();
                                    }
                                    final int intPost = adTaskReleaseBeanBaseEntity.data.getPost_limit().getIs_post();
                                    dialogVip.setOnDialogVipListener(new DialogReleaseUnVip.OnDialogVipListener() {
                                        @Override
                                        public void onOKConfirmVipClick() {
                                            setVipDialog(intPost, false, true);
                                        }

                                        @Override
                                        public void onCancelVipClick() {
                                            setVipDialog(intPost, true, false);
                                        }
                                    });

                                    dialogVip.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            setVipDialog(intPost, false, false);
                                        }
                                    });
                                }
                            }
                        } else {
                            // A failed state shows the no-network layout together with the server
                            // message.
                            setBaseDetailData(false, intNoNetWork, "");
                            ToastUtils.showToast(adTaskReleaseBeanBaseEntity.message);
                        }
                        //点击进入界面时。根据是否是第一次点击进入界面。若不是，则不弹窗
                        if (!Spf.getStringSpf(SpfKey.RELEASE_GUIDE).equals(GlobalConstants.RELEASE_GUIDE_VALUE)) {
                            //若是弹窗中，就不在弹第二窗
                            if (dialogReleaseGuide != null && dialogReleaseGuide.isShowing()) {
                                return;
                            }
                            dialogReleaseGuide = new DialogReleaseGuide(SendTaskReleaseActivity.this);
                            if (!SendTaskReleaseActivity.this.isFinishing()) {
                                dialogReleaseGuide.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        setBaseDetailData(false, intNoNetWork, "");
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }


    /**
     * 获取该应用的建议单价
     */
    private void getApiTaskMaxPrice() {
        // Looks up the highest known unit price for the typed app name; a failed or zero result
        // hides the recommended price line.
        OkGo.<BaseEntity<TaskBean>>post("https://api.example/api/tp_task/taskMaxPrice")
                .params("app_name", etTaskAppName.getText().toString().trim())
                .execute(new JsonCallback<BaseEntity<TaskBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskBean> baseEntity, Call call, Response response) {
                        if (baseEntity == null || baseEntity.state != 0) {
                            tvTuiJianPrice.setVisibility(View.GONE);
                            return;
                        }
                        // The server value is divided by 100 and formatted with two decimals, so
                        // 250 is shown as 2.50.
                        Double maxPriceDouble = new BigDecimal(baseEntity.data.getPrice()).divide(new BigDecimal(100)).doubleValue();
                        if (baseEntity.data.getPrice() > 0) {
                            DecimalFormat df = new DecimalFormat("######0.00");
                            String maxPriceStr = df.format(maxPriceDouble);
                            tvTuiJianPrice.setVisibility(View.VISIBLE);
                            tvTuiJianPrice.setText(getResources().getString(R.string.strTuiJianPrice, maxPriceStr));
                            SystemOutClass.syso("最高的单价maxPriceStr。。。。", maxPriceStr);
                            SystemOutClass.syso("最高的单价entity.data.getPrice()。。。。", baseEntity.data.getPrice());
                        } else {
                            tvTuiJianPrice.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        tvTuiJianPrice.setVisibility(View.GONE);
                    }
                });
    }

    //vip弹窗操作
    private void setVipDialog(int intPost, boolean isQQ, boolean isVip) {
        // isQQ opens a chat with the support contact from preferences if that app is installed,
        // and shows a toast otherwise. Without it, isVip decides whether the VIP page opens. In
        // every path the dialog closes, and the activity also finishes unless intPost is 1.
        if (isQQ) {
            boolean isQQInstall = IsAppInstalledUtils.isSpecialApplInstalled(SendTaskReleaseActivity.this, "com.tencent.mobileqq");
            if (isQQInstall) {
                // The launch intent fetched here is replaced at once by the view intent built from
                // the chat URL.
                intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + Spf.getStringSpf(SpfKey.BD_QQ) + "&version=1&src_type=web&web_src=oicqzone.com";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                SendTaskReleaseActivity.this.startActivity(intent);
                MobclickAgent.onEvent(SendTaskReleaseActivity.this, getResources().getString(R.string.eventTaskCreatePublish),
                        getResources().getString(R.string.eventTaskCreatePublishService));
            } else {
                ToastUtils.showToast(R.string.strUnInstallQq);
            }
            if (intPost == 1) {
                dialogVip.dismiss();
            } else {
                dialogVip.dismiss();
                finish();
            }
        } else {
            if (intPost == 1) {
                if (isVip) {
                    intent.setClass(SendTaskReleaseActivity.this, SendVipActivity.class);
                    startActivity(intent);
                    MobclickAgent.onEvent(SendTaskReleaseActivity.this, getResources().getString(R.string.eventTaskCreatePublish),
                            getResources().getString(R.string.eventTaskCreatePublishBuyVip));
                }
                dialogVip.dismiss();
            } else {
                if (isVip) {
                    intent.setClass(SendTaskReleaseActivity.this, SendVipActivity.class);
                    startActivity(intent);
                    MobclickAgent.onEvent(SendTaskReleaseActivity.this, getResources().getString(R.string.eventTaskCreatePublish),
                            getResources().getString(R.string.eventTaskCreatePublishBuyVip));
                }
                dialogVip.dismiss();
                finish();
            }
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_task_release;
    }

    @Override
    protected void onDestroy() {
        // Dismissing the remaining popups and dialogs here keeps their windows from outliving the
        // activity.
        super.onDestroy();
        if (popRecycleviewGuiZe != null) {
            popRecycleviewGuiZe.dismiss();
        }
        if (dialogVip != null) {
            dialogVip.cancel();
        }
        if (popRelease != null) {
            popRelease.dismiss();
        }
        if (dialogPic != null) {
            dialogPic.dismiss();
        }
        if (dialogReleaseGuide != null) {
            dialogReleaseGuide.dismiss();
        }
        if (mDialogReleaseCheckPrices != null) {
            mDialogReleaseCheckPrices.dismiss();
        }
    }

    //点击dialog确认按钮的监听
    @Override
    public void onOKPicClick(ReleaseBeanItem bean, boolean isEdit) {
        // isEdit replaces the step at positionEditor, set by the edit click; otherwise the new
        // step is appended after the last one.
        dialogPic.dismiss();
        if (isEdit) {
            adapterRv.changeData(bean, positionEditor);
        } else {
            adapterRv.addData(adapterRv.getItemCount(), bean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SystemOutClass.syso("onActivityResult返回的数据", resultCode);
        // Picked or previewed images are handed to the current step dialog, which launched the
        // picker, so dialogPic must still exist when the result arrives.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == StaticMethod.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                dialogPic.setNotify(images, true);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览界面返回
            if (data != null && requestCode == StaticMethod.REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                dialogPic.setNotify(images, true);
            }
        }
    }

    /**
     * 协议文本，其中两段可点击并打开对应的协议页面
     */
    private void clickProtocol() {
        // Makes two fixed character ranges of the strActiveHintOther resource clickable, each
        // opening its own contract page. The offsets 7–15 and 16–22 must be changed if that text
        // changes.
        String strProtocol = getResources().getString(R.string.strActiveHintOther);
        SpannableString ssb = new SpannableString(strProtocol);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Each clickable range gets a set colour and no underline instead of the default
                // link style.
                ds.setColor(Color.parseColor("#FFB526"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                intent.setClass(SendTaskReleaseActivity.this, WebWannengActivity.class);
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/contract/newTaskRelease");
                startActivity(intent);
            }
        }, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFB526"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                intent.setClass(SendTaskReleaseActivity.this, WebWannengActivity.class);
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/contract/taskFixedPrice");
                startActivity(intent);
            }
        }, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps tapped ranges from flashing a background colour, and the
        // text is appended to the label rather than replacing what it holds.
        tvAddProtocol.setHighlightColor(Color.TRANSPARENT);
        tvAddProtocol.append(ssb);
        //设置该方法，否则链接不能点击
        tvAddProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
