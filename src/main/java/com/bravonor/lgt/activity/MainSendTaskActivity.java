/*
 * Hosts a four-tab main screen where a RadioGroup and a pager are kept in step, except that the
 * third button opens SendTaskReleaseActivity instead of showing its page. The launching intent,
 * and any intent later delivered through onNewIntent, picks the tab and the inner page of the
 * release-manager fragment via changePage. A 30-second CountDownTimer, created in initData,
 * started in onResume and cancelled in onPause, re-fetches badge counts. The counts are stored in
 * GlobalConstants and drawn as a number badge near the last tab and a dot near the second tab. The
 * back key needs two presses within two seconds to exit.
 */
package com.bravonor.lgt.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.tasksend.SendTaskReleaseActivity;
import com.bravonor.lgt.adapter.FragmentMainPagerAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.beanapi.TaskOrOrderNumBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.fragment.FragmentSendTaskMine;
import com.bravonor.lgt.fragment.FragmentSendTaskRelease;
import com.bravonor.lgt.fragment.tasksendf.FragmentSendHome;
import com.bravonor.lgt.fragment.tasksendf.FragmentSendTaskReleaseManager;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.NoScrollViewPagerHome;
import com.lzy.okgo.OkGo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainSendTaskActivity extends BaseActivity {

    @BindView(R.id.rg_mainSendTask)
    RadioGroup rgMainSendTask;
    @BindView(R.id.vp_mainSendTask)
    NoScrollViewPagerHome vpMainSendTask;
    @BindView(R.id.tv_radiusOrder)
    TextView tvRadiusOrder;
    @BindView(R.id.tv_seviceMsgNum)
    TextView tvSeviceMsgNum;

    /**
     * Last tab that actually shows a pager page; release never becomes it, so a tap on release can
     * restore the previous selection.
     */
    private int checkId = R.id.rb_taskSendTask;

    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long firstTime = 0;
    /**
     * Time the release screen was last opened from the tab; 0 means never, which the listener
     * always lets through.
     */
    private long firstReleaseTime = 0;

    private CountDownTimer timer;//获取badge的轮询

    private int TAB_INDEX = 0;//判断跳到哪个页面
    private int TAB_TASK_POSITION = 0;//判断跳到任务管理中哪个页面

    int a = 0;

    /**
     * Kept as fields because changePage and the badge callback push data into these two fragments
     * after creation.
     */
    private FragmentSendTaskReleaseManager fragmentSendTaskOrder;
    private FragmentSendTaskMine fragmentMine;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_send_task;
    }

    @Override
    protected void initView() {
        StaticMethod.setIsBindAliasAdOrDo(this);

        BaseApplication.isUpdateApp = true;

        // Buttons 0, 1 and 3 switch the pager without animation and record themselves in checkId.
        rgMainSendTask.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_taskSendTask://首页
                        checkId = R.id.rb_taskSendTask;
                        vpMainSendTask.setCurrentItem(0, false);
                        break;
                    case R.id.rb_orderSendTask://发布管理
                        checkId = R.id.rb_orderSendTask;
                        vpMainSendTask.setCurrentItem(1, false);
                        break;
                    // Release opens SendTaskReleaseActivity at most once per 2000 ms: taps at 1000
                    // and 2500 ms open it once (gap 1500), and a tap at 3100 ms opens it again,
                    // because the gap is measured from the last opening at 1000.
                    case R.id.rb_releaseSendTask://发布
                        long currentTime = System.currentTimeMillis();
                        if ((currentTime - firstReleaseTime > 2000) || firstReleaseTime == 0) {
                            firstReleaseTime = currentTime;
                            intent.setClass(MainSendTaskActivity.this, SendTaskReleaseActivity.class);
                            startActivity(intent);
                        }
                        // Re-checking fires this listener again with checkId, which re-selects
                        // that tab's page, so the bar does not stay on release.
                        rgMainSendTask.check(checkId);
                        break;
                    case R.id.rb_mineSendTask://我的
                        checkId = R.id.rb_mineSendTask;
                        vpMainSendTask.setCurrentItem(3, false);
                        break;
                }
            }

        });

        // Mirrors the pager position onto the radio buttons, index for index.
        vpMainSendTask.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        rgMainSendTask.check(R.id.rb_taskSendTask);
                        break;
                    case 1:
                        rgMainSendTask.check(R.id.rb_orderSendTask);
                        break;
                    case 2:
                        rgMainSendTask.check(R.id.rb_releaseSendTask);
                        break;
                    case 3:
                        rgMainSendTask.check(R.id.rb_mineSendTask);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The list order defines pager indexes 0 to 3 used by changePage and the radio listener;
        // index 2 is not reached through either of them, since both open the release activity
        // instead.
        Fragment fragmentHome = new FragmentSendHome(this);
        fragmentSendTaskOrder = new FragmentSendTaskReleaseManager(this);
        Fragment fragmentTask = new FragmentSendTaskRelease(this);
        fragmentMine = new FragmentSendTaskMine(this);

        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(fragmentHome);
        fragmentList.add(fragmentSendTaskOrder);
        fragmentList.add(fragmentTask);
        fragmentList.add(fragmentMine);

        vpMainSendTask.setAdapter(new FragmentMainPagerAdapter(getSupportFragmentManager(), fragmentList));

        //界面间跳转
        TAB_INDEX = intent.getIntExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 0);
        TAB_TASK_POSITION = intent.getIntExtra(GlobalConstants.TAB_INDEX_SEND_TASK_MANAGER_POSITION, 0);
        // Missing extras default to 0, so a plain launch opens the first tab and the manager's
        // first inner page. This runs after the adapter is set and fragmentSendTaskOrder exists,
        // both of which changePage needs.
        changePage(TAB_INDEX, TAB_TASK_POSITION);

        SystemOutClass.syso("change。。。。。。。。", TAB_INDEX);

        // With four pages the limit is 3, so every page stays within range of any current page and
        // none is destroyed while paging.
        vpMainSendTask.setOffscreenPageLimit(fragmentList.size() - 1);

    }

    /**
     * 页面跳转
     *
     * @param index        0:首页 1:发布管理 2:发布 3:我的
     * @param taskPosition 发布管理中的页面位置
     */
    public void changePage(int index, int taskPosition) {
        // For index 2 the pager is left alone and the bar is re-checked to checkId, so after
        // returning the user sees the tab they left. For index 1 the manager's inner page is set
        // before the outer switch.
        if (index == 2) {//任务跳到发布界面
            intent.setClass(MainSendTaskActivity.this, SendTaskReleaseActivity.class);
            startActivity(intent);
            rgMainSendTask.check(checkId);
        } else {
            if (index == 1)//发布管理跳转
                fragmentSendTaskOrder.setVpManagerCurrent(taskPosition);
            vpMainSendTask.setCurrentItem(index, false);

        }
        SystemOutClass.syso("change.....", index);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        StaticMethod.setIsBindAliasAdOrDo(this);

        //界面间跳转
        TAB_INDEX = intent.getIntExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 0);
        SystemOutClass.syso("change。。。。。。。。", TAB_INDEX);
        // Extras come from the delivered Intent parameter, which shadows the inherited intent
        // field; changePage still starts the release screen with that inherited field.
        TAB_TASK_POSITION = intent.getIntExtra(GlobalConstants.TAB_INDEX_SEND_TASK_MANAGER_POSITION, 0);
        changePage(TAB_INDEX, TAB_TASK_POSITION);

    }

    @Override
    protected void initData() {
        //定时器，定时刷新
        getApiBadgeNum();
        // One fetch runs at once; after that, each 30000 ms countdown ends in onFinish, which
        // fetches and restarts it, giving a poll every 30 s. The 1000 ms ticks do nothing.
        timer = new CountDownTimer(1000 * 30, 1000) {
            @Override
            public void onFinish() {
                getApiBadgeNum();
                timer.start();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        };
        timer.start();

        StaticMethod.setInitApp();


    }

    /**
     * 连点返回键提示退出应用，音量键调节媒体音量
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long currentTime = System.currentTimeMillis();
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        SystemOutClass.syso("返回键的监听。。。。", keyCode);
        switch (keyCode) {
            // Volume keys adjust the media stream with the system volume UI and are consumed here.
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);

                return true;
            case KeyEvent.KEYCODE_BACK:
                // Presses 1500 ms apart close every activity tracked by FinishActivityManager and
                // end the process; a press 2500 ms after the last toast shows the toast again and
                // restarts the window. The first press always toasts because firstTime starts at
                // 0.
                if (currentTime - firstTime > 2000) {
                    ToastUtils.showToast(R.string.strAgainExit);
                    firstTime = currentTime;
                } else {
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

    }


    public void getApiBadgeNum() {
        String url = "https://service.example/api/app/badge";
        OkGo.get(url).execute(new JsonCallback<BaseEntity<TaskOrOrderNumBean>>() {
            @Override
            public void onSuccess(BaseEntity<TaskOrOrderNumBean> TaskOrOrderNumBeanBaseEntity, Call call, Response response) {
                // Only a non-null body with state 0 updates anything; errors and other states
                // leave both badges as they were.
                if (TaskOrOrderNumBeanBaseEntity != null && TaskOrOrderNumBeanBaseEntity.state == 0) {
                    SystemOutClass.syso("获取数量订单。。。", TaskOrOrderNumBeanBaseEntity.data.getTr_task_order_count());

                    // The binding nulls this field on unbind, so a response arriving after the
                    // views are gone is dropped here before touching views or fragments.
                    if (vpMainSendTask == null)
                        return;
                    //获取数量
                    GlobalConstants.CS_MESSAGE_COUNT = TaskOrOrderNumBeanBaseEntity.data.getCs_message_count();
                    // The message count goes to GlobalConstants first because setSeviceMsgNum
                    // reads it from there.
                    setSeviceMsgNum();

                    // The dot count sums distribute, pause and end: 2 + 1 + 0 = 3 shows the dot,
                    // while a missing status list leaves 0 and hides it.
                    int lableNum = 0;
                    if (TaskOrOrderNumBeanBaseEntity.data != null && TaskOrOrderNumBeanBaseEntity.data.getTp_task_status_list() != null) {
                        TaskOrOrderNumBean.TpTaskStatusListBean tpTaskStatusListBean = TaskOrOrderNumBeanBaseEntity.data.getTp_task_status_list();
                        lableNum = tpTaskStatusListBean.getDistribute() + tpTaskStatusListBean.getPause() + tpTaskStatusListBean.getEnd();

                        //待派单，暂停，已结束
                        fragmentSendTaskOrder.setLayoutNum(tpTaskStatusListBean.getDistribute(), tpTaskStatusListBean.getPause(), tpTaskStatusListBean.getEnd());

                    }
                    setTvRadius(lableNum);

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    //设置客服代办数量
    public void setSeviceMsgNum() {
        if (tvSeviceMsgNum == null)
            return;
        //我的页面代办时刷新数量
        if (fragmentMine != null)
            fragmentMine.setSeviceMsgNum();

        int num = GlobalConstants.CS_MESSAGE_COUNT;
        SystemOutClass.syso("获取数量订单setTvRadius num。。。", num);
        // Returns early above when the view is unbound; a count of 0 hides the badge.
        if (num == 0) {
            tvSeviceMsgNum.setVisibility(View.GONE);
        } else {
            tvSeviceMsgNum.setVisibility(View.VISIBLE);
            int screenWidth = StaticMethod.getScreenWidth(MainSendTaskActivity.this);
            // Integer division runs first: width 1080 gives 1080 / 8 * 7 = 945 px, 7/8 being the
            // centre of the last quarter. 5 dp is added, and the badge sits 30 dp above the
            // bottom.
            int margin_Left = screenWidth / 8 * 7;
            RelativeLayout.LayoutParams layParams;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 1 to 99 shows the number in an 18x18 dp round shape; above 99 shows "99+" in a wider
            // 22x18 dp shape.
            if (num > 0 && num <= 99) {
                layoutParams.width = StaticMethod.Dp2Px(18);
                layoutParams.height = StaticMethod.Dp2Px(18);
                tvSeviceMsgNum.setText(num + "");
                tvSeviceMsgNum.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_360dp));
            } else if (num > 99) {
                layoutParams.width = StaticMethod.Dp2Px(22);
                layoutParams.height = StaticMethod.Dp2Px(18);
                tvSeviceMsgNum.setText("99+");
                tvSeviceMsgNum.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_8dp));
            }

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            layParams = layoutParams;
            layParams.setMargins(margin_Left + StaticMethod.Dp2Px(5), 0, 0, StaticMethod.Dp2Px(30));
            tvSeviceMsgNum.setLayoutParams(layParams);
        }
    }

    //任务管理待办小圆点
    public void setTvRadius(int num) {
        if (tvRadiusOrder == null)
            return;
        SystemOutClass.syso("获取数量订单setTvRadius num。。。", num);
        if (num == 0) {
            tvRadiusOrder.setVisibility(View.GONE);
        } else {
            tvRadiusOrder.setVisibility(View.VISIBLE);
            int screenWidth = StaticMethod.getScreenWidth(MainSendTaskActivity.this);
            // Same placement scheme as the message badge but at 3/8, the centre of the second
            // quarter: 1080 / 8 * 3 = 405 px plus 10 dp, with a fixed 6 dp dot 38 dp above the
            // bottom.
            int margin_Left = screenWidth / 8 * 3 ;
            RelativeLayout.LayoutParams layParams;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = StaticMethod.Dp2Px(6);
            layoutParams.height = StaticMethod.Dp2Px(6);

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            layParams = layoutParams;
            layParams.setMargins(margin_Left + StaticMethod.Dp2Px(10), 0, 0, StaticMethod.Dp2Px(35+3));
            tvRadiusOrder.setLayoutParams(layParams);
        }
    }

    @Override//定时器开始
    protected void onResume() {
        super.onResume();
        // The check covers a resume before initData has created the timer.
        if (null != timer) {
            timer.start();
        }

    }

    @Override//定时器取消
    protected void onPause() {
        super.onPause();
        if (null != timer) {
            // Cancelling stops the poll while the screen is hidden, so onFinish neither fetches
            // nor re-arms it.
            timer.cancel();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result data to the Tencent SDK, which reports the share outcome to this
        // listener; each outcome is only logged.
        Tencent.handleResultData(data, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                SystemOutClass.syso("qq分享complete", "complete");
            }

            @Override
            public void onError(UiError uiError) {
                SystemOutClass.syso("qq空间分享error", uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                SystemOutClass.syso("qq分享cancel", "cancel");
            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

}
