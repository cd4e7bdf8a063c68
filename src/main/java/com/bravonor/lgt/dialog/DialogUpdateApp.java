/*
 * Dialog that shows an app update's title and content and, on tapping the update text, downloads
 * the APK on a background thread into the app cache directory. The worker reports progress,
 * completion and failure as messages to mHandler. mHandler updates the percent label, or dismisses
 * and launches the installer, or resets for another try. isDownload blocks repeat taps.
 * cancelFlag, set by the close icon or the back key, stops the download loop. For a forced update
 * the close icon is hidden and back presses are swallowed.
 */
package com.bravonor.lgt.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.beanapi.UpdateAppBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.method.StaticPermiss;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.SystemOutClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Description：    更新apk的对话框
 */
public class DialogUpdateApp extends Dialog {
    /**
     * Set on the first tap and reset after a failure or a refused permission. While it is true,
     * further taps on the update text are ignored.
     */
    private boolean isDownload=false;
    /* 下载中 */
    public static final int DOWNLOADING = 11;
    /* 下载结束 */
    public static final int DOWNLOADED = 12;
    /* 下载失败 */
    public static final int DOWNLOAD_FAILED = 13;


    private Activity mContext;
    private Fragment mainHomeFragment;
    @BindView(R.id.tv_titleUpdate)
    TextView tvTitleUpdate;
    @BindView(R.id.iv_closeUpdate)
    ImageView ivCloseUpdate;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.et_contentUpdate)
    EditText etContentUpdate;
    @BindView(R.id.ll_updateBg)
    LinearLayout llUpdateBg;

    /**
     * apk的保存目录：应用自己的缓存目录，别的应用改不了里面的安装包
     */
    private String savePath = BaseApplication.context().getCacheDir() + "/updateLgtAPK/";
    /**
     * 保存软件文件的名称
     */
    private String saveFileName = savePath+"apkLgt.apk";

    private UpdateAppBean updateBean;
    /**
     * Percentage written by the download thread just before each DOWNLOADING message and read by
     * the handler.
     */
    private int progress;
    /**
     * volatile so the worker thread's loop sees a cancel set on the main thread.
     */
    private volatile boolean cancelFlag = false;

    public DialogUpdateApp(Activity context, Fragment fragment, UpdateAppBean bean){
        super(context, R.style.dialogUpdateApp);
        this.mContext=context;
        this.updateBean=bean;
        this.mainHomeFragment=fragment;
        isDownload=false;
        initView();
    }

    // 在主线程中声明一个Handler对象
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs the dialog.
        // These cases touch views, so that must be the UI thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 如果是正在下载
                case DOWNLOADING:
                    // Shows the bare percentage, for example "50%".
                    tvUpdate.setText(progress + "%");// 显示当前下载进度
                    break;
                //下载完毕
                case DOWNLOADED:
                    // Dismissed before the installer starts, so the dialog is gone when the user
                    // returns.
                    dismiss();
                    installAPK();// 安装APK文件
                    break;
                // 下载失败
                case DOWNLOAD_FAILED:
                    //当下载失败时，则释放更新按钮的点击事件
                    isDownload=false;
                    // An optional update closes on failure. A forced one stays open, and since
                    // isDownload was reset, the user can tap again.
                    if (updateBean.getType() == GlobalConstants.UPDATE_HINT_UNFORCE) {
                        dismiss();
                    }
                    ToastUtils.showToast(R.string.strRequestFailed);
                    break;
            }
        }
    };

    private void initView(){
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_app, null);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);


        this.setCanceledOnTouchOutside(false);

        // Any other type leaves the close icon as the layout defines it.
        if (updateBean.getType() == GlobalConstants.UPDATE_HINT_UNFORCE) {//非强制更新
            ivCloseUpdate.setVisibility(View.VISIBLE);
        } else if (updateBean.getType() ==GlobalConstants.UPDATE_HINT_FORCE) {//强制更新，即为必须更新
            ivCloseUpdate.setVisibility(View.GONE);
        }
        ivCloseUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The worker loop stops at its next check. DOWNLOADED is then never sent, so the
                // installer does not start.
                cancelFlag=true;
                dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDownload){
                    return;
                }
                isDownload=true;
                //申请存储写入的权限
                if (mainHomeFragment!=null&&mContext!=null){
                    if (StaticPermiss.permissionSaveWriteFragment(mainHomeFragment,mContext)){
                        downloadAPK();
                    }else{
                        isDownload=false;
                    }
                }else if (mContext!=null){
                    if (StaticPermiss.permissionSaveWrite(mContext)){
                        downloadAPK();
                    }else{
                        isDownload=false;
                    }
                }
            }
        });
        SystemOutClass.syso("更新升级的url。。。。", updateBean.getUrl());
        tvTitleUpdate.setText(Html.fromHtml(updateBean.getTitle()));
        etContentUpdate.setText(Html.fromHtml(updateBean.getContent()));
        StaticMethod.getVersionName();
    }

    /**
     * 非强制升级时返回键关闭对话框，其余情况拦截返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Only the first back press of an optional update cancels the download and closes the
        // dialog. Auto-repeats are ignored.
        if (updateBean.getType() == GlobalConstants.UPDATE_HINT_UNFORCE) {//非强制更新
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                cancelFlag=true;
                dismiss();
            }
        }
        // Every back press returns true, so Dialog's default cancel never runs, even for a forced
        // update. Other keys go to super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * 下载apk
     */
    public void downloadAPK() {
        // Each call starts a new thread. The isDownload guard keeps taps from starting a second
        // one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL(updateBean.getUrl());
                    // 创建连接
                    conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    is = conn.getInputStream();
                    // mkdir creates a single level, which is enough here because the parent is the
                    // app's cache directory.
                    File file = new File(savePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    String apkFile = saveFileName;
                    File ApkFile = new File(apkFile);


                    // Opening the stream overwrites any APK left by an earlier download.
                    fos = new FileOutputStream(ApkFile);
                    int count = 0;
                    // 缓存
                    byte[] buf = new byte[1024];
                    // 写入到文件中
                    do {
                        // With a content length of 2048, a first read of 1024 gives count 1024 and
                        // progress (1024/2048)*100 = 50.
                        int numread = is.read(buf);
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOADING);
                        // A read of zero or less (-1 at end of stream) ends the loop. This is the
                        // only place DOWNLOADED is sent.
                        if (numread <= 0) {
                            // 下载完成
                            mHandler.sendEmptyMessage(DOWNLOADED);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelFlag); // 点击取消按钮后，停止下载

                    fos.close();
                    is.close();
                } catch (Exception e) {
                    // Any exception, such as a bad URL, a network error or a write failure,
                    // becomes a single DOWNLOAD_FAILED message.
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    e.printStackTrace();
                } finally {
                    // Each close has its own try so that a failure in one does not skip the others
                    // or the disconnect.
                    try { if (fos != null) fos.close(); } catch (Exception ignored) {}
                    try { if (is != null) is.close(); } catch (Exception ignored) {}
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }

    /**
     * 安装apk
     */
    public void installAPK() {
        File file = new File(saveFileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        SystemOutClass.syso("安装文件是否存在。。。。。",!file.exists());
        if (!file.exists()) {
            file.mkdir();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Grants the installer read access to the content URI for this intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.bravonor.lgt.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        } else {
            //安装程序要能读到应用目录里的文件
            file.setReadable(true, false);
            // Below API 24 the raw file URI is used, and the cache file was made world-readable
            // just above so the installer can open it.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // NEW_TASK lets the installer start in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

}
