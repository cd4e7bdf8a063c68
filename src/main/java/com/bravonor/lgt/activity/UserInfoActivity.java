/*
 * Shows the signed-in user's profile and lets them edit avatar, nickname, sex, birthday and
 * province-city, plus an entry for rebinding WeChat. initView builds the avatar and sex bottom
 * dialogs and the city and date pickers, then InitViewss fills the rows from the UserInfoBean
 * cached in UserManager. Every edit ends in saveUserInfo, which posts the changed fields to the
 * user edit endpoint, stores the returned profile in UserManager and redraws the screen from it.
 * An avatar change runs camera or gallery, then the system crop writing to imageDstPath, then
 * onActivityResult, then setPicToView, which uploads the file and saves the returned image id as
 * the avatar field.
 */
package com.bravonor.lgt.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.airsaid.pickerviewlibrary.TimePickerView;
import com.airsaid.pickerviewlibrary.listener.OnSimpleCitySelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.BaseBean;
import com.bravonor.lgt.beanapi.ImageBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.dialog.DialogDoubleChoose;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.PhotoRound;
import com.bravonor.lgt.utils.ProviderHelper;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.RoundImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Relies on BaseActivity for the layout hook, the title bar, the loading dialog and the inherited
 * intent field reused for launches; every view registered with setOnClickListener(this) is handled
 * in onClick below.
 */
public class UserInfoActivity extends BaseActivity {


    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_bindWechat)
    RelativeLayout rlBindWechat;
    @BindView(R.id.rl_headImage)
    RelativeLayout rlHeadImage;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * 头像上传
     */
    private TextView take_pic, select_pic, tv_cancel;
    private View popupViewHead;
    /**
     * Request codes for the avatar flow; both the camera and the gallery paths end in
     * PHOTO_REQUEST_CUT, and the nickname screen uses code 4, so these values must stay distinct
     * from 4.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 相册选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    /**
     * imageSrcPath is the raw camera capture and imageDstPath the crop output that setPicToView
     * reads and uploads; each is set just before the matching external activity starts and read
     * back in onActivityResult.
     */
    private String imageSrcPath, imageDstPath;
    /**
     * Round-cropped preview of the new avatar, kept until the server confirms the avatar save,
     * then put into ivHead and cleared.
     */
    private Bitmap headImage;

    private View sexView;
    private TextView sex_man, sex_woman, sex_cancel;
    /**
     * Both dialogs are created once during initView and reused; their content view is attached
     * each time they are shown.
     */
    private AlertDialog SexDialog = null;
    private AlertDialog DialogHead = null;
    private CityPickerView cityPickerView;
    private TimePickerView timePickerView;

    /**
     * Snapshot of the cached profile, reloaded by every InitViewss call.
     */
    private UserInfoBean mUserInfo;
    /**
     * Created lazily on the first tap of the WeChat row and dismissed in onDestroy.
     */
    private DialogDoubleChoose dialogDoubleChoose;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, R.string.strUserMsg, 0, View.GONE);
        //选择头像弹框
        InitHeadEvent();
        //性别弹框
        InitSexEvent();
        //城市区域、生日
        initPickerView();

        initPickerView();

        // Must run after initPickerView, because it ends by calling timePickerView.setTime and the
        // picker has to exist by then.
        InitViewss();

        // All rows route into onClick, which switches on the view id.
        rlName.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlBirthday.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlHeadImage.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        rlBindWechat.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * 选择头像弹框
     */
    public void InitHeadEvent() {
        // Inflated once; showTakePhotoDialog sets it as the dialog content on each show, and its
        // three buttons get fresh listeners there.
        popupViewHead = View.inflate(this, R.layout.setimage_head, null);

        take_pic = (TextView) popupViewHead.findViewById(R.id.take_pic);
        select_pic = (TextView) popupViewHead.findViewById(R.id.select_pic);
        tv_cancel = (TextView) popupViewHead.findViewById(R.id.tv_cancel);


        // The dialog is created with no content; showTakePhotoDialog attaches popupViewHead after
        // show().
        DialogHead = new AlertDialog.Builder(this, R.style.Full_Dialog).create();
        // Docks the dialog at the bottom of the screen with the slide animation style.
        DialogHead.getWindow().setGravity(Gravity.BOTTOM);
        DialogHead.getWindow().setWindowAnimations(R.style.popWindow_animation);
    }

    /**
     * 赋值
     */
    private void InitViewss() {
        // Reads the profile that UserManager currently holds, which saveUserInfo replaces after
        // each successful edit.
        mUserInfo = UserManager.getInstance().getUserInfo();
        //赋值
        if (mUserInfo.getAvatar() != null && !TextUtils.isEmpty(mUserInfo.getAvatar().getUrl())) {
            // Avatar URL present: load it centre-cropped with full disk caching and empty_photo as
            // placeholder and error image; with no avatar or an empty URL the default head image
            // is shown instead.
            Glide.with(this)
                    .load(mUserInfo.getAvatar().getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.empty_photo))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().error(R.drawable.empty_photo))
                    .apply(new RequestOptions().centerCrop())
                    .into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.defaulthead);
        }
        String nikename = mUserInfo.getNickname();
        tvName.setText(nikename);
        // Sex codes are 1 for man and 2 for woman, the same values onClick sends; any other value,
        // such as 0, shows the "please choose" text.
        int sex = mUserInfo.getSex();
        SystemOutClass.syso("后台返回的行呗数据。。。", sex);
        if (sex == 1) {
            tvSex.setText(getResources().getString(R.string.strSexMan));
        } else if (sex == 2) {
            tvSex.setText(getResources().getString(R.string.strSexWoman));
        } else {
            tvSex.setText(getResources().getString(R.string.strPleaseChoose));
            SystemOutClass.syso("后台返回的行呗数据strPleaseChoose。。。", getResources().getString(R.string.strPleaseChoose));
        }
        // An empty birthday leaves the row's layout text as it is.
        if (!TextUtils.isEmpty(mUserInfo.getBirthday())) {
            tvBirthday.setText(mUserInfo.getBirthday());
        }
        // The address row is only filled when a city is set, joined as "province-city", so
        // province "Guangdong" and city "Shenzhen" show as "Guangdong-Shenzhen".
        if (!TextUtils.isEmpty(mUserInfo.getCity())) {
            tvAddress.setText(mUserInfo.getProvince() + "-" + mUserInfo.getCity());
        }
        // Seeds the date picker: a stored birthday "1992-05-17" opens the picker on that day, an
        // empty one opens it on 1980-01-01, and if parsing throws, date keeps its initial value of
        // the current time.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (TextUtils.isEmpty(mUserInfo.getBirthday())) {
            try {
                date = simpleDateFormat.parse("1980-01-01");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                date = simpleDateFormat.parse(mUserInfo.getBirthday());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        timePickerView.setTime(date);

    }

    /**
     * 选择性别弹框
     */
    public void InitSexEvent() {
        // The three options are registered with this, so a choice arrives in onClick as sex_man,
        // sex_woman or sex_cancel.
        sexView = View.inflate(this, R.layout.user_sex, null);
        sex_man = (TextView) sexView.findViewById(R.id.sex_man);
        sex_woman = (TextView) sexView.findViewById(R.id.sex_woman);
        sex_cancel = (TextView) sexView.findViewById(R.id.sex_cancel);

        sex_man.setOnClickListener(this);
        sex_woman.setOnClickListener(this);
        sex_cancel.setOnClickListener(this);

        SexDialog = new AlertDialog.Builder(this, R.style.Full_Dialog).create();
        SexDialog.getWindow().setGravity(Gravity.BOTTOM);
        SexDialog.getWindow().setWindowAnimations(R.style.popWindow_animation);
    }

    /**
     * 初始化城市选择与生日选择
     */
    private void initPickerView() {
        // Builds new picker instances on each call; saveUserInfo calls this again after every
        // successful save, so the range and listeners are set up fresh each time.
        cityPickerView = new CityPickerView(this);
        cityPickerView.setCyclic(false);
        cityPickerView.setLastGone();
        cityPickerView.setTextSize(14);
        cityPickerView.setOnCitySelectListener(new OnSimpleCitySelectListener() {
            @Override
            public void onCitySelect(String province) {
                super.onCitySelect(province);
            }

            @Override
            public void onCitySelect(String province, String city, String area) {
                super.onCitySelect(province, city, area);
                tvAddress.setText(province + "-" + city);
                // Parallel arrays: index 0 of each goes out as the first parameter and index 1 as
                // the second.
                String[] strings = {"province", "city"};
                String[] strings1 = {province, city};
                saveUserInfo(null, null, strings, strings1);
            }
        });

        timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar c = Calendar.getInstance();
        // Allows years from 1910 up to the calendar year at the moment the picker is built.
        timePickerView.setRange(1910, c.get(Calendar.YEAR));// 外部设置时间范围
        timePickerView.setCyclic(false);// 不循环
        timePickerView.setNoLabels();

        // 设置选中时间
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Uses the same yyyy-MM-dd pattern that InitViewss parses, so a picked 3 March
                // 1995 is saved as "1995-03-03" and later seeds the picker back to that day.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = simpleDateFormat.format(date);
                tvBirthday.setText(format);
                saveUserInfo("birthday", format, null, null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back button of the base title bar.
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.rl_name:
                // Opens the nickname editor for result code 4; onActivityResult reads its "name"
                // extra.
                intent.setClass(this, UserInfoChangeNicknameActivity.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.rl_sex:
                showSexDialog();
                break;
            case R.id.rl_birthday:
                timePickerView.show();
                break;
            case R.id.rl_address:
                cityPickerView.show();
                break;
            case R.id.rl_bindWechat:
                // The dialog is built once, but its listener is set again on every tap.
                if (dialogDoubleChoose == null) {
                    dialogDoubleChoose = new DialogDoubleChoose(this, R.string.strHintVip, R.string.strChnageBindWechatHint, 0, R.string.strConfirm, R.string.strCancel, 0);
                }
                dialogDoubleChoose.setOnDialogDoubleListener(new DialogDoubleChoose.OnDialogDoubleListener() {
                    @Override
                    public void onOkDoubleClick(int id) {
                        dialogDoubleChoose.dismiss();
                        getApiCode();
                    }

                    @Override
                    public void onCancelDoubleClick() {
                        dialogDoubleChoose.dismiss();
                    }
                });
                // Keeps a second tap from showing the dialog twice, and isFinishing stops it being
                // shown over an activity that is closing.
                if (dialogDoubleChoose.isShowing()) {
                    return;
                }
                if (!isFinishing()) {
                    dialogDoubleChoose.show();
                }
                break;
            case R.id.rl_headImage:
            case R.id.iv_head:
                showTakePhotoDialog();
                break;
            case R.id.sex_man:
                // The row text changes before the server replies; on success saveUserInfo redraws
                // every row from the returned profile.
                tvSex.setText(getResources().getString(R.string.strSexMan));
                SexDialog.dismiss();
                saveUserInfo("sex", "1", null, null);
                break;
            case R.id.sex_woman:
                tvSex.setText(getResources().getString(R.string.strSexWoman));
                SexDialog.dismiss();
                saveUserInfo("sex", "2", null, null);
                break;
            case R.id.sex_cancel:
                SexDialog.dismiss();
                break;
        }
    }

    /**
     * Asks the server to send a WeChat rebinding code and toasts the server message either way;
     * state 0 counts as success and opens BindWechatChangeActivity through the inherited intent.
     */
    private void getApiCode() {
        showLoadingDialog();
        OkGo.post(Api.api_bindWxSendCode)
                .execute(new JsonCallback<BaseEntity<BaseBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<BaseBean> baseBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(baseBeanBaseEntity.getMessage());
                        if (baseBeanBaseEntity.getState() == 0) {
                            intent.setClass(UserInfoActivity.this, BindWechatChangeActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogDoubleChoose != null) {
            dialogDoubleChoose.dismiss();
        }
    }

    /**
     * Shows first and then attaches the inflated view; the button listeners are set again on each
     * call.
     */
    private void showTakePhotoDialog() {
        DialogHead.show();
        DialogHead.setContentView(popupViewHead);
        take_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission is checked before camera permission, and each missing one is
                // requested on its own, with request codes 2 and 1; that tap then ends without
                // calling takePhoto, and a later tap runs the checks again.
                int write = ActivityCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int camera = ActivityCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA);
                if (write != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast("请开启存储权限");
                    ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else if (camera != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast("请开启相机权限");
                    ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    DialogHead.dismiss();
                    takePhoto();
                }
            }
        });

        select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int write = ActivityCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (write != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast("请开启存储权限");
                    ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    DialogHead.dismiss();
                    //选择图片
                    File dir = new File(Environment.getExternalStorageDirectory().getPath(), "lgt");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String tmpFileName = String.valueOf(System.currentTimeMillis());
                    File dstFile = new File(dir, "lgt_head_dst.jpg");
                    imageDstPath = dstFile.getAbsolutePath();
                    dstFile.deleteOnExit();
                    try {
                        dstFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Opens the image picker; the chosen item's Uri comes back under
                    // PHOTO_REQUEST_GALLERY and is handed to startPhotoZoom.
                    Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                    intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent1, PHOTO_REQUEST_GALLERY);
                }

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHead.dismiss();
                // Resets the window background alpha to fully opaque after the dialog closes.
                StaticMethod.backgroundAlpha(UserInfoActivity.this, 1f);
            }
        });
    }


    /**
     * Starts the camera only if some app can handle ACTION_IMAGE_CAPTURE; otherwise it shows the
     * no-camera toast.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 判断是否有可处理拍照的应用
        if (intent.resolveActivity(getPackageManager()) != null) {
            File dir = new File(Environment.getExternalStorageDirectory().getPath(), "lgt");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // A millisecond timestamp prefixes both names, so a time value of 1700000000000 gives
            // 1700000000000lgt_head_src.jpg and 1700000000000lgt_head_dst.jpg in the same folder.
            String tmpFileName = String.valueOf(System.currentTimeMillis());
            File tmpFile = new File(dir, tmpFileName + "lgt_head_src.jpg");
            File dstFile = new File(dir, tmpFileName + "lgt_head_dst.jpg");
            imageSrcPath = tmpFile.getAbsolutePath();
            imageDstPath = dstFile.getAbsolutePath();

            Uri uri;
            if (Build.VERSION.SDK_INT < 24) {
                uri = Uri.fromFile(tmpFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tmpFile.getAbsolutePath());
                uri = getApplication().getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
        }else{
            ToastUtils.showToast(R.string.strMsgNoCamera);
        }
    }

    /**
     * 选择性别
     */
    public void showSexDialog() {
        // The sex dialog is shown first and then its content view is attached.
        SexDialog.show();
        SexDialog.setContentView(sexView);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes each result by request code; both the camera and the gallery results start the
        // crop, and the crop result triggers the upload.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_REQUEST_TAKEPHOTO:
                if (resultCode == RESULT_OK) {
                    // The crop reads the capture through a content Uri from ProviderHelper and
                    // writes a 1:1, 600 by 600 image to imageDstPath.
                    Uri uri = Uri.fromFile(new File(imageDstPath));
                    Uri imageContentUri = ProviderHelper.getImageContentUri(this, new File(imageSrcPath));
                    Intent intent1 = new Intent("com.android.camera.action.CROP");
                    intent1.setDataAndType(imageContentUri, "image/*");
                    intent1.putExtra("crop", "true");
                    intent1.putExtra("scale", true);
                    intent1.putExtra("aspectX", 1);
                    intent1.putExtra("aspectY", 1);
                    intent1.putExtra("outputX", 600);
                    intent1.putExtra("outputY", 600);
                    intent1.putExtra("output", uri);
                    startActivityForResult(intent1, PHOTO_REQUEST_CUT);
                } else {
                    ToastUtils.showToast("拍照失败");
                }
                break;
            case PHOTO_REQUEST_GALLERY:
                // data is null when the picker is cancelled, so no crop starts.
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case PHOTO_REQUEST_CUT:
                SystemOutClass.syso("裁剪图片回调......", data);
                // Only with a non-null result is the crop file at imageDstPath decoded and
                // uploaded.
                if (data != null) {
                    setPicToView();
                }
                break;
            case 4:
                // Code 4 comes from the nickname screen; an empty name is ignored, and any other
                // name is shown and saved trimmed.
                if (data != null && !"".equals(data.getStringExtra("name"))) {
                    tvName.setText(data.getStringExtra("name"));
                    saveUserInfo("nickname", tvName.getText().toString().trim(), null, null);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 裁剪完图片后压缩并上传
     */
    private void setPicToView() {
        // Decodes the cropped file; if the file is missing or cannot be decoded, bitmap stays null
        // and the method returns before any upload.
        SystemOutClass.syso("裁剪图片提交服务器1111111......", imageDstPath);
        Bitmap bitmap = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imageDstPath);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        SystemOutClass.syso("裁剪图片提交服务器1111111......", bitmap);
        if (bitmap == null) {
            return;
        }
        // Round preview with radius one eighth of the screen width, e.g. 135 px on a 1080 px wide
        // screen; it is only shown after the avatar save succeeds.
        headImage = PhotoRound.getCroppedRoundBitmap(bitmap, StaticMethod.getScreenWidth(this) / 8);
        try {
            // Rewrites the crop file as JPEG before uploading it; a failure here is logged and the
            // upload still goes ahead with whatever the file holds.
            compressBitmapToFile(bitmap, new File(imageDstPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //提交后台
        SystemOutClass.syso("裁剪图片提交服务器的文件路径......", imageDstPath);
        showLoadingDialog();
        File file = new File(imageDstPath);
        ((PostRequest) OkGo.post("https://api-host.example/api/upload/image")
                .params("file", file))
                .execute(new JsonCallback<BaseEntity<ImageBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<ImageBean> imageBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // The upload returns an image record, and its numeric id, e.g. 57, is
                        // saved as the string "57" in the avatar field; any other state toasts the
                        // server message.
                        if (imageBeanBaseEntity != null && imageBeanBaseEntity.state == 0) {
                            ImageBean data = imageBeanBaseEntity.data;
                            saveUserInfo("avatar", String.valueOf(data.getId()), null, null);
                        } else {
                            ToastUtils.showToast(imageBeanBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }


    /**
     * Draws source into a canvas of its own size, or 600 by 600 when its height is over 600, with
     * the destination rect set to the source's own width and height, then encodes JPEG at quality
     * 80 into memory and writes the bytes to out. A 600 by 600 crop keeps its size. Write errors
     * are only logged.
     */
    public static void compressBitmapToFile(Bitmap source, File out) {
        Bitmap imageBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (source.getHeight() > 600) {
            imageBitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(imageBitmap);
        canvas.drawBitmap(source, null, new Rect(0, 0, source.getWidth(), source.getHeight()), null);
        ByteArrayOutputStream out2 = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out2);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(out);
            fileOutputStream.write(out2.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the picked image to the system crop with the same 1:1, 600 by 600 settings as the
     * camera path, writing to imageDstPath set when the gallery option was tapped.
     */
    private void startPhotoZoom(Uri uri) {
        Uri output = Uri.fromFile(new File(imageDstPath));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("output", output);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    //提交保存个人信息
    private void saveUserInfo(String key, String value, String[] keys, String[] values) {
        // With keys null, one key/value pair is posted; otherwise the first two entries of keys
        // and values are posted together. Both branches treat state 0 as success.
        showLoadingDialog();
        if (keys == null) {
            ((PostRequest) OkGo.post("https://api-host.example/api/user/edit")
                    .params(key, value))
                    .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                        @Override
                        public void onSuccess(BaseEntity<UserInfoBean> userInfoBeanBaseEntity, Call call, Response response) {
                            dismissLoadingDialog();
                            if (userInfoBeanBaseEntity != null && userInfoBeanBaseEntity.state == 0) {
                                // The new avatar is shown only once the server has accepted it,
                                // and headImage is cleared so it cannot be applied to a later
                                // save.
                                if (key.equals("avatar") && headImage != null) {
                                    ivHead.setImageBitmap(headImage);//确定不需要加载图片的时候再变图片
                                    headImage = null;
                                }
                                ToastUtils.showToast(userInfoBeanBaseEntity.message);
                                UserInfoBean data = userInfoBeanBaseEntity.data;
                                // Stores the returned profile and rebuilds the pickers and rows,
                                // so the screen shows what the server saved rather than the
                                // optimistic text.
                                UserManager.getInstance().saveUserInfo(data);
                                initPickerView();
                                InitViewss();
                            } else {
                                ToastUtils.showToast(userInfoBeanBaseEntity.getMessage());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            dismissLoadingDialog();
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    });
        } else {
            ((PostRequest) OkGo.post("https://api-host.example/api/user/edit")
                    .params(keys[0], values[0])
                    .params(keys[1], values[1]))
                    .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                        @Override
                        public void onSuccess(BaseEntity<UserInfoBean> userInfoBeanBaseEntity, Call call, Response response) {
                            dismissLoadingDialog();
                            if (userInfoBeanBaseEntity != null && userInfoBeanBaseEntity.state == 0) {

                                ToastUtils.showToast(userInfoBeanBaseEntity.message);
                                UserInfoBean data = userInfoBeanBaseEntity.data;
                                // Same success handling as the single-field branch, without the
                                // avatar preview step, since only province and city come through
                                // here.
                                UserManager.getInstance().saveUserInfo(data);
                                initPickerView();
                                InitViewss();
                            } else {
                                ToastUtils.showToast(userInfoBeanBaseEntity.getMessage());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            dismissLoadingDialog();
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    });
        }

    }
}
