/*
 * Drives a settings screen: initView fills the views from the cache folder size, the stored push
 * preference and the current user's password flag, and onClick handles clicks on the rows. Clicks
 * open the password set or change screens, clear caches, check for an update, open the feedback or
 * about screens, or log out after a confirmation dialog. checkUpdate stores the server's
 * UpdateAppBean and builds DialogUpdateApp. onRequestPermissionsResult later uses that dialog to
 * start the download when write permission is granted, or reads the stored bean to choose a prompt
 * when permission is refused. onDestroy releases the static password label and dismisses the
 * dialogs.
 */
package com.bravonor.lgt.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.igexin.sdk.PushManager;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.guide.LoginMainActivity;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.BaseBean;
import com.bravonor.lgt.beanapi.UpdateAppBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.dialog.DialogConfirm;
import com.bravonor.lgt.dialog.DialogDoubleChoose;
import com.bravonor.lgt.dialog.DialogUpdateApp;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.method.StaticPermiss;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.ACache;
import com.bravonor.lgt.utils.CacheDataCliearUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.lzy.okgo.OkGo;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

import java.io.File;
import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

public class SetSystemActivity extends BaseActivity {
    /**
     * Static, and assigned in initView with findViewById rather than bound, so it refers to the
     * view of the most recently initialised instance until that instance is destroyed.
     */
    public static TextView tvSetAndChangePwd;
    @BindView(R.id.tv_switch_Getui)
    TextView tvSwitchGetui;
    @BindView(R.id.switch_TogBtn)
    ToggleButton switchTogBtn;
    @BindView(R.id.tv_clearMemory)
    TextView tvClearMemory;
    @BindView(R.id.rv_clearMemory)
    RelativeLayout rvClearMemory;
    @BindView(R.id.tv_testVersion)
    TextView tvTestVersion;
    @BindView(R.id.rv_testVersion)
    RelativeLayout rvTestVersion;
    @BindView(R.id.tv_feedBack)
    TextView tvFeedBack;
    @BindView(R.id.tv_aboutUs)
    TextView tvAboutUs;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    /**
     * Created on the first logout click and reused for later clicks.
     */
    private DialogDoubleChoose dialogDoubleChoose;

    /**
     * Shown only when write permission is refused for good and the stored update is of the forced
     * type; confirmDialog2 covers the other case with the same texts.
     */
    private DialogConfirm confirmDialog1;
    private DialogConfirm confirmDialog2;
    /**
     * Built from the first newer-version response and reused afterwards, so it keeps that first
     * bean.
     */
    private DialogUpdateApp dialogUpdateApp;

    private UserInfoBean mUserInfo;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false,0,R.string.strSystemSet,0, View.GONE);
        tvSetAndChangePwd=findViewById(R.id.tv_setAndChangePwd);
        // May be null, in which case the password label keeps its layout defaults.
        mUserInfo= UserManager.getInstance().getUserInfo();
        //缓存数据：设置：加载
        double fileSize = CacheDataCliearUtils.getFolderSize(new File(GlobalConstants.cache));
        if("0".equals(fileSize)){
            tvClearMemory.setText("0.00MB");
        }else{
            // Two fixed decimals, e.g. 1.5 becomes "1.50MB" and 0.004 becomes "0.00MB", the value
            // onClick treats as nothing to clear.
            DecimalFormat df = new DecimalFormat("#0.00");
            String fileSizeString = df.format(fileSize);
            tvClearMemory.setText(fileSizeString + "MB");
        }
        // Registered before the stored state is restored below, so restoring a checked state calls
        // turnOnPush again; the listener only fires when the checked state actually changes.
        switchTogBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    tvSwitchGetui.setText(getResources().getString(R.string.strTuiSongOpen));
                    // Stored 0 means push on and 1 means off; the check a few lines down reads the
                    // same key to restore the toggle.
                    Spf.putIntSpf(SpfKey.SWITCH_TUISONG, 0);
                    PushManager.getInstance().turnOnPush(com.bravonor.lgt.activity.SetSystemActivity.this);
                }else{
                    tvSwitchGetui.setText(getResources().getString(R.string.strTuiSongClose));
                    Spf.putIntSpf(SpfKey.SWITCH_TUISONG, 1);
                    PushManager.getInstance().turnOffPush(com.bravonor.lgt.activity.SetSystemActivity.this);
                }
            }
        });
        tvTestVersion.setText("V "+ GlobalConstants.VERSION_NAME);
        if (Spf.getIntSpf(SpfKey.SWITCH_TUISONG)==0){
            switchTogBtn.setChecked(true);
            tvSwitchGetui.setText(getResources().getString(R.string.strTuiSongOpen));
        }else{
            switchTogBtn.setChecked(false);
            tvSwitchGetui.setText(getResources().getString(R.string.strTuiSongClose));
        }

        // Flag 1 shows "change password", 0 shows "set password", and any other value hides the
        // label.
        if (mUserInfo!=null){
            if(mUserInfo.getIs_password()==1){//1 已经设置密码
                tvSetAndChangePwd.setText(getResources().getString(R.string.strChangePwd));
                tvSetAndChangePwd.setVisibility(View.VISIBLE);
            }else if(mUserInfo.getIs_password()==0){//0 没有设置密码
                tvSetAndChangePwd.setText(getResources().getString(R.string.strSetPwd));
                tvSetAndChangePwd.setVisibility(View.VISIBLE);
            }else{
                tvSetAndChangePwd.setVisibility(View.GONE);
            }
        }
        tvSetAndChangePwd.setOnClickListener(this);
        rvClearMemory.setOnClickListener(this);
        rvTestVersion.setOnClickListener(this);
        tvFeedBack.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        tvExit.setOnClickListener(this);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_system;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_setAndChangePwd:
                // The branch is chosen from the label text set in initView, so it relies on the
                // strChangePwd string containing "修改" and strSetPwd not containing it.
                if (tvSetAndChangePwd.getText().toString().contains("修改")){//修改密码
                    //修改密码
                    intent=new Intent(this,PwdChangeActivity.class);
                    startActivity(intent);
                }else{
                    // 设置密码
                    intent=new Intent(this,PwdSetActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rv_clearMemory://清除缓存
                // "0.00MB" is the label initView writes for an empty cache, and the delayed task
                // below writes it too.
                String s=tvClearMemory.getText().toString().trim();
                if(!"0.00MB".equals(s)){
                    showLoadingDialog();
                    // The Handler posts to the main thread; the folder deletion runs there after
                    // 1000 ms while the loading dialog is shown, then resets the label.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CacheDataCliearUtils.deleteFilesByDirectory(new File(GlobalConstants.cache));
                            dismissLoadingDialog();
                            tvClearMemory.setText("0.00MB");
                        }
                    }, 1000);
                    // Runs at once, before the delayed folder deletion.
                    clearWebViewCache();
                    ACache mCache = ACache.get(this);
                    mCache.clear();
                }else {
                    ToastUtils.showToast(R.string.strUnClearMemory);
                }
                break;
            case R.id.rv_testVersion:
                SystemOutClass.syso("检测版本。。。","");
                //去check update；
                if (StaticPermiss.permissionSaveWrite(this)){
                    checkUpdate();
                }
                break;
            case R.id.tv_feedBack://意见反馈
                intent.setClass(this,FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_aboutUs://关于我们
                intent.setClass(this,AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_exit://退出登录
                if (dialogDoubleChoose==null){
                    dialogDoubleChoose=new DialogDoubleChoose(this,R.string.strHint,R.string.strSubmitExit,0,R.string.strConfirm,R.string.strCancel,0);
                }
                // Showing a dialog on a finishing activity would fail because its window is going
                // away.
                if(!isFinishing()){
                    dialogDoubleChoose.show();
                }
                //退出登录。。
                dialogDoubleChoose.setOnDialogDoubleListener(new DialogDoubleChoose.OnDialogDoubleListener() {
                    @Override
                    public void onOkDoubleClick(int id) {
                        //个推解除绑定别名
                        PushManager.getInstance().unBindAlias(SetSystemActivity.this,Spf.getStringSpf(SpfKey.GETTUI_BIND_ALIAS),false);
                        dialogDoubleChoose.dismiss();
                        UserManager.getInstance().clearUserInfo();
                        FinishActivityManager.getManager().finishAllActivity();
                        intent = new Intent(SetSystemActivity.this, LoginMainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCancelDoubleClick() {
                        dialogDoubleChoose.dismiss();
                    }
                });
                break;
            case R.id.iv_backBlackBase:
                finish();
                break;
        }
    }

    /**
     * Sends a GET to the logout endpoint and ignores the response; errors go to JsonCallback's
     * default handling.
     */
    private void logout() {
        OkGo.<BaseBean>get("https://app.example/api/user/logout")
                .execute(new JsonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean, Call call, Response response) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still points at this instance's view, so a newer
        // instance's label is not cleared.
        if (tvSetAndChangePwd!=null&&tvSetAndChangePwd==findViewById(R.id.tv_setAndChangePwd)){
            tvSetAndChangePwd=null;
        }
        // Dismissing open dialogs here keeps their windows from outliving the activity.
        if (dialogDoubleChoose!=null){
            dialogDoubleChoose.dismiss();
        }
        if (confirmDialog1!=null){
            confirmDialog1.dismiss();
        }
        if (confirmDialog2!=null){
            confirmDialog2.dismiss();
        }
        if (dialogUpdateApp!=null){
            dialogUpdateApp.dismiss();
        }
    }

    /**
     * 清除WebView缓存
     */
    public void clearWebViewCache(){
        // deleteDatabase returns false when the database does not exist; the try only guards
        // against exceptions.
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        }catch (Exception e){
            e.printStackTrace();
        }
        //WebView 缓存文件
        File appCacheDir = new File(getFilesDir().getAbsolutePath() + "/webcache");
        File webviewCacheDir = new File(getCacheDir().getAbsolutePath()+"/webviewCache");
        //删除webView 缓存目录
        if(webviewCacheDir.exists()){
            deleteFile(webviewCacheDir);
        }
        //删除webView 缓存 缓存目录
        if(appCacheDir.exists()){
            deleteFile(appCacheDir);
        }
    }

    /**
     * 递归删除 文件/文件夹
     *
     * @param file
     */
    public void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only request code 10001 is handled; other codes do nothing.
            case 10001: {
                // Counts as granted only when exactly one result comes back and it is granted.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 授予相应权限后执行相应操作
                    if(dialogUpdateApp!=null){
                        dialogUpdateApp.downloadAPK();
                    }
                } else {
                    if (permissions.length == 0) {
                        //这种情况下（permissions.length == 0）是用户交互取消权限弹出框，permissions和grantResults都是空数组
                        return;
                    }
                    // Android returns false here after the user chose "don't ask again", so the
                    // else branch offers the app's settings page instead of a toast.
                    boolean b = shouldShowRequestPermissionRationale(permissions[0]);
                    if (b) {
                        // 拒绝并且勾选再次询问
                        ToastUtils.showToast(R.string.strClosePermissWrite);

                    } else {
                        //拒接并且勾选不再询问
                        if(updateAppBean!=null&&updateAppBean.getType()== GlobalConstants.UPDATE_HINT_FORCE){
                            //强更显示这个提示
                            if(confirmDialog1==null){
                                confirmDialog1=new DialogConfirm(this,R.string.strHintYu,R.string.strClosePermissWriteDes,R.string.strCancel,R.string.strOpen);
                            }
                            if (!isFinishing()) {
                                if (!confirmDialog1.isShowing()) {
                                    confirmDialog1.show();
                                }
                            }
                            // The listener is replaced on each refusal, so only the latest one
                            // acts.
                            confirmDialog1.setOnDialogConfirmClickListener(new DialogConfirm.OnDialogConfirmClickListener() {
                                @Override
                                public void onOKConfirmClick() {
                                    confirmDialog1.dismiss();
                                    //跳转到设置权限界面
                                    StaticMethod.getAppDetailSettingIntent(com.bravonor.lgt.activity.SetSystemActivity.this);
                                }

                                @Override
                                public void onCancelConfirmClick() {
                                    confirmDialog1.dismiss();
                                }
                            });
                        }else{
                            if(confirmDialog2==null){
                                confirmDialog2=new DialogConfirm(this,R.string.strHintYu,R.string.strClosePermissWriteDes,R.string.strCancel,R.string.strOpen);
                            }
                            if (!isFinishing()) {
                                if (!confirmDialog2.isShowing()) {
                                    confirmDialog2.show();
                                }
                            }
                            confirmDialog2.setOnDialogConfirmClickListener(new DialogConfirm.OnDialogConfirmClickListener() {
                                @Override
                                public void onOKConfirmClick() {
                                    confirmDialog2.dismiss();
                                    //跳转到设置权限界面
                                    StaticMethod.getAppDetailSettingIntent(com.bravonor.lgt.activity.SetSystemActivity.this);
                                }

                                @Override
                                public void onCancelConfirmClick() {
                                    confirmDialog2.dismiss();
                                }
                            });
                        }
                    }
                }
            }

            break;
        }

    }
    private UpdateAppBean updateAppBean;
    private void checkUpdate(){
        // Read before the request starts and captured for the callback.
        final int versionCode = StaticMethod.getVersionCode(this);
        showLoadingDialog();
        OkGo.<BaseEntity<UpdateAppBean>>get("https://app.example/api/version/index")
                .execute(new JsonCallback<BaseEntity<UpdateAppBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UpdateAppBean> bean, Call call, Response response) {
                        dismissLoadingDialog();
                        // state 0 is treated as success; any other state shows the server's
                        // message.
                        if (bean!=null&&bean.state==0){
                            // Example: local code 12 and server code 13 show the update dialog;
                            // equal codes show the "already latest" toast.
                            if (versionCode < bean.data.getCode()) {
                                updateAppBean=bean.data;
                                if (dialogUpdateApp==null){
                                    dialogUpdateApp=new DialogUpdateApp(com.bravonor.lgt.activity.SetSystemActivity.this,null,updateAppBean);
                                }
                                // Shown only if the activity is not finishing and the dialog is
                                // not already visible, so repeated checks don't stack it.
                                if(!isFinishing()){
                                    if (!dialogUpdateApp.isShowing()){
                                        dialogUpdateApp.show();
                                    }
                                }

                            }else {
                                ToastUtils.showToast(R.string.strUpdateCurrentLastNew);
                            }
                        }else{
                            ToastUtils.showToast(bean.message);
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Failures also close the loading dialog, so it never stays up after a
                        // request error.
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }
}
