package com.bravonor.lgt.base;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class BaseApplication extends Application {

    public static Context context;
    public static IWXAPI api;
    public static boolean isUpdateApp = false;
    public static boolean isSysOut = false;

    public static Context context() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
