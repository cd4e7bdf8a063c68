package com.bravonor.lgt;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.beanapi.UserInfoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/*
 * State for the merchant's task screens, set up on the server as the users would: the merchant
 * (signed in to the app) recharges by WeChat Pay and publishes a task whose steps carry an
 * uploaded image; workers apply for it and submit proof with an uploaded screenshot.
 */
public abstract class MerchantTaskSupport extends JobSupport {

    protected UserInfoBean merchant;
    /** The worker of the last submitProof. */
    protected UserInfoBean worker;

    /** Signs the merchant in to the app and gives it a balance of amountFen. */
    protected void merchantWithBalance(int amountFen) throws IOException {
        merchant = signIn("13900000001", 1);
        api(merchant, "/recharge/wx", "amount", String.valueOf(amountFen));
        server.markPaid(server.lastPayOrderId());
    }

    /** Uploads an image as the user, as the app's /upload/image does; its id. */
    protected int upload(UserInfoBean user) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "shot.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'}))
                .build();
        Request request = new Request.Builder().url(server.baseUrl() + "/api/upload/image")
                .header("user_id", String.valueOf(user.getUser_id())).header("user_token", user.getUser_token())
                .post(body).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
    }

    /** Publishes a "下载注册" task (1.00 yuan × 10, paid from the balance); its id. */
    protected int publishTask(String title, String... extra) throws IOException {
        int image = upload(merchant);
        String steps = "[{\"type\":2,\"title\":\"扫码下载\",\"image\":" + image + "},"
                + "{\"type\":5,\"title\":\"上传注册截图\",\"image\":" + image + "}]";
        String[] form = {"type", "1", "task_os", "3", "title", title, "app_name", "测试App", "content", "下载并注册",
                "complete_time_limit", "3600", "review_time_limit", "86400", "frequency", "1", "price", "100",
                "total_count", "10", "step", steps, "pay_type", "10"};
        String[] all = new String[form.length + extra.length];
        System.arraycopy(form, 0, all, 0, form.length);
        System.arraycopy(extra, 0, all, form.length, extra.length);
        JsonObject posted = api(merchant, "/tp_task/postTask", all);
        if (posted.get("state").getAsInt() != 0) {
            throw new AssertionError(posted.toString());
        }
        JsonArray list = api(merchant, "/tp_task/taskList").getAsJsonArray("data");
        return list.get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** A new worker takes the task and submits its proof screenshot; the order id. */
    protected int submitProof(String workerPhone, int taskId) throws IOException {
        worker = register(workerPhone, 2);
        JsonObject order = api(worker, "/tr_task_order/applyTaskOrder", "id", String.valueOf(taskId));
        int orderId = order.getAsJsonObject("data").get("id").getAsInt();
        JsonObject done = api(worker, "/tr_task_order/changeOrderStatus", "id", String.valueOf(orderId),
                "status", "4", "message", "已注册 " + workerPhone, "image", String.valueOf(upload(worker)));
        if (done.get("state").getAsInt() != 0) {
            throw new AssertionError(done.toString());
        }
        return orderId;
    }

    /** The task as its merchant sees it (TaskDetailBean). */
    protected JsonObject task(int taskId) throws IOException {
        return api(merchant, "/tp_task/taskDetail", "id", String.valueOf(taskId)).getAsJsonObject("data");
    }

    /** The merchant's current balance in fen. */
    protected int balance() throws IOException {
        return api(merchant, "/user/account").getAsJsonObject("data").get("amount").getAsInt();
    }

    protected String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The first view under root showing exactly this text, or null. */
    protected View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the dialog in front. */
    protected View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** Lays out a list so that its rows exist, and returns row i. */
    protected View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(i);
    }
}
