package com.bravonor.lgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bravonor.lgt.activity.guide.LoginTelOrPwdActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.wxapi.WXEntryActivity;
import com.bravonor.lgt.wxapi.WeChat;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.StubServer;

/*
 * Base of the job tests: the server stand-in on a free port with the app pointed at it (the host
 * setting, as a run stores it), the consent already given, and helpers to sign users in on the
 * server, open screens and wait for the app's requests to come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobSupport {

    protected StubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void startServer() throws IOException {
        server = new StubServer(0).start();
        Spf.putStringSpf(SpfKey.HOST, server.baseUrl());
        Spf.putStringSpf(SpfKey.FIRST_INTO_IS, GlobalConstants.FIRST_INTO_NO);
        // The tests share one process: the user kept in memory by the last test is not this one's.
        UserManager.getInstance().clearUserInfo();
    }

    /** Closes the screens the test opened, so that no countdown or window of theirs runs on into the next test, then the server. */
    @After
    public void closeScreensAndStopServer() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
        server.stop();
    }

    /** Calls the server directly (not through the app) as the given user (null: anonymous). */
    protected JsonObject api(UserInfoBean user, String path, String... keyValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "/api" + path).post(form.build());
        if (user != null) {
            request.header("user_id", String.valueOf(user.getUser_id())).header("user_token", user.getUser_token());
        }
        String body = http.newCall(request.build()).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** A user registered by SMS code on the server, with the role chosen (0 leaves it new). */
    protected UserInfoBean register(String phone, int userType) throws IOException {
        api(null, "/login/sendcode", "phone", phone, "type", "1");
        JsonObject login = api(null, "/login/code", "phone", phone, "code", server.lastSmsCode(phone), "type", "1");
        UserInfoBean user = new Gson().fromJson(login.get("data"), UserInfoBean.class);
        if (userType != 0) {
            JsonObject role = api(user, "/user/role", "type", String.valueOf(userType));
            user = new Gson().fromJson(role.get("data"), UserInfoBean.class);
        }
        return user;
    }

    /** Gives the user balance as users get it: a WeChat Pay recharge that WeChat reports paid. */
    protected void recharge(UserInfoBean user, int amountFen) throws IOException {
        api(user, "/recharge/wx", "amount", String.valueOf(amountFen));
        assertTrue("recharge paid", server.markPaid(server.lastPayOrderId()));
    }

    /** The user buys the VIP plan, paid from its balance. */
    protected void buyVip(UserInfoBean user, int planId) throws IOException {
        JsonObject bought = api(user, "/tp_user_vip/purchase", "id", String.valueOf(planId), "pay_type", "10");
        assertEquals(bought.toString(), 0, bought.get("state").getAsInt());
    }

    /** Registers the user and keeps it as the app's logged-in user, as a login does. */
    protected UserInfoBean signIn(String phone, int userType) throws IOException {
        UserInfoBean user = register(phone, userType);
        UserManager.getInstance().saveUserInfo(user);
        return user;
    }

    /** Logs in on the login screen's SMS tab with the code (null: the one the server sent); the login screen. */
    protected LoginTelOrPwdActivity smsLogin(String phone, String code) {
        LoginTelOrPwdActivity login = open(LoginTelOrPwdActivity.class);
        ((EditText) login.findViewById(R.id.et_telLogin)).setText(phone);
        click(login, R.id.tv_getCodeLogin);
        ((EditText) login.findViewById(R.id.et_codeLogin)).setText(code != null ? code : server.lastSmsCode(phone));
        click(login, R.id.tv_telLogin);
        return login;
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        T activity = controller.get();
        settle();
        return activity;
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** Runs the main looper until the condition holds (the app's requests answer on it). */
    protected void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app's pending requests come back: the main looper is run for a short while. */
    protected void settle() {
        long end = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        settle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the screen's view once it shows (the app shows some only when its requests come back). */
    protected void clickOnceShown(Activity activity, int id) {
        await(() -> activity.findViewById(id).getVisibility() == View.VISIBLE);
        click(activity, id);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Checks a tab (a radio button has no click listener, so performClick answers false). */
    protected void tab(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    /** The screen's fragment of the given class. */
    protected static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays out a list so that its rows exist, and returns row i. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** The first view under root that matches, depth first, or null. */
    protected static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root, depth first, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance));
    }

    /** The first view under root showing exactly this text, or null. */
    protected static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** WeChat's answer arrives at the app's WXEntryActivity; returns the screen the app goes on to. */
    protected Intent deliverWechatAnswer(BaseResp resp) {
        final WXEntryActivity entry = open(WXEntryActivity.class, WeChat.answer(resp));
        await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return nextStarted(entry);
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The content of the dialog in front. */
    protected View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
