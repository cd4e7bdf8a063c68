/*
 * Shows the start screen with a fade animation and, when the fade ends, decides which screen opens
 * next. The value stored under SpfKey.FIRST_INTO_IS picks the path. If it equals
 * GlobalConstants.FIRST_INTO_NO, the user is sent on by login state and user type. Any other value
 * shows DialogProtocol instead. Confirming the dialog stores the flag, opens MainDoTaskActivity
 * and initializes UMConfigure. Nothing happens until onAnimationEnd, because initView registers
 * this activity as the animation's listener.
 */
package com.bravonor.lgt.activity.guide;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.dialog.DialogProtocol;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.umeng.commonsdk.UMConfigure;

/*
 *欢迎页面
 * */
public class StartActivity extends BaseActivity implements Animation.AnimationListener {

    @BindView(R.id.ll_start)
    LinearLayout ll_start;

    private Animation alphaAnimation = null;

    private DialogProtocol dialogProtocol;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        StaticMethod.removeCookie(this);
        alphaAnimation = AnimationUtils.loadAnimation(this,R.anim.start_alpha);
        // The two fill settings keep the layout at the animation's final alpha after it ends,
        // instead of snapping back to its starting state.
        alphaAnimation.setFillEnabled(true);
        alphaAnimation.setFillAfter(true);
        // setAnimation attaches the animation to the view without starting it here; it runs once
        // the view is drawn.
        ll_start.setAnimation(alphaAnimation);
        // The listener is registered before the first frame is drawn, so onAnimationEnd is still
        // delivered and the navigation below runs.
        alphaAnimation.setAnimationListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so this activity consumes no key presses and the
        // base Activity key handling is skipped while the splash shows.
        return false;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        String first_into = Spf.getStringSpf(SpfKey.FIRST_INTO_IS);

        SystemOutClass.syso("是否是第一次进入应用first_into。。。",first_into);
        SystemOutClass.syso("是否是第一次进入应用GlobalConstants.FIRST_INTO_NO。。。",GlobalConstants.FIRST_INTO_NO);

        // Only an exact match with FIRST_INTO_NO counts as a returning user; any other stored
        // value takes the protocol-dialog branch below.
        if(first_into.equals(GlobalConstants.FIRST_INTO_NO)){

            if (UserManager.getInstance().isLogin()){

                //判断用户进入的是送任务端还是做任务端。然后直接跳转到首页
                if (UserManager.getInstance().getUserType() == 0){
                    intent.setClass(StartActivity.this, LoginIdentityActivity.class);
                    startActivity(intent);
                    finish();
                }else if (UserManager.getInstance().getUserType() == GlobalConstants.USER_TYPE2_TASK_DO){
                    intent.setClass(StartActivity.this, MainDoTaskActivity.class);
                    startActivity(intent);
                    finish();
                }else if (UserManager.getInstance().getUserType() == GlobalConstants.USER_TYPE1_TASK_SEND){
                    intent.setClass(StartActivity.this, MainSendTaskActivity.class);
                    startActivity(intent);
                    finish();
                }

            }else {
                //跳转到首页
                intent.setClass(this, MainDoTaskActivity.class);
                startActivity(intent);
                finish();
            }

        }else{

            // The dialog is created lazily and reused if this branch runs again for the same
            // activity.
            if (dialogProtocol == null) {
                dialogProtocol = new DialogProtocol(this);
            }
            // The dialog is not shown once the activity is finishing, because its window could no
            // longer be attached.
            if (!isFinishing()){
                dialogProtocol.show();
            }
            dialogProtocol.setOnDialogProtocolListener(new DialogProtocol.OnDialogProtocolListener() {
                @Override
                public void onIKnowClick() {
                    // The flag is written only on confirmation, so until the user confirms, each
                    // launch shows the dialog again.
                    Spf.putStringSpf(SpfKey.FIRST_INTO_IS,GlobalConstants.FIRST_INTO_NO);
                    intent = new Intent(StartActivity.this, MainDoTaskActivity.class);
                    startActivity(intent);
                    /**
                     * 初始化common库
                     * 参数1:上下文，不能为空
                     * 参数2:【友盟+】 AppKey
                     * 参数3:【友盟+】 Channel
                     * 参数4:设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子，默认为手机
                     * 参数5:Push推送业务的secret
                     */
                    UMConfigure.init(getApplicationContext(),"YOUR_UMENG_APP_KEY","Umeng",
                            UMConfigure.DEVICE_TYPE_PHONE, null);
                    // The start screen finishes only after navigation and library setup, so Back
                    // from the home screen does not return here.
                    finish();
                }
            });


        }


    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps the dialog window from outliving its activity.
        if (dialogProtocol!=null){

            dialogProtocol.dismiss();
        }
    }
}
