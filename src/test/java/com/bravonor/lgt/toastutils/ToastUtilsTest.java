/*
 * Checks that an app toast still shows in its own window when the app's notifications are off. The
 * shadow gives text toasts the real text view, so the toast window holds an android.R.id.message
 * TextView that windowTexts() can find. The test submits empty feedback, expects the prompt in a
 * window, then waits for that window to leave.
 */
package com.bravonor.lgt.toastutils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToastPresenter;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.FeedBackActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

// with the app's notifications turned off, the app's toasts still show, in a window of their
// own that goes away after two seconds.
@Config(shadows = ToastUtilsTest.ShadowTextToast.class)
public class ToastUtilsTest extends JobSupport {

    /** A text toast as Android makes it for an app that targets SDK 28: with its text view. */
    @Implements(Toast.class)
    public static class ShadowTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // The toast is built by the default shadow, then given the real text view.
            Toast toast = ShadowToast.makeText(context, text, duration);
            toast.setView(ToastPresenter.getTextToastView(context, text));
            return toast;
        }
    }

    private static List<String> windowTexts() {
        List<String> texts = new ArrayList<>();
        // Every window's root view is scanned; windows without a message view are skipped.
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            TextView message = v.findViewById(android.R.id.message);
            if (message != null) {
                texts.add(message.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void withNotificationsOffAToastShowsInItsOwnWindow() {
        FeedBackActivity screen = open(FeedBackActivity.class);
        // Notifications are turned off after the screen opens and before the toast is triggered.
        shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        click(screen, R.id.tv_feedBackSubmit);
        // The window texts go into the failure message, so a failing run shows what was on screen.
        assertTrue(windowTexts().toString(), windowTexts().contains("请填写反馈内容"));
        await(() -> !windowTexts().contains("请填写反馈内容"));
    }
}
