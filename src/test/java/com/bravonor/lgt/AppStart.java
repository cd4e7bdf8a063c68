package com.bravonor.lgt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.Spf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/*
 * The README's start command (not a test: surefire runs it only when named with -Dtest=AppStart).
 * Starts the server stand-in, points the app at it, launches the app's launcher activity from its
 * own manifest under Robolectric, follows the screens it opens, and prints the one in front.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(Integer.getInteger("port", 0)).start();
        Spf.putStringSpf(SpfKey.HOST, server.baseUrl());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity front = null;
        while (intent != null) {
            front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(front).getNextStartedActivity();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("前台界面: " + front.getClass().getName()
                + (dialog != null && dialog.isShowing() ? "，对话框 " + dialog.getClass().getName() : ""));
        server.stop();
    }
}
