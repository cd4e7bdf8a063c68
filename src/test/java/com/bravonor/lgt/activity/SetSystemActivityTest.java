/*
 * Tests the settings screen one feature per test. Logout goes through a confirm dialog. The push
 * toggle is stored in shared preferences and read back by a fresh screen. The cache size comes
 * from the cache folder and can be cleared. The version check runs against a release published on
 * the test server. The last test covers feedback and the about screen.
 */
package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.guide.LoginMainActivity;
import com.bravonor.lgt.dialog.DialogUpdateApp;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.utils.Spf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

// the settings screen: logout, push switch, cache size and clearing, version check, feedback
// and about.
public class SetSystemActivityTest extends JobSupport {

    @Test
    public void logoutClearsTheUserAndOpensLogin() throws Exception {
        signIn("13800000021", 2);
        SetSystemActivity settings = open(SetSystemActivity.class);
        click(settings, R.id.tv_exit);
        // Logout happens only on the dialog's confirm button. Afterwards the user manager must
        // report no login, login must be started, and settings must finish.
        click(dialog().findViewById(R.id.tv_okDoubleChoose));
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(LoginMainActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void pushSwitchedOffStaysOffOnTheNextVisit() throws Exception {
        signIn("13800000022", 2);
        SetSystemActivity settings = open(SetSystemActivity.class);
        assertEquals("推送已开启", text(settings, R.id.tv_switch_Getui));
        settings.findViewById(R.id.switch_TogBtn).performClick(); // a toggle: no click listener
        assertEquals("推送已关闭", text(settings, R.id.tv_switch_Getui));
        // The off state is stored as 1 under the push key, and the second screen built next must
        // read it back as off.
        assertEquals(1, Spf.getIntSpf(SpfKey.SWITCH_TUISONG));
        SetSystemActivity again = open(SetSystemActivity.class);
        assertEquals("推送已关闭", text(again, R.id.tv_switch_Getui));
    }

    @Test
    public void cacheSizeIsShownAndClearedOnce() throws Exception {
        // The file goes into GlobalConstants.cache, the folder whose size the screen shows.
        File cache = new File(GlobalConstants.cache);
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "a.png"))) {
            // 1572864 bytes is 1.5 × 1048576, so the size reads 1.50MB with two decimals. The
            // assert also needs the folder to hold nothing else.
            out.write(new byte[1572864]);
        }
        SetSystemActivity settings = open(SetSystemActivity.class);
        assertEquals("1.50MB", text(settings, R.id.tv_clearMemory));
        click(settings, R.id.rv_clearMemory);
        // Clearing completes after the click returns, so the test waits for 0.00MB and then checks
        // that the folder is empty.
        await(() -> "0.00MB".equals(text(settings, R.id.tv_clearMemory)));
        assertEquals(0, cache.list().length);
        // A second clear with nothing left must give the no-cache toast instead of clearing again.
        click(settings, R.id.rv_clearMemory);
        assertEquals("暂无缓存可清理", toast());
    }

    @Test
    public void versionCheckOffersOnlyANewerRelease() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SetSystemActivity settings = open(SetSystemActivity.class);
        assertEquals("V 1.0.0", text(settings, R.id.tv_testVersion));
        click(settings, R.id.rv_testVersion);
        // Before any release is published, the check reports the current version as latest. After
        // publishRelease, the same click must show a DialogUpdateApp.
        assertEquals("当前已是最新版本", toast());
        server.publishRelease(2, 1, "发现新版本", "修复了已知问题", server.baseUrl() + "/download/lgt.apk");
        click(settings, R.id.rv_testVersion);
        assertTrue(dialog() instanceof DialogUpdateApp);
        assertTrue(dialog().isShowing());
    }

    @Test
    public void feedbackReachesTheServerAndAboutShowsTheVersion() throws Exception {
        signIn("13800000023", 2);
        SetSystemActivity settings = open(SetSystemActivity.class);
        click(settings, R.id.tv_feedBack);
        Intent feedback = nextStarted(settings);
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        FeedBackActivity screen = open(FeedBackActivity.class, feedback);
        click(screen, R.id.tv_feedBackSubmit);
        // Empty feedback is refused with a toast and the screen stays open. Text entered
        // afterwards is accepted and the screen finishes.
        assertEquals("请填写反馈内容", toast());
        ((EditText) screen.findViewById(R.id.et_feedBack)).setText("提现太慢");
        click(screen, R.id.tv_feedBackSubmit);
        assertEquals("感谢你的反馈", toast());
        assertTrue(screen.isFinishing());

        click(settings, R.id.tv_aboutUs);
        AboutUsActivity about = open(AboutUsActivity.class, nextStarted(settings));
        // The about screen must show the same version as the settings row, written without the
        // space.
        assertEquals("版本号：V1.0.0", text(about, R.id.tv_aboutVersion));
    }
}
