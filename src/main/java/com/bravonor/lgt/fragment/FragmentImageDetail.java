/*
 * Shows one picture full screen with pinch zoom, from a local file path or a remote URL, and
 * offers a bottom dialog on long press to save the picture or open a QR code found in it.
 * newInstace packs the path and its source flag into the arguments. initView wires the zoom, tap
 * and long-press handlers, then reads those arguments and builds the dialog. onActivityCreated
 * loads the picture into ivMeitu, through Glide for files or ImageLoader for URLs. A long press
 * decodes the bitmap, tries QR parsing and shows the dialog. Its save action writes a JPEG under
 * external storage and asks the media scanner to index it.
 */
package com.bravonor.lgt.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.Result;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.method.StaticPermiss;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.BitmapCompressUtil;
import com.bravonor.lgt.utils.SystemOutClass;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zaq.zaqbaselibrary.appbarutil.BarHide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FragmentImageDetail extends BaseFragment {
    /**
     * Created once in InitSavePicEvent and shown again on every long press, so its views and
     * listeners are reused rather than rebuilt.
     */
    private AlertDialog DialogSavePic = null;
    @BindView(R.id.iv_meitu)
    ImageView ivMeitu;
    @BindView(R.id.pb_loadMeitu)
    ProgressBar pbLoadMeitu;

    private PhotoViewAttacher mAttacher;
    private String mImageUrl;
    private boolean isLocalPic;
    private View viewSavePic;
    private TextView tv_savePic, tv_cancelPic;
    private Context context;
    private LinearLayout ll_qrCodeKnow;
    /**
     * initView reads both arguments back; when isLocalPic is true the url is treated as a file
     * path, not a web address.
     */
    public static FragmentImageDetail newInstace(String url,boolean isLocalPic) {
        FragmentImageDetail fragmentImageDetail = new FragmentImageDetail();
        Bundle bundle = new Bundle();
        SystemOutClass.syso("图片地址ImageDetailFragment。。。",url);
        bundle.putString("url", url);
        bundle.putBoolean("isLocalPic", isLocalPic);
        fragmentImageDetail.setArguments(bundle);
        return fragmentImageDetail;
    }
    /**
     * Needs context to be set first, which initView does just before calling this; the inflated
     * view is only attached later, on each long press.
     */
    public void InitSavePicEvent(){//保存图片的dialog
        viewSavePic = View.inflate(context, R.layout.dialog_savepic, null);
        tv_savePic = viewSavePic.findViewById(R.id.tv_savePic);
        tv_cancelPic = viewSavePic.findViewById(R.id.tv_cancelPic);
        ll_qrCodeKnow = viewSavePic.findViewById(R.id.ll_qrCodeKnow);
        DialogSavePic = new AlertDialog.Builder(context, R.style.Full_Dialog).create();
        DialogSavePic.getWindow().setGravity(Gravity.BOTTOM);//底部弹出
        DialogSavePic.getWindow().setWindowAnimations(R.style.popWindow_animation);
    }

    @Override
    public void initView() {
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR).init(); // 隐藏状态栏和导航栏
        // The attacher takes over touch handling on ivMeitu, so taps and long presses are received
        // through it rather than through the ImageView.
        mAttacher = new PhotoViewAttacher(ivMeitu);
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A tap closes the hosting activity unless the stored flag equals
                    // "imageHeadValue"; a missing key reads as empty and so also closes it.
                    String strFlag = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("imageHeadKey", "");
                    if (!strFlag.equals("imageHeadValue")) {
                        getActivity().finish();
                    }
                }
            });
        mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //长按保存图片
                final Result[] qrLink = {null};
                final Bitmap[] bitmap = {null};
                // The local branch decodes synchronously, so the QR row is shown or hidden before
                // the dialog opens.
                if (isLocalPic) {
                    bitmap[0] = BitmapCompressUtil.getStringToBitmap(mImageUrl);
                    qrLink[0] = StaticMethod.parseQRcodeBitmap(bitmap[0]);
                    SystemOutClass.syso("识别二维码的结果本地qrLink[0]。。。",qrLink[0]);
                    if (qrLink[0]==null){
                        ll_qrCodeKnow.setVisibility(View.GONE);
                    }else {
                        ll_qrCodeKnow.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The remote branch loads asynchronously; until onResourceReady runs,
                    // bitmap[0] and qrLink[0] stay null and the QR row keeps the visibility it had
                    // before.
                    Glide.with(getActivity()).asBitmap().load(mImageUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bitmap[0] = resource;
                            qrLink[0] = StaticMethod.parseQRcodeBitmap(bitmap[0]);
                            SystemOutClass.syso("识别二维码的结果网络qrLink[0]。。。",qrLink[0]);
                            if (qrLink[0]==null){
                                ll_qrCodeKnow.setVisibility(View.GONE);
                            }else {
                                ll_qrCodeKnow.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {super.onLoadFailed(errorDrawable);
                        }
                    });
                }
                // The content is set after show() so it replaces the layout the AlertDialog
                // installs when it is first shown.
                DialogSavePic.show();
                DialogSavePic.setContentView(viewSavePic);
                // Listeners are set again on each press so that they read this press's bitmap and
                // qrLink arrays.
                tv_savePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogSavePic.dismiss();
                        if (StaticPermiss.permissionSaveWriteToast(getActivity())) {
                            // A save tapped before the remote load finishes finds no bitmap and
                            // gets the failure toast.
                            if (bitmap[0] != null) {
                                saveImage(bitmap[0]);
                            } else {
                                ToastUtils.showToast(R.string.strSaveFail);
                            }
                        }
                    }
                });
                ll_qrCodeKnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogSavePic.dismiss();
                        // The decoded QR text is passed unchanged as the url extra to
                        // WebWannengActivity, using the intent field this class inherits.
                        if (qrLink[0] != null) {
                            SystemOutClass.syso("识别二维码的结果。。。",qrLink[0].getText());
                            intent.setClass(context, WebWannengActivity.class);
                            intent.putExtra("url",qrLink[0].getText());
                            startActivity(intent);
                        }
                    }
                });
                tv_cancelPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogSavePic.dismiss();
                    }
                });
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        //严苛模式，检测磁盘、网络操作及数据库对象泄漏
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
        // penaltyDeath makes a leaked SQLite object end the process, not just log it.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());

        // Read after the listeners are attached, which works because those listeners only run on
        // later gestures.
        context = getActivity();
        // Without arguments the url is null and the picture is treated as remote.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
        isLocalPic = getArguments() != null ? getArguments().getBoolean("isLocalPic") : false;
        SystemOutClass.syso("显示图片的url",getArguments().getString("url"));
        SystemOutClass.syso("显示图片的isLocalPic",getArguments().getBoolean("isLocalPic"));
        InitSavePicEvent();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stops here if the views were never bound.
        if (ivMeitu == null)
            return;
        if (isLocalPic) {
            SystemOutClass.syso("查看大图图片mImageUrl。。。",mImageUrl);
            SystemOutClass.syso("查看大图图片ivMeitu。。。",ivMeitu);
            SystemOutClass.syso("查看大图图片getActivity()。。。",getActivity());
            // A local path is wrapped as a file Uri, and Glide may cache it on disk.
            Glide.with(getActivity()).load(Uri.fromFile(new File(mImageUrl))).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivMeitu);
        } else {
            // 使用SimpleImageLoadingListener监听图片加载过程
            ImageLoader.getInstance().displayImage(mImageUrl, ivMeitu, new SimpleImageLoadingListener() {
                // The progress bar is only shown for remote loads; the local branch never touches
                // it.
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    if (pbLoadMeitu != null) {
                        pbLoadMeitu.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    String strLoadFailType = null;
                    //获取图片加载失败原因
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            strLoadFailType = "下载错误";
                            break;
                        case DECODING_ERROR:
                            strLoadFailType = "图片无法显示";
                            break;
                        case NETWORK_DENIED:
                            strLoadFailType = "网络有问题，无法下载";
                            break;
                        case OUT_OF_MEMORY:
                            strLoadFailType = "图片太大无法显示";
                            break;
                        case UNKNOWN:
                            strLoadFailType = "未知的错误";
                            break;
                    }
                    ToastUtils.showToast(strLoadFailType);
                    if (pbLoadMeitu != null) {
                        pbLoadMeitu.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (pbLoadMeitu != null) {
                        pbLoadMeitu.setVisibility(View.GONE);
                    }
                    // Refreshes the attacher so that zoom bounds match the newly set bitmap.
                    mAttacher.update();
                }
            });
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_image_detail;
    }

    /**
     * 保存图片到相册
     *
     * @param bitmap
     */
    private void saveImage(Bitmap bitmap) {
        SystemOutClass.syso("放大图片的饿保存。。。。","");
        String imageName = mImageUrl.substring(mImageUrl.lastIndexOf("/") + 1, mImageUrl.length());
        File appDir = new File(Environment.getExternalStorageDirectory().getPath(), "lgt");
        boolean doSave = true;
        if (!appDir.exists()) {
            // If the folder cannot be created, nothing is saved and no message is shown.
            doSave = appDir.mkdirs();
        }
        if (doSave) {
            File file = new File(appDir, imageName);
            // A file that already has this name is not overwritten; the user is only told where
            // the file is.
            if (file.exists()) {
                ToastUtils.showToast("图片已保存至" + appDir.getAbsolutePath());
            } else {
                String strPath = file.getAbsolutePath();
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // JPEG at quality 100; a false result is turned into an exception so the catch
                    // below deletes the partial file and reports failure.
                    boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    if (!saved) {
                        throw new IOException("compress failed");
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    file.delete();
                    ToastUtils.showToast(R.string.strSaveFail);
                    return;
                }
                //扫描相册
                galleryAddPic(strPath);
                ToastUtils.showToast("图片已保存至" + strPath);
            }
        }
    }

    /**
     * 扫描相册更新相册
     *
     * @param path
     */
    private void galleryAddPic(String path) {
        // Asks the media scanner to index the new file so that it shows up in the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    @Override
    public void initData() {

    }
}
