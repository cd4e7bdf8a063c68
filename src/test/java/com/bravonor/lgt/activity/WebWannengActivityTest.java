/*
 * Drives WebWannengActivity against the stub server from JobSupport. Each test signs in and opens
 * the page with a "url" extra. It then acts either on the shadow web view's client or on the
 * JavaScript interface registered as "webViewBridge". openPage must run before pageFollows or
 * pageStarts, because both read the webView field that it sets. The two bridge tests open the same
 * app page and differ only in the url given to pageStarts (and in the share link), so that url is
 * what separates the app's own page from an outside one.
 */
package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.guide.LoginMainActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;

// the universal web page loads its url with the session in cookies; the page's links are
// routed (http in place, lgt:// through the deep-link router, other schemes to the system); the
// page's JS bridge shares, saves pictures and reports analytics for the app's own pages and does
// nothing for an outside page; a page asking for the phone
// state gets the device updated on the server and reloads.
public class WebWannengActivityTest extends JobSupport {

    /**
     * Set by openPage, or directly by the placeholder-host test. JUnit builds a new instance for
     * each test, so these never carry over from one test to the next.
     */
    private WebWannengActivity page;
    private WebView webView;

    private void openPage(String url) {
        page = open(WebWannengActivity.class, new Intent().putExtra("url", url));
        webView = page.findViewById(R.id.webView);
    }

    /**
     * Every routed link must make shouldOverrideUrlLoading return true, so the web view never
     * loads it on its own; this holds even for http links, which the activity then loads itself.
     * The helper settles afterwards so the caller's asserts see what the client did.
     */
    private void pageFollows(String link) {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        settle();
    }

    /** The web view starts showing the page, as it reports each page it loads. */
    private void pageStarts(String url) {
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
    }

    @Test
    public void pageLoadsWithTheSessionAndRoutesItsLinks() throws Exception {
        UserInfoBean user = signIn("13800000051", 2);
        String url = server.baseUrl() + "/m/help/index";
        openPage(url);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());
        // The cookie string for the page's url must hold both the user_id and user_token pairs;
        // using it as the message prints the whole string when one is missing.
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("user_id=" + user.getUser_id()));
        assertTrue(cookies, cookies.contains("user_token=" + user.getUser_token()));

        // A link to another page on the same host is taken over and loaded again by the activity,
        // with the page it left as the Referer, here /m/help/index.
        pageFollows(server.baseUrl() + "/m/online/index");
        assertEquals(server.baseUrl() + "/m/online/index", shadow.getLastLoadedUrl());
        assertEquals(url, shadow.getLastAdditionalHttpHeaders().get("Referer"));

        pageFollows("lgt://app.example/login");
        assertEquals(LoginMainActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // Any other scheme leaves the app as a plain ACTION_VIEW whose data is the link unchanged.
        pageFollows("weixin://dl/business");
        Intent system = nextStarted(page);
        assertEquals(Intent.ACTION_VIEW, system.getAction());
        assertEquals("weixin://dl/business", system.getDataString());
        pageFollows("lgt://app.example/close");
        assertTrue(page.isFinishing());
    }

    @Test
    public void signInPageOnAPlaceholderHostLoadsFromTheHostSetting() throws Exception {
        UserInfoBean user = signIn("13800000054", 2);
        MainDoTaskActivity main = open(MainDoTaskActivity.class);
        tab(main, R.id.rb_mineDoTask);
        click(main, R.id.rl_myIntegral);
        // Replays the intent that the integral row started, so the url under test is the one the
        // app built rather than one the test supplies; it must resolve to the stub server's base
        // url.
        page = open(WebWannengActivity.class, nextStarted(main));
        webView = page.findViewById(R.id.webView);
        String url = server.baseUrl() + "/m/activity2020102101/index";
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue("the session goes with the page", CookieManager.getInstance().getCookie(url).contains("user_token=" + user.getUser_token()));
    }

    @Test
    public void bridgeSharesSavesPicturesAndCounts() throws Exception {
        signIn("13800000052", 2);
        // Granted before the page opens, since savePicture is expected to write a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openPage(server.baseUrl() + "/m/apprentice/index");
        pageStarts(server.baseUrl() + "/m/apprentice/index");
        Object bridge = shadowOf(webView).getJavascriptInterface("webViewBridge");

        // WeChat.install() is never called in this test, so sharing stops at the install-WeChat
        // toast.
        call(bridge, "shareSend", "4", "1", "一起来做任务", "邀请好友", "", server.baseUrl() + "/m/apprentice/index");
        assertEquals("请先安装微信", toast());

        // The toast is the prefix followed by the saved path; stripping the prefix must leave a
        // file that exists.
        call(bridge, "savePicture", server.baseUrl() + "/static/ff8800.png");
        assertTrue(toast(), toast().startsWith("图片已保存至"));
        assertTrue(new File(toast().substring("图片已保存至".length())).isFile());

        // The call must show up as the last MobclickAgent log line, and the 3 passed in appears in
        // the event text.
        call(bridge, "setWebAnyAnalysis", 111, 3);
        assertEquals("event activity_event 任务（3）点击", ShadowLog.getLogsForTag("MobclickAgent")
                .get(ShadowLog.getLogsForTag("MobclickAgent").size() - 1).msg);
    }

    @Test
    public void anOutsidePageCannotUseTheBridge() throws Exception {
        signIn("13800000055", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openPage(server.baseUrl() + "/m/apprentice/index");
        pageStarts("https://outside.example/page");
        Object bridge = shadowOf(webView).getJavascriptInterface("webViewBridge");

        call(bridge, "shareSend", "4", "1", "一起来做任务", "邀请好友", "", "https://outside.example/page");
        call(bridge, "savePicture", server.baseUrl() + "/static/ff8800.png");
        // Neither call produced any toast, not even the install-WeChat one that the app page got.
        assertNull(toast());
    }

    @Test
    public void phoneStatePermissionUpdatesTheDeviceThenReloads() throws Exception {
        signIn("13800000053", 2);
        openPage(server.baseUrl() + "/m/activity2020102101/index");
        // The permission to ask for travels in the link's query, and it must reach the request as
        // its first permission.
        pageFollows("lgt://app.example/permission?permission=READ_PHONE_STATE");
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        // Robolectric only records the request, so the test grants the permission and delivers the
        // result to the activity itself, using the recorded request code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The device update goes to the server before the reload, so the test waits rather than
        // checks at once; it needs exactly one reload.
        await(() -> shadowOf(webView).getReloadInvocations() == 1);
    }

    /**
     * Invokes the first public method with the given name, including inherited ones. Overloads are
     * not told apart, so the args must fit whichever one is found. setAccessible lets the call go
     * through when the bridge class itself is not public, and a missing name fails the test
     * instead of passing quietly.
     */
    private static void call(Object bridge, String name, Object... args) throws Exception {
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        throw new AssertionError("no bridge method " + name);
    }
}
