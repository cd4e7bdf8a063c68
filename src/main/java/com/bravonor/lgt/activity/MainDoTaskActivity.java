/*
 * Runs the main screen, made of four fragment pages in a pager kept in step with a bottom radio
 * group. The order and mine tabs open login instead when the user is logged out. initView wires
 * the tabs, the pages and a broadcast receiver. initData picks the start tab from the intent,
 * fetches badge counts and starts a 30-second timer that repeats the fetch while the activity is
 * resumed. Each fetch stores counts in GlobalConstants, pushes the service-message count into two
 * fragments, and may broadcast and redraw the order badge; the screen also handles a banner,
 * double-back exit and QQ share results.
 */
package com.bravonor.lgt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.igexin.sdk.PushManager;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.guide.LoginMainActivity;
import com.bravonor.lgt.adapter.FragmentMainPagerAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.beanapi.TaskOrOrderNumBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.dialog.TestDialog;
import com.bravonor.lgt.fragment.FragmentDoTaskHome;
import com.bravonor.lgt.fragment.FragmentDoTaskMine;
import com.bravonor.lgt.fragment.FragmentDoTaskOrder;
import com.bravonor.lgt.fragment.taskdof.FragmentDoTaskList;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.service.DemoIntentService;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.UriUtil;
import com.bravonor.lgt.view.NoScrollViewPagerHome;
import com.lzy.okgo.OkGo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainDoTaskActivity extends BaseActivity {
    @BindView(R.id.rg_mainDoTask)
    RadioGroup rgMainDoTask;
    @BindView(R.id.vp_mainDoTask)
    NoScrollViewPagerHome vpMainDoTask;
    @BindView(R.id.tv_radiusOrder)
    TextView tvRadiusOrder;
    @BindView(R.id.iv_activityBanner)
    ImageView ivActivityBanner;
    @BindView(R.id.rb_banner)
    RadioButton rbBanner;
    @BindView(R.id.tv_test)
    TextView tvTest;
    TestDialog testDialog;
    private FragmentDoTaskHome fragmentDoTaskHome;
    private FragmentDoTaskMine fragmentMine;
    private int i = 0;
    /**
     * Time in ms of the last back press that showed the exit toast; since it starts at 0, the
     * first press always shows the toast.
     */
    private long firstTime = 0;
    /**
     * Overwritten from the intent extra in initView, initData and onNewIntent, defaulting to 0
     * when the extra is absent.
     */
    private int TAB_INDEX = 0;     //从其他界面进入到主界面 当前要显示哪一个界面

    /**
     * Each BROADCAST_ORDER_LISTAPI_DO broadcast triggers a refresh with isDaojieshi false, so the
     * order count is updated even while page 2 is showing; registered in initView and unregistered
     * in onDestroy.
     */
    private BroadcastReceiver apiRadiusNumReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            if (GlobalConstants.BROADCAST_ORDER_LISTAPI_DO.equals(arg1.getAction())) {
                getApiBadgeNum(false);
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_do_task;
    }

    @Override
    protected void initView() {
        BaseApplication.isUpdateApp = true;
        StaticMethod.setIsBindAliasAdOrDo(this);

        PushManager.getInstance().registerPushIntentService(getApplicationContext(), DemoIntentService.class);
        rgMainDoTask.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Tab clicks drive the pager without scroll animation; pages 2 and 3 need login,
                // otherwise login opens and the group is checked back to home, which re-enters
                // this listener and moves the pager to page 0.
                switch (i) {
                    case R.id.rb_homeDoTask:
                        vpMainDoTask.setCurrentItem(0, false);
                        MobclickAgent.onEvent(MainDoTaskActivity.this, getResources().getString(R.string.eventBottomMenu), getResources().getString(R.string.eventBottomMenuShouye));
                        break;
                    case R.id.rb_taskDoTask:
                        vpMainDoTask.setCurrentItem(1, false);
                        MobclickAgent.onEvent(MainDoTaskActivity.this, getResources().getString(R.string.eventBottomMenu), getResources().getString(R.string.eventBottomMenurenwu));
                        break;
                    case R.id.rb_orderDoTask:
                        if (UserManager.getInstance().isLogin()) {
                            vpMainDoTask.setCurrentItem(2, false);
                            MobclickAgent.onEvent(MainDoTaskActivity.this, getResources().getString(R.string.eventBottomMenu), getResources().getString(R.string.eventBottomMenudingdan));
                        } else {
                            Intent loginIntent = new Intent(MainDoTaskActivity.this, LoginMainActivity.class);
                            startActivity(loginIntent);
                            rgMainDoTask.check(R.id.rb_homeDoTask);
                        }
                        break;
                    case R.id.rb_mineDoTask:
                        if (UserManager.getInstance().isLogin()) {
                            vpMainDoTask.setCurrentItem(3, false);
                            MobclickAgent.onEvent(MainDoTaskActivity.this, getResources().getString(R.string.eventBottomMenu), getResources().getString(R.string.eventBottomMenuwode));
                        } else {
                            Intent loginIntent = new Intent(MainDoTaskActivity.this, LoginMainActivity.class);
                            startActivity(loginIntent);
                            rgMainDoTask.check(R.id.rb_homeDoTask);
                        }
                        break;
                }
            }
        });

        vpMainDoTask.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors pager changes into the radio group; check() fires onCheckedChanged,
                // which sets the same page again and logs its event, and for page 2 or 3 while
                // logged out that path opens login and returns the pager to page 0.
                switch (position) {
                    case 0:
                        rgMainDoTask.check(R.id.rb_homeDoTask);
                        break;
                    case 1:
                        rgMainDoTask.check(R.id.rb_taskDoTask);
                        break;
                    case 2:
                        rgMainDoTask.check(R.id.rb_orderDoTask);
                        break;
                    case 3:
                        rgMainDoTask.check(R.id.rb_mineDoTask);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The home and mine fragments are kept in fields because setSeviceMsgNum calls into them
        // later.
        fragmentDoTaskHome = new FragmentDoTaskHome(this);
        FragmentDoTaskList fragmentDoTaskList = new FragmentDoTaskList(this);
        FragmentDoTaskOrder fragmentDoTaskOrder = new FragmentDoTaskOrder(this);
        fragmentMine = new FragmentDoTaskMine(this);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(fragmentDoTaskHome);
        fragmentList.add(fragmentDoTaskList);
        fragmentList.add(fragmentDoTaskOrder);
        fragmentList.add(fragmentMine);
        FragmentMainPagerAdapter fragmentMainPagerAdapter = new FragmentMainPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMainDoTask.setAdapter(fragmentMainPagerAdapter);
        // The start tab comes from the extra, default 0, and setCurrentItem updates the radio
        // group through the page listener.
        TAB_INDEX = intent.getIntExtra(GlobalConstants.TAB_INDEX_DO_TASK, 0);
        vpMainDoTask.setCurrentItem(TAB_INDEX, false);
        // A limit of size minus 1, here 3, keeps all four pages alive once created, so switching
        // tabs does not rebuild them.
        vpMainDoTask.setOffscreenPageLimit(fragmentList.size() - 1);

        IntentFilter filter = new IntentFilter();
        filter.addAction(GlobalConstants.BROADCAST_ORDER_LISTAPI_DO);
        registerReceiver(apiRadiusNumReceiver, filter);

        // Resets the shared order filter to its all value each time this screen is built.
        GlobalConstants.DO_MY_ORDER_TYPE = GlobalConstants.DO_MY_ORDER_TYPE0_ALL;
        tvTest.setOnClickListener(this);
    }

    /**
     * Reads BANNER_IS_SHOW from preferences: 1 with a non-empty BANNER_IMAGE loads it through
     * Glide with a placeholder and cross-fade and shows both banner views, 1 with an empty URL
     * leaves visibility unchanged, and 0 or any other value hides both.
     */
    private void showHomeImg() {
        int isShow = Spf.getIntSpf(SpfKey.BANNER_IS_SHOW);
        if (isShow == 0) {
            rbBanner.setVisibility(View.GONE);
            ivActivityBanner.setVisibility(View.GONE);
        } else if (isShow == 1) {
            String imgUrl = Spf.getStringSpf(SpfKey.BANNER_IMAGE);
            if (!TextUtils.isEmpty(imgUrl)) {
                Glide.with(this).load(imgUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.placeholder_banner_image))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivActivityBanner);
                rbBanner.setVisibility(View.VISIBLE);
                ivActivityBanner.setVisibility(View.VISIBLE);
            }
        } else {
            rbBanner.setVisibility(View.GONE);
            ivActivityBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Switches page without animation; the page listener then updates the radio group.
     */
    public void changePage(int pos) {
        vpMainDoTask.setCurrentItem(pos, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // On a relaunch with a new intent, re-reads the tab extra and refreshes the banner,
        // skipping the banner when the views are not bound.
        StaticMethod.setIsBindAliasAdOrDo(this);
        TAB_INDEX = intent.getIntExtra(GlobalConstants.TAB_INDEX_DO_TASK, 0);
        vpMainDoTask.setCurrentItem(TAB_INDEX, false);

        if (rbBanner == null || ivActivityBanner == null) {
            return;
        }
        showHomeImg();
    }

    @Override
    protected void initData() {
        // Reads the same extra as initView, here through getIntent().
        TAB_INDEX = getIntent().getIntExtra(GlobalConstants.TAB_INDEX_DO_TASK, 0);
        vpMainDoTask.setCurrentItem(TAB_INDEX, false);

        // The first fetch passes false so the order badge is updated whatever page is shown.
        getApiBadgeNum(false);


        // A 30 s countdown whose 1 s ticks do nothing; onFinish polls with isDaojieshi true and
        // restarts the timer, giving one poll every 30 s, while onPause cancels it and onResume
        // starts it again from a full 30 s.
        timer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                getApiBadgeNum(true);
                timer.start();
            }
        };
        timer.start();


        StaticMethod.setInitApp();

        ivActivityBanner.setOnClickListener(this);
        showHomeImg();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change the music stream with the system volume UI and are consumed. Back
        // needs two presses within 2000 ms: presses at 10000 and 11500 ms exit, while presses at
        // 10000 and 12500 ms show the toast again and move firstTime to 12500.
        long secondTime = System.currentTimeMillis();
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        SystemOutClass.syso("返回键的监听。。。。", keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_BACK:
                if (secondTime - firstTime > 2000) {
                    ToastUtils.showToast(R.string.strAgainExit);
                    firstTime = secondTime;
                } else {

                    // Exiting finishes every activity tracked by FinishActivityManager, then this
                    // one, then ends the process.
                    FinishActivityManager.getManager().finishAllActivity();
                    finish();
                    System.exit(0);
                }
                return true;
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Only the banner is handled: a logged-in user with a non-empty BANNER_URL has it opened
        // by UriUtil and two analytics events logged, and a logged-out user is sent to login.
        switch (view.getId()) {
            case R.id.iv_activityBanner:
                String bannerUrl = Spf.getStringSpf(SpfKey.BANNER_URL);
                if (UserManager.getInstance().isLogin()) {
                    if (!TextUtils.isEmpty(bannerUrl)) {
                        //引导页跳转
                        UriUtil.parse(bannerUrl, "", this);
                        MobclickAgent.onEvent(MainDoTaskActivity.this, getResources().getString(R.string.eventHomeEventID), getResources().getString(R.string.eventHomeBottomBanner));
                        MobclickAgent.onEvent(MainDoTaskActivity.this, getResources().getString(R.string.eventBottomMenu), getResources().getString(R.string.eventBottomMenuzuanqian));
                    }
                } else {
                    intent.setClass(this, LoginMainActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * 根据接口 获取
     */
    public void getApiBadgeNum(boolean isDaojieshi) {
        // Only responses with state 0 are used. On success the service-message count is stored and
        // pushed to the fragments. The order count, its broadcast and the badge are skipped when
        // isDaojieshi is true and the pager is on page 2, so a timer poll leaves the order count
        // alone while that page is open.
        OkGo.get("https://api.example/api/app/badge")
                .execute(new JsonCallback<BaseEntity<TaskOrOrderNumBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<TaskOrOrderNumBean> taskOrOrderNumBeanBaseEntity, Call call, Response response) {
                        if (taskOrOrderNumBeanBaseEntity != null && taskOrOrderNumBeanBaseEntity.state == 0) {
                            TaskOrOrderNumBean data = taskOrOrderNumBeanBaseEntity.data;
                            SystemOutClass.syso("获取数量订单。。。", data.getTr_task_order_count());
                            // Stops before touching any views once the pager binding has been
                            // cleared.
                            if (vpMainDoTask == null) {
                                return;
                            }

                            GlobalConstants.CS_MESSAGE_COUNT = data.getCs_message_count();
                            setSeviceMsgNum();

                            SystemOutClass.syso("获取数量订单vpMainDoTask.getCurrentItem()。。。", vpMainDoTask.getCurrentItem());
                            if (isDaojieshi && vpMainDoTask.getCurrentItem() == 2) {//这里判断订单
                                return;
                            }

                            GlobalConstants.TR_TASK_ORDER_COUNT = data.getTr_task_order_count();
                            // BROADCAST_ORDER_LISTNUM_DO tells listeners that TR_TASK_ORDER_COUNT
                            // has just been updated.
                            Intent intent = new Intent(GlobalConstants.BROADCAST_ORDER_LISTNUM_DO);
                            sendBroadcast(intent);     //我的订单。的广播更新
                            setTvRadius();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors get only the base callback's handling, so the stored counts and
                        // the badge keep their last values.
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * The tvRadiusOrder check stops this once the views are unbound; after it, the mine and home
     * fragments refresh their own message counts from the stored value.
     */
    public void setSeviceMsgNum() {
        if (tvRadiusOrder == null) {
            return;
        }
        if (fragmentMine != null) {
            fragmentMine.setSeviceMsgNum();
        }
        if (fragmentDoTaskHome != null) {
            fragmentDoTaskHome.setSeviceMsgNum();
        }
    }

    /**
     * Draws the order badge from TR_TASK_ORDER_COUNT: 0 hides it, 1 to 99 shows the number in an
     * 18x18 dp round shape, and above 99 shows 99+ in 22x18 dp. A negative count leaves it visible
     * at wrap-content size with its old text.
     */
    public void setTvRadius() {
        if (tvRadiusOrder == null) {
            return;
        }
        int num = GlobalConstants.TR_TASK_ORDER_COUNT;
        SystemOutClass.syso("获取数量订单setTvRadius num。。。", num);
        if (num == 0) {
            tvRadiusOrder.setVisibility(View.GONE);
        } else {
            tvRadiusOrder.setVisibility(View.VISIBLE);
            // The left margin is 70% of the screen width plus 5 dp, so a width of 1080 gives 756
            // before the 5 dp; the badge sits 30 dp above the parent's bottom.
            int tabWidth = (int) (StaticMethod.getScreenWidth(this) / 10 * 7.0);
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (num > 0 && num <= 99) {
                relativeParams.width = StaticMethod.Dp2Px(18);
                relativeParams.height = StaticMethod.Dp2Px(18);
                tvRadiusOrder.setText(num + "");
                tvRadiusOrder.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_360dp));
            } else if (num > 99) {
                relativeParams.width = StaticMethod.Dp2Px(22);
                relativeParams.height = StaticMethod.Dp2Px(18);
                tvRadiusOrder.setText("99+");
                tvRadiusOrder.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_8dp));
            }
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeParams.setMargins(tabWidth + StaticMethod.Dp2Px(5), 0, 0, StaticMethod.Dp2Px(30));
            tvRadiusOrder.setLayoutParams(relativeParams);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(apiRadiusNumReceiver);
    }

    private CountDownTimer timer;

    @Override
    protected void onResume() {
        super.onResume();
        // timer stays null until initData creates it, so this check and the one in onPause cover
        // calls made before that.
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
        if (testDialog != null) {
            testDialog.cancel();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands the result to the Tencent SDK so the QQ share callbacks fire; only a cancel shows
        // a toast, and the other outcomes are only logged.
        Tencent.handleResultData(data, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                SystemOutClass.syso("qq分享complete", "complete");
            }

            @Override
            public void onError(UiError uiError) {
                SystemOutClass.syso("qq分享error", uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast("分享取消~");
                SystemOutClass.syso("qq分享cancel", "cancel");
            }

            @Override
            public void onWarning(int i) {
                SystemOutClass.syso("QQ空间分享warning", i);
            }
        });
    }
}
