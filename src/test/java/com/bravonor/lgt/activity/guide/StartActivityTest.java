/*
 * Runs StartActivity without JobSupport. Each test gets its own StubServer, points the HOST
 * preference at it and clears the in-memory user. launch resolves the launcher intent from the
 * manifest, builds StartActivity, advances the main looper two seconds and agrees to the protocol
 * dialog if it shows. It then returns the activity started next. The tests cover consent on the
 * first run, the dialog's two links and its decline button, and routing on later runs by login and
 * user type.
 */
package com.bravonor.lgt.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.dialog.DialogProtocol;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.view.NoScrollViewPagerHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Started in start() and stopped in stop() around each test; its baseUrl is the HOST the app
     * talks to.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = new StubServer(0).start();
        // Stored before any activity is built, so every request in the test reaches this server.
        Spf.putStringSpf(SpfKey.HOST, server.baseUrl());
        // The tests share one process: the user kept in memory by the last test is not this one's.
        UserManager.getInstance().clearUserInfo();
    }

    @After
    public void stop() {
        server.stop();
    }

    // As Android starts the app: the launcher entry of the app's own manifest.
    private Intent launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bravonor.lgt");
        // The manifest must name StartActivity as the launcher entry, or the test fails here.
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // Advances two seconds of main-looper time so the protocol dialog, if any, is up before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks only a showing DialogProtocol; on later runs no consent is asked, and the started
        // screen is returned straight away.
        if (dialog instanceof DialogProtocol && dialog.isShowing()) {
            dialog.findViewById(R.id.tv_IKnow).performClick();
        }
        // Gives null when nothing was started; each call takes the intent off the queue.
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void firstRunAsksConsentThenOpensTheWorkerHome() {
        Intent next = launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogProtocol);
        // Consenting is what sets the first-run flag to FIRST_INTO_NO.
        assertEquals(GlobalConstants.FIRST_INTO_NO, Spf.getStringSpf(SpfKey.FIRST_INTO_IS));
        assertEquals(MainDoTaskActivity.class.getName(), next.getComponent().getClassName());
        MainDoTaskActivity main = Robolectric.buildActivity(MainDoTaskActivity.class, next).setup().get();
        // Idles the looper so the home has settled before its pager and tab are read: page 0 with
        // the home tab checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((NoScrollViewPagerHome) main.findViewById(R.id.vp_mainDoTask)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_homeDoTask)).isChecked());
    }

    @Test
    public void consentLinksOpenTheAgreementAndThePrivacyPages() {
        // Built without the launcher intent and never consented, so the dialog stays open for the
        // decline check at the end.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_protocol);
        Spanned protocol = (Spanned) text.getText();
        ClickableSpan[] links = protocol.getSpans(0, protocol.length(), ClickableSpan.class);
        // The loop pairs links[i] with titles[i] and pages[i], so there must be two spans and they
        // must come back in that order.
        assertEquals(2, links.length);
        String[] titles = {"《拾客用户服务协议》", "《拾客隐私政策》"};
        String[] pages = {"/m/contract/index.html", "/m/contract/privacy"};
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], protocol.subSequence(protocol.getSpanStart(links[i]), protocol.getSpanEnd(links[i])).toString());
            // Each click starts a page, which is taken off the queue in the same pass, so the
            // second link is not confused with the first.
            links[i].onClick(text);
            Intent page = shadowOf(start).getNextStartedActivity();
            assertEquals(WebWannengActivity.class.getName(), page.getComponent().getClassName());
            // first run: no web host stored yet, the page still loads from the host setting
            WebWannengActivity web = Robolectric.buildActivity(WebWannengActivity.class, page).setup().get();
            assertEquals(server.baseUrl() + pages[i], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
        // Declining shows a toast and leaves the dialog up, so consent can still be given.
        dialog.findViewById(R.id.tv_Disagree).performClick();
        assertEquals("点击右侧同意按钮才可使用任务猪~", ShadowToast.getTextOfLatestToast());
        assertTrue("declining keeps the dialog", dialog.isShowing());
    }

    @Test
    public void laterRunsRouteByLoginAndRole() {
        // The flag is set, so launch skips consent and routing depends only on the stored user.
        Spf.putStringSpf(SpfKey.FIRST_INTO_IS, GlobalConstants.FIRST_INTO_NO);
        assertEquals("logged out", MainDoTaskActivity.class.getName(), launch().getComponent().getClassName());
        // A user saved with an id and token but no type must be sent to choose a role. Saving
        // again after setting the type changes the route on the next launch.
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(1);
        user.setUser_token("t");
        UserManager.getInstance().saveUserInfo(user);
        assertEquals("no role yet", LoginIdentityActivity.class.getName(), launch().getComponent().getClassName());
        user.setUser_type(GlobalConstants.USER_TYPE2_TASK_DO);
        UserManager.getInstance().saveUserInfo(user);
        assertEquals("worker", MainDoTaskActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void laterRunOfALoggedInMerchantOpensTheMerchantHome() {
        Spf.putStringSpf(SpfKey.FIRST_INTO_IS, GlobalConstants.FIRST_INTO_NO);
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(1);
        user.setUser_token("t");
        // The merchant type must route to MainSendTaskActivity rather than the worker home.
        user.setUser_type(GlobalConstants.USER_TYPE1_TASK_SEND);
        UserManager.getInstance().saveUserInfo(user);
        Intent next = launch();
        assertEquals(MainSendTaskActivity.class.getName(), next.getComponent().getClassName());
    }
}
