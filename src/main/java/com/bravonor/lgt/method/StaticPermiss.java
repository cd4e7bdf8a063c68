/*
 * Checks a runtime permission with ContextCompat and, when it is missing, requests it and tells
 * the caller not to go on. The three storage helpers differ only in who receives the result: the
 * activity, the fragment, or the activity with a toast shown first. The phone-state helper sends
 * its request in every case and returns nothing.
 */
package com.bravonor.lgt.method;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.bravonor.lgt.R;
import com.bravonor.lgt.toastutils.ToastUtils;

/**
 * 运行时权限。返回 true 表示已有权限，可以直接执行；否则发起申请并返回 false，
 * 结果按请求码回到调用页面的 onRequestPermissionsResult（10001 存储，10002 手机状态）。
 */
public class StaticPermiss {

    private static final int REQUEST_WRITE = 10001;
    private static final int REQUEST_READ_PHONE_STATE = 10002;

    private static boolean isGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 存储权限，结果回到 activity
     */
    public static boolean permissionSaveWrite(Activity activity) {
        // When permission is already granted, the caller may go on at once; no request is made and
        // no callback follows.
        if (isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
        return false;
    }

    /**
     * 存储权限，结果回到 fragment
     */
    public static boolean permissionSaveWriteFragment(Fragment fragment, Activity activity) {
        if (isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        // Requesting through the fragment sends the result to the fragment's
        // onRequestPermissionsResult rather than the activity's. The activity is used only for the
        // check.
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
        return false;
    }

    /**
     * 存储权限，给没有处理申请结果的页面用：没有权限时提示，授权后再操作一次即可
     */
    public static boolean permissionSaveWriteToast(FragmentActivity activity) {
        if (isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        // The toast comes before the request because this caller does not handle the result; the
        // user simply repeats the action after allowing it.
        ToastUtils.showToast(R.string.strPermissWRITE);
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
        return false;
    }

    /**
     * 网页申请手机状态权限（lgt://app.example/permission?permission=READ_PHONE_STATE）。已授权时也发起申请，
     * 系统直接返回授权结果，页面照常更新设备信息。
     */
    public static void permissionReadPhoneStateToast(Activity activity) {
        // The toast appears only when the permission is missing, but the request below runs in
        // both cases.
        if (!isGranted(activity, Manifest.permission.READ_PHONE_STATE)) {
            ToastUtils.showToast("请允许获取手机状态权限");
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
    }
}
