package com.bravonor.lgt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bravonor.lgt.beanapi.UserInfoBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/*
 * Tasks set up as a merchant would, on the server directly: the merchant recharges by WeChat Pay
 * (paid by the test's markPaid), uploads a step picture and publishes with its balance. Worker
 * tests then drive the worker's screens against them.
 */
public abstract class TaskSetup extends JobSupport {

    /** Steps of a task: an example picture, a verification screenshot and a text to collect. */
    protected static final String PROOF_STEPS = "[{\"type\":4,\"title\":\"下载应用\",\"image\":%1$d,\"message\":\"\"},"
            + "{\"type\":5,\"title\":\"注册截图\",\"image\":%1$d,\"message\":\"\"},"
            + "{\"type\":6,\"title\":\"填写注册手机号\",\"image\":0,\"message\":\"\"}]";
    /** A single step that asks for nothing. */
    protected static final String PLAIN_STEPS = "[{\"type\":3,\"title\":\"复制口令\",\"image\":0,\"message\":\"LGT2024\"}]";

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    protected UserInfoBean merchant;

    /** A merchant with 1000 yuan of balance, recharged by WeChat Pay. */
    protected UserInfoBean merchant(String phone) throws IOException {
        merchant = register(phone, 1);
        api(merchant, "/recharge/wx", "amount", "100000");
        server.markPaid(server.lastPayOrderId());
        return merchant;
    }

    /** Uploads a small PNG as the user; answers the image id. */
    protected int upload(UserInfoBean user) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "step.png", RequestBody.create(MediaType.parse("image/png"), PNG)).build();
        Request request = new Request.Builder().url(server.baseUrl() + "/api/upload/image").post(body)
                .header("user_id", String.valueOf(user.getUser_id())).header("user_token", user.getUser_token()).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
    }

    /** The merchant publishes a download task (type 1). */
    protected int publish(String title, int priceFen, String steps) throws IOException {
        return publish(title, 1, priceFen, steps);
    }

    /** The merchant publishes a task (20 slots) paid from the balance; answers its id. */
    protected int publish(String title, int type, int priceFen, String steps) throws IOException {
        JsonObject posted = api(merchant, "/tp_task/postTask", "type", String.valueOf(type), "task_os", "3", "title", title,
                "app_name", "拾客测试", "content", "注册后提交截图", "complete_time_limit", "1800",
                "review_time_limit", "86400", "frequency", "1", "top_time_limit", "0",
                "price", String.valueOf(priceFen), "total_count", "20", "end_time", "",
                "step", String.format(steps, upload(merchant)), "pay_type", "10");
        if (posted.get("state").getAsInt() != 0) {
            throw new AssertionError(posted.toString());
        }
        JsonObject list = api(merchant, "/tp_task/taskList", "page", "1");
        return list.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The worker takes the task on the server; answers the order id. */
    protected int apply(UserInfoBean worker, int taskId) throws IOException {
        JsonObject order = api(worker, "/tr_task_order/applyTaskOrder", "id", String.valueOf(taskId));
        return order.getAsJsonObject("data").get("id").getAsInt();
    }

    /** The order's status as the worker's order detail answers it. */
    protected int orderStatus(UserInfoBean worker, int orderId) throws IOException {
        JsonObject order = api(worker, "/tr_task_order/taskOrderDetail", "id", String.valueOf(orderId));
        return order.getAsJsonObject("data").get("status").getAsInt();
    }

    /**
     * Picks a picture as the user would from the sheet the screen shows: "相册" starts the picker,
     * whose result (a real PNG file) comes back the way ImageGridActivity answers.
     */
    protected void pickPicture(Activity screen) throws IOException {
        find(dialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
        settle();
        Intent picker = nextStarted(screen);
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File file = File.createTempFile("shot", ".png", screen.getCacheDir());
        Files.write(file.toPath(), PNG);
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        settle();
    }

    protected String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Checks a bottom tab (a radio button has no click listener, so performClick answers false). */
    protected void tab(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    /** The app ignores a tap within 2 s (real time, ClickUtils) of the last one it took. */
    protected void waitOutTapGuard() {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            settle();
        }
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

    /** The first view of the type under root, depth first. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
