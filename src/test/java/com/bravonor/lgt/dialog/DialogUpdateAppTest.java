/*
 * Publishes a release or a popup image on the test server, opens a home screen and inspects the
 * dialog it pops up at start. The release type picks the update dialog's behaviour: type 1 can be
 * closed, while type 3 hides the close button and stays through back. The download test lets the
 * update run, waits for the install intent and then checks the file in the cache folder behind its
 * FileProvider URI.
 */
package com.bravonor.lgt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.WebWannengActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

// the home screens' start-up popup: a published release opens the update dialog (optional:
// it can be closed; forced: no close button and back is swallowed; the package is downloaded into
// the app's own folder and installed from there); an image popup opens its link.
public class DialogUpdateAppTest extends JobSupport {

    /**
     * Shared start for the release tests: publishes a release of the given type, opens the worker
     * home and returns the update dialog once its title is checked.
     */
    private Dialog updateDialogOnTheWorkerHome(int type) {
        server.publishRelease(2, type, "发现新版本 V1.1.0", "修复了已知问题", server.baseUrl() + "/download/lgt.apk");
        open(MainDoTaskActivity.class);
        Dialog dialog = dialog();
        assertTrue(dialog instanceof DialogUpdateApp);
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 V1.1.0", text(dialog.getWindow().getDecorView(), R.id.tv_titleUpdate));
        return dialog;
    }

    @Test
    public void optionalUpdateIsOfferedAndCanBeClosed() {
        Dialog dialog = updateDialogOnTheWorkerHome(1);
        click(dialog.findViewById(R.id.iv_closeUpdate));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateIsDownloadedIntoTheAppsOwnFolderAndInstalled() {
        // Storage permission is granted first, so the download does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The package URL points at a static image on the test server; only the file's presence
        // and size are checked, never its contents.
        server.publishRelease(2, 1, "发现新版本 V1.1.0", "修复了已知问题", server.baseUrl() + "/static/ff8800.png");
        MainDoTaskActivity main = open(MainDoTaskActivity.class);
        click(dialog().findViewById(R.id.tv_update));
        // The download runs in the background, so the test waits until an activity start is
        // recorded.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = nextStarted(main);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // This FileProvider URI maps to the cache path updateLgtAPK/apkLgt.apk, the same file
        // whose size is checked below.
        assertEquals("content://com.bravonor.lgt.fileprovider/cache/updateLgtAPK/apkLgt.apk", install.getDataString());
        assertTrue(new File(main.getCacheDir(), "updateLgtAPK/apkLgt.apk").length() > 0);
    }

    @Test
    public void forcedUpdateCannotBeClosed() {
        Dialog dialog = updateDialogOnTheWorkerHome(3);
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_closeUpdate).getVisibility());
        // A full back press is sent, key down and then key up, and the forced dialog must still be
        // showing.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void imagePopupOnTheMerchantHomeOpensItsLink() throws Exception {
        signIn("13800000041", 1);
        // The image and the link it opens are set before the merchant home starts, so the popup is
        // ready when the home loads.
        server.setPopupImage(server.baseUrl() + "/static/ff8800.png", server.baseUrl() + "/m/help/index");
        MainSendTaskActivity main = open(MainSendTaskActivity.class);
        Dialog dialog = dialog();
        assertTrue(dialog instanceof DialogBannerHome);
        click(dialog.findViewById(R.id.iv_banner));
        // Tapping the image both dismisses the popup and starts the web page with the popup's
        // link.
        assertFalse(dialog.isShowing());
        Intent next = nextStarted(main);
        assertEquals(WebWannengActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/m/help/index", next.getStringExtra("url"));
    }
}
