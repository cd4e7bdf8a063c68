package com.bravonor.lgt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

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
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/*
 * Tasks and orders set up on the server as the users would: a merchant recharges by WeChat Pay
 * (paid by the test's markPaid), uploads a step picture and publishes a task paid from its balance;
 * workers take it and submit proof with an uploaded screenshot. Tests then drive the merchant's or
 * the worker's screens against them.
 */
public abstract class TaskSupport extends JobSupport {

    /** Steps of a task: an example picture, a verification screenshot and a text to collect. */
    protected static final String PROOF_STEPS = "[{\"type\":4,\"title\":\"下载应用\",\"image\":%1$d,\"message\":\"\"},"
            + "{\"type\":5,\"title\":\"注册截图\",\"image\":%1$d,\"message\":\"\"},"
            + "{\"type\":6,\"title\":\"填写注册手机号\",\"image\":0,\"message\":\"\"}]";
    /** A single step that asks for nothing. */
    protected static final String PLAIN_STEPS = "[{\"type\":3,\"title\":\"复制口令\",\"image\":0,\"message\":\"LGT2024\"}]";

    /** The form of a link task (1.00 yuan × 10, paid from the balance) that postTask fills in. */
    private static final String[] TASK_FORM = {"type", "1", "task_os", "3", "title", "注册送好礼", "app_name", "测试App",
            "complete_time_limit", "3600", "review_time_limit", "86400", "frequency", "1", "price", "100",
            "total_count", "10", "step", "[{\"type\":1,\"title\":\"打开链接\",\"message\":\"http://a.example\"}]",
            "pay_type", "10"};

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    protected UserInfoBean merchant;
    /** The worker of the last takenOrder or submitProof. */
    protected UserInfoBean worker;

    /** A merchant (not signed in to the app) with 1000 yuan of balance. */
    protected UserInfoBean merchant(String phone) throws IOException {
        merchant = register(phone, 1);
        recharge(merchant, 100000);
        return merchant;
    }

    /** Signs the merchant in to the app and gives it a balance of amountFen. */
    protected void merchantWithBalance(int amountFen) throws IOException {
        merchant = signIn("13900000001", 1);
        recharge(merchant, amountFen);
    }

    /** Uploads a small PNG as the user, as the app's /upload/image does; its id. */
    protected int upload(UserInfoBean user) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "step.png", RequestBody.create(MediaType.parse("image/png"), PNG)).build();
        Request request = new Request.Builder().url(server.baseUrl() + "/api/upload/image").post(body)
                .header("user_id", String.valueOf(user.getUser_id())).header("user_token", user.getUser_token()).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
    }

    /**
     * The user publishes a task: the link task's form, with each of the given fields (key, value…)
     * put over it; answers its id.
     */
    protected int postTask(UserInfoBean user, String... fields) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String[] keyValues : new String[][]{TASK_FORM, fields}) {
            for (int i = 0; i < keyValues.length; i += 2) {
                form.put(keyValues[i], keyValues[i + 1]);
            }
        }
        String[] keyValues = new String[form.size() * 2];
        int i = 0;
        for (Map.Entry<String, String> field : form.entrySet()) {
            keyValues[i++] = field.getKey();
            keyValues[i++] = field.getValue();
        }
        JsonObject posted = api(user, "/tp_task/postTask", keyValues);
        assertEquals(posted.toString(), 0, posted.get("state").getAsInt());
        return api(user, "/tp_task/taskList").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The user publishes a screenshot task (Android, 30 minutes to do, × 10) for the app; its id. */
    protected int publishScreenshotTask(UserInfoBean user, String app, int priceFen) throws IOException {
        return postTask(user, "task_os", "1", "title", "任务", "app_name", app, "complete_time_limit", "1800",
                "price", String.valueOf(priceFen), "step", "[{\"type\":6,\"title\":\"截图\"}]");
    }

    /** The merchant publishes a download task (type 1). */
    protected int publish(String title, int priceFen, String steps) throws IOException {
        return publish(title, 1, priceFen, steps);
    }

    /** The merchant publishes a task for workers (20 slots, 30 minutes to do); an uploaded picture fills %1$d in the steps. */
    protected int publish(String title, int type, int priceFen, String steps) throws IOException {
        return postTask(merchant, "type", String.valueOf(type), "title", title, "app_name", "拾客测试",
                "content", "注册后提交截图", "complete_time_limit", "1800", "top_time_limit", "0",
                "price", String.valueOf(priceFen), "total_count", "20", "end_time", "",
                "step", String.format(steps, upload(merchant)));
    }

    /** The merchant publishes a "下载注册" task (1.00 yuan × 10) with the given fields put over it; its id. */
    protected int publishTask(String title, String... fields) throws IOException {
        int image = upload(merchant);
        String steps = "[{\"type\":2,\"title\":\"扫码下载\",\"image\":" + image + "},"
                + "{\"type\":5,\"title\":\"上传注册截图\",\"image\":" + image + "}]";
        String[] form = Arrays.copyOf(new String[]{"title", title, "content", "下载并注册", "step", steps}, 6 + fields.length);
        System.arraycopy(fields, 0, form, 6, fields.length);
        return postTask(merchant, form);
    }

    /** The merchant 13900000001 publishes a download task (1.50 yuan), then a follow task (0.50 yuan); their ids. */
    protected int[] downloadAndFollowTasks() throws IOException {
        merchant("13900000001");
        return new int[]{publish("注册拾客领奖励", 150, PLAIN_STEPS), publish("关注公众号", 2, 50, PLAIN_STEPS)};
    }

    /** The merchant's task "关注公众号" that the platform's review turned down ("描述不清"); its id. */
    protected int taskFailedReview() throws IOException {
        server.setAutoReview(false);
        int taskId = publishTask("关注公众号");
        server.reviewTask(taskId, false, "描述不清");
        return taskId;
    }

    /** The merchant earns points: 10 for each reward video watched. */
    protected void watchRewardVideos(int videos) throws IOException {
        for (int i = 0; i < videos; i++) {
            api(merchant, "/ad/rewardVideoShow", "type", "1", "id", "1");
            api(merchant, "/ad/rewardVideoEnd", "type", "1", "id", "1");
        }
    }

    /** The worker takes the task on the server; answers the order id. */
    protected int apply(UserInfoBean worker, int taskId) throws IOException {
        JsonObject order = api(worker, "/tr_task_order/applyTaskOrder", "id", String.valueOf(taskId));
        return order.getAsJsonObject("data").get("id").getAsInt();
    }

    /**
     * The merchant 13900000001 publishes a task with the steps, and the worker 13800000002, signed in
     * to the app, takes it; the order id.
     */
    protected int takenOrder(String steps) throws IOException {
        merchant("13900000001");
        worker = signIn("13800000002", 2);
        return apply(worker, publish("注册拾客领奖励", 150, steps));
    }

    /** A new worker takes the task and submits its proof screenshot; the order id. */
    protected int submitProof(String workerPhone, int taskId) throws IOException {
        worker = register(workerPhone, 2);
        int orderId = apply(worker, taskId);
        JsonObject done = api(worker, "/tr_task_order/changeOrderStatus", "id", String.valueOf(orderId),
                "status", "4", "message", "已注册 " + workerPhone, "image", String.valueOf(upload(worker)));
        assertEquals(done.toString(), 0, done.get("state").getAsInt());
        return orderId;
    }

    /** The order's status as the worker's order detail answers it. */
    protected int orderStatus(UserInfoBean worker, int orderId) throws IOException {
        JsonObject order = api(worker, "/tr_task_order/taskOrderDetail", "id", String.valueOf(orderId));
        return order.getAsJsonObject("data").get("status").getAsInt();
    }

    /** The task as its merchant sees it (TaskDetailBean). */
    protected JsonObject task(int taskId) throws IOException {
        return api(merchant, "/tp_task/taskDetail", "id", String.valueOf(taskId)).getAsJsonObject("data");
    }

    /** The merchant's current balance in fen. */
    protected int balance() throws IOException {
        return api(merchant, "/user/account").getAsJsonObject("data").get("amount").getAsInt();
    }

    /** Sets the offline time in the date picker the field opens: the year wheel moved on by years. */
    protected void pickOffline(View field, int years) {
        click(field);
        View picker = dialogView();
        NumberPicker year = find(picker, NumberPicker.class);
        year.setValue(year.getValue() + years);
        click(withText(picker, "确定"));
    }

    /**
     * Picks a picture as the user would from the sheet the screen shows: "相册" starts the picker,
     * whose result (a real PNG file) comes back the way ImageGridActivity answers.
     */
    protected void pickPicture(Activity screen) throws IOException {
        find(dialogView(), ListView.class).performItemClick(null, 1, 1);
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

    /** The app ignores a tap within 2 s (real time, ClickUtils) of the last one it took. */
    protected void waitOutTapGuard() {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            settle();
        }
    }
}
