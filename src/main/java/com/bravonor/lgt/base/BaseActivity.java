/*
 * Shared base for the app's screens: onCreate locks portrait, sets the layout from setLayoutId,
 * registers the screen with FinishActivityManager, binds ButterKnife views, builds the loading
 * dialog and status bar styling, then calls initView and then initData. Subclasses call the
 * helpers here to set up the title bar, list or detail panels with empty and no-network states,
 * keyboard-aware layout shifts, login routing, clipboard copy and video viewing. Title bar icons
 * and the reload text all send clicks to this activity, so each subclass handles them in its own
 * onClick. The set...Layout methods must run before the matching set...Data methods, because the
 * latter use the views they look up.
 */
package com.bravonor.lgt.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.guide.BindTelActivity;
import com.bravonor.lgt.activity.guide.BindWechatActivity;
import com.bravonor.lgt.activity.guide.LoginIdentityActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.GlideImageLoaderPic;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.lzy.imagepicker.ImagePicker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zaq.zaqbaselibrary.appbarutil.ImmersionBar;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

public  abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    //基础Activiy注解管理器
    private Unbinder unbinder;
    //基础Activiy沉浸式管理器
    protected ImmersionBar mImmersionBar;
    /**
     * Created once in onCreate and reused by loginJumpActivity, which only changes the target
     * class, so any extras or flags put on it earlier stay on it.
     */
    public Intent intent;
    //控制软键盘的显示与隐藏
    private InputMethodManager imm;
    public ImageView ivBaseTopTitleRight;
    /**
     * These stay null until setBaseTopTitle or setBaseTopTitleWeb looks them up; setBaseTopTitle
     * assigns only the parts it makes visible.
     */
    public TextView tv_baseTopTitleRightWeb,tv_baseTopTitleMiddleWeb,tv_baseTopTitleRight, tv_baseTopTitleMiddle;
    /**
     * Inflated once and set again as the dialog content on every show.
     */
    private View loadView;
    protected AlertDialog loadDialog;
   /**
    * These no-data views are filled by setBaseDetailLayout or setBaseListLayout; ll_haveData is
    * only set by the detail version.
    */
   public ImageView iv_noDataIcon;
   public TextView tv_noDataHint, tv_noDataDes, tv_noDataNext;
   public RelativeLayout rl_nodata;
   public LinearLayout ll_haveData;
    //基础列表
    public RecyclerView rv_baseList;
    /**
     * Only set by setBaseListLayout.
     */
    public SmartRefreshLayout refresh_baseList;
    /**
     * Type codes for the set...Data methods; any other type shows the empty panel without changing
     * its icon or text.
     */
    public int intNoNetWork = 1;
    public int intNoData = 2;
    //布局资源文件
    protected abstract int setLayoutId();

    //初始化View
    protected abstract void initView();

    //初始化数据
    protected abstract void initData();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 禁止横屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A value of 0 skips setContentView, so ButterKnife.bind below runs against whatever
        // content the subclass has set by then.
        if (setLayoutId() != 0) {
            setContentView(setLayoutId());
        }

        // Registering here lets loginJumpActivity close this screen through finishAllActivity.
        FinishActivityManager.getManager().addActivity(this);
        //绑定初始化注解
        unbinder = ButterKnife.bind(this);

        //数据加载中对话框初始化
        loadView = View.inflate(this, R.layout.progressbar_pop, null);
        // The dialog is built once and reused by showLoadingDialog until onDestroy dismisses it.
        loadDialog= new AlertDialog.Builder(this,R.style.full_dialog_comment).create();
        loadDialog.getWindow().setGravity(Gravity.CENTER);

        // Back pressed while the dialog is shown cancels it and also finishes the screen, so
        // backing out of a load leaves the page; returning false leaves the key unconsumed.
        loadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    SystemOutClass.syso("baavavback", "ssss");
                    loadDialog.cancel();
                    finish();
                }
                return false;
            }
        });
        //初始化沉浸式
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // Created before initView and initData so subclasses can use it in both.
        intent= new Intent();



        // initView runs before initData, so data loading can rely on views already being set up.
        initView();
        initData();
    }
    public void showLoadingDialog() {
        // Skipped while the activity is finishing, so no dialog window is added to a screen that
        // is closing.
        if (loadDialog != null&&!isFinishing()) {
            loadDialog.setCancelable(true);
            loadDialog.show();
            // The content is set after show because an AlertDialog builds its own content on first
            // show, which would replace a view set earlier.
            loadDialog.setContentView(loadView);

        }

    }

    /**
     * Same as showLoadingDialog(), except the caller decides whether the dialog can be cancelled.
     */
    public void showLoadingDialog(boolean isCanDismiss) {
        if (loadDialog != null &&!isFinishing()) {
            loadDialog.show();
            loadDialog.setCancelable(isCanDismiss);
            loadDialog.setContentView(loadView);
        }
    }

    public void dismissLoadingDialog() {
        // Cancelling only a showing dialog makes repeated calls harmless.
        if (loadDialog != null&&loadDialog.isShowing()) {
            loadDialog.cancel();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is always assigned in onCreate, so it is not null here.
        unbinder.unbind();

        imm = null;
        SystemOutClass.syso("嘎嘎嘎嘎嘎嘎过过过过过过过过过过onDestroyonDestroyonDestroyonDestroy。。。","");
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // Dismissing here keeps the dialog window from outliving the activity.
        if (loadDialog!=null){
            loadDialog.dismiss();
        }
    }
    //是否启用沉浸式
    protected boolean isImmersionBarEnabled() {
        // Subclasses return false to skip initImmersionBar, which leaves mImmersionBar null.
        return true;
    }
    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        // Dark status bar text for light title bars; this same bar object is reused by the title
        // bar setup methods.
        mImmersionBar.statusBarDarkFont(true,0.2f).init();
    }
    public void initImagePicker(int num){
        // Configures the shared ImagePicker instance, so these settings apply to every later
        // picker use. The selection limit is num.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoaderPic());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(num);    //选中数量限制
    }
    /* 解决软键盘遮挡编辑框：
       原理：屏幕总高度减去可视区域底部，得到软键盘高度，作为布局的底部外边距。 */
    public void resetSendMsgRl(final View rlContent) {
        //获取activity根View
        final View decorView = getWindow().getDecorView();
        //监听视图变化
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override

            public void onGlobalLayout() {
                //获取视图可视区域
                Rect r = new Rect();
                // When the keyboard is open, the visible frame's bottom moves up, so the gap
                // between it and the screen height is the keyboard height.
                decorView.getWindowVisibleDisplayFrame(r);
                //屏幕总高度
                int screenHeight = getScreenHeight();
                //软键盘高度
                int softHeight = screenHeight - r.bottom;
                //将软键盘高度设为布局的底部外边距

                LinearLayout.LayoutParams rllParams = (LinearLayout.LayoutParams) rlContent.getLayoutParams();
                // Example: screen height 1920 and r.bottom 1200 give a 720 px bottom margin; with
                // the keyboard closed r.bottom is 1920 and the margin goes back to 0. The cast
                // means rlContent must sit in a LinearLayout.
                rllParams.setMargins(0,0,0,softHeight);
                // setMargins changes the params in place without starting a layout pass, so one is
                // requested here.
                rlContent.requestLayout();

            }

        });

    }
    private int getScreenHeight() {

        // Height in pixels of the default display, used as the full height in resetSendMsgRl.
        WindowManager wm = getWindowManager();
        DisplayMetrics dm=new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        return height;

    }
    @Override
    protected void onResume() {
        super.onResume();
        SystemOutClass.syso("当前界面的Activity名称onResume。。。。",getClass().getSimpleName());
        // Umeng session tracking; each onResume call is paired with the MobclickAgent.onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SystemOutClass.syso("当前界面的Activity名称onPause。。。。",getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
    public void setBaseDetailLayout() {
        // The current layout must contain fl_baseDetail; call this before setBaseDetailData, which
        // uses these views.
        View view = findViewById(R.id.fl_baseDetail);
        rl_nodata = view.findViewById(R.id.rl_nodata);
        ll_haveData = view.findViewById(R.id.ll_haveData);
        iv_noDataIcon = view.findViewById(R.id.iv_noDataIcon);
        tv_noDataHint = view.findViewById(R.id.tv_noDataHint);
        tv_noDataDes = view.findViewById(R.id.tv_noDataDes);
        tv_noDataNext = view.findViewById(R.id.tv_noDataNext);
    }



    /**
     * haveData true shows the content and hides the empty panel. Otherwise the empty panel shows
     * either the no-network state with a reload button or the no-data state.
     */
    public void setBaseDetailData(boolean haveData, int type, String noDataStatus) {
        if (haveData) {
            ll_haveData.setVisibility(View.VISIBLE);
            rl_nodata.setVisibility(View.GONE);
        } else {
            ll_haveData.setVisibility(View.GONE);
            rl_nodata.setVisibility(View.VISIBLE);
            if (type == intNoNetWork) {
                iv_noDataIcon.setBackgroundResource(R.mipmap.networkanomaly);
                tv_noDataHint.setText(getResources().getString(R.string.strNoNetHint));
                tv_noDataDes.setVisibility(View.VISIBLE);
                tv_noDataDes.setText(getResources().getString(R.string.strNoNetDes));
                tv_noDataNext.setText(getResources().getString(R.string.strNoNetReLoad));
                tv_noDataNext.setVisibility(View.VISIBLE);
                // The reload text sends its click to this activity's onClick, so the subclass must
                // handle tv_noDataNext there.
                tv_noDataNext.setOnClickListener(this);
            } else if (type == intNoData) {
                // noDataStatus must not be null when type is intNoData; any value other than
                // GlobalConstants.NODATA leaves the icon and text as they were.
                if(noDataStatus.equals(GlobalConstants.NODATA)){
                    iv_noDataIcon.setBackgroundResource(R.mipmap.nodata);
                    tv_noDataHint.setText(getResources().getString(R.string.strNoData));
                    tv_noDataDes.setVisibility(View.GONE);
                    tv_noDataNext.setVisibility(View.GONE);
                }
            }
        }
    }


    public void loginJumpActivity(Activity activity,UserInfoBean userInfo) {
        SystemOutClass.syso("登录流程手机号登录返回user_id a。。。", userInfo.getUser_id());
        SystemOutClass.syso("登录流程手机号登录返回user_token a。。。", "***");
        SystemOutClass.syso("登录流程手机号登录返回userInfo.getBind_type() a。。。", userInfo.getBind_type());

        // Both bind cases save the user id and token first, so the bind screen they open can read
        // them from Spf; the current screen stays open.
        if (userInfo.getBind_type() == GlobalConstants.LOGIN_BINDTEL) {
            intent.setClass(activity, BindTelActivity.class);
            Spf.putIntSpf(SpfKey.USER_ID, userInfo.getUser_id());
            Spf.putStringSpf(SpfKey.USER_TOKEN, userInfo.getUser_token());
            SystemOutClass.syso("登录流程手机号登录getIntSpf返回user_id。。。", Spf.getIntSpf(SpfKey.USER_ID));
            SystemOutClass.syso("登录流程手机号登录getStringSpf返回user_token。。。", "***");
            startActivity(intent);
        } else if (userInfo.getBind_type() == GlobalConstants.LOGIN_BINDWECHAT) {
            intent.setClass(activity, BindWechatActivity.class);
            Spf.putIntSpf(SpfKey.USER_ID, userInfo.getUser_id());
            Spf.putStringSpf(SpfKey.USER_TOKEN, userInfo.getUser_token());
            SystemOutClass.syso("登录流程手机号登录getIntSpf返回user_id。。。", Spf.getIntSpf(SpfKey.USER_ID));
            SystemOutClass.syso("登录流程手机号登录getStringSpf返回user_token。。。", "***");
            startActivity(intent);
        } else if (userInfo.getBind_type() == GlobalConstants.LOGIN_BINDUN) {
            //是否是以绑定过用户类型
            Spf.putIntSpf(SpfKey.USER_TYPE, userInfo.getBind_type());
            // Every registered screen is closed first, and then the main screen for the user type
            // is opened; that new screen registers itself only in its own onCreate, so it is not
            // closed here.
            FinishActivityManager.getManager().finishAllActivity();
            // A user_type other than the three checked starts no screen, but the user info is
            // still saved and the passed activity is still finished.
            if (userInfo.getUser_type() == GlobalConstants.USER_TYPE0_NO) {
                intent.setClass(activity, LoginIdentityActivity.class);
                startActivity(intent);
            } else if (userInfo.getUser_type() == GlobalConstants.USER_TYPE1_TASK_SEND) {
                StaticMethod.setIsBindAliasAdOrDo(this);
                intent.setClass(activity, MainSendTaskActivity.class);
                startActivity(intent);
            } else if (userInfo.getUser_type() == GlobalConstants.USER_TYPE2_TASK_DO) {
                StaticMethod.setIsBindAliasAdOrDo(this);
                intent.setClass(activity, MainDoTaskActivity.class);
                startActivity(intent);
            }
            UserManager.getInstance().saveUserInfo(userInfo);
            BaseApplication.initMidongAd(this);
            // The passed activity is finished, and it may be a different one from this.
            activity.finish();
        }
    }
    public void copyText(String text) {
        // null shows the failure toast, while an empty string is still copied and reported as a
        // success.
        if (text == null) {
            ToastUtils.showToast(R.string.strCopyFail);
        } else {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", text);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.showToast(R.string.strCopySuccess);
        }

    }
    //基础topTitle设置
    public void setBaseTopTitle(boolean isWhite,int BackVisibility,int MiddleTitle,int RightTitle,
                                int RightTitleVisibility){
        // The layout must include ll_baseTopTitle, and isImmersionBarEnabled must be on, because
        // mImmersionBar is used next.
        View view = findViewById(R.id.ll_baseTopTitle);
        view.setVisibility(View.VISIBLE);
        SystemOutClass.syso("ssssssssssss","333333");
        // titleBar adjusts the bar so its content sits below the status bar.
        mImmersionBar.titleBar(R.id.ll_baseTopTitle).init();
        SystemOutClass.syso("ssssssssssss","4444444");
        // The back icon is shown only when BackVisibility is VISIBLE; isWhite chooses which of the
        // two icons, and the other keeps its layout visibility.
        if (BackVisibility == View.VISIBLE){
            if (isWhite){
                ImageView imageView=view.findViewById(R.id.iv_backWhiteBase);
                imageView.setVisibility(BackVisibility);
                imageView.setOnClickListener(this);
            }else {
                ImageView imageView=view.findViewById(R.id.iv_backBlackBase);
                imageView.setVisibility(BackVisibility);
                imageView.setOnClickListener(this);
            }
        }

        // RightTitleVisibility only matters when it is VISIBLE; any other value leaves the right
        // icon as set in the layout.
        if (RightTitleVisibility == View.VISIBLE){
            ivBaseTopTitleRight = view.findViewById(R.id.iv_baseTopTitleRight);
            ivBaseTopTitleRight.setVisibility(RightTitleVisibility);
            ivBaseTopTitleRight.setOnClickListener(this);
        }
        // Title arguments are string resource ids, and 0 means no text.
        if (MiddleTitle!=0){
            tv_baseTopTitleMiddle = view.findViewById(R.id.tv_baseTopTitleMiddle);
            tv_baseTopTitleMiddle.setVisibility(View.VISIBLE);
            tv_baseTopTitleMiddle.setText(MiddleTitle);
        }
        if (RightTitle!=0){
            tv_baseTopTitleRight = view.findViewById(R.id.tv_baseTopTitleRight);
            tv_baseTopTitleRight.setVisibility(View.VISIBLE);
            tv_baseTopTitleRight.setOnClickListener(this);
            tv_baseTopTitleRight.setText(RightTitle);

        }
    }
    //基础topTitle设置
    public void setBaseTopTitleWeb(boolean isWhite,int BackVisibility,int MiddleTitle,int RightTitle){
        // Unlike setBaseTopTitle, this does not change the bar's own visibility, and it always
        // assigns both text fields.
        View view = findViewById(R.id.ll_baseTopTitleWeb);
        mImmersionBar.titleBar(R.id.ll_baseTopTitleWeb).init();

        if (BackVisibility == View.VISIBLE){
            if (isWhite){
                ImageView imageView=view.findViewById(R.id.iv_backWhiteBaseWeb);
                imageView.setVisibility(BackVisibility);
                imageView.setOnClickListener(this);
            }else {
                ImageView imageView=view.findViewById(R.id.iv_backBlackBaseWeb);
                imageView.setVisibility(BackVisibility);
                imageView.setOnClickListener(this);
            }
        }

        if (MiddleTitle!=0){
            tv_baseTopTitleMiddleWeb = view.findViewById(R.id.tv_baseTopTitleMiddleWeb);
            tv_baseTopTitleMiddleWeb.setVisibility(View.VISIBLE);
            tv_baseTopTitleMiddleWeb.setText(MiddleTitle);
        }else {
            tv_baseTopTitleMiddleWeb = view.findViewById(R.id.tv_baseTopTitleMiddleWeb);
            // INVISIBLE rather than GONE keeps the middle slot's space, so the bar layout does not
            // shift.
            tv_baseTopTitleMiddleWeb.setVisibility(View.INVISIBLE);
        }
        if (RightTitle!=0){
            tv_baseTopTitleRightWeb = view.findViewById(R.id.tv_baseTopTitleRightWeb);
            tv_baseTopTitleRightWeb.setVisibility(View.VISIBLE);
            tv_baseTopTitleRightWeb.setOnClickListener(this);
            tv_baseTopTitleRightWeb.setText(RightTitle);

        }else {
            tv_baseTopTitleRightWeb = view.findViewById(R.id.tv_baseTopTitleRightWeb);
            // The right text gets the click listener even with no title, so a label set later
            // still reaches onClick.
            tv_baseTopTitleRightWeb.setOnClickListener(this);
        }
    }
    public void setBaseListLayout() {
        // The current layout must contain fl_baseList; call this before setBaseListSetData.
        View view = findViewById(R.id.fl_baseList);
        rl_nodata = view.findViewById(R.id.rl_nodata);
        refresh_baseList = view.findViewById(R.id.refresh_baseList);
        rv_baseList = view.findViewById(R.id.rv_baseList);
        iv_noDataIcon = view.findViewById(R.id.iv_noDataIcon);
        tv_noDataHint = view.findViewById(R.id.tv_noDataHint);
        tv_noDataDes = view.findViewById(R.id.tv_noDataDes);
        tv_noDataNext = view.findViewById(R.id.tv_noDataNext);
    }

    /**
     * Same flow as setBaseDetailData, but it toggles the refresh layout in place of ll_haveData.
     */
    public void setBaseListSetData(boolean haveData, int type,String noDataStatus){
        if (haveData){
            refresh_baseList.setVisibility(View.VISIBLE);
            rl_nodata.setVisibility(View.GONE);
        }else {
            refresh_baseList.setVisibility(View.GONE);
            rl_nodata.setVisibility(View.VISIBLE);
            if (type == intNoNetWork){
                iv_noDataIcon.setBackgroundResource(R.mipmap.networkanomaly);
                tv_noDataHint.setText(getResources().getString(R.string.strNoNetHint));
                tv_noDataDes.setVisibility(View.VISIBLE);
                tv_noDataDes.setText(getResources().getString(R.string.strNoNetDes));
                tv_noDataNext.setText(getResources().getString(R.string.strNoNetReLoad));
                tv_noDataNext.setVisibility(View.VISIBLE);
                tv_noDataNext.setOnClickListener(this);
            }else if (type == intNoData){
                if(noDataStatus.equals(GlobalConstants.NODATA)){
                iv_noDataIcon.setBackgroundResource(R.mipmap.nodata);
                tv_noDataHint.setText(getResources().getString(R.string.strNoData));
                tv_noDataDes.setVisibility(View.GONE);
                tv_noDataNext.setVisibility(View.GONE);
                }
            }
        }
    }
    //解决软键盘遮挡编辑框：软键盘弹出时上移布局，收起时复位
    public void addLayoutListener(final View main, final View scroll) {
        // The listener stays for the life of the view and runs on every layout pass, so it follows
        // each keyboard open and close.
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                // Height of the root view hidden below the visible frame, which is mostly the
                // keyboard when it is open.
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                int screenHeight = main.getRootView().getHeight();
                //不可见高度超过屏幕的1/4，视为软键盘已打开
                if (mainInvisibleHeight > screenHeight / 4) {
                    int[] location = new int[2];
                    //获取scroll控件在窗口中的位置
                    scroll.getLocationInWindow(location);
                    // Example: root 2000 px, rect.bottom 1300, so hidden 700 > 500 counts as the
                    // keyboard open; scroll at y 1200 with height 300 ends at 1500, so main
                    // scrolls 200 px to bring its bottom edge above the keyboard.
                    int scrollHeight = location[1] + scroll.getHeight() - rect.bottom;
                    main.scrollTo(0, scrollHeight);
                } else {
                    //回到原本位置
                    main.scrollTo(0, 0);
                }
            }
        });
    }
    //固定字体缩放比例，不随系统字体大小变化
    @Override
    public Resources getResources() {
        // Each call forces fontScale to 1, so sp text sizes ignore the system font size setting;
        // the set...Data methods also go through this.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.fontScale = 1;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
    public void setVideoLook(String filePath){
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showToast(R.string.strNoReleaseVideo);
        }else {
            // The MIME type comes from the path's extension, so it is null when the extension is
            // unknown, and the intent then carries only the URI.
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath);
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(filePath);
            intent.setDataAndType(uri, mimeTypeFromExtension);
            startActivity(intent);
        }
    }
    //隐藏软键盘
    private void hideSoftKeyBoard() {
        // Nothing is hidden when no view has focus; the manager is looked up once and kept in imm
        // until onDestroy clears it.
        View localView = getCurrentFocus();
        if (imm == null) {
            imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (imm != null && localView != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish while the window still exists, so the keyboard of the focused
        // view can still be hidden.
        hideSoftKeyBoard();
    }
}
