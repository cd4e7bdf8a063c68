/*
 * Base fragment that builds its view once and reuses it, then fills in shared loading,
 * empty-state, title-bar, keyboard and login-routing behaviour for subclasses. onCreateView
 * inflates the layout from setLayoutId, caches it in mView, binds ButterKnife, prepares the
 * loading dialog, optionally sets up the status bar, and then calls initView before initData. A
 * subclass calls setBaseDetailLayout or setBaseListLayout to look up the empty-state views, and
 * later setBaseDetailData or setBaseListSetData to switch between content and that panel. Every
 * view given setOnClickListener(this) here reports to the subclass's onClick. onPause hides the
 * loading dialog and onDestroy releases the binding and the status bar.
 */
package com.bravonor.lgt.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zaq.zaqbaselibrary.appbarutil.ImmersionBar;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

/**
 * onClick is not implemented here, so each concrete subclass must handle clicks from the retry
 * button, the back icons, the right icon and the right title text registered below.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener{
    /**
     * 设置布局id
     */
    public abstract int setLayoutId();

    /**
     * Created on each full onCreateView run and reused by loginJumpActivity, which changes only
     * its target class before each startActivity.
     */
    public Intent intent;
    /**
     * Root view from the latest inflation; stays null when setLayoutId returns 0, and every
     * findViewById helper below depends on it.
     */
    protected View view;
    public ImmersionBar mImmersionBar;
    //绑定butterknife，这样就避免不用写findViewId了
    private Unbinder unbinder;
    //加载动画
    private View loadView;
    private AlertDialog loadDialog;
    /**
     * Cached root view; once set, onCreateView returns it without binding again or calling
     * initView and initData.
     */
    private View mView;
    //搜索、商品列表或详情
    private LinearLayout ll_haveData;//有数据
    private RelativeLayout rl_nodata;//无数据
    private ImageView iv_noDataIcon;//无数据图标
    private TextView tv_noDataHint;//无数据提示
    private TextView tv_noDataDes;//无数据描述
    /**
     * Public so subclass onClick code can compare the clicked view against it when handling reload
     * or refresh.
     */
    public TextView tv_noDataNext;//无数据下一步
    //商品列表
    public SmartRefreshLayout refresh_baseList;//刷新加载
    public RecyclerView rv_baseList;//recycleView
    /**
     * Matched against the type argument of setBaseDetailData and setBaseListSetData; the value 1
     * selects the network-error panel.
     */
    public int intNoNetWork = 1;//无网络
    /**
     * The value 2 selects the empty-data panel, whose content then depends on typeNoData.
     */
    public int intNoData=2;//无数据
    /**
     * Set in onCreateView and checked in setUserVisibleHint, because the visibility hint can
     * arrive before the view exists.
     */
    protected boolean isCreated = false;//是否创建
    //基础顶部TopTitle
    public TextView tv_baseTopTitleMiddle;//标题
    public TextView tv_baseTopTitleRight;//右边文字


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                SystemOutClass.syso("setLayoutId().....",setLayoutId());
        // Reuse path: the cached view is detached from its old parent first, because a view that
        // still has a parent cannot be attached to a new container.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // A layout id of 0 skips inflation, so view keeps its earlier value.
        if (setLayoutId() != 0) {
            view = inflater.inflate(setLayoutId(), container, false);
            mView = view;
        }
//        将view与黄油刀绑定，这样就不用写findViewBiId
        isCreated = true;
        // Binding happens after inflation so annotated fields resolve against view; the Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        // The progress layout is inflated once here and installed into the dialog each time
        // showLoadingDialog runs.
        loadView=View.inflate(getActivity(), R.layout.progressbar_pop,null);
        loadDialog= new AlertDialog.Builder(getActivity(),R.style.full_dialog_comment).create();
        loadDialog.getWindow().setGravity(Gravity.CENTER);
        // Cancelable, so the user can dismiss the dialog with back; dismissLoadingDialog also does
        // nothing if it is not showing.
        loadDialog.setCancelable(true);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        intent = new Intent();
        // initView runs before initData, so data code can rely on views looked up in initView.
        initView();
        initData();
        return view;

    }
    public void showLoadingDialog(){
        // Not shown while the host activity is finishing; setContentView runs after show so it
        // replaces the content AlertDialog sets up when it is first shown.
        if (loadDialog!=null&&!(getActivity().isFinishing())){
            loadDialog.show();
            loadDialog.setContentView(loadView);
        }
    }
    public void dismissLoadingDialog(){
        if (loadDialog!=null&&loadDialog.isShowing()){
            loadDialog.cancel();
        }
    }
    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * 初始化事件
     */
    public abstract void initData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onCreateView are dropped, so no page-start event is sent for a
        // view that does not exist yet.
        if (!isCreated) {
            return;
        }
        if (isVisibleToUser) {
            // Page start and end are keyed by the subclass's simple name, so each start is paired
            // with the end from the same class.
            MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        } else {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
    }

    public void onPause() {
        super.onPause();
        // Hides a loading dialog still open when the fragment pauses.
        dismissLoadingDialog();
    }

    public void onResume() {
        super.onResume();
    }
    /*
    详情页布局
     */
    public void setBaseDetailLayout(){
        // Must run before setBaseDetailData, which otherwise meets null fields; it requires view
        // to be inflated.
        rl_nodata = (RelativeLayout) view.findViewById(R.id.rl_nodata);
        ll_haveData=(LinearLayout) view.findViewById(R.id.ll_haveData);
        iv_noDataIcon = (ImageView) view.findViewById(R.id.iv_noDataIcon);
        tv_noDataHint = (TextView) view.findViewById(R.id.tv_noDataHint);
        tv_noDataDes = (TextView) view.findViewById(R.id.tv_noDataDes);
        tv_noDataNext = (TextView) view.findViewById(R.id.tv_noDataNext);
    }
    /*
    复制文本
     */
    public void copyText(String content){
        // Null content shows the failure toast; any other string, even an empty one, is copied as
        // plain text labelled "Label".
        if (content==null){
            ToastUtils.showToast(R.string.strCopyFail);
        }else{
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content);
            cm.setPrimaryClip(mClipData);
            ToastUtils.showToast(R.string.strCopySuccess);
        }

    }
    /**
     * 大概思路：
     * 1.判断有数据无数据，控制ll_haveData/rl_nodata RelativeLayout的显示与隐藏<br/>
     * 2.设置rl_nodata RelativeLayout中的iv_noDataIcon、tv_noDataHint、tv_noDataDes、tv_noDataNext<br/>
     * 3.用户可点击tv_noDataNext，即下一步的执行事件<br/>
     *
     *
     * 有数据、无数据、异常的处理共用<br/>
     * 有数据的时候，ll_haveData展示，此时rl_nodata不显示<br/>
     * 无数据/异常的时候，显示rl_nodata布局，隐藏ll_haveData，用户可点击 tv_noDataNext<br />
     *
     * @param haveData true:有数据/false:无数据(异常)
     * @param type 1:无网络异常/2:无数据
     * @param typeNoData GlobalConstants.NODATA:暂无数据 GlobalConstants.NODATA_REFRESH:暂无数据并可刷新
     */
    public void setBaseDetailData(boolean haveData,int type,String typeNoData){

        // With haveData true only the two visibilities change; for example
        // setBaseDetailData(false, 1, x) shows the network-error panel with a reload button and
        // never reads x.
        if (haveData){
            ll_haveData.setVisibility(View.VISIBLE);
            rl_nodata.setVisibility(View.GONE);
        }else{
            ll_haveData.setVisibility(View.GONE);
            rl_nodata.setVisibility(View.VISIBLE);
            // A type other than 1 or 2 shows the empty panel but leaves its icon and texts as they
            // were set last time.
            if (type==intNoNetWork){
                iv_noDataIcon.setBackgroundResource(R.mipmap.networkanomaly);
                tv_noDataHint.setText(getResources().getString(R.string.strNoNetHint));
                tv_noDataDes.setVisibility(View.VISIBLE);
                tv_noDataDes.setText(getResources().getString(R.string.strNoNetDes));
                tv_noDataNext.setText(getResources().getString(R.string.strNoNetReLoad));
                tv_noDataNext.setVisibility(View.VISIBLE);
                tv_noDataNext.setOnClickListener(this);
            }else if (type==intNoData){
                // typeNoData must be non-null when type is 2; NODATA hides the description and the
                // next button, NODATA_REFRESH shows both, and any other value leaves the panel
                // unchanged.
                if (typeNoData.equals(GlobalConstants.NODATA)){
                    iv_noDataIcon.setBackgroundResource(R.mipmap.nodata);
                    tv_noDataHint.setText(getResources().getString(R.string.strNoData));
                    tv_noDataDes.setVisibility(View.GONE);
                    tv_noDataNext.setVisibility(View.GONE);

                }else if (typeNoData.equals(GlobalConstants.NODATA_REFRESH)){
                    iv_noDataIcon.setBackgroundResource(R.mipmap.nodata);
                    tv_noDataHint.setText(getResources().getString(R.string.strNoData));
                    tv_noDataDes.setVisibility(View.VISIBLE);
                    tv_noDataDes.setText(getResources().getString(R.string.strNoDataDes));
                    tv_noDataNext.setText(getResources().getString(R.string.strNoDataRefresh));
                    tv_noDataNext.setVisibility(View.VISIBLE);
                    tv_noDataNext.setOnClickListener(this);
                }

            }
        }


    }
    //商品列表布局
    public void setBaseListLayout(){
        // Unlike the detail layout, ll_haveData is not looked up; the list version toggles
        // refresh_baseList instead.
        rl_nodata = (RelativeLayout) view.findViewById(R.id.rl_nodata);
        refresh_baseList =  (SmartRefreshLayout)view.findViewById(R.id.refresh_baseList);
        rv_baseList =  (RecyclerView)view.findViewById(R.id.rv_baseList);

        iv_noDataIcon = (ImageView) view.findViewById(R.id.iv_noDataIcon);
        tv_noDataHint = (TextView) view.findViewById(R.id.tv_noDataHint);
        tv_noDataDes = (TextView) view.findViewById(R.id.tv_noDataDes);
        tv_noDataNext = (TextView) view.findViewById(R.id.tv_noDataNext);
    }


    /**
     * 大概思路：
     * 1.判断有数据无数据，控制refresh_baseList/rl_nodata RefreshLayout/RelativeLayout的显示与隐藏<br/>
     * 2.设置rl_nodata RelativeLayout中的iv_noDataIcon、tv_noDataHint、tv_noDataDes、tv_noDataNext<br/>
     * 3.用户可点击tv_noDataNext，即下一步的执行事件<br/>
     *
     *
     * 有数据、无数据、异常的处理共用<br/>
     * 有数据的时候，refresh_baseList展示，此时rl_nodata不显示<br/>
     * 无数据/异常的时候，显示rl_nodata布局，隐藏refresh_baseList，用户可点击 tv_noDataNext<br />
     *
     * 商品列表，搜索页面适用<br>
     *
     * @param haveData true:有数据/false:无数据(异常)
     * @param type 1:无网络异常/2:无数据
     * @param typeNoData GlobalConstants.NODATA:暂无数据 GlobalConstants.NODATA_REFRESH:暂无数据并可刷新
     */
    public void setBaseListSetData(boolean haveData,int type,String typeNoData){
        // Returns early when the fragment is not attached, since the getResources calls below need
        // an attached fragment.
        if (!isAdded()){
            return;
        }

        if (haveData){
            refresh_baseList.setVisibility(View.VISIBLE);
            rl_nodata.setVisibility(View.GONE);

        }else{
            refresh_baseList.setVisibility(View.GONE);
            rl_nodata.setVisibility(View.VISIBLE);
            if (type==intNoNetWork){
                iv_noDataIcon.setBackgroundResource(R.mipmap.networkanomaly);
                tv_noDataHint.setText(getResources().getString(R.string.strNoNetHint));
                tv_noDataDes.setVisibility(View.VISIBLE);
                tv_noDataDes.setText(getResources().getString(R.string.strNoNetDes));
                tv_noDataNext.setText(getResources().getString(R.string.strNoNetReLoad));
                tv_noDataNext.setVisibility(View.VISIBLE);
                tv_noDataNext.setOnClickListener(this);
            }else if (type==intNoData){
                if (typeNoData.equals(GlobalConstants.NODATA)){
                    iv_noDataIcon.setBackgroundResource(R.mipmap.nodata);
                    tv_noDataHint.setText(getResources().getString(R.string.strNoData));
                    tv_noDataDes.setVisibility(View.GONE);
                    tv_noDataNext.setVisibility(View.GONE);
                }else if (typeNoData.equals(GlobalConstants.NODATA_REFRESH)){
                    iv_noDataIcon.setBackgroundResource(R.mipmap.nodata);
                    tv_noDataHint.setText(getResources().getString(R.string.strNoData));
                    tv_noDataDes.setVisibility(View.VISIBLE);
                    tv_noDataDes.setText(getResources().getString(R.string.strNoDataDes));
                    tv_noDataNext.setText(getResources().getString(R.string.strNoDataRefresh));
                    tv_noDataNext.setVisibility(View.VISIBLE);
                    tv_noDataNext.setOnClickListener(this);
                }

            }
        }
    }
    /**
     * 添加底部布局软键盘的监听
     * @param main
     * @param scroll
     */
    public void addLayoutListener(final View main,final  View scroll){
        // Each call adds one more global-layout listener to main, and each one runs on every
        // layout pass of the tree.
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // 1、获取main在窗体的可视区域
                main.getWindowVisibleDisplayFrame(rect);
                // 2、获取main在窗体的不可视区域高度，在键盘没有弹起时，main.getRootView().getHeight()调节度和rect.bottom高度是一样的
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                int screenHeight = main.getRootView().getHeight();// 屏幕高度
                // 3、不可见区域大于屏幕本身高度的1/4：说明键盘弹起了
                if (mainInvisibleHeight > screenHeight / 4) {
                    int[] location = new int[2];
                    // 4、获取scrollToView在窗体的坐标,location[0]为x坐标，location[1]为y坐标
                    scroll.getLocationInWindow(location);
                    // 5、计算main需要滚动的高度
                    int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                    // 6、让界面整体上移键盘的高度
                    main.scrollTo(0, srollHeight);
                } else {
                    // 3、不可见区域小于屏幕高度1/4时,显示状态移到原处
                    main.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * style true picks the white back icon and false the black one; ivBackBase and ivBaseRight
     * take View visibility constants and act only on VISIBLE; the two title ints are string
     * resource ids, where 0 skips that text.
     */
    public void setBaseTopTitle(boolean style,int ivBackBase,int topTitleMiddle,int topTitleRight,int ivBaseRight){
        LinearLayout ll_baseTopTitle=(LinearLayout) view.findViewById(R.id.ll_baseTopTitle);
        ll_baseTopTitle.setVisibility(View.VISIBLE);
        if (ivBackBase==View.VISIBLE){
            if (style){
                ImageView iv_backWhiteBase=(ImageView) ll_baseTopTitle.findViewById(R.id.iv_backWhiteBase);
                iv_backWhiteBase.setVisibility(ivBackBase);
                iv_backWhiteBase.setOnClickListener(this);
            }else{
                ImageView iv_backBlackBase=(ImageView) ll_baseTopTitle.findViewById(R.id.iv_backBlackBase);
                iv_backBlackBase.setVisibility(ivBackBase);
                iv_backBlackBase.setOnClickListener(this);
            }
        }
        if (ivBaseRight==View.VISIBLE){
            // Looked up from the whole root view rather than from ll_baseTopTitle, so it finds the
            // first view with this id anywhere in the layout.
            ImageView iv_baseTopTitleRight=(ImageView) view.findViewById(R.id.iv_baseTopTitleRight);
            iv_baseTopTitleRight.setVisibility(ivBaseRight);
            iv_baseTopTitleRight.setOnClickListener(this);
        }
        if (topTitleMiddle!=0){
            tv_baseTopTitleMiddle=(TextView) ll_baseTopTitle.findViewById(R.id.tv_baseTopTitleMiddle);
            tv_baseTopTitleMiddle.setVisibility(View.VISIBLE);
            tv_baseTopTitleMiddle.setText(topTitleMiddle);
        }
        if (topTitleRight!=0){
            tv_baseTopTitleRight=(TextView) ll_baseTopTitle.findViewById(R.id.tv_baseTopTitleRight);
            tv_baseTopTitleRight.setVisibility(View.VISIBLE);
            // Only the right title text is clickable; the middle title gets no listener.
            tv_baseTopTitleRight.setOnClickListener(this);
            tv_baseTopTitleRight.setText(topTitleRight);
        }
    }
    /*
登录流程
 */
    public void loginJumpActivity(Activity activity, UserInfoBean userInfoBean){
        SystemOutClass.syso("登录流程手机号登录返回绑定类型。。。",userInfoBean.getBind_type());
        SystemOutClass.syso("登录流程手机号登录返回user_id。。。",userInfoBean.getUser_id());
        // Routes by bind type: the phone and WeChat cases save the user id and token and open a
        // binding screen, the third case completes login, and any other bind type does nothing.
        if (userInfoBean.getBind_type()==GlobalConstants.LOGIN_BINDTEL){//绑定手机号
            intent.setClass(activity,BindTelActivity.class);
            Spf.putIntSpf(SpfKey.USER_ID,userInfoBean.getUser_id());
            Spf.putStringSpf(SpfKey.USER_TOKEN,userInfoBean.getUser_token());
            SystemOutClass.syso("登录流程手机号登录getIntSpf返回user_id。。。",Spf.getIntSpf(SpfKey.USER_ID));
            startActivity(intent);
        }else if (userInfoBean.getBind_type()==GlobalConstants.LOGIN_BINDWECHAT){//绑定微信
            intent.setClass(activity,BindWechatActivity.class);
            Spf.putIntSpf(SpfKey.USER_ID,userInfoBean.getUser_id());
            Spf.putStringSpf(SpfKey.USER_TOKEN,userInfoBean.getUser_token());
            SystemOutClass.syso("登录流程手机号登录getIntSpf返回user_id。。。",Spf.getIntSpf(SpfKey.USER_ID));
            startActivity(intent);
        }else if (userInfoBean.getBind_type()==GlobalConstants.LOGIN_BINDUN){//绑定身份
            Spf.putIntSpf(SpfKey.USER_TYPE,userInfoBean.getBind_type());
            // finishAllActivity runs before startActivity, so the screen started next is not among
            // the activities it finishes.
            FinishActivityManager.getManager().finishAllActivity();
            // A user type matching none of the three constants starts no screen but still saves
            // the login state and finishes activity below.
            if (userInfoBean.getUser_type()==GlobalConstants.USER_TYPE0_NO){//无身份
                intent.setClass(activity, LoginIdentityActivity.class);
                startActivity(intent);
            }else if (userInfoBean.getUser_type()==GlobalConstants.USER_TYPE1_TASK_SEND){//发布者
                // The alias setup runs only for the publisher and executor types, not for users
                // without an identity.
                StaticMethod.setIsBindAliasAdOrDo(getActivity());
                intent.setClass(activity, MainSendTaskActivity.class);
                startActivity(intent);
            }else if (userInfoBean.getUser_type()==GlobalConstants.USER_TYPE2_TASK_DO){//执行者
                StaticMethod.setIsBindAliasAdOrDo(getActivity());
                intent.setClass(activity, MainDoTaskActivity.class);
                startActivity(intent);
            }
            /**
             * 登录状态保存
             */
            UserManager.getInstance().saveUserInfo(userInfoBean);
            BaseApplication.initMidongAd(getActivity());
            activity.finish();
        }

    }

    //当使用沉浸式状态栏时,可重写该方法设置状态栏的样式
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        this.mImmersionBar = ImmersionBar.with(this);
        // Shared style: dark status bar font; subclasses may override this whole method to change
        // it.
        this.mImmersionBar.statusBarDarkFont(true,0.2f).init();
    }

    //销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind releases the ButterKnife binding made in onCreateView; the status bar object
        // exists only if isImmersionBarEnabled returned true.
        unbinder.unbind();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    //可在子类中重写改变会影响沉浸式状态栏的颜色和字体选项
    protected boolean isImmersionBarEnabled() {

        // Subclasses return false to skip initImmersionBar, which leaves mImmersionBar null.
        return true;

    }
}
