/*
 * WebView with fixed settings that rewrites every URL it loads. Both loadUrl overloads pass the
 * URL through hostUrl, which resolves it against Api.HOST, maps it through BaseApplication.toHost,
 * and copies the original URL's cookies onto the result.
 */
package com.bravonor.lgt.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.global.Api;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 应用里打开网页用的 WebView：开好 JS、本地存储、自适应屏幕；网络图片先不加载，
 * 页面加载完后由页面打开（onPageFinished 里 setBlockNetworkImage(false)）；
 * 网页和请求一样走设置的服务器地址（SpfKey.HOST），只有路径的地址接在应用的服务器地址后面
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Fixing text zoom at 100 stops the system font-size setting from scaling page text.
        settings.setTextZoom(100);
        settings.setBlockNetworkImage(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21; with NEVER_ALLOW, an HTTPS page
            // does not load HTTP sub-resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(hostUrl(url));
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(hostUrl(url), additionalHttpHeaders);
    }

    //登录信息的 cookie（StaticMethod.synCookies 按原地址设的）也带到换过的地址上
    private static String hostUrl(String url) {
        // Uses OkHttp resolution: an absolute URL keeps its own host, a path starting with /
        // replaces Api.HOST's path, and a relative path resolves against the host path's last
        // directory. If resolution fails, the URL is loaded unchanged.
        HttpUrl resolved = HttpUrl.parse(Api.HOST).resolve(url);
        if (resolved == null) {
            return url;
        }
        String hosted = BaseApplication.toHost(resolved).toString();
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies != null) {
            // getCookie joins pairs with ";", so each trimmed name=value pair is set separately on
            // the rewritten URL.
            for (String cookie : cookies.split(";")) {
                CookieManager.getInstance().setCookie(hosted, cookie.trim());
            }
        }
        return hosted;
    }
}
