/*
 * A lazily created singleton that starts a logcat process writing the device log to a file. The
 * file lands in the app's external log folder, or in internal storage as a fallback. Callers chain
 * the add methods to set priority filters and tag keywords before calling trace. The worker thread
 * reads both lists when it builds the command. The file name joins the device brand, product, OS
 * release and app version.
 */
package com.bravonor.lgt.base;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志记录
 */

class LogTrace {

    /**
     * Logcat filter specs for warning and error level across all tags. They can be added to the
     * priority list.
     */
    public static final String Warn = " *:W";
    public static final String Error = " *:E";
    private String TAG = null;
    private static LogTrace instance;
    private Context mContext;

    private LogTrace() {
    }

    /**
     * Priority list log trace.
     *
     * @param priorities the priorities
     * @return the log trace
     */
    public LogTrace addPriorityList(List<String> priorities) {
        // Replaces the list with the caller's own object. Later addPriorityLevel calls add into
        // that same object.
        priorityList = priorities;
        return this;
    }


    public LogTrace addPriorityLevel(String level){
        priorityList.add(level);
        return this;
    }
    public LogTrace addKeywords(String key){
        keywordsList.add(key);
        return this;

    }
    /**
     * Keywords list log trace.
     *
     * @param list the keywords
     * @return the log trace
     */
    public LogTrace addKeywords(List<String> list) {
        // Replaces the keyword list with the caller's object. An empty list leaves out the -s
        // option entirely.
        keywordsList = list;
        return this;
    }

    private List<String> priorityList = new ArrayList<>();
    private List<String> keywordsList = new ArrayList<>();

    public static LogTrace getInstance() {
        // Creates the single instance on first use, checking again under the class lock so that
        // racing callers get the same object.
        if (instance == null) {
            synchronized (LogTrace.class) {
                if (instance == null) {
                    instance = new LogTrace();
                }
            }
        }

        return instance;
    }


    /**
     * Trace.
     *
     * @param context the applicationContext
     */
    public void trace(Context context) {
        // The context is stored so the background thread can resolve the log directory.
        this.mContext = context;
        TAG = context.getPackageName();
        // The parts are joined with no separators. When the app version lookup fails it returns
        // null, and the name then contains "null".
        String fileName = getPhoneBrand() + getPhoneModel() + getAndroidOSVersion() + getAppVersion(context) + ".log";
        traceLog(fileName);

    }


    /**
     * 日志抓取
     *
     * @param profileName the log file name
     */
    private void traceLog(final String profileName) {
        // Runs on a new thread so that starting the process and the one-second sleep do not block
        // the caller.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String filePath = getExceptionDirectory(mContext) + "/" + profileName;
                    List<String> cmdList = new ArrayList<>();
                    cmdList.add("logcat");
                    cmdList.add("-f");
                    cmdList.add(filePath);
                    cmdList.add("-v");
                    cmdList.add("time");
                    // Priority specs follow the format option. When keywords exist, -s makes all
                    // tags silent by default, so only the listed specs are shown.
                    cmdList.addAll(priorityList);
                    if (keywordsList.size() > 0) {
                        cmdList.add("-s");
                        cmdList.addAll(keywordsList);
                    }
                    // exec(String[]) passes each element as its own argument, with no shell
                    // splitting.
                    String[] cmds = new String[cmdList.size()];
                    for (int i = 0; i < cmdList.size(); i++) {
                        cmds[i] = cmdList.get(i);
                    }
                    // The started process is not kept or waited on. It writes to the file on its
                    // own.
                    Runtime.getRuntime().exec(cmds);
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Logged after the catch, so it appears even when starting the process failed.
                Log.d(TAG, "日志收集启动!!!");
            }
        }.start();
    }



    /**
     * 获取异常日志目录
     *
     * @param context the context
     * @return the exception directory
     */
    public static File getExceptionDirectory(Context context) {
        File file = null;

        // External storage is used only when it is mounted. Internal files are used when it is not
        // mounted or the log folder can't be created.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = LogTrace.getExternalLogCatchDir(context);
        }
        if (file == null) {
            file = context.getFilesDir();
        }
        return file;
    }

    /**
     * 获取日志外部存储目录
     *
     * @param context context
     * @return external log catch dir
     */
    private static File getExternalLogCatchDir(Context context) {
        // A "log" folder inside the app's external files directory. Returns null when it is
        // missing and mkdirs fails.
        File storageDir = new File(context.getExternalFilesDir(null), "log");
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return null;
            }
        }
        return storageDir;
    }

    public static String getPhoneModel() {
        try {
            return Build.PRODUCT;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPhoneBrand() {
        try {
            return Build.BRAND;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidOSVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Gets app version.
     *
     * @param context the context
     * @return the app version
     */
    public static String getAppVersion(Context context) {
        // Stays null when the package lookup throws.
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
