/*
 * Collects app-wide static helpers: opening store and settings pages, deleting and inserting
 * MediaStore items, WebView cookies, screen and navigation-bar sizes, ImagePicker flows, QR
 * decoding, money formatting and startup setup. Several helpers fill shared state that others read
 * later. getVersionName and getChannelInfo set GlobalConstants.VERSION_NAME and CHANNEL_NAME, and
 * getOnlyID stores CLIENT_CODE in preferences; synCookies sends all three as cookies, so they need
 * to run before it. setInitApp caches server settings in preferences and uses SHARE_HOST as its
 * done-marker. The ImagePicker helpers report back to the calling activity under
 * REQUEST_CODE_SELECT or REQUEST_CODE_PREVIEW, and they rely on the shared ImagePicker singleton
 * that initImagePickerParam configures.
 */
package com.bravonor.lgt.method;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.igexin.sdk.PushManager;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.ImagePagerActivity;
import com.bravonor.lgt.adapter.ImagePickerAdapter;
import com.bravonor.lgt.adapter.ImagePickerTwoAdapter;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.beanapi.InitBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.dialog.DialogSelectPicImagepicker;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.GlideImageLoaderPic;
import com.bravonor.lgt.utils.MobileInfoUtil;
import com.bravonor.lgt.utils.OnlyID;
import com.bravonor.lgt.utils.QrCodeLuminanceSource;
import com.bravonor.lgt.utils.SoftKeyBoardListener;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.TimeUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 方法大全  静态公用的
 */

public class StaticMethod {
    /**
     * Request code for the grid or camera picker launched from ChoiseImagePicker and
     * ChoiseImageTwoPicker; the calling activity matches it in its result handler.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the preview-and-delete screen that opens when an existing thumbnail is
     * tapped.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    public static void goToMarket(Context context, String pkg) {
        // Builds a market details URI, but the explicit class name below pins it to one specific
        // app-store activity rather than letting the system choose a handler.
        Uri uri = Uri.parse("market://details?id=" + pkg);
        Intent gpIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            gpIntent.setClassName("com.tencent.android.qqdownloader",
                    "com.tencent.pangu.link.LinkProxyActivity");
            // If that store app is not installed, startActivity throws ActivityNotFoundException,
            // which is only logged, so nothing opens and the caller gets no signal.
            context.startActivity(gpIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void launchAppDetail(String appPkg, String marketPkg) {
        try {
            // An empty or null package name returns without launching anything.
            if (TextUtils.isEmpty(appPkg))
                return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With no market package the system may pick any handler for market URIs; otherwise
            // only that package may open it.
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            // The start goes through the application context, not an activity, which requires
            // FLAG_ACTIVITY_NEW_TASK; any failure, including no handler, is caught and logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.context().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteImage(String path) {
        // Looks up the MediaStore row whose DATA column equals the path, first in the images table
        // and then, only if no image matches, in the video table, and deletes that row by its id.
        if (TextUtils.isEmpty(path))
            return;
        final ContentResolver resolver = BaseApplication.context().getContentResolver();
        Cursor cursor = MediaStore.Images.Media.query(resolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.ImageColumns.DATA + "=?", new String[]{path}, null);
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,id);
            BaseApplication.context().getContentResolver().delete(contentUri, null, null);
        } else {
            // The fallback goes through the Images query helper but targets the video content URI
            // and columns, so a video file path is matched the same way.
            Cursor mCursorVideo = MediaStore.Images.Media.query(resolver,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID},
                    MediaStore.Video.VideoColumns.DATA + "=?", new String[]{path},null);
            if (mCursorVideo.moveToFirst()) {
                long id = mCursorVideo.getLong(0);
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,id);
                BaseApplication.context().getContentResolver().delete(contentUri, null, null);
            }
            mCursorVideo.close();
        }
        cursor.close();
        // Whether or not a row was found, a media-scanner broadcast for the path follows, so the
        // gallery refreshes its view of that file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        BaseApplication.context().sendBroadcast(intent);

    }


    public static void synCookies(Context context, String url) {
        // createInstance must run before setKookie calls CookieSyncManager.getInstance on older
        // API levels.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // Maps the stored TitleSize preference to a font level cookie: 16 gives 1, 20 gives 3 and
        // 22 gives 4. Any other value, including an unset one, keeps the default 2.
        int fontSize = 2;
        int titleSize = Spf.getIntSpf("TitleSize");
        switch (titleSize) {
            case 16:
                fontSize = 1;
                break;
            case 22:
                fontSize = 4;
                break;
            case 20:
                fontSize = 3;
                break;
        }
        setKookie(cookieManager, url, "font=" + fontSize);
        // User id and token are sent whether or not a user is logged in; only user_type is forced
        // to 0 when nobody is logged in.
        setKookie(cookieManager, url, "user_id=" + UserManager.getInstance().getUserId());
        setKookie(cookieManager, url, "user_token=" + UserManager.getInstance().getToken());
        if (UserManager.getInstance().isLogin()) {
            setKookie(cookieManager, url, "user_type=" + UserManager.getInstance().getUserType());
        } else {
            setKookie(cookieManager, url, "user_type=0");
        }
        // CLIENT_CODE, channel and version come from values that getOnlyID, getChannelInfo and
        // getVersionName fill; if those have not run yet, the cookies carry whatever the
        // preference or static field currently holds.
        setKookie(cookieManager, url, "client_code=" + Spf.getStringSpf("CLIENT_CODE"));
        setKookie(cookieManager, url, "os=1");
        setKookie(cookieManager, url, "channel=" + GlobalConstants.CHANNEL_NAME);
        setKookie(cookieManager, url, "version=" + GlobalConstants.VERSION_NAME);
        setKookie(cookieManager, url, "time=" + TimeUtil.getTimeMinStr());
    }

    private static void setKookie(CookieManager cookieManager, String url, String value) {
        // Each cookie is a single name=value pair set in its own call and persisted right away:
        // through CookieSyncManager.sync below API 21, and through CookieManager.flush from 21 on.
        cookieManager.setCookie(url, value);
        //判断安卓版本的api
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    public static int getBottomKeyboardHeight(Activity activity) {
        // Subtracts the usable display height from the real physical height, and the difference is
        // the bottom virtual key bar. Example: a real height of 1920 and a usable height of 1794
        // give 126 pixels.
        int accurateScreenDpi[] = getAccurateScreenDpi(activity); //含底部虚拟键盘的真实分辨率
        DisplayMetrics dm = new DisplayMetrics();// 创建了一张白纸
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);// 给白纸设置宽高
// 屏幕实际高度
        int screenRealHeight = accurateScreenDpi[1];
        int bottomHeight = screenRealHeight - dm.heightPixels;
        SystemOutClass.syso("获取底部虚拟键盘的高度......", bottomHeight);
        return bottomHeight;
    }

    /**
     * 通过反射调用getRealMetrics获取到当前屏幕的真实宽度和高度，失败时返回0。
     */
    public static int[] getAccurateScreenDpi(Activity activity) {
        int[] accurateScreenDpi = new int[2];
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        Class<?> c;
        try {
            // Index 0 receives the real width and index 1 the real height, both including the
            // system bars that getMetrics leaves out.
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            accurateScreenDpi[0] = dm.widthPixels;
            accurateScreenDpi[1] = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accurateScreenDpi;
    }

    /**
     * 获取虚拟按键栏的高度，没有虚拟按键栏时返回0
     */
    public static int getNavigationBarHeight(Context context) {
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            // The size is read from the framework's own navigation_bar_height dimension; a missing
            // resource id of 0 also yields 0.
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return res.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    private static String getNavBarOverride() {
        // Reads the system property qemu.hw.mainkeys through the hidden SystemProperties.get via
        // reflection; below API 19, or on any failure, it returns null.
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }

        return sNavBarOverride;
    }

    /**
     * 检查是否存在虚拟按键栏
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // Starts from the framework flag config_showNavigationBar and then lets qemu.hw.mainkeys
        // override it: "1" means hardware keys and so no bar, "0" forces a bar, and anything else,
        // including null, keeps the framework value.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // When the framework flag is absent, a device without a permanent menu key is assumed
            // to show an on-screen bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    // 清除cookie
    public static void removeCookie(Context context) {
        // Clears every cookie in the WebView store, then syncs so the removal is persisted;
        // createInstance must come before getInstance.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    public static void initImagePickerParam(int selectLimit) {
        // Configures the shared ImagePicker singleton for multi-select from the gallery, with no
        // camera tile and no cropping. ChoiseImagePicker later overrides only the select limit, so
        // the other settings here persist across picks.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoaderPic());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setSelectLimit(selectLimit);    //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);        //不进行裁剪
        imagePicker.setSaveRectangle(false); //裁剪后图片是否是矩形，否者跟随裁剪框比例
    }

    public static void setInitApp() {
        // SHARE_HOST doubles as a done-marker: once a successful init response has stored it,
        // later calls skip the request entirely. If the server returns an empty share host, the
        // request repeats on the next call.
        String SHARE_HOST = Spf.getStringSpf(SpfKey.SHARE_HOST);
        if (TextUtils.isEmpty(SHARE_HOST)) {
            String device_code = getImei();
            String brand = MobileInfoUtil.getPhoneBrand();
            String model = MobileInfoUtil.getPhoneModel();
            String sys_version = MobileInfoUtil.getAndroidOSVersion();
            SystemOutClass.syso("初始化参数device_code。。。。", device_code);
            SystemOutClass.syso("初始化参数brand。。。。", brand);
            SystemOutClass.syso("初始化参数model。。。。", model);
            SystemOutClass.syso("初始化参数sys_version。。。。", sys_version);
            // Posts the device id, brand, model and OS version to the init endpoint; device_code
            // may be null if reading the id threw.
            OkGo.post(Api.api_Init)
                    .params("device_code", device_code)
                    .params("brand", brand)
                    .params("model", model)
                    .params("sys_version", sys_version)
                    .execute(new JsonCallback<BaseEntity<InitBean>>() {
                        @Override
                        public void onSuccess(BaseEntity<InitBean> g, Call call, Response response) {
                            // Only state 0 counts as success. Every returned setting is then
                            // written to preferences, with banner visibility and release status
                            // stored as ints and the rest as strings. Any other state stores
                            // nothing here.
                            if (g.getState() == 0) {
                                Spf.putStringSpf(SpfKey.STR_M_HOST, g.data.getM_host());                              // 域名
                                Spf.putStringSpf(SpfKey.SHARE_HOST, g.data.getShare_host());
                                Spf.putStringSpf(SpfKey.SHARE_APP_ID, g.data.getShare_app_id());
                                Spf.putStringSpf(SpfKey.SHARE_APP_SECRET, g.data.getShare_app_secret());
                                Spf.putStringSpf(SpfKey.CS_WX, g.data.getCs_wx());
                                Spf.putStringSpf(SpfKey.CS_QQ, g.data.getCs_qq());
                                Spf.putStringSpf(SpfKey.BD_WX, g.data.getBd_wx());
                                Spf.putStringSpf(SpfKey.BD_QQ, g.data.getBd_qq());
                                Spf.putIntSpf(SpfKey.BANNER_IS_SHOW, g.data.getBanner_is_show());
                                Spf.putStringSpf(SpfKey.BANNER_IMAGE, g.data.getBanner_image());
                                Spf.putStringSpf(SpfKey.BANNER_URL, g.data.getBanner_url());
                                Spf.putIntSpf(SpfKey.RELEASE_STATUS, g.data.getRelease_status());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });
        }
    }

    public static void setSoftKeyBoardHeighStatus(final Activity mActivity,
                                                  final View bg) {
        // Resizes bg to fill the screen below the status bar and a 45dp bar, minus the keyboard
        // while it is shown.
        final ViewGroup.LayoutParams paramss = bg
                .getLayoutParams();
        int resourceId = mActivity.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        // The status bar height comes from the framework dimension and falls back to 20dp when
        // that resource is absent.
        final int heightState = resourceId > 0 ? mActivity.getResources()
                .getDimensionPixelSize(resourceId) : Dp2Px(20);
        SoftKeyBoardListener.setListener(mActivity,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        // Example: a screen height of 1920, a status bar of 72 and 45dp at density
                        // 3 (135) with an 800-pixel keyboard give 1920-72-135-800 = 913; on hide
                        // the same sum without the keyboard gives 1713. The layout params object
                        // is captured once and changed on each callback.
                        paramss.height = getScreenHeight(mActivity) - heightState
                                - Dp2Px(45) - height;
                        bg.setLayoutParams(paramss);
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        paramss.height = getScreenHeight(mActivity) - heightState
                                - Dp2Px(45);
                        bg.setLayoutParams(paramss);
                    }
                });
    }

    /**
     * 解析二维码图片
     */
    public static Result parseQRcodeBitmap(Bitmap bitmap) {
        Result result = null;
        // The CHARACTER_SET hint makes ZXing decode byte-mode content as UTF-8.
        Hashtable<DecodeHintType, String> hs = new Hashtable<DecodeHintType, String>();
        hs.put(DecodeHintType.CHARACTER_SET, "utf-8"); //设置二维码内容的编码

        // QrCodeLuminanceSource adapts the bitmap to ZXing's luminance input, HybridBinarizer
        // turns it into black and white, and QRCodeReader decodes only QR symbols.
        QrCodeLuminanceSource source = new QrCodeLuminanceSource(bitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader qrcodeReader = new QRCodeReader();
        // 解析二维码
        try {
            // Any decode failure, such as no QR code being found, is caught, so the method returns
            // null instead of throwing.
            result = qrcodeReader.decode(binaryBitmap, hs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SystemOutClass.syso("识别二维码的结果。。。", result);

        return result;
    }

    public static int getVipType(int vip, String vipTime) {
        // Defaults to VIP_UN, and only a vip equal to INIT_SHOW with a non-empty vipTime can
        // change it. In that case a null result from TimeUtil.getDateAndDateBetween marks the
        // membership as over, and any non-null result marks it as active.
        int vipType = GlobalConstants.VIP_UN;

        SystemOutClass.syso("vip判断参数vip...", vip);
        SystemOutClass.syso("vip判断参数vip_time...", vipTime);

        if (vip == GlobalConstants.INIT_SHOW) {
            if (vipTime != null && !TextUtils.isEmpty(vipTime)) {
                if (TimeUtil.getDateAndDateBetween(vipTime) == null) {
                    vipType = GlobalConstants.VIP_OVER;
                } else {
                    vipType = GlobalConstants.VIP_ING;
                }
            }
        } else {
            vipType = GlobalConstants.VIP_UN;
        }
        SystemOutClass.syso("vip判断参数vipType...", vipType);

        return vipType;
    }

    // 查看大图
    public static void imageBrower(Context context, int position, String[] urls, boolean isLocalPic) {
        // The extras image_urls, image_index and isLocalPic must match the keys ImagePagerActivity
        // reads; position picks the page it opens on.
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        intent.putExtra("isLocalPic", isLocalPic);
        context.startActivity(intent);
    }

    // 设置窗口背景透明度
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        // An alpha below 1 fades the whole window, and clearing FLAG_DIM_BEHIND removes any system
        // dim so only this alpha applies; calling again with 1.0f restores full opacity.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    // 字符串转小写十六进制MD5，空串或异常时返回""
    public static String string2MD5(String inStr) {
        if (TextUtils.isEmpty(inStr)) {
            return "";
        }
        try {
            // getBytes uses the platform default charset, so non-ASCII input is hashed as encoded
            // in that charset.
            byte[] md5Bytes = MessageDigest.getInstance("MD5").digest(inStr.getBytes());
            String hexValue = "";
            for (int i = 0; i < md5Bytes.length; i++) {
                // Masking with 0xff turns a signed byte into 0 to 255, and single-digit results
                // are padded, so byte 0x0a becomes "0a" and the 16 digest bytes always give 32
                // lowercase hex characters.
                String hex = Integer.toHexString(md5Bytes[i] & 0xff);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                hexValue = hexValue + hex;
            }
            return hexValue;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    // 添加图片的Item位置
    public static final int IMAGE_ITEM_ADD = -1;

    public static boolean isInt(String str) {
        boolean isInt;
        try {
            // Accepts an optional sign and decimal digits within int range. Null, blank text,
            // decimals and out-of-range values such as 3000000000 all throw NumberFormatException
            // and give false.
            Integer.parseInt(str);
            isInt = true;
        } catch (NumberFormatException e) {
            isInt = false;
        }
        return isInt;
    }

    private static DialogSelectPicImagepicker showDialog(Activity mActivity, DialogSelectPicImagepicker.SelectDialogListener listener,
                                                         List<String> names) {
        DialogSelectPicImagepicker dialog = new DialogSelectPicImagepicker(
                mActivity, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is built in every case but shown only while the activity is not finishing;
        // the caller still receives the instance.
        if (!mActivity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static void ChoiseImagePicker(final Activity mActivity,
                                         final int position, final int maxImgCount, final int choiseCount, ImagePickerAdapter takeImgAdapter) {
        // IMAGE_ITEM_ADD (-1) marks the add tile, which offers a two-item dialog with camera at
        // index 0 and album at index 1; any other position is a real thumbnail and opens the
        // preview.
        if (position == IMAGE_ITEM_ADD) { // 添加按钮点击事件
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(mActivity, new DialogSelectPicImagepicker.SelectDialogListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: // 照相
                            // The remaining quota is maxImgCount minus choiseCount, so 9 allowed
                            // with 3 already chosen lets the picker add 6. EXTRAS_TAKE_PICKERS
                            // asks the grid screen to open the camera directly.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - choiseCount);
                            Intent intentCamera = new Intent(mActivity, ImageGridActivity.class);
                            intentCamera.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            mActivity.startActivityForResult(intentCamera, REQUEST_CODE_SELECT);
                            break;
                        case 1:    // 相册
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - choiseCount);
                            Intent intentCamera1 = new Intent(mActivity, ImageGridActivity.class);
                            mActivity.startActivityForResult(intentCamera1, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        } else {
            // The adapter's list is cast to ArrayList and must be non-empty here, because its
            // first item is read for logging; the tapped position selects which image the preview
            // starts on.
            Intent intent = new Intent(mActivity, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) takeImgAdapter.getImages());
            SystemOutClass.syso("bitmap的数据放大图片的路径。。。。", takeImgAdapter.getImages().get(0).path);
            SystemOutClass.syso("bitmap的数据放大图片的宽。。。。", takeImgAdapter.getImages().get(0).width);
            SystemOutClass.syso("bitmap的数据放大图片的高。。。。", takeImgAdapter.getImages().get(0).height);
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            mActivity.startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    public static void ChoiseImageTwoPicker(final Activity mActivity,
                                         final int position, final int maxImgCount, final int choiseCount, ImagePickerTwoAdapter takeImgAdapter) {
        // Follows the same flow as ChoiseImagePicker for the second adapter type; the preview
        // branch only logs the list size and does not read the first item.
        if (position == IMAGE_ITEM_ADD) { // 添加按钮点击事件
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(mActivity, new DialogSelectPicImagepicker.SelectDialogListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: // 照相

                            ImagePicker.getInstance().setSelectLimit(maxImgCount - choiseCount);
                            Intent intentCamera = new Intent(mActivity, ImageGridActivity.class);
                            intentCamera.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            mActivity.startActivityForResult(intentCamera, REQUEST_CODE_SELECT);
                            break;
                        case 1:    // 相册
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - choiseCount);
                            Intent intentCamera1 = new Intent(mActivity, ImageGridActivity.class);
                            mActivity.startActivityForResult(intentCamera1, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        } else {
            SystemOutClass.syso("添加图片提交类型预览图片。。。。", takeImgAdapter.getImages().size());
            Intent intent = new Intent(mActivity, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) takeImgAdapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            mActivity.startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    // 打开本应用的系统详情设置页
    public static void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, the standard application-details action with a package: URI is used;
        // older releases get the legacy InstalledAppDetails component with the package name as an
        // extra. The NEW_TASK flag lets a non-activity context start it.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    // 获取版本号
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Returns 0 if the app's own package info cannot be found.
        int versionCode = 0;
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    // 是否有指定包名的APP  判断是否有该APP
    public static boolean hasPackage(Context context, String packageName) {
        // A null context or package name returns false; otherwise the result depends only on
        // whether PackageManager finds the package, and GET_GIDS only affects what extra data is
        // loaded.
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 把图片插入到系统图库
     */
    public static String insertImageToSystem(Context context, String imgPath) {
        String imgPathToSystem = "";
        try {
            // MediaStore.insertImage copies the file into the gallery and returns the new content
            // URI as a string; a missing file is caught and leaves the empty string.
            imgPathToSystem = MediaStore.Images.Media.insertImage(context.getContentResolver(), imgPath, "", "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return imgPathToSystem;
    }


    // dp转px
    public static int Dp2Px(float valueDP) {
        // Rounds half up: 45dp at density 1.5 gives 67.5 + 0.5 = 68, and at density 3.0 gives
        // 135.5, which is truncated to 135.
        final float scale = BaseApplication.context().getResources().getDisplayMetrics().density;
        return (int) (valueDP * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // The context must be an Activity, because it is cast to reach the window manager; the
        // width leaves out system decorations such as the navigation bar.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        int width = dm.widthPixels;
        return width;
    }

    public static int getScreenHeight(Context context) {
        // Also requires an Activity; this usable height is the one that getBottomKeyboardHeight
        // subtracts from the real height and setSoftKeyBoardHeighStatus starts from.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        int height = dm.heightPixels;
        return height;
    }

    // 拷贝文本
    public static boolean copyText(Context context, String text) {
        boolean retun = false;
        // Empty or null text copies nothing, shows the failure toast and returns false; otherwise
        // the text goes on the clipboard under the label Label, the success toast shows, and true
        // is returned.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(R.string.strCopyFail);
        } else {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", text);
            clipboardManager.setPrimaryClip(mClipData);
            ToastUtils.showToast(R.string.strCopySuccess);
            retun = true;
        }

        return retun;
    }

    /**
     * 元转分
     */
    public static String changeY2F(Long amount) {
        // Multiplies by 100 with BigDecimal, so 5 yuan becomes "500" with no decimal part.
        String currency = BigDecimal.valueOf(amount)
                .multiply(new BigDecimal(100)).toString();
        return currency;
    }

    // 分转元
    public static String fenToYuan(int monty) {

        // Splits cents into yuan, jiao and fen digits and always prints two decimals: 1234 gives
        // 12.34, 105 gives 1.05 and 5 gives 0.05.
        int fen = 0, jiao = 0, yuan = 0;
        String retrunS = "";
        if (monty < 10) {
            fen = monty;
        } else {
            if (monty >= 100) {
                yuan = monty / 100;
                monty = monty % 100;
            }
            if (monty < 10) {
                fen = monty;
            } else {
                fen = monty % 10;
                jiao = monty / 10;
            }
        }
        retrunS = yuan + "." + jiao + "" + fen;

        return retrunS;
    }

    // -----分转元，整元时不加.
    public static String fenToYuanUnPoint(int monty) {

        int fen = 0, jiao = 0, yuan = 0;
        String retrunS = "";
        // Amounts below 10 and below 100 cents are built directly: 7 gives 0.07, and 45 gives 0.45
        // because the digits are concatenated from left to right.
        if (monty < 10) {
            retrunS = "0.0" + monty;
        } else if (monty < 100) {
            retrunS = "0." + monty / 10 + monty % 10;
        } else {
            // From 100 up, whole amounts drop the decimals, so 300 gives 3, while 305 gives 3.05
            // and 350 gives 3.50.
            yuan = monty / 100;
            monty = monty % 100;
            if (monty < 10) {
                fen = monty;
            } else {
                fen = monty % 10;
                jiao = monty / 10;
            }

            SystemOutClass.syso("分状元中的分fen。。。。。", fen);
            SystemOutClass.syso("分状元中的分jiao。。。。。", jiao);
            SystemOutClass.syso("分状元中的分yuan。。。。。", yuan);

            if (fen == 0 && jiao == 0) {
                retrunS = yuan + "";
            } else {
                retrunS = yuan + "." + jiao + "" + fen;
            }
            SystemOutClass.syso("分状元中的分retrunS。。。。。", retrunS);
        }

        return retrunS;
    }

    //    string 转FString => Long  分, 去处元单位(如果有去$,¥,, )
    public static String changeBranch(String money) {
        // Strips $, the full-width yen sign and commas, then converts yuan text to cents by
        // editing the string, so digits past two decimals are cut off, not rounded. Examples: 12
        // and 12. give 1200, 12.5 gives 1250, and 12.345 gives 1234.
        money = money.replaceAll("\\$|\\￥|\\,", ""); //去处元单位(如果有去$,¥,, )
        int index = money.indexOf(".");
        int length = money.length();
        Long amLong = 0l;
        if (index == -1) {
            amLong = Long.valueOf(money + "00");
        } else if (length - index >= 3) {
            amLong = Long.valueOf((money.substring(0, index + 3)).replace(".", ""));
        } else if (length - index == 2) {
            amLong = Long.valueOf((money.substring(0, index + 2)).replace(".", "") + 0);
        } else {
            amLong = Long.valueOf((money.substring(0, index + 1)).replace(".", "") + "00");
        }
        // Long.valueOf throws NumberFormatException if letters, spaces or other non-digit
        // characters remain after the edits above.
        return amLong.toString();
    }

    //    String 元转分, 去处元单位(如果有去$,¥,, )
    public static String changeY2F(String money) {
        // Performs the same conversion as changeBranch; for example, ￥1,234.56 becomes 123456.
        money = money.replaceAll("\\$|\\￥|\\,", ""); //去处元单位(如果有去$,¥,, )
        int index = money.indexOf(".");
        int length = money.length();
        Long amLong = 0l;
        if (index == -1) {
            amLong = Long.valueOf(money + "00");
        } else if (length - index >= 3) {
            amLong = Long.valueOf((money.substring(0, index + 3)).replace(".", ""));
        } else if (length - index == 2) {
            amLong = Long.valueOf((money.substring(0, index + 2)).replace(".", "") + 0);
        } else {
            amLong = Long.valueOf((money.substring(0, index + 1)).replace(".", "") + "00");
        }
        return amLong.toString();
    }

    public static void getOnlyID() {
        // Generates an id with OnlyID.MoreNine and stores it as CLIENT_CODE, overwriting any
        // previous value; synCookies later sends it as the client_code cookie.
        Spf.putStringSpf("CLIENT_CODE", OnlyID.MoreNine());
    }

    public static void getVersionName() {
        try {
            // ---get the package info---
            PackageManager pm = BaseApplication.context.getPackageManager();
            // Stores the app's versionName in GlobalConstants.VERSION_NAME for the version cookie;
            // if the lookup fails, the field keeps its earlier value.
            PackageInfo pi = pm.getPackageInfo(BaseApplication.context.getPackageName(), 0);
            GlobalConstants.VERSION_NAME = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void getCache() {
        // Points the shared cache path at a bitmap subfolder of the app's internal cache
        // directory; the folder itself is not created here.
        GlobalConstants.cache = BaseApplication.context.getCacheDir().getPath() + File.separator + "bitmap";
    }

    // 获取渠道号
    public static void getChannelInfo() {
        try {
            PackageManager packageManager = BaseApplication.context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(BaseApplication.context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    // The channel is reset to null before reading and set only when meta-data
                    // exists; a missing key yields the text "null" through String.valueOf.
                    GlobalConstants.CHANNEL_NAME = null;
                    if (applicationInfo.metaData != null)
                        GlobalConstants.CHANNEL_NAME = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running processes visible to this app for the given pid and returns null when
        // the list is null or no entry matches.
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static String getImei() {
        String imei = null;
        try {
            // Any exception while reading the device id is logged and null is returned, which
            // setInitApp then sends as device_code.
            imei = MobileInfoUtil.getIMEI(BaseApplication.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    public static void getHachcode(Context context) {
        try {
            PackageInfo packageInfo_code = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // 签名信息
            Signature[] signatures = packageInfo_code.signatures;
            // Takes only the first signing certificate and logs its hashCode along with the
            // package name; nothing is returned or stored.
            Signature signature = signatures[0];
            // 获取hashCode
            int hashCode = signature.hashCode();
            SystemOutClass.syso("hashCode。。。。", hashCode);
            SystemOutClass.syso("hashCode  getPackageName()。。。。", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIsBindAliasAdOrDo(Context context) {
        // Does nothing for a logged-out user. The alias is a type-specific prefix plus the user
        // id, and any other user type gets an empty alias.
        if (UserManager.getInstance().isLogin()) {
            String bindAlias = Spf.getStringSpf(SpfKey.GETTUI_BIND_ALIAS);
            String alias = "";
            if (UserManager.getInstance().getUserType() == GlobalConstants.USER_TYPE2_TASK_DO) {
                alias = GlobalConstants.GETTUI_BINDALIAS_DO + UserManager.getInstance().getUserId();
            } else if (UserManager.getInstance().getUserType() == GlobalConstants.USER_TYPE1_TASK_SEND) {
                alias = GlobalConstants.GETTUI_BINDALIAS_AD + UserManager.getInstance().getUserId();
            }
            // Binding happens only when the alias differs from the stored one, so repeated calls
            // for the same user do not rebind; the new alias is saved before the push SDK's
            // bindAlias call.
            if (!alias.equals(bindAlias)) {
                Spf.putStringSpf(SpfKey.GETTUI_BIND_ALIAS, alias);
                PushManager.getInstance().bindAlias(context, alias);
            }
        }
    }


}
