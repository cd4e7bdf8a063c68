/*
 * Tests editing the profile end to end. The nickname goes through a child screen whose result is
 * handed back with receiveResult. Sex, birthday and region are set through dialogs, and each value
 * is then read back from the server's /user/index data. Picker dialogs are driven by walking the
 * dialog's view tree, setting NumberPicker wheels in order and clicking the confirm text. Further
 * tests check that the birthday picker opens at a saved date and that a picked and cropped avatar
 * is uploaded.
 */
package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.UserManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// edit the profile.
public class UserInfoActivityTest extends JobSupport {

    private JsonObject userOnServer(UserInfoBean user) throws Exception {
        // Reads the user's data object from the server, so each edit is checked where it was
        // stored and not only on screen.
        return api(user, "/user/index").getAsJsonObject("data");
    }

    /**
     * Collects v and every descendant depth first, parent before children, so the wheels come out
     * in layout order.
     */
    private static void views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Turns the picker dialog's wheels to the values and presses its "确定". */
    private void pick(Dialog picker, int... values) {
        List<View> all = new ArrayList<View>();
        views(picker.getWindow().getDecorView(), all);
        // wheel counts the wheels set so far. Pickers beyond the given values keep their value, so
        // pick(dialog, 2) turns only the first wheel.
        int wheel = 0;
        View ok = null;
        for (View v : all) {
            if (v instanceof NumberPicker && wheel < values.length) {
                ((NumberPicker) v).setValue(values[wheel++]);
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                ok = v;
            }
        }
        click(ok);
    }

    @Test
    public void editsNicknameSexBirthdayAndRegion() throws Exception {
        UserInfoBean worker = signIn("13800000071", 2);
        UserInfoActivity info = open(UserInfoActivity.class);
        View screen = info.getWindow().getDecorView();

        click(info, R.id.rl_name);
        Intent toNickname = nextStarted(info);
        // The nickname screen is built straight from the captured intent. Its result intent can
        // then be passed back to the profile screen through the shadow.
        UserInfoChangeNicknameActivity nickname = Robolectric.buildActivity(UserInfoChangeNicknameActivity.class, toNickname).setup().get();
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText(" 小明 ");
        click(nickname, R.id.tv_saveNickname);
        shadowOf(info).receiveResult(toNickname, Activity.RESULT_OK, shadowOf(nickname).getResultIntent());
        settle();
        // The name was typed with spaces around it, and the trimmed form is expected both on
        // screen and on the server.
        assertEquals("小明", text(screen, R.id.tv_name));

        click(info, R.id.rl_sex);
        click(dialog().findViewById(R.id.sex_woman));
        click(info, R.id.rl_birthday);
        // Values go to the year, month and day wheels in order, and month 5 must come back as 05
        // in the stored birthday.
        pick(dialog(), 1990, 5, 20);
        click(info, R.id.rl_address);
        pick(dialog(), 2);
        // Only the first wheel is turned; the region chosen must show as province and city joined
        // by a dash, while the server keeps just the city.
        assertEquals("广东省-广州市", text(screen, R.id.tv_address));

        JsonObject user = userOnServer(worker);
        assertEquals("小明", user.get("nickname").getAsString());
        // The woman option must be stored as sex 2 and shown with the matching label.
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals("1990-05-20", user.get("birthday").getAsString());
        assertEquals("广州市", user.get("city").getAsString());
        assertEquals("女", text(screen, R.id.tv_sex));
    }

    @Test
    public void birthdayPickerOpensAtTheSavedBirthday() throws Exception {
        UserInfoBean worker = signIn("13800000073", 2);
        // The birthday is saved through UserManager before the screen opens, so the picker's first
        // wheels must come from that saved value.
        worker.setBirthday("1990-05-20");
        UserManager.getInstance().saveUserInfo(worker);
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info, R.id.rl_birthday);
        List<View> all = new ArrayList<View>();
        views(dialog().getWindow().getDecorView(), all);
        List<Integer> wheels = new ArrayList<Integer>();
        for (View v : all) {
            if (v instanceof NumberPicker) {
                wheels.add(((NumberPicker) v).getValue());
            }
        }
        // Wheels in tree order must read the year, month and day of the saved date.
        assertEquals(Arrays.asList(1990, 5, 20), wheels);
    }

    @Test
    public void avatarPickedAndCroppedIsUploaded() throws Exception {
        UserInfoBean worker = signIn("13800000072", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info, R.id.rl_headImage);
        click(dialog().findViewById(R.id.select_pic));
        Intent gallery = nextStarted(info);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery result carries a content URI, and the screen must answer by starting a crop
        // intent.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        Intent crop = nextStarted(info);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop intent names its output file. The test writes a 600×600 JPEG there before
        // reporting success, so the upload has an image to send.
        File out = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        Bitmap cropped = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        FileOutputStream file = new FileOutputStream(out);
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, file);
        file.close();
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload finishes after the result is delivered, so the test polls the server until an
        // avatar appears, then checks that its URL lies under /uploads/.
        await(() -> userOnServer(worker).has("avatar"));
        assertTrue(userOnServer(worker).getAsJsonObject("avatar").get("url").getAsString().contains("/uploads/"));
    }
}
