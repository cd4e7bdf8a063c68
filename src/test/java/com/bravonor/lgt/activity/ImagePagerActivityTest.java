/*
 * Drives the full-screen image viewer. StaticMethod.imageBrower is called from a bare activity
 * with index 1 and two image URLs from the test server. The intent it starts opens the viewer,
 * which must show the second image with a 2/2 indicator, then 1/2 after paging back. A long press
 * on the first page's image must open a menu. Choosing save must produce a toast whose text after
 * the fixed prefix is the path of an existing file.
 */
package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.method.StaticMethod;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

// the full-screen viewer opened on a task's images: it starts at the tapped one, pages
// through them, and a long press offers to save the picture, which lands in the gallery folder.
public class ImagePagerActivityTest extends JobSupport {

    @Test
    public void pagesThroughTheImagesAndSavesOneOnLongPress() {
        // Storage write permission is granted up front, so saving the picture is not stopped by a
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] urls = {server.baseUrl() + "/static/ff8800.png", server.baseUrl() + "/static/0088ff.png"};
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 1 asks for the second URL, which is why the pager must start at item 1.
        StaticMethod.imageBrower(detail, 1, urls, false);
        ImagePagerActivity viewer = open(ImagePagerActivity.class, nextStarted(detail));
        ViewPager pager = viewer.findViewById(R.id.vp_imagePager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tv_imagePagerIndicator));
        pager.setCurrentItem(0);
        settle();
        assertEquals("1/2", text(viewer.getWindow().getDecorView(), R.id.tv_imagePagerIndicator));

        // The adapter is asked for the fragment at position 0, and its view holds the image that
        // gets long-pressed.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        ImageView image = page.getView().findViewById(R.id.iv_meitu);
        // The picture arrives from the server in the background, so the touches wait until a
        // drawable has been set.
        await(() -> image.getDrawable() != null);
        long down = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Advancing the main looper one second between down and up goes past the platform's
        // long-press timeout, so the release counts as a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        image.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 100, 0));
        Dialog menu = dialog();
        await(() -> menu.findViewById(R.id.tv_savePic).isShown() && menu.findViewById(R.id.tv_cancelPic).isShown());
        settle(); // the menu fetches the picture it saves
        click(menu.findViewById(R.id.tv_savePic));
        String saved = toast();
        assertTrue(saved, saved.startsWith("图片已保存至"));
        // Cutting off the prefix's length from the toast leaves the saved path, which must name a
        // real file.
        assertTrue(new File(saved.substring("图片已保存至".length())).isFile());
    }
}
