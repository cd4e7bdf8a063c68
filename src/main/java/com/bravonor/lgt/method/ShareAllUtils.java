/*
 * Builds share requests for WeChat and QQ and hands them to each SDK. WeChat paths wrap the
 * content in a WXMediaMessage with a JPEG thumbnail from thumbData. They then go through
 * sendWechat, which calls sendReq on the UI thread and falls back to showShareFail when that
 * returns false. QQ paths fill a Bundle keyed by the QQ_KEY_* names and go through shareQq, which
 * picks Qzone or QQ by type on the UI thread. Network images are fetched with Glide on a new
 * thread before sending; for QQ they are also written to a JPEG file first.
 */
package com.bravonor.lgt.method;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.dialog.DialogShareWechatFail;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享：微信好友（scene 0）/朋友圈（scene 1）经 BaseApplication.api，QQ/QQ空间（GlobalConstants.SHARE_QQ /
 * SHARE_QQ_SPACE）经 Tencent。可在 JS 线程调用，发送都回到主线程。微信发送失败时弹 DialogShareWechatFail，
 * 让用户复制 shareTitleAndUrl 到微信。
 */
public class ShareAllUtils {

    /**
     * Longest side, in pixels, of a WeChat thumbnail. thumbData never scales up, so smaller
     * bitmaps keep their own size.
     */
    private static final int THUMB_SIZE = 150;

    private static final String QQ_KEY_TYPE = "req_type";
    private static final int QQ_TYPE_DEFAULT = 1;//图文
    private static final int QQ_TYPE_IMAGE = 5;//纯图片
    private static final String QQ_KEY_TITLE = "title";
    private static final String QQ_KEY_SUMMARY = "summary";
    private static final String QQ_KEY_TARGET_URL = "targetUrl";
    private static final String QQ_KEY_IMAGE_URL = "imageUrl";
    private static final String QQ_KEY_IMAGE_LOCAL_URL = "imageLocalUrl";

    /**
     * 微信网页分享。缩略图在子线程下载，imageUrl 为空或下载失败时用应用图标。
     */
    public static void shareWechatAllDataRx(final Activity activity, final String title, final String content,
                                            final String imageUrl, final String url, final int scene) {
        // Glide's submit().get() blocks until the download ends, so it runs on its own thread;
        // sendWechat then moves the actual send back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb = null;
                if (!TextUtils.isEmpty(imageUrl)) {
                    thumb = getHttpUrlToBitmap(activity, imageUrl);
                }
                // Covers both an empty imageUrl and a failed download, so the message always
                // carries a thumbnail.
                if (thumb == null) {
                    thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
                }
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = title;
                msg.description = content;
                msg.thumbData = thumbData(thumb);
                // title + url, joined with no separator, is the text the failure dialog offers the
                // user to copy.
                sendWechat(activity, msg, "webpage", scene, title + url);
            }
        }).start();
    }

    /**
     * 微信文本分享，分享的文字是 text
     */
    public static void shareWechatText(Activity activity, String title, int scene, String text) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage(textObject);
        msg.title = title;
        msg.description = text;
        sendWechat(activity, msg, "text", scene, text);
    }

    /**
     * 微信图片分享；bitmap 为 null（图片没取到）时直接走分享失败
     */
    public static void shareWechatImage(Activity activity, Bitmap bitmap, int scene, String shareTitleAndUrl) {
        if (bitmap == null) {
            // No request is sent at all; the user sees the copy-to-WeChat dialog with
            // shareTitleAndUrl instead.
            showShareFail(activity, shareTitleAndUrl);
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The same bitmap serves as the full image and, once scaled down by thumbData, as the
        // thumbnail.
        msg.thumbData = thumbData(bitmap);
        sendWechat(activity, msg, "img", scene, shareTitleAndUrl);
    }

    /**
     * 同步下载网络图片，须在子线程调用；失败返回 null
     */
    public static Bitmap getHttpUrlToBitmap(Activity activity, String url) {
        try {
            // get() waits for the whole download and decode. Any exception, including a bad url or
            // an interrupted wait, is logged and turned into null.
            return Glide.with(activity.getApplicationContext()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            SystemOutClass.syso("分享图片下载失败。。。", e);
            return null;
        }
    }

    /**
     * QQ / QQ空间 图文分享
     */
    public static void shareQqAllData(Activity activity, String type, String title, String url, String imageUrl, String content) {
        Bundle params = new Bundle();
        // Type 1 lets QQ show the title, summary, target link and image together.
        params.putInt(QQ_KEY_TYPE, QQ_TYPE_DEFAULT);
        params.putString(QQ_KEY_TITLE, title);
        params.putString(QQ_KEY_SUMMARY, content);
        params.putString(QQ_KEY_TARGET_URL, url);
        params.putString(QQ_KEY_IMAGE_URL, imageUrl);
        shareQq(activity, type, params);
    }

    /**
     * QQ 文本分享
     */
    public static void shareQqText(Activity activity, String text) {
        Bundle params = new Bundle();
        params.putInt(QQ_KEY_TYPE, QQ_TYPE_DEFAULT);
        params.putString(QQ_KEY_TITLE, text);
        params.putString(QQ_KEY_SUMMARY, text);
        shareQq(activity, GlobalConstants.SHARE_QQ, params);
    }

    /**
     * QQ / QQ空间 图片分享。QQ 只收本地图片：SHARE_NETWORK_IMAGE 的 pic 先下载保存到相册目录（调用前已申请存储权限），
     * SHARE_LOCAL_IMAGE 的 pic 就是本地路径。
     */
    public static void shareQQImage(final Activity activity, final String type, final String pic, final String imageSource) {
        // Any source other than SHARE_NETWORK_IMAGE, including null, is treated as a local file
        // path and shared directly.
        if (!GlobalConstants.SHARE_NETWORK_IMAGE.equals(imageSource)) {
            shareQqLocalImage(activity, type, pic);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null from the download passes through saveShareImage as null, so a failed
                // download and a failed file write both end in the same toast.
                String path = saveShareImage(getHttpUrlToBitmap(activity, pic));
                if (path == null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast("分享图片获取失败");
                        }
                    });
                    return;
                }
                // shareQq switches to the UI thread itself, so calling it from this worker thread
                // is fine.
                shareQqLocalImage(activity, type, path);
            }
        }).start();
    }

    private static void shareQqLocalImage(Activity activity, String type, String path) {
        Bundle params = new Bundle();
        params.putInt(QQ_KEY_TYPE, QQ_TYPE_IMAGE);
        params.putString(QQ_KEY_IMAGE_LOCAL_URL, path);
        shareQq(activity, type, params);
    }

    private static String saveShareImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Saves into the public Pictures folder under lgt. If that folder cannot be created, null
        // is returned and the caller shows its toast.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "lgt");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The millisecond timestamp in the name keeps repeated shares from overwriting each
        // other's files.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            SystemOutClass.syso("分享图片保存失败。。。", e);
            return null;
        }
    }

    private static void shareQq(final Activity activity, final String type, final Bundle params) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new Tencent instance is created for every share, from the application context
                // and the app id in GlobalConstants.
                Tencent tencent = Tencent.createInstance(GlobalConstants.SHARE_QQ_APPID, activity.getApplicationContext());
                // Only SHARE_QQ_SPACE goes to Qzone; every other type, including null, shares to
                // QQ.
                if (GlobalConstants.SHARE_QQ_SPACE.equals(type)) {
                    tencent.shareToQzone(activity, params, qqShareListener);
                } else {
                    tencent.shareToQQ(activity, params, qqShareListener);
                }
            }
        });
    }

    /**
     * 分享结果由各页面 onActivityResult 里的监听处理，这里只提示失败
     */
    private static final IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            SystemOutClass.syso("qq分享complete", o);
        }

        @Override
        public void onError(UiError uiError) {
            SystemOutClass.syso("qq分享error", uiError.errorDetail);
            // errorMessage is shown to the user, while errorDetail only goes to the log.
            ToastUtils.showToast(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            SystemOutClass.syso("qq分享cancel", "cancel");
        }

        @Override
        public void onWarning(int i) {
            SystemOutClass.syso("qq分享warning", i);
        }
    };

    private static void sendWechat(final Activity activity, WXMediaMessage msg, String type, int scene, final String shareTitleAndUrl) {
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the type name plus the current time, for example "img" followed
        // by the millisecond count, which tells requests apart.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only scene 1 posts to the timeline; 0 and any other value send to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A false return means WeChat did not take the request, so the user is offered the
                // text to copy instead.
                if (!BaseApplication.api.sendReq(req)) {
                    showShareFail(activity, shareTitleAndUrl);
                }
            }
        });
    }

    private static void showShareFail(final Activity activity, final String shareTitleAndUrl) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A finishing activity cannot show a dialog, so the fallback is skipped in that
                // case.
                if (!activity.isFinishing()) {
                    new DialogShareWechatFail(activity, shareTitleAndUrl).show();
                }
            }
        });
    }

    /**
     * 微信缩略图：最长边缩到 THUMB_SIZE，JPEG 压到 THUMB_LENGTH_LIMIT（32K）以内
     */
    private static byte[] thumbData(Bitmap bitmap) {
        // Example: a 600x300 bitmap gives scale min(1, 150/600) = 0.25, so the thumbnail is
        // 150x75. A 100x80 bitmap keeps scale 1.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max(1, ...) keeps each side at least one pixel. For example, 3000x4 gives scale
        // 0.05, and its height round(0.2) = 0 is raised to 1.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down 90, 80, and so on to 10. If even quality 10 is over the limit, those
        // bytes are returned as they are.
        while (out.size() > WXMediaMessage.THUMB_LENGTH_LIMIT && quality > 10) {
            out.reset();
            quality -= 10;
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
