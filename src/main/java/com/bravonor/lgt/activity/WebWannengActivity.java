/*
 * Shows the web page named by the "url" extra in a BaseWebView and sends every link through
 * setWebJupUrl. That method tries in-app routes first, hands non-http and .apk links to other
 * apps, and loads the rest in place with a Referer header. Page JavaScript calls the webViewBridge
 * object for analytics, image saving and sharing, and each bridge call acts only while pageUrl,
 * set in onPageStarted, is on the app's own server. A file input opens a bottom sheet for camera
 * or gallery, and the page's ValueCallback is kept in a field until onActivityResult or a cancel
 * answers it. A no-network panel replaces the page on main-frame errors, and a granted 10002
 * permission triggers a device update request that reloads the page.
 */
package com.bravonor.lgt.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.beanapi.BaseBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.dialog.DialogConfirm;
import com.bravonor.lgt.global.ActivityAnalysis;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.IsAppAvailable;
import com.bravonor.lgt.method.ShareAllUtils;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.method.StaticPermiss;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.BitmapCompressUtil;
import com.bravonor.lgt.utils.ProviderHelper;
import com.bravonor.lgt.utils.SoftKeyBoardListener;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.TimeUtil;
import com.bravonor.lgt.utils.UriUtil;
import com.bravonor.lgt.view.BaseWebView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * des   公共的加载URL
 */
public class WebWannengActivity extends BaseActivity {


    /**
     * Page title label, filled from the document title in onPageFinished only when that title is
     * non-empty.
     */
    @BindView(R.id.tv_baseTopTitleMiddleWeb)
    TextView tv_baseTopTitleMiddleWeb;

    /**
     * The single WebView; it is destroyed in onDestroy, and callbacks that can arrive later check
     * it for null first.
     */
    @BindView(R.id.webView)
    BaseWebView webView;

    /**
     * Status bar height in pixels, read once in initData and subtracted in both keyboard callbacks
     * when sizing the WebView.
     */
    private int heightState;
    /**
     * Start address from the launching Intent; set in initView and read in initData, so initView
     * has to run first.
     */
    private String url;
    //正在显示的网页地址，webViewBridge 据此只给应用自己服务器上的网页用
    private volatile String pageUrl;
    /**
     * Bottom-sheet dialog built in InitHeadEvent and reused for every file-chooser request;
     * openImageChooserActivity calls show() on it, so InitHeadEvent must run before any page asks
     * for a file.
     */
    private AlertDialog DialogHead = null;
    /**
     * Kept so onDestroy can cancel a permission dialog that is still open.
     */
    private DialogConfirm confirmDialog;
    /**
     * Layout inflated once in InitHeadEvent that holds the take_pic, select_pic and tv_cancel
     * rows.
     */
    private View popupViewHead;
    /**
     * Rows of the chooser sheet; their click listeners are set again on every
     * openImageChooserActivity call, each replacing the one before.
     */
    private TextView take_pic, select_pic, tv_cancel;

    //图片路径
    private String imageSrcPath;
    //p拍照跳转标记码
    private int FILE_CHOOSER_RESULT_CODE1 = 1;
    /**
     * Request code for the gallery pick; onActivityResult and onActivityResultAboveL both match on
     * this value, while the camera uses the value 1 in FILE_CHOOSER_RESULT_CODE1.
     */
    private int FILE_CHOOSER_RESULT_CODE = 2;

    /**
     * Appended to getFilesDir() in initView to form the WebView app cache folder.
     */
    public static final String APP_CACAHE_DIRNAME = "/webcache";


    //选择图片路径
    public ValueCallback<Uri> uploadMessage;
    /**
     * Callback from onShowFileChooser on API 21 and up; uploadMessage above is filled by the older
     * openFileChooser overloads instead. The code expects at most one of the two to be pending,
     * and each must be answered once, with null on cancel, or WebView will not open a chooser
     * again.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * BaseActivity inflates this layout; the butterknife fields above are bound from it.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_wanneng;
    }

    /**
     * Prepares the top bar, the no-data panel, the chooser sheet and WebView settings; it loads
     * nothing, since initData does the load.
     */
    @Override
    protected void initView() {

        // Top bar variant for web pages with its right-hand text set to the close string; onClick
        // maps that view to finish().
        setBaseTopTitleWeb(false, 0, 0, R.string.strClose);
        setBaseDetailLayout();
        // Builds the chooser sheet now, so DialogHead and its rows exist before the page can
        // request a file.
        InitHeadEvent();

        url = getIntent().getStringExtra("url");

        SystemOutClass.syso("万能加棉的url。。。", url);
        // Example: a files dir of /data/user/0/pkg/files gives /data/user/0/pkg/files/webcache.
        String appCachePath = getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        webView.getSettings().setAppCachePath(appCachePath);

        // Multiple-window support is turned on only below API 21, the same range where
        // onCreateWindow builds a WebView.
        if (Build.VERSION.SDK_INT < 21) {
            webView.getSettings().setSupportMultipleWindows(true);
        }

        // setAcceptThirdPartyCookies exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // The loading dialog stays up until onProgressChanged or onPageFinished dismisses it.
        showLoadingDialog(false);
    }

    /**
     * Wires keyboard resizing, the WebView and Chrome clients and the JavaScript bridge, then
     * syncs cookies and loads url; the bridge and cookies have to be in place before loadUrl so
     * the first page already sees them.
     */
    @Override
    protected void initData() {

        ///动态的布局界面
        final LinearLayout.LayoutParams paramss = (LinearLayout.LayoutParams) webView.getLayoutParams();
        //获取手机状态栏高度
        Context context = getApplicationContext();
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        if (resourceId > 0) {
            // Real status bar height from the platform dimen when the resource id is found.
            heightState = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // Fallback when the platform dimen is missing (id 0): Dp2Px(20) is used as the status
            // bar height.
            heightState = StaticMethod.Dp2Px(20);
        }
        //影藏软盘布局
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // Shrinks the WebView so its bottom sits just above the keyboard; the layout params
            // object is shared by both callbacks and changed in place.
            @Override
            public void keyBoardShow(int height) {
                // 键盘显示 获取键盘高度
                int keyboard_height = height;

                // Screen height less the status bar, Dp2Px(45) and the keyboard; for example a
                // 1920 px screen, a 63 px bar, 135 px for the 45 dp and an 800 px keyboard give a
                // height of 922.
                paramss.height = StaticMethod.getScreenHeight(WebWannengActivity.this) - heightState - StaticMethod.Dp2Px(45) - keyboard_height;
                webView.setLayoutParams(paramss);

            }

            // Restores the keyboard-free height with the same formula, minus the keyboard term;
            // for the numbers above that is 1722.
            @Override
            public void keyBoardHide(int height) {
                // 键盘隐藏
                paramss.height = StaticMethod.getScreenHeight(WebWannengActivity.this) - heightState - StaticMethod.Dp2Px(45);
                webView.setLayoutParams(paramss);
            }
        });


        // Client that takes over every navigation and switches the page between loading, shown and
        // error states.
        webView.setWebViewClient(new WebViewClient() {


            /*
             * 设置此方法可在网页内部跳转
             * 否则多次跳转后需要按多次back键才能关闭应用
             *
             */

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows comes here and is handed to setWebJupUrl, which
                // either loads it itself or passes it elsewhere.
                SystemOutClass.syso("请求头测试WebViewClient。。。。", url);
                //交给统一的跳转处理
                setWebJupUrl(url);
                // Returning true stops WebView from loading the link on its own, so setWebJupUrl
                // alone decides what happens to it.
                return true;


            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // pageUrl is written here on the UI thread and read by the bridge methods on the
                // JavaScript thread, which is why the field is volatile; isAppPage compares this
                // value against the app host.
                pageUrl = url;
                //显示加载数据界面
                setBaseDetailData(true, 0, "");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Skipped once the WebView is gone; otherwise the setting below lifts any network
                // image blocking so images on the finished page load, and then the loading dialog
                // goes away.
                if (webView == null) {
                    return;
                }
                //解决图片不显示BUg
                webView.getSettings().setBlockNetworkImage(false);
                dismissLoadingDialog();
                String title = view.getTitle();

                SystemOutClass.syso("url的标题。。。", title);
                // A page with an empty title leaves the title label as it was.
                if (!TextUtils.isEmpty(title)) {
                    tv_baseTopTitleMiddleWeb.setVisibility(View.VISIBLE);
                    tv_baseTopTitleMiddleWeb.setText(title);
                }

                webView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The default WebViewClient implementation forwards main-frame errors to the older
                // onReceivedError overload below, so on API 23 and up that overload runs as well.
                super.onReceivedError(view, request, error);
                SystemOutClass.syso("url的标题error。。。", error.toString());
                // Sub-resource failures such as one broken image are ignored here; only a failing
                // main document swaps in the no-network panel.
                if (request.isForMainFrame()) {
                    setBaseDetailData(false, intNoNetWork, "");
                }
            }

            /**废弃的方法
             * 报错的链接，就是总是提示网页无法打开
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On older devices this overload is the only error callback, and it shows the
                // no-network panel for every error it receives.
                super.onReceivedError(view, errorCode, description, failingUrl);
                SystemOutClass.syso("url的标题error。。。", description + "code" + errorCode);
                setBaseDetailData(false, intNoNetWork, "");
            }
        });

        // Chrome client that turns page dialogs into native AlertDialogs, ends the loading dialog
        // and catches file inputs for the image chooser.
        webView.setWebChromeClient(new WebChromeClient() {

            /**
             *修改wap端点击拦截。点击不跳，但出现界面
             */
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Below API 21 a WebView is made here with a client that routes its links through
                // setWebJupUrl like the main one.
                if (Build.VERSION.SDK_INT < 21) {
                    WebView webView = new WebView(view.getContext());
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            SystemOutClass.syso("请求头测试WebChromeClient。。。。", url);
                            setWebJupUrl(url);
                            return true;
                        }
                    });
                }
                // Returning true tells WebView the new-window request was handled by this method
                // on every API level.
                return true;
            }


            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Native alert for window.alert; the only button confirms the JsResult, which lets
                // the page script continue.
                final AlertDialog.Builder builder = new AlertDialog.Builder(WebWannengActivity.this);
                builder.setTitle(getResources().getString(R.string.strHint));
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                // Not cancelable, so the page can leave only through OK and the JsResult is always
                // confirmed once shown.
                builder.setCancelable(false);
                // No dialog is shown while the activity is finishing.
                if (!isFinishing()) {
                    builder.create().show();
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

                // Native dialog for window.confirm; OK makes the page's confirm() return true and
                // Cancel makes it return false.
                final AlertDialog.Builder builder = new AlertDialog.Builder(WebWannengActivity.this);
                builder.setTitle(getResources().getString(R.string.strConfirm));
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                // As with the alert, nothing is shown once the activity is finishing.
                if (!isFinishing()) {
                    builder.create().show();
                }
                return true;

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress update, even the first, dismisses the loading dialog, so it closes
                // as soon as the page starts to draw.
                dismissLoadingDialog();
            }

            // File-input hook used by older WebView versions; this overload and the two below are
            // public but carry no @Override because WebChromeClient does not declare them on newer
            // SDKs.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            // Variant with a capture argument; all three variants keep the single-Uri callback and
            // open the same chooser sheet.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                SystemOutClass.syso("我是相册4.4....", "");
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            // API 21 and up file input path; storing the array callback means results must be
            // answered through uploadMessageAboveL.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {

                SystemOutClass.syso("我是相册dddddddd....", "");
                uploadMessageAboveL = uploadMsg;
                openImageChooserActivity();
                // Returning true tells WebView the callback will be answered later, from
                // onActivityResult or cancelFilePathCallback.
                return true;
            }
        });

        //注入js
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes JavaScriptinterfaceShare to page scripts as window.webViewBridge; each of its
        // methods checks isAppPage before acting.
        webView.addJavascriptInterface(new JavaScriptinterfaceShare(), "webViewBridge");

        //同步cookies
        StaticMethod.synCookies(this, url);
        // synCookies runs just before this with the same url, so the first request carries the
        // app's cookies.
        webView.loadUrl(url);
    }

    /**
     * Looks up the no-data views inside the web layout container instead of the base layout
     * BaseActivity would use.
     */
    @Override
    public void setBaseDetailLayout() {
        View view = findViewById(R.id.ll_basWeb);
        rl_nodata = (RelativeLayout) view.findViewById(R.id.rl_nodata);
        iv_noDataIcon = (ImageView) view.findViewById(R.id.iv_noDataIcon);

        tv_noDataHint = (TextView) view.findViewById(R.id.tv_noDataHint);
        tv_noDataDes = (TextView) view.findViewById(R.id.tv_noDataDes);
        tv_noDataNext = (TextView) view.findViewById(R.id.tv_noDataNext);
    }

    /**
     * 设置显示的数据
     *
     * @param isSuccess True 展示数据，false 没有数据
     * @param hint      错误、没有数据的原因，如果是有数据，那么该字段无用
     */
    @Override
    public void setBaseDetailData(boolean isSuccess, int type, String hint) {
        // true hides the no-data panel and shows the page; onPageStarted calls it this way at the
        // start of every load.
        if (isSuccess) {
            rl_nodata.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
            rl_nodata.setVisibility(View.VISIBLE);
            // Only intNoNetWork fills in icon, texts and a reload button; any other type shows the
            // panel with whatever it held before.
            if (type == intNoNetWork) {
                iv_noDataIcon.setBackgroundResource(R.mipmap.networkanomaly);
                tv_noDataHint.setText(getResources().getString(R.string.strNoNetHint));
                tv_noDataDes.setVisibility(View.VISIBLE);
                tv_noDataDes.setText(getResources().getString(R.string.strNoNetDes));
                tv_noDataNext.setText(getResources().getString(R.string.strNoNetReLoad));
                tv_noDataNext.setVisibility(View.VISIBLE);
                tv_noDataNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reload keeps the current page address and shows the loading dialog again
                        // until the next progress event.
                        webView.reload();
                        showLoadingDialog();
                    }
                });
            }
        }
    }

    /**
     * Opens the camera or gallery sheet for a pending file input; whichever path the user takes
     * must end in a callback answer, through onActivityResult or cancelFilePathCallback.
     */
    private void openImageChooserActivity() {

        DialogHead.show();
        // The content view is set after show() because AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        DialogHead.setContentView(popupViewHead);
        // Back press or an outside tap cancels the sheet; answering the callback with null here
        // lets the page open a chooser again.
        DialogHead.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelFilePathCallback();
            }
        });

        /**
         * 拍照
         */
        take_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 存储和相机权限。
                int permissionACR = ActivityCompat.checkSelfPermission(WebWannengActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
                // Storage is checked first and camera second, so a user missing both is asked for
                // storage now and for the camera on the next tap.
                int permissionCamera = ActivityCompat.checkSelfPermission(WebWannengActivity.this, "android.permission.CAMERA");

                // When a permission is missing the pending callback is answered with null at once,
                // and the user has to tap the file input again after granting.
                if (permissionACR != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast("请开启存储权限");

                    cancelFilePathCallback();

                    // Request codes 2 and 1 here are handled by no case in
                    // onRequestPermissionsResult, so granting only toggles system state and starts
                    // nothing.
                    ActivityCompat.requestPermissions(WebWannengActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                } else if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast("请开启相机权限");
                    cancelFilePathCallback();

                    ActivityCompat.requestPermissions(WebWannengActivity.this, new String[]{"android.permission.CAMERA"}, 1);

                } else {
                    DialogHead.dismiss();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // Without an app that handles ACTION_IMAGE_CAPTURE the user gets a no-camera
                    // toast and the callback stays pending.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        //创建存储图片的文件
                        File storageDir = new File(Environment.getExternalStorageDirectory().getPath(), "lgt");

                        if (!storageDir.exists()) {
                            storageDir.mkdirs();
                        }
                        // File name is the current time in milliseconds followed by
                        // lgt_srcWeb.jpg, which keeps two photos from sharing a name.
                        String timeStamp = String.valueOf(System.currentTimeMillis());
                        File imageFile = new File(storageDir, timeStamp + "lgt_srcWeb" + ".jpg");
                        // Stored in a field because the camera app returns no path;
                        // onActivityResult rebuilds a content Uri from it.
                        imageSrcPath = imageFile.getAbsolutePath();

                        //开始适配
                        if (Build.VERSION.SDK_INT < 24) {
                            // Below API 24 a plain file Uri may be passed to the camera app.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                        } else {
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                            Uri contentUri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                        }

                        // Result returns to onActivityResult under FILE_CHOOSER_RESULT_CODE1.
                        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE1);
                    } else {
                        ToastUtils.showToast(R.string.strMsgNoCamera);
                    }
                }
            }
        });

        /**
         * 相册
         */
        select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the permission check, so on denial the callback is
                // answered right away with null.
                DialogHead.dismiss();
                int permission = ActivityCompat.checkSelfPermission(WebWannengActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    cancelFilePathCallback();
                    ToastUtils.showToast("请开启存储权限");

                    ActivityCompat.requestPermissions(WebWannengActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                } else {
                    DialogHead.dismiss();

                    // ACTION_PICK on external images returns one chosen image Uri in the result
                    // Intent's data.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);

                }
            }
        });

        /**
         * 取消
         */
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An explicit cancel answers the page with null, just as the sheet's cancel
                // listener does.
                DialogHead.dismiss();
                cancelFilePathCallback();
            }
        });
    }

    /**
     * Inflates the chooser sheet and creates its dialog once; openImageChooserActivity depends on
     * these fields being non-null.
     */
    public void InitHeadEvent() {
        popupViewHead = View.inflate(this, R.layout.setimage_head, null);

        //拍照和相册的点击事件
        take_pic = (TextView) popupViewHead.findViewById(R.id.take_pic);
        select_pic = (TextView) popupViewHead.findViewById(R.id.select_pic);
        tv_cancel = (TextView) popupViewHead.findViewById(R.id.tv_cancel);
        TextView tv_hint = (TextView) popupViewHead.findViewById(R.id.tv_hint);
        tv_hint.setText("请选择");
        // Full_Dialog style with bottom gravity and the popWindow animation make the dialog slide
        // in as a bottom sheet.
        DialogHead = new AlertDialog.Builder(this, R.style.Full_Dialog).create();
        DialogHead.getWindow().setGravity(Gravity.BOTTOM); //底部显示
        DialogHead.getWindow().setWindowAnimations(R.style.popWindow_animation);
    }

    /**
     * Answers whichever callback is pending with null and clears it; the else-if clears only one,
     * matching the one-pending-at-a-time rule the fields keep.
     */
    private void cancelFilePathCallback() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        } else if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }


    /**
     * Handles the gallery (code 2) and camera (code 1) results for pending file inputs, then
     * passes every result to the Tencent SDK for its share callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        SystemOutClass.syso("选择相册的回调requestCode。。。。", requestCode);

        //相册的回调
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {

            // With no pending callback the method returns here, before the Tencent hand-off at the
            // end.
            if (null == uploadMessage && null == uploadMessageAboveL)
                return;

            Uri uri = null;
            // A cancelled pick or missing Intent leaves uri null, which the page receives as no
            // file selected.
            if (intent != null && resultCode == Activity.RESULT_OK) {
                uri = intent.getData();
            }
            SystemOutClass.syso("选择相册的回调result。。。。", uri);

            // The array callback gets the parsed result from onActivityResultAboveL; the
            // single-Uri callback gets uri directly.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;

            }
        }
        //拍照的回调
        else if (requestCode == FILE_CHOOSER_RESULT_CODE1) {

            SystemOutClass.syso("拍照的回调uploadMessageAboveL。。。。", uploadMessageAboveL);
            SystemOutClass.syso("拍照的回调uploadMessage。。。。", uploadMessage);
            //在拍照成功完成后的业务逻辑
            //获取存储图片的文件的Uri
            Uri imageUri = null;
            // The camera result carries no data, so the Uri comes from imageSrcPath; cancelling
            // leaves imageUri null.
            if (resultCode == Activity.RESULT_OK && imageSrcPath != null) {
                imageUri = ProviderHelper.getImageContentUri(this, new File(imageSrcPath));
            }
            SystemOutClass.syso("拍照的回调photoURI。。。。", imageUri);
            //Uri[]数据类型，与  imageUri   后者普通数据类型
            if (uploadMessageAboveL != null) {

                // The array callback receives a one-element array, or null when there is no photo,
                // which tells the page nothing was chosen.
                uploadMessageAboveL.onReceiveValue(imageUri == null ? null : new Uri[]{imageUri});
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(imageUri);
                uploadMessage = null;
            }
        }


        //分享到qq的回调
        Tencent.onActivityResultData(requestCode, resultCode, intent, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                SystemOutClass.syso("qq分享complete", "web complete");
                // A completed share calls UriUtil.finishShareIntegral; error and warning are only
                // logged, and cancel also shows a toast.
                UriUtil.finishShareIntegral();

            }

            @Override
            public void onError(UiError uiError) {
                SystemOutClass.syso("qq分享error", uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast("分享取消~");
                SystemOutClass.syso("qq分享cancel", "cancel");
            }

            @Override
            public void onWarning(int i) {
                SystemOutClass.syso("QQ空间分享warning", i);
            }
        });
    }

    /**
     * Builds the Uri array for onShowFileChooser from a gallery result and answers and clears
     * uploadMessageAboveL.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Anything other than a gallery result, or no pending array callback, leaves the state
        // untouched.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null on cancel or a missing Intent, so the page is told no file was picked.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multi-select results come in ClipData and fill the array item by item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the data string is present it replaces any ClipData array, so a single pick
                // always yields a one-element array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is used once and cleared, so a later result finds nothing pending.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * 加载web界面，里面的url网址
     */
    private void setWebJupUrl(String jumpUrl) {
        //先交给应用内的跳转处理
        boolean isWeijie = UriUtil.parseLgt(jumpUrl, this);
        // When UriUtil.parseLgt claims the link as an in-app route it is fully handled, and
        // nothing else happens to it.
        if (isWeijie) {
            return;
        }
        SystemOutClass.syso("是否进入加载url的方法。。。。。。", jumpUrl);
        //未接入就走下面的方法
        if ((!jumpUrl.startsWith("http")) && (!jumpUrl.startsWith("https"))) {
            // Links that are not http(s), such as app schemes, go to whatever app handles
            // ACTION_VIEW; if none exists the exception is logged and the page stays put.
            try {
                // 以下固定写法
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(jumpUrl));
                startActivity(intent);
            } catch (Exception e) {
                SystemOutClass.syso("测试111111。。。。。", e);
            }
        } else {
            SystemOutClass.syso("是否进入加载url的方法进入进入进入进入。。。。。。", jumpUrl);
            // The WebView may already be destroyed when this runs late.
            if (webView == null) {
                return;
            }
            // JavaScript and the bridge are set again before each in-place load; the bridge's
            // isAppPage check still limits what a page can do.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new JavaScriptinterfaceShare(), "webViewBridge");
            //在跳转之前，将cookie重新存入webview
            StaticMethod.synCookies(this, jumpUrl);

            //加载url中的apk
            if (jumpUrl.contains(".apk")) {

                // Any http(s) address containing .apk is opened by another app through ACTION_VIEW
                // instead of being loaded in the WebView.
                try {
                    // 以下固定写法
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(jumpUrl));
                    startActivity(intent);
                } catch (Exception e) {
                    SystemOutClass.syso("测试111111。。。。。", e);
                }
            } else {

                //打印url以及请求头
                SystemOutClass.syso("请求头测试headers。。。。", jumpUrl);

                // The Referer header carries the address of the page the link came from, taken
                // before the new load starts.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", webView.getUrl());
                // Loaded in this same WebView, so the back key in backBefore can return to the
                // previous page.
                webView.loadUrl(jumpUrl, extraHeaders);
            }
        }

    }

    /**
     * Steps back in the WebView history while there is one, otherwise closes the activity.
     */
    private void backBefore() {
        if (webView.canGoBack()) {
            // 返回前一个页面
            webView.goBack();
        } else {
            finish();
        }

    }

    /**
     * The top bar back arrow walks the page history, while the right-hand close text always
     * finishes the activity.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_backBlackBaseWeb:
                backBefore();
                break;
            case R.id.tv_baseTopTitleRightWeb:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Volume keys change the music stream with the system volume UI and are consumed; back walks
     * page history; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            // Returning true keeps these keys from reaching the page or the default handler.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            // Back never falls through to the default handler, so the activity closes only once
            // the WebView has no history left.
            case KeyEvent.KEYCODE_BACK:
                backBefore();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Object exposed to page JavaScript as webViewBridge; its methods run on WebView's JavaScript
     * thread, not the UI thread, and each returns early unless isAppPage holds.
     */
    private class JavaScriptinterfaceShare {
        /**
         * 设置页面的id和index的统计
         *
         * @param id    统计的父id
         * @param index 统计单个标签点击统计
         */
        @JavascriptInterface
        public void setWebAnyAnalysis(final int id, final int index) {
            // Logged before the check, so calls from other hosts still appear in the log but
            // record nothing.
            SystemOutClass.syso("统计js安居房巴基", "id:" + id + "_index:" + index);
            if (!isAppPage()) {
                return;
            }
            // Records an analytics event whose value comes from ActivityAnalysis for the id and
            // index pair.
            webAnalysis(WebWannengActivity.this, id, index);
        }

        /**
         * 设置界面图片的保存
         *
         * @param imageUrl 图片的url链接
         */
        @JavascriptInterface
        public void savePicture(final String imageUrl) {
            SystemOutClass.syso("保存图片的地址。。。。", imageUrl);
            // Pages on other hosts cannot make the app download and save images.
            if (!isAppPage()) {
                return;
            }
            // Saving happens only when StaticPermiss.permissionSaveWrite returns true.
            if (StaticPermiss.permissionSaveWrite(WebWannengActivity.this)) {
                //保存到本地
                final Bitmap bitmap = decodeUriAsBitmapFromNet(imageUrl);
                // A failed download or decode gives null and a save-failed toast; otherwise the
                // bitmap is compressed and written to the Pictures folder.
                if (bitmap != null) {
                    saveImage(bitmap);
                } else {
                    ToastUtils.showToast(R.string.strSaveFail);
                }
            }
        }

        /**
         * 单个分享的数据
         */
        @JavascriptInterface
        public void shareSend(final String mode, final String type, final String title, final String content,
                              final String pic, final String url) {
            // All arguments come from page script as strings, and type and mode are matched as
            // text such as "1", not as numbers.
            SystemOutClass.syso("单个分享mode。。。。", mode);
            SystemOutClass.syso("单个分享type。。。。", type);
            SystemOutClass.syso("单个分享title。。。。", title);
            SystemOutClass.syso("单个分享content。。。。", content);
            SystemOutClass.syso("单个分享pic。。。。", pic);
            SystemOutClass.syso("单个分享url。。。。", url);
            // Pages on other hosts cannot start shares.
            if (!isAppPage()) {
                return;
            }

            // Types "1" and "2" need the Wechat client and "3" and "4" the QQ client; a missing
            // client gives a toast and nothing else happens.
            if (type.equals("1") || type.equals("2")) {
                //微信分享
                if (!IsAppAvailable.isWeixinAvilible(WebWannengActivity.this)) {
                    ToastUtils.showToast(R.string.strUnInstallWechat);
                    return;
                }

            } else if (type.equals("3") || type.equals("4")) {
                //qq分享
                if (!IsAppAvailable.isQQClientAvailable(WebWannengActivity.this)) {
                    ToastUtils.showToast(R.string.strUnInstallQq);
                    return;
                }
            }
            // type picks the target (1 and 2 for Wechat, 3 QQ, 4 QQ space) and mode the content (1
            // text, 2 image, 3 nothing, 4 link); for example type "3" with mode "4" calls
            // shareClick(3, ...).
            switch (type) {
                //微信 微信圈 qq qq空间
                case "1":

                    switch (mode) {
                        //文本
                        case "1":
                            // Scene 0 is passed for type "1" and 1 for type "2"; the text shared
                            // is the title followed directly by the url.
                            ShareAllUtils.shareWechatText(WebWannengActivity.this, title, 0, title + url);
                            break;

                        //图片
                        case "2":
                            // The picture is fetched as a bitmap by
                            // ShareAllUtils.getHttpUrlToBitmap before being handed to the image
                            // share.
                            ShareAllUtils.shareWechatImage(WebWannengActivity.this, ShareAllUtils.getHttpUrlToBitmap(WebWannengActivity.this, pic), 0, title + url);
                            break;
                        //第三方分享----暂不操作
                        case "3":
                            break;

                        //链接分享
                        case "4":
                            // Link shares go through shareClick, which also requires a logged-in
                            // user.
                            shareClick(1, url, pic, title, content);
                            break;

                        default:
                            break;
                    }
                    break;
                case "2":

                    switch (mode) {
                        //文本
                        case "1":
                            ShareAllUtils.shareWechatText(WebWannengActivity.this, title, 1, title + url);
                            break;

                        //图片
                        case "2":
                            ShareAllUtils.shareWechatImage(WebWannengActivity.this, ShareAllUtils.getHttpUrlToBitmap(WebWannengActivity.this, pic), 1, title + url);
                            break;

                        //第三方分享----暂不操作
                        case "3":
                            break;

                        //链接分享
                        case "4":
                            shareClick(2, url, pic, title, content);
                            break;

                        default:
                            break;
                    }
                    break;

                case "3":
                    // QQ text shares send only the title; the url is not included.
                    switch (mode) {
                        //文本
                        case "1":
                            ShareAllUtils.shareQqText(WebWannengActivity.this, title);
                            break;

                        //图片
                        case "2":
                            // QQ image shares run only when the storage check passes, and pass the
                            // picture address with the network-image flag.
                            if (StaticPermiss.permissionSaveWrite(WebWannengActivity.this)) {
                                ShareAllUtils.shareQQImage(WebWannengActivity.this, GlobalConstants.SHARE_QQ, pic, GlobalConstants.SHARE_NETWORK_IMAGE);
                            }
                            break;
                        //第三方分享----暂不操作
                        case "3":
                            break;

                        //链接分享
                        case "4":
                            shareClick(3, url, pic, title, content);
                            break;

                        default:
                            break;
                    }
                    break;

                case "4":
                    switch (mode) {
                        //文本
                        case "1":
                            // QQ space has no text share; mode "1" does nothing here.
                            break;

                        //图片
                        case "2":
                            // Same storage-gated image share as QQ, with the QQ space target.
                            if (StaticPermiss.permissionSaveWrite(WebWannengActivity.this)) {
                                ShareAllUtils.shareQQImage(WebWannengActivity.this, GlobalConstants.SHARE_QQ_SPACE, pic, GlobalConstants.SHARE_NETWORK_IMAGE);

                            }
                            break;
                        //第三方分享----暂不操作
                        case "3":
                            break;

                        //链接分享
                        case "4":
                            // Link share to QQ space through shareClick type 4.
                            shareClick(4, url, pic, title, content);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 分享方法
     *
     * @param type 分享的类型 ，微信 微信圈 qq qq空间 复制
     */
    private void shareClick(final int type, String shareUrl, String shareImageUrl, String shareTitle, String shareContent) {

        // Every share here needs a logged-in user; without one only a toast is shown.
        if (!UserManager.getInstance().isLogin()) {
            ToastUtils.showToast("请先登录！");
            return;
        }

        // 1 and 2 are Wechat scenes 0 and 1, 3 and 4 the QQ and QQ space targets, and 6 copies the
        // link; the client check is repeated because this method can be reached without shareSend.
        switch (type) {
            //微信好友
            case 1:
                if (IsAppAvailable.isWeixinAvilible(WebWannengActivity.this)) {
                    ShareAllUtils.shareWechatAllDataRx(WebWannengActivity.this, shareTitle, shareContent, shareImageUrl, shareUrl, 0);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallWechat);
                }
                break;
            //微信圈
            case 2:
                if (IsAppAvailable.isWeixinAvilible(WebWannengActivity.this)) {
                    ShareAllUtils.shareWechatAllDataRx(WebWannengActivity.this, shareTitle, shareContent, shareImageUrl, shareUrl, 1);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallWechat);
                }
                break;
            case 3:
                if (IsAppAvailable.isQQClientAvailable(WebWannengActivity.this)) {
                    ShareAllUtils.shareQqAllData(WebWannengActivity.this, GlobalConstants.SHARE_QQ, shareTitle, shareUrl, shareImageUrl, shareContent);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallQq);
                }
                break;
            case 4:
                if (IsAppAvailable.isQQClientAvailable(WebWannengActivity.this)) {
                    ShareAllUtils.shareQqAllData(WebWannengActivity.this, GlobalConstants.SHARE_QQ_SPACE, shareTitle, shareUrl, shareImageUrl, shareContent);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallQq);
                }
                break;
            // Copies shareUrl to the clipboard through copyText from the base class.
            case 6:
                //复制链接
                copyText(shareUrl);
                break;
            default:
                break;
        }
    }

    /**
     * 正在显示的网页是否在应用的服务器上（协议、主机、端口和 Api.HOST 经服务器地址设置换过的一样）
     */
    private boolean isAppPage() {
        // HttpUrl.parse returns null for anything that is not a valid http or https address, such
        // as about:blank, so those pages never pass.
        HttpUrl page = pageUrl == null ? null : HttpUrl.parse(pageUrl);
        return page != null && page.resolve("/").equals(BaseApplication.toHost(HttpUrl.parse(Api.HOST)).resolve("/"));
    }

    /**
     * 统计webView的点击事件
     *
     * @param context 上下文
     * @param parent  父标签的id
     * @param tag     单独的标签的id
     */
    private static void webAnalysis(Context context, int parent, int tag) {
        // The event value is looked up from the pair in ActivityAnalysis, and the event name comes
        // from the eventActivity string.
        String eventValue = getEventId(parent, tag);
        MobclickAgent.onEvent(context, context.getString(R.string.eventActivity), eventValue);
    }

    /**
     * 得到的事件统计的id
     *
     * @param parent 父标签的id
     * @param tag    单独的标签的id
     */
    private static String getEventId(@StringRes int parent, int tag) {
        // parent carries the @StringRes annotation and is passed through to
        // ActivityAnalysis.getEventValue unchanged.
        return ActivityAnalysis.getEventValue(parent, tag);
    }

    /**
     * Downloads an image with HttpURLConnection and decodes it; it blocks, which is workable
     * because savePicture calls it on the JavaScript thread.
     */
    private Bitmap decodeUriAsBitmapFromNet(String path) {

        URL url = null;
        Bitmap bitmap = null;
        try {
            // A malformed address is only logged; url stays null and the method returns null.
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Beyond this point only IO errors or a stream BitmapFactory cannot read produce a null
        // result.
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            // decodeStream returns null for content that is not an image, which the caller turns
            // into a save-failed toast.
            bitmap = BitmapFactory.decodeStream(input);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Stream and connection are closed in finally so they are released on both success and
            // failure.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Compresses the bitmap, writes it as JPEG into Pictures/lgt and asks the media scanner to add
     * it to the gallery.
     */
    private void saveImage(Bitmap bmp) {
        //压缩图片
        bmp = BitmapCompressUtil.getUrlToBitmap(bmp);
        // Shared Pictures directory, so the photo is visible to gallery apps rather than private
        // to the app.
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "lgt");
        boolean success = true;
        // If the folder cannot be created nothing is written, and the method ends without a toast.
        if (!appDir.exists()) {
            success = appDir.mkdirs();
        }
        if (success) {
            // TimeUtil.getTime supplies the name stem and .jpg is appended.
            String fileName = String.valueOf(TimeUtil.getTime() + ".jpg");
            //判断图片是否存在，
            File imageFile = new File(appDir, fileName);
            SystemOutClass.syso("bitmap的数据适配器imageFile.exists()。。。", imageFile.exists());
            String saveImagePath = imageFile.getAbsolutePath();
            SystemOutClass.syso("bitmap的数据适配器saveImagePath。。。", saveImagePath);

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imageFile);
                // JPEG at quality 80 on top of the earlier BitmapCompressUtil step.
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.close();
                // Cleared after a normal close so the finally block does not close the stream
                // again.
                fos = null;
                ToastUtils.showToast("图片已保存至" + saveImagePath);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(R.string.strSaveFail);
            } finally {
                // Closes the stream only when the write threw before the normal close.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // 通知系统图库扫描该文件
            galleryAddPic(saveImagePath);
            // The scan request before this line is sent whether or not the write above succeeded.
            SystemOutClass.syso("bitmap的数据图片文件名saveImagePath。。。", saveImagePath);
        }
    }

    //刷新图库
    private void galleryAddPic(String path) {
        // Broadcast asking the media scanner to index the file, so it appears in gallery apps
        // without a rescan.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        // Built from a file path; the broadcast stays inside this app's own sendBroadcast call.
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Handles request codes 111, 10001 and 10002; codes 1 and 2 from the chooser sheet match none
     * of these cases.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            //请求相机权限
            case 111:

                // Only the first result is read for code 111; granting just logs, denying shows a
                // toast pointing to settings.
                boolean allow = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (allow) {//允许了相机权限
                    Log.e("fuxx", "打开权限");
                } else {
                    ToastUtils.showToast("请手动到设置中打开应用相机权限");
                }
                break;
            //写存储权限 分享的图片用到了存储权限
            case 10001:
                // A granted 10001 needs no further step, so that branch is empty.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    // An empty permissions array, which can mean an interrupted request, leaves
                    // the method without any message.
                    if (permissions.length == 0) {
                        return;
                    }
                    // false after a denial usually means the user picked "don't ask again", so the
                    // only way forward is the settings dialog in the else branch.
                    boolean showRequest = shouldShowRequestPermissionRationale(permissions[0]);

                    if (showRequest) {
                        ToastUtils.showToast(R.string.strPermissWRITE);
                    } else {
                        // The dialog is kept in confirmDialog so onDestroy can cancel it if it is
                        // still open.
                        confirmDialog = new DialogConfirm(this,
                                R.string.strPermissHint, R.string.strPermissWRITE,
                                R.string.strPermissCancel, R.string.strPermissOk);
                        // Not shown while finishing, but the listener is still attached to the
                        // dialog.
                        if (!isFinishing()) {
                            confirmDialog.show();
                        }
                        confirmDialog.setOnDialogConfirmClickListener(new DialogConfirm.OnDialogConfirmClickListener() {
                            @Override
                            public void onOKConfirmClick() {
                                confirmDialog.dismiss();
                                // OK opens this app's settings page through
                                // StaticMethod.getAppDetailSettingIntent.
                                StaticMethod.getAppDetailSettingIntent(WebWannengActivity.this);
                            }

                            @Override
                            public void onCancelConfirmClick() {
                                confirmDialog.dismiss();
                            }
                        });
                    }
                }
                break;
            //权限通过后更新设备信息并刷新页面
            case 10002:
                // Grant leads to a device update request whose success reloads the current page.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SystemOutClass.syso("回调函数界面。。。", url);
                    getApiUpdateDevice();
                } else {
                    if (permissions.length == 0) {
                        return;
                    }
                    boolean showRequest = shouldShowRequestPermissionRationale(permissions[0]);
                    // A plain denial shows a toast and then steps back in page history, or closes
                    // the activity when there is none.
                    if (showRequest) {
                        ToastUtils.showToast(R.string.strPermissUnPhoto);
                        //返回上一页或关闭当前界面
                        backBefore();
                    } else {
                        // Permanent denial gets the same settings dialog as 10001, with the
                        // strPermissUnPhoto message.
                        confirmDialog = new DialogConfirm(this,
                                R.string.strPermissHint, R.string.strPermissUnPhoto,
                                R.string.strPermissCancel, R.string.strPermissOk);
                        if (!isFinishing()) {
                            confirmDialog.show();
                        }
                        confirmDialog.setOnDialogConfirmClickListener(new DialogConfirm.OnDialogConfirmClickListener() {
                            @Override
                            public void onOKConfirmClick() {
                                confirmDialog.dismiss();
                                StaticMethod.getAppDetailSettingIntent(WebWannengActivity.this);
                            }

                            @Override
                            public void onCancelConfirmClick() {
                                confirmDialog.dismiss();
                            }
                        });
                    }
                }
                break;

        }
    }

    /**
     * Tears down the WebView and any open permission dialog when the activity goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field itself stays set after destroy, so later callbacks that check it for null
        // still find it non-null.
        if (webView != null) {
            webView.destroy();
        }
        if (confirmDialog != null) {
            confirmDialog.cancel();
        }
    }

    //重新获取值，加载当前的页面，再次进行联网访问
    private void getApiUpdateDevice() {


        //公共参数
        //设备的唯一的id
        String imei = StaticMethod.getImei();
        // GET request with the stored client code, the device id from StaticMethod.getImei and the
        // stored OAID as query parameters.
        GetRequest success = OkGo.get("https://api.service.example/api/app/updateDevice")
                .params("client_code", Spf.getStringSpf("CLIENT_CODE"), new boolean[0])
                .params("device_code", imei, new boolean[0])
                .params("android_oaid", Spf.getStringSpf(SpfKey.OAID), new boolean[0]);
        // The JsonCallback parses the reply into a BaseEntity; state 0 means the server accepted
        // the update.
        success.execute(new JsonCallback<BaseEntity<BaseBean>>() {
            @Override
            public void onSuccess(BaseEntity<BaseBean> baseEntity, Call call, Response response) {
                // The answer can arrive after the activity closed, so the WebView is checked
                // first.
                if (webView == null) {
                    return;
                }
                // On success the current page reloads so it picks up the updated device data; any
                // other state shows the server's message.
                if (baseEntity != null && baseEntity.state == 0) {

                    //重新加载页面
                    webView.reload();

                } else {
                    ToastUtils.showToast(baseEntity.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                // Network or parse failure shows a generic request-failed toast and the page is
                // left unchanged.
                ToastUtils.showToast(R.string.strRequestFailed);
            }
        });

    }
}
