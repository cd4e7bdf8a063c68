/*
 * Sets up process-wide state when the app starts: a static application context, the WeChat API
 * handle and an AdCenter, a crash handler, ToastOneUtils as activity lifecycle callbacks, the push
 * SDK, the image loader and the OkGo HTTP client. Every OkGo request goes through an interceptor
 * that may redirect it to a host stored in preferences and, for a logged-in user, adds id and
 * token headers. toHost is public, so other code can rewrite URLs the same way. Umeng starts here
 * only for users who are already past the first-run screen.
 */
package com.bravonor.lgt.base;

import android.app.Application;
import android.content.Context;

import com.bravonor.adsdk.center.AdCenter;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.toastutils.ToastOneUtils;
import com.bravonor.lgt.utils.Spf;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.mdad.sdk.mduisdk.AdManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseApplication extends Application {

    /**
     * Assigned in onCreate, so it is still null for any code that reads it before the application
     * has been created.
     */
    public static Context context;
    public static IWXAPI api;
    public static AdCenter adCenter;
    public static boolean isUpdateApp = false;
    public static boolean isSysOut = false;

    /*
     * 列表上拉加载的底部视图：代码按 SmartRefresh 1.x 写，1.x 自带默认底部视图，2.x 要由应用指定
     * */
    static {
        // Registering the footer creator in a static block means it is already in place before any
        // activity inflates a SmartRefreshLayout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    public static Context context() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that every later step in onCreate runs with the static context already in
        // place.
        context = getApplicationContext();
        // Installed before the SDKs below are started, so it is active while they initialize.
        ExceptionHandler.getInstance().init(this);
        if (isSysOut) {
            LogTrace.getInstance().trace(this);
        }
        registerActivityLifecycleCallbacks(ToastOneUtils.init());
        StaticMethod.getOnlyID();
        StaticMethod.getVersionName();
        StaticMethod.getCache();
        StaticMethod.getChannelInfo();
        // 同意过协议的用户再次打开时初始化友盟，第一次在欢迎页同意协议时初始化
        if (Spf.getStringSpf(SpfKey.FIRST_INTO_IS).equals(GlobalConstants.FIRST_INTO_NO)) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        }
        PushManager.getInstance().initialize(this);
        // The third argument true asks the WeChat SDK to check the app signature. registerApp must
        // follow before the handle is used for login or sharing.
        api = WXAPIFactory.createWXAPI(this, GlobalConstants.WxAppId_LGT, true);
        api.registerApp(GlobalConstants.WxAppId_LGT);
        adCenter = new AdCenter();
        // 大图浏览（FragmentImageDetail）用 Universal Image Loader 加载
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        initOkGo();
    }

    /*
     * 所有请求带上登录用户的 user_id、user_token；设置了服务器地址（SpfKey.HOST）时，请求的协议、主机和端口换成它
     * */
    private void initOkGo() {
        OkGo.init(this);
        OkGo.getInstance().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The URL is rewritten first; newBuilder copies the method, body and existing
                // headers of the original request.
                Request.Builder builder = request.newBuilder().url(toHost(request.url()));
                if (UserManager.getInstance().isLogin()) {
                    // header() replaces any header of the same name already present, so a caller
                    // cannot send a different user_id or user_token alongside these.
                    builder.header("user_id", String.valueOf(UserManager.getInstance().getUserId()))
                            .header("user_token", UserManager.getInstance().getToken());
                }
                return chain.proceed(builder.build());
            }
        });
    }

    /*
     * 设置了服务器地址（SpfKey.HOST）时，地址的协议、主机和端口换成它（请求和应用里打开的网页都用）
     * */
    public static HttpUrl toHost(HttpUrl url) {
        HttpUrl host = HttpUrl.parse(Spf.getStringSpf(SpfKey.HOST));
        if (host != null) {
            url = url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
        }
        return url;
    }

    /*
     * 登录后初始化秘动广告（微信任务墙）
     * */
    public static void initMidongAd(Context context) {
        // The user id is read when this is called, so the SDK only sees a different account after
        // this runs again.
        AdManager.getInstance(context).init(context, "YOUR_MIDONG_APP_ID",
                String.valueOf(UserManager.getInstance().getUserId()));
    }
}
