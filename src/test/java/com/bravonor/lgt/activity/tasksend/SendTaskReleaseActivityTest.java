/*
 * Drives the task publishing form under Robolectric against the test server that TaskSupport
 * provides, with image decoding routed through ShadowFileImageDecoder. Each test fills the form
 * through the view ids a user would touch. It then checks rendered text, toasts, started intents
 * and the tasks the server lists for the merchant. The draft lives in the ReleaseTaskManager
 * singleton, so setup clears it. Tests that leave the form check that the draft comes back on the
 * next open, or that it is gone after payment. Amounts on screen are yuan strings, while the
 * server and balance() use cents.
 */
package com.bravonor.lgt.activity.tasksend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.PaySuccessActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.dialog.DialogReleaseCheckPrice;
import com.bravonor.lgt.dialog.DialogReleaseGuide;
import com.bravonor.lgt.dialog.DialogReleasePay;
import com.bravonor.lgt.dialog.DialogReleasePic;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.ReleaseTaskManager;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.wxapi.WXPayEntryActivity;
import com.bravonor.lgt.wxapi.WeChat;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(shadows = ShadowFileImageDecoder.class)
// the merchant's publish form, its step editor, price advice, rules, limit, preview and payment.
public class SendTaskReleaseActivityTest extends TaskSupport {

    @Before
    public void noDraftAndAMerchantWithBalance() throws Exception {
        // A fresh process holds no draft; this merchant has seen the first-time guide (tested below).
        ReleaseTaskManager.getInstance().clearUserInfo();
        Spf.putStringSpf(SpfKey.RELEASE_GUIDE, GlobalConstants.RELEASE_GUIDE_VALUE);
        // 10000 is in cents, so 100.00. That covers the 33.00 order in
        // balancePaymentPublishesTheTask, but not the 165.00 order, which has to go to WeChat.
        merchantWithBalance(10000);
    }

    private SendTaskReleaseActivity openForm() {
        return open(SendTaskReleaseActivity.class);
    }

    /**
     * Text is set directly, and the fee and hint assertions that follow show the form recalculates
     * from setText alone.
     */
    private void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Opens a wheel picker of the form and confirms its first option. */
    private void pickFirst(Activity a, int id) {
        // The second click hits the 确定 button of the dialog the picker opened, keeping its first
        // option; fillForm relies on this giving 30分钟 and 每人1次.
        click(a, id);
        click(withText(dialogView(), "确定"));
    }

    /** Picks an offline time in the picker: now plus the given years. */
    private void pickOffline(Activity a, int years) {
        // Delegates to the inherited overload that takes the date view itself, the same one the
        // summary tests use on their dialog's tv_offlinDate.
        pickOffline(a.findViewById(R.id.tv_offlinDate), years);
    }

    private static void tap(View view) {
        // View.performClick returns false when no click listener is attached, so an unwired view
        // fails the test here instead of the tap silently doing nothing.
        assertTrue("not clickable: " + view, view.performClick());
    }

    private Dialog openStepDialog(Activity a, int kindId) {
        tap(a.findViewById(R.id.iv_addTask));
        // The add icon opens a popup menu of step kinds; the latest popup window recorded by the
        // application shadow is that menu, and kindId picks the entry.
        tap(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(kindId));
        // When a kind is at its limit the refusal shows as a toast, and the tests that check it
        // read the toast, not this return value.
        return dialog();
    }

    private void addStep(Activity a, int kindId, String title, String message) {
        Dialog d = openStepDialog(a, kindId);
        ((EditText) d.findViewById(R.id.et_stepDesHint)).setText(title);
        // message is null only for the collect step in these tests, which needs no second field.
        if (message != null) {
            ((EditText) d.findViewById(R.id.et_releaseMsg)).setText(message);
        }
        // tv_addPic submits the step dialog; a picture step without an image is refused here with
        // 请选择图片.
        tap(d.findViewById(R.id.tv_addPic));
    }

    /**
     * Positions are 0-based, while the row's tv_serialNumber shows them 1-based.
     */
    private View stepRow(Activity a, int position) {
        return row((RecyclerView) a.findViewById(R.id.rv_taskAdd), position);
    }

    /** A form that passes every check: title, app, limits, 1.50 × 20 of the first type, one step. */
    private void fillForm(Activity a, String app) {
        type(a, R.id.et_projectNameHint, "注册送好礼");
        type(a, R.id.et_taskAppName, app);
        // The first option of each picker reads back in the draft test as 30分钟 and 每人1次.
        pickFirst(a, R.id.tv_timeDo);
        pickFirst(a, R.id.tv_timeAudit);
        pickFirst(a, R.id.tv_countDo);
        // 1.50 and 20 clear the first type's floors of 1.00 and 10 slots, giving 30.00 of task
        // fees; with the 10% deposit the order comes to 33.00.
        type(a, R.id.et_taskPrice, "1.50");
        type(a, R.id.et_taskNumber, "20");
        addStep(a, R.id.tv_enterWebsite, "打开网址注册", "http://example.org/reg");
        settle();
    }

    private JsonArray tasksOnServer() throws Exception {
        // Reads the merchant's list straight from the API; each test that calls it has published
        // exactly one task, so element 0 is that task.
        return api(merchant, "/tp_task/taskList").getAsJsonArray("data");
    }

    private Dialog confirmPayment(Activity a, int payViewId) {
        Dialog pay = dialog();
        // Failing here means the flow stopped elsewhere, for example at the low-price question,
        // instead of reaching payment.
        assertTrue(pay instanceof DialogReleasePay);
        // 0 keeps the dialog's preselected method, and every call in this class passes 0; the
        // 33.00 order is then paid from the balance, while the 165.00 one goes to WeChat.
        if (payViewId != 0) {
            click(pay.findViewById(payViewId));
        }
        click(pay.findViewById(R.id.tv_payComfire));
        return pay;
    }

    // the parameters load into the grids and hints, and the fees follow the inputs.
    @Test
    public void formLoadsTheParamsAndTotalsTheFees() {
        SendTaskReleaseActivity a = openForm();
        GridView types = a.findViewById(R.id.gv_taskType);
        // Six task types and three device options come from the loaded parameters; the 1.00 hint
        // before any tap belongs to the first type.
        assertEquals(6, types.getAdapter().getCount());
        assertEquals(3, ((GridView) a.findViewById(R.id.gv_taskDevice)).getAdapter().getCount());
        assertEquals("最低1.00元", ((EditText) a.findViewById(R.id.et_taskPrice)).getHint().toString());

        // performItemClick needs a row view, so the adapter builds the one for position 1 and it
        // is passed with position and id 1.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1); // 关注点赞: 0.30 × 20 at least
        assertEquals("最低0.30元", ((EditText) a.findViewById(R.id.et_taskPrice)).getHint().toString());
        assertEquals("最少20份", ((EditText) a.findViewById(R.id.et_taskNumber)).getHint().toString());

        type(a, R.id.et_taskPrice, "0.50");
        type(a, R.id.et_taskNumber, "40");
        type(a, R.id.et_topDay, "3");
        // 0.50 × 40 = 20.00, 10% deposit, 3 top days at 2.00; the worker keeps 80%.
        assertEquals("需支付：￥28.00", text(a, R.id.tv_payTotalPrice));
        assertEquals("做单者可得0.40元", text(a, R.id.tv_doTaskPrice));
        assertEquals("推荐费用：6.00元", text(a, R.id.tv_topPriceTotal));
        // Not a VIP: 5% of 20.00 and 0.50 a top day would be saved.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_vipRelease).getVisibility());
        // Half of the 10% deposit, 1.00, plus 3 × 0.50 = 2.50.
        assertEquals("开通会员本单可省2.50元", text(a, R.id.tv_vipTypeRelease));
        click(a, R.id.ll_vipRelease);
        assertEquals(SendVipActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    // a VIP merchant pays its lower deposit, gets its free top days and sees no saving row.
    @Test
    public void vipMerchantPaysItsRatesWithFreeTopDays() throws Exception {
        buyVip(merchant, 1); // monthly, 3 free top days
        SendTaskReleaseActivity a = openForm();
        assertEquals(View.GONE, a.findViewById(R.id.ll_vipRelease).getVisibility());
        assertEquals("剩余免费推荐3天", text(a, R.id.tv_top_num));
        type(a, R.id.et_taskPrice, "1.50");
        type(a, R.id.et_taskNumber, "20");
        type(a, R.id.et_topDay, "4");
        // 30.00 with a 5% deposit, and only the fourth top day charged, at 1.50.
        assertEquals("需支付：￥33.00", text(a, R.id.tv_payTotalPrice));
        assertEquals("推荐费用：1.50元", text(a, R.id.tv_topPriceTotal));
    }

    // leaving the form keeps a draft, and the next visit fills it in again.
    @Test
    public void draftIsKeptOnLeavingAndFilledInAgain() {
        SendTaskReleaseActivity a = openForm();
        GridView types = a.findViewById(R.id.gv_taskType);
        // The type is chosen before filling so the restored hint at the end can prove the draft
        // kept it.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        fillForm(a, "某应用");
        type(a, R.id.et_topDay, "2");
        // The title bar's back icon, not a key event, is what leaves the form here.
        click(a, R.id.iv_backBlackBase);
        assertTrue(a.isFinishing());

        SendTaskReleaseActivity again = openForm();
        assertEquals("注册送好礼", text(again, R.id.et_projectNameHint));
        assertEquals("某应用", text(again, R.id.et_taskAppName));
        assertEquals("1.50", text(again, R.id.et_taskPrice));
        assertEquals("20", text(again, R.id.et_taskNumber));
        assertEquals("2", text(again, R.id.et_topDay));
        assertEquals("30分钟", text(again, R.id.tv_timeDo));
        assertEquals("每人1次", text(again, R.id.tv_countDo));
        // 30.00 + 3.00 deposit + 2 × 2.00 = 37.00, so the restored top days also feed the total.
        assertEquals("需支付：￥37.00", text(again, R.id.tv_payTotalPrice));
        assertEquals("the type chosen", "最低0.30元", ((EditText) again.findViewById(R.id.et_taskPrice)).getHint().toString());
        assertEquals("打开网址注册", text(stepRow(again, 0), R.id.tv_titleRelease));
    }

    // publishing stops at the first missing or too small field, with its message.
    @Test
    public void publishingStopsAtTheFirstMissingOrTooSmallField() {
        SendTaskReleaseActivity a = openForm();
        // On an empty form the name is the first check to fail.
        click(a, R.id.ll_release);
        assertEquals("请输入项目名称", toast());
        type(a, R.id.et_projectNameHint, "注册送好礼");
        type(a, R.id.et_taskAppName, "某应用");
        pickFirst(a, R.id.tv_timeDo);
        pickFirst(a, R.id.tv_timeAudit);
        pickFirst(a, R.id.tv_countDo);
        // 0.99 is under the first type's 1.00 floor; 1 then passes, and 9 slots fall under the
        // floor of 10.
        type(a, R.id.et_taskPrice, "0.99");
        click(a, R.id.ll_release);
        assertEquals("任务单价不能低于1.00元", toast());
        type(a, R.id.et_taskPrice, "1");
        type(a, R.id.et_taskNumber, "9");
        click(a, R.id.ll_release);
        assertEquals("任务数量不能少于10份", toast());
        type(a, R.id.et_taskNumber, "10");
        click(a, R.id.ll_release);
        assertEquals("请添加任务步骤", toast());
        // Once a step exists, the remaining checks concern the offline time and the top days.
        addStep(a, R.id.tv_collectMsg, "收藏应用", null);
        // Zero years means the current time, under the 48-hour floor; the rejected value is not
        // kept in the field.
        pickOffline(a, 0);
        assertEquals("下线时间需晚于当前时间48小时", toast());
        assertEquals("", text(a, R.id.tv_offlinDate));
        pickOffline(a, 1);
        // 400 top days run past an offline time one year ahead, which is the last check on an
        // otherwise valid form.
        type(a, R.id.et_topDay, "400");
        click(a, R.id.ll_release);
        assertEquals("推荐天数超出了任务下线时间", toast());
        // None of the attempts started a preview, payment or success screen.
        assertNull("nothing is sent", nextStarted(a));
    }

    // steps of the kinds are added, edited, moved and deleted; each kind has its limit.
    @Test
    public void stepsAreAddedEditedMovedAndDeleted() throws Exception {
        SendTaskReleaseActivity a = openForm();
        for (int i = 1; i <= 8; i++) {
            // Eight website steps reach that kind's cap, so the ninth open is refused.
            addStep(a, R.id.tv_enterWebsite, "打开网址" + i, "http://example.org/" + i);
        }
        openStepDialog(a, R.id.tv_enterWebsite);
        assertEquals("打开链接步骤最多添加8个", toast());
        addStep(a, R.id.tv_copyData, "复制口令", "口令123");
        addStep(a, R.id.tv_collectMsg, "收藏应用", null);
        addStep(a, R.id.tv_inviteCode, "填写邀请码", "AB12");
        openStepDialog(a, R.id.tv_collectMsg);
        assertEquals("收集信息步骤最多添加1个", toast());
        settle();
        RecyclerView list = a.findViewById(R.id.rv_taskAdd);
        // 8 website steps + copy + collect + invite = 11.
        assertEquals(11, list.getAdapter().getItemCount());

        // Rows are 0–7 website, 8 copy, 9 collect and 10 invite, so row 8 is the copy step and its
        // message field shows 口令123.
        click(stepRow(a, 8).findViewById(R.id.tv_editorRelease));
        Dialog edit = dialog();
        assertEquals("口令123", text(edit.getWindow().getDecorView(), R.id.et_releaseMsg));
        ((EditText) edit.findViewById(R.id.et_releaseMsg)).setText("口令456");
        click(edit.findViewById(R.id.tv_addPic));
        assertEquals("口令456", text(stepRow(a, 8), R.id.tv_copydataDes));

        // Moving the copy step up swaps it with website step 8: copy now sits at 7 and shows
        // serial 8, while collect is still at 9.
        click(stepRow(a, 8).findViewById(R.id.tv_moveUpRelease));
        assertEquals("复制口令", text(stepRow(a, 7), R.id.tv_titleRelease));
        assertEquals("8", text(stepRow(a, 7), R.id.tv_serialNumber));
        // Row 9 is the collect step; moving it down swaps it with the invite step, leaving collect
        // last at 10.
        click(stepRow(a, 9).findViewById(R.id.tv_moveDownRelease));
        assertEquals("收藏应用", text(stepRow(a, 10), R.id.tv_titleRelease));

        // Deletion goes through the confirm dialog; once done, the collect kind's cap of one is
        // free again.
        click(stepRow(a, 10).findViewById(R.id.tv_delRelease));
        click(dialog().findViewById(R.id.tv_okDoubleChoose));
        assertEquals(10, list.getAdapter().getItemCount());
        addStep(a, R.id.tv_collectMsg, "收藏应用", null); // the deleted kind may be added again
        assertEquals(11, list.getAdapter().getItemCount());
    }

    // Editing a step does not count as adding one, so after the delete its kind may be added again.
    @Test
    public void anEditedThenDeletedStepMayBeAddedAgain() {
        SendTaskReleaseActivity a = openForm();
        addStep(a, R.id.tv_collectMsg, "收藏应用", null);
        click(stepRow(a, 0).findViewById(R.id.tv_editorRelease));
        ((EditText) dialog().findViewById(R.id.et_stepDesHint)).setText("收藏并评论应用");
        click(dialog().findViewById(R.id.tv_addPic));
        click(stepRow(a, 0).findViewById(R.id.tv_delRelease));
        click(dialog().findViewById(R.id.tv_okDoubleChoose));

        // DialogReleasePic is the step dialog; a refusal would give only the limit toast.
        assertTrue("not refused", openStepDialog(a, R.id.tv_collectMsg) instanceof DialogReleasePic);
    }

    // a picture step takes the image picker's result, and the picture is uploaded before the task.
    @Test
    public void pictureStepTakesThePickedImageAndIsUploadedWithTheTask() throws Exception {
        SendTaskReleaseActivity a = openForm();
        fillForm(a, "某应用");
        // fillForm already added a website step, so this picture step becomes row 1 and step index
        // 1 on the server.
        Dialog step = openStepDialog(a, R.id.tv_picDes);
        ((EditText) step.findViewById(R.id.et_stepDesHint)).setText("注册成功截图");
        click(step.findViewById(R.id.tv_addPic));
        assertEquals("请选择图片", toast());

        // Position 0 of the dialog's image list is the add tile, and pickPicture then returns an
        // image to the activity as the picker's result.
        click(row((RecyclerView) step.findViewById(R.id.rv_imagepaker), 0)); // the "add" tile
        pickPicture(a);
        click(step.findViewById(R.id.tv_addPic));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_taskAdd)).getAdapter().getItemCount());

        click(a, R.id.ll_release);
        confirmPayment(a, 0);
        // The upload and publishing finish off the main flow, so the test waits for the next
        // screen before it reads the server.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        JsonObject detail = task(tasksOnServer().get(0).getAsJsonObject().get("id").getAsInt());
        // params stores the step list as a JSON string, so it is parsed a second time; index 1 is
        // the picture step, type 4, whose image URL points into the upload path.
        JsonArray steps = com.google.gson.JsonParser.parseString(detail.get("params").getAsString())
                .getAsJsonObject().getAsJsonArray("step");
        assertEquals(4, steps.get(1).getAsJsonObject().get("type").getAsInt());
        assertTrue(steps.get(1).getAsJsonObject().getAsJsonObject("image").get("url").getAsString().contains("/uploads/"));
    }

    // an app with running tasks shows their top price as advice, and a price under it asks
    // first; the deposit return mode is chosen in its dialog.
    @Test
    public void priceUnderTheAppsTopAsksFirstAndDepositModeIsChosen() throws Exception {
        UserInfoBean other = signIn("13900000009", 1);
        recharge(other, 10000);
        // Another account publishes a screenshot task for the same app at 300 cents; signIn then
        // switches the session before the form opens.
        publishScreenshotTask(other, "某应用", 300);
        signIn("13900000001", 1);

        SendTaskReleaseActivity a = openForm();
        fillForm(a, "某应用");
        // The advice arrives after a request made when the app name is entered, so the test waits
        // for the row to show.
        await(() -> a.findViewById(R.id.tv_tuiJianPrice).getVisibility() == View.VISIBLE);
        // 300 cents display as 3.00, above the form's 1.50, so publishing asks first.
        assertEquals("同类任务最高价3.00元", text(a, R.id.tv_tuiJianPrice));
        click(a, R.id.ll_release);
        Dialog ask = dialog();
        assertTrue(ask instanceof DialogReleaseCheckPrice);
        assertEquals("同类“某应用”任务的最高单价为3.0元，单价偏低可能影响接单", text(ask.getWindow().getDecorView(), R.id.tv_point));
        // tv_Submit keeps the lower price and continues to payment; the pay dialog is dismissed
        // because only the question is under test.
        click(ask.findViewById(R.id.tv_Submit));
        assertTrue(dialog() instanceof DialogReleasePay);
        dialog().dismiss();

        click(a, R.id.tv_securityDeposit);
        // ll_return_end selects returning the deposit after the task ends, and the form's label
        // takes that text.
        click(dialog().findViewById(R.id.ll_return_end));
        assertEquals("任务结束后退还", text(a, R.id.tv_securityDeposit));
    }

    // volume and other keys reach the system; Back still keeps the draft and closes the form.
    @Test
    public void keysOtherThanBackAreNotConsumed() {
        SendTaskReleaseActivity a = openForm();
        // A false return means the key was not consumed, so the system handles it and the form
        // stays open.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(a.isFinishing());
        type(a, R.id.et_projectNameHint, "注册送好礼");
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(a.isFinishing());
        // The title typed just before the key press is in the singleton draft, so Back saves
        // before finishing.
        assertEquals("注册送好礼", ReleaseTaskManager.getInstance().getReleaseInfo().getTitle());
    }

    // the guide shows on the first visit only; rules and agreements open their pages; the
    // service WeChat id is copied.
    @Test
    public void guideShowsOnceAndRulesOpenTheirPages() {
        // Clearing the stored flag makes this a first visit.
        Spf.putStringSpf(SpfKey.RELEASE_GUIDE, "");
        open(MainSendTaskActivity.class); // the app's init stores the pages' host and the service WeChat id
        SendTaskReleaseActivity a = openForm();
        Dialog guide = dialog();
        assertTrue(guide instanceof DialogReleaseGuide);
        click(guide.findViewById(R.id.iv_firstStep));
        click(guide.findViewById(R.id.iv_secondStep));
        click(guide.findViewById(R.id.iv_thirdStep));
        click(guide.findViewById(R.id.iv_fouthStep));
        // Each of the four step images advances the guide, and tapping the fourth closes it.
        assertFalse(guide.isShowing());
        openForm();
        // The first visit stored the flag, so a second form opens without the guide.
        assertFalse("shown once", dialog() instanceof DialogReleaseGuide);

        click(a, R.id.iv_baseTopTitleRight);
        // The right title icon opens a popup whose list holds the rules; row 0 opens the taskApply
        // page.
        RecyclerView rules = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop);
        click(row(rules, 0));
        assertEquals(server.baseUrl() + "/m/contract/taskApply", nextStarted(a).getStringExtra("url"));

        TextView agreement = a.findViewById(R.id.tv_addProtocol);
        // The agreement text carries clickable spans: the first opens newTaskRelease in
        // WebWannengActivity, and the second opens taskFixedPrice.
        ClickableSpan[] links = ((Spannable) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        Intent page = nextStarted(a);
        assertEquals(WebWannengActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/m/contract/newTaskRelease", page.getStringExtra("url"));
        links[1].onClick(agreement);
        assertEquals(server.baseUrl() + "/m/contract/taskFixedPrice", nextStarted(a).getStringExtra("url"));

        click(a, R.id.iv_copyWechat);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lgt_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // at the publishing limit the form offers VIP (or QQ service) and closes.
    @Test
    public void atThePostLimitTheFormOffersVipAndCloses() throws Exception {
        // Topped up so that the five publications below do not run the balance short.
        recharge(merchant, 10000);
        for (int i = 0; i < 5; i++) {
            // Five running tasks reach the non-VIP limit, so opening the form shows the limit
            // dialog at once.
            publishScreenshotTask(merchant, "应用" + i, 100);
        }
        SendTaskReleaseActivity a = openForm();
        Dialog limit = dialog();
        assertEquals("非会员最多同时进行5个任务，开通会员不限数量", text(limit.getWindow().getDecorView(), R.id.tv_unVipHint));
        // tv_contactCustomerService leads to SendVipActivity, and the form closes.
        click(limit.findViewById(R.id.tv_contactCustomerService));
        assertEquals(SendVipActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        SendTaskReleaseActivity b = openForm();
        // tv_cancelVip tries to open the service contact, which fails here with the install toast,
        // and the form still closes.
        click(dialog().findViewById(R.id.tv_cancelVip));
        assertEquals("请先安装QQ", toast());
        assertTrue(b.isFinishing());
    }

    // the preview shows the draft as workers will see it; "change" goes back, publishing pays.
    @Test
    public void previewShowsTheDraftAndPublishes() throws Exception {
        SendTaskReleaseActivity a = openForm();
        fillForm(a, "某应用");
        click(a, R.id.tv_preview);
        Intent toPreview = nextStarted(a);
        assertEquals(SendTaskPreviewActivity.class.getName(), toPreview.getComponent().getClassName());

        // The preview is opened with the very intent the form started.
        SendTaskPreviewActivity p = open(SendTaskPreviewActivity.class, toPreview);
        assertEquals("注册送好礼", text(p, R.id.tv_titleTd));
        assertEquals("某应用", text(p, R.id.tv_appName));
        // 1.50 is split across two views as "+1." and "50".
        assertEquals("+1.", text(p, R.id.tv_titleYuan1));
        assertEquals("50", text(p, R.id.tv_titleYuan2));
        assertEquals(1, ((RecyclerView) p.findViewById(R.id.rv_td)).getAdapter().getItemCount());
        // Changing only finishes the preview and sends the merchant back to the form.
        click(p, R.id.tv_changeTd);
        assertTrue(p.isFinishing());

        // The finished preview cannot be reused, so a new one is opened from the same intent to
        // publish.
        SendTaskPreviewActivity again = open(SendTaskPreviewActivity.class, toPreview);
        click(again, R.id.ll_releaseTd);
        confirmPayment(again, 0);
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertEquals("注册送好礼", tasksOnServer().get(0).getAsJsonObject().get("title").getAsString());
    }

    // paid from the balance, the task is published and the draft is gone.
    @Test
    public void balancePaymentPublishesTheTask() throws Exception {
        SendTaskReleaseActivity a = openForm();
        fillForm(a, "某应用");
        // One year ahead clears the 48-hour floor; the shown date is kept because the server's
        // end_time must start with it.
        pickOffline(a, 1);
        String offline = text(a, R.id.tv_offlinDate);
        click(a, R.id.ll_release);
        // 30.00 + 3.00 deposit with no top days.
        assertEquals("￥33.00", text(dialogView(), R.id.tv_needPay));
        confirmPayment(a, 0);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent success = nextStarted(a);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());

        JsonObject listed = tasksOnServer().get(0).getAsJsonObject();
        assertEquals("注册送好礼", listed.get("title").getAsString());
        // Server prices are in cents: 150 is the 1.50 typed.
        assertEquals(150, listed.get("price").getAsInt());
        assertEquals(20, listed.get("total_count").getAsInt());
        assertTrue(task(listed.get("id").getAsInt()).get("end_time").getAsString().startsWith(offline));
        // 100.00 − 33.00, in cents.
        assertEquals(10000 - 3300, balance());

        PaySuccessActivity done = open(PaySuccessActivity.class, success);
        // Opening the success screen is enough to find the draft gone.
        assertNull("draft cleared", ReleaseTaskManager.getInstance().getReleaseInfo());
        click(done, R.id.tv_comfirmSuccess);
        assertEquals(MainSendTaskActivity.class.getName(), nextStarted(done).getComponent().getClassName());
        assertTrue("the form is closed", a.isFinishing());
    }

    // paid by WeChat, nothing is published until WeChat reports the payment.
    @Test
    public void weChatPaymentPublishesWhenWeChatReportsPaid() throws Exception {
        SendTaskReleaseActivity a = openForm();
        fillForm(a, "某应用");
        // 1.50 × 100 = 150.00, plus the 15.00 deposit, makes 165.00, which exceeds the 100.00
        // balance.
        type(a, R.id.et_taskNumber, "100"); // 165.00, more than the balance
        click(a, R.id.ll_release);
        confirmPayment(a, 0);
        // The WeChat launch fails in this environment, yet the server has already created the pay
        // order, and it is not published.
        assertEquals("WeChat is not installed here", "微信支付调起失败", toast());
        assertEquals(0, tasksOnServer().size());

        String order = server.lastPayOrderId();
        // Marking that order paid on the server is what publishes the task, with no step in the
        // app.
        assertTrue(server.markPaid(order));
        assertEquals(1, tasksOnServer().size());
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = order;
        // A successful response carrying the order id is handed to WXPayEntryActivity, which then
        // opens the success screen.
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, WeChat.answer(WXPayEntryActivity.class, resp));
        assertEquals(PaySuccessActivity.class.getName(), nextStarted(entry).getComponent().getClassName());
    }
}
