/*
 * Process-wide handler for uncaught exceptions that records each crash to a file before the
 * process dies. init must run first: it stores the context, keeps the previous default handler,
 * installs this one and chooses the report directory. On a crash, handleException logs the stack
 * trace, shows a toast from its own looper thread, gathers package version and Build fields into a
 * JSON object, adds the trace, and writes it to a timestamped .ex file. Control then passes to the
 * previous handler, or the process is killed after a three-second pause.
 * sendPreviousExceptionInfoToServer reads every stored .ex file back and passes each one to the
 * per-report send method.
 */
package com.bravonor.lgt.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

import org.json.JSONObject;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String VERSION_NAME = "appVersionName";
    private static final String VERSION_CODE = "versionCode";
    private static final String EXCEPTION_REPORT_EXTENSION = ".ex";
    private static final String STACK_TRACE = "STACK_TRACE";
    /**
     * 系统默认的UncaughtException处理类
     */
    private Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;
    /**
     * 程序的Context对象
     */
    private Context mContext;

    /**
     * Created on first getInstance call; the one shared instance keeps the context and directory
     * set by init.
     */
    private static ExceptionHandler instance;

    /**
     * 异常信息保存目录
     */
    private File mExceptionDir;

    /**
     * 保证只有一个ExceptionHandler实例
     */
    private ExceptionHandler() {
    }

    /**
     * 获取ExceptionHandler实例 ,单例模式
     */
    public static ExceptionHandler getInstance() {
        // Checks instance again inside the class lock so that two threads racing on the first call
        // build only one object.
        if (instance == null) {
            synchronized (ExceptionHandler.class) {
                if (instance == null) {
                    instance = new ExceptionHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        mContext = context;
        // Read before replacing it, so the handler active before init still receives every crash
        // afterwards.
        mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该ExceptionHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        // 获取错误文件需要保存的目录
        mExceptionDir = getExceptionDirectory(mContext);
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // The report is written before delegating, because the previous handler usually ends the
        // process.
        handleException(ex);
        if (mDefaultUncaughtExceptionHandler != null) {
//        如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultUncaughtExceptionHandler.uncaughtException(thread, ex);
        } else {
            //延时三秒杀死程序，使用户有时间看见这个标签，这个用用户交互性好
            try {
                // Three-second pause so the toast started in handleException can appear before the
                // process is killed.
                Thread.sleep(3000);
            } catch (InterruptedException e) {

            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    /**
     * 自定义错误处理，收集错误信息，发送错误报告等操作均在此完成
     *
     * @return true
     */
    private boolean handleException(Throwable ex) {
        // A null throwable records nothing.
        if (ex == null) {
            return true;
        }
        final String msg = throwable2String(ex);
        // 添加自定义看到的提示
        Log.e(" ", "handleException:----------------------");
//        使用Toast来显示异常信息
        Log.e(" ", msg);
        // A Toast needs a thread with a Looper, so a new thread prepares its own and loops; the
        // loop never quits, so the thread lasts until the process ends.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(mContext, "程序异常退出", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();
//        收集设备信息和设备参数信息
        JSONObject exceptionJsonObj = new JSONObject();

        // Device data goes in first; saveExceptionInfoToFile then adds the trace under STACK_TRACE
        // to the same object.
        collectDeviceExceptionInfo(mContext, exceptionJsonObj);
        //保存错误报告文件
        String crashFileName = saveExceptionInfoToFile(msg, exceptionJsonObj);
        sendExceptionInfoToServer(crashFileName, exceptionJsonObj.toString());

        return true;
    }

    /**
     * 发送以前没发送的报告至服务器
     */
    public void sendPreviousExceptionInfoToServer() {
        sendExceptionInfoToServer(mContext);
    }

    /**
     * 发送异常报告到服务器
     */
    private void sendExceptionInfoToServer(Context context) {
        String[] crFiles = getExceptionFiles(context);
        // list returns null when the directory cannot be read, so both null and empty arrays mean
        // nothing to send.
        if (crFiles != null && crFiles.length > 0) {
            for (String fileName : crFiles) {
                try {
                    File tempFile = new File(mExceptionDir, fileName);
                    BufferedInputStream bufReader = new BufferedInputStream(new FileInputStream(tempFile));
                    // The buffer is sized from available() and filled by a single read call.
                    byte[] buffer = new byte[bufReader.available()];
                    bufReader.read(buffer);
                    String errorInfo = new String(buffer);
                    sendExceptionInfoToServer(tempFile.getName(), errorInfo);
                    bufReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获得错误信息文件列表，扩展名为EXCEPTION_REPORT_EXTENSION(.ex)
     */
    private String[] getExceptionFiles(Context context) {
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(EXCEPTION_REPORT_EXTENSION);
            }
        };
        // Depends on mExceptionDir, so this requires init to have run.
        return mExceptionDir.list(filter);
    }

    /**
     * 保存错误信息到文件中
     *
     * @return 返回报告文件名
     */
    private String saveExceptionInfoToFile(String error, JSONObject jsonObject) {
        String fileName = "";
        try {
            jsonObject.put(STACK_TRACE, error);
            BufferedOutputStream bufStream;
            // The name is the current time in milliseconds followed by .ex, which matches the
            // filter used when reports are read back.
            fileName = System.currentTimeMillis() + EXCEPTION_REPORT_EXTENSION;
            bufStream = new BufferedOutputStream(new FileOutputStream(new File(mExceptionDir, fileName)));
            try {
                bufStream.write(jsonObject.toString().getBytes());
            } finally {
                bufStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns "" only when the JSON put fails before a name is chosen; a failed write still
        // returns the name.
        return fileName;
    }

    /**
     * 将错误信息发送给服务器（当前为空实现）
     *
     * @param crashFileName 错误报告文件名
     * @param errorInfo     错误信息
     */
    private void sendExceptionInfoToServer(final String crashFileName, final String errorInfo) {
    }

    /**
     * 收集程序崩溃的设备信息
     *
     */
    public void collectDeviceExceptionInfo(Context mContext, JSONObject jsonObject) {
        try {
            PackageManager pm = mContext.getPackageManager();
            // PackageInfo supplies versionCode and versionName, stored under the keys versionCode
            // and appVersionName.
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                jsonObject.put(VERSION_CODE, pi.versionCode);
                jsonObject.put(VERSION_NAME, pi.versionName);
            }

            // Every field declared on Build is copied by name, with field.get(null) reading it as
            // a static value.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                jsonObject.put(field.getName(), field.get(null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将 Throwable转为String
     */
    public static String throwable2String(Throwable throwable) {
        // Returns "" if printing fails; otherwise the main trace is followed by each cause in the
        // chain.
        String result = "";
        try {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            Throwable cause = throwable.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            result = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static File getExceptionDirectory(Context context) {
        File ret = null;
        // Uses Android/data/<package>/exception on external storage when it is mounted and the
        // directory exists or can be created; otherwise falls back to the internal files
        // directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ret = getExternalExceptionDir(context);
        }
        if (ret == null) {
            ret = context.getFilesDir();
        }
        return ret;
    }

    private static File getExternalExceptionDir(Context context) {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "exception");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }
        }
        return appCacheDir;
    }


}
