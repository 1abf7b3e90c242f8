/*
 * Gives each secondary process its own WebView data directory suffix on Android P and later.
 * initWebViewDirectory runs once, and handleMultiProcessWebView resolves the current process name
 * through three fallbacks in getCurrentProcessName. A process whose name differs from the package
 * name gets a suffix built by generateProcessSuffix. The main process keeps the default directory.
 */
package com.belderix.library.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.io.File;
import java.util.List;
import java.util.Scanner;

/**
 * 多进程中WebView数据目录的初始化工具类 <br>
 * 用于解决Android多进程环境下WebView数据目录冲突的问题
 *
 * <p>在Android中，默认情况下，每个进程使用同一个WebView数据目录，这会导致多进程应用中的数据冲突。
 * 此工具类通过为每个进程设置不同的数据目录后缀来解决此问题。
 *
 */
public class WebViewUtil {
    private static final String TAG = "WebViewUtil";
    /**
     * This is set only after a run that throws nothing, including runs below Android P that do
     * nothing, so later calls return at once.
     */
    private static boolean sInitialized = false;

    /**
     * 初始化WebView数据目录 <br>
     * 此方法应该在应用启动时尽早调用，最好在Application.onCreate()中
     *
     * @param context 应用上下文
     */
    public static void initWebViewDirectory(Context context) {
        if (sInitialized) {
            Log.d(TAG, "WebView directory already initialized");
            return;
        }

        if (context == null) {
            Log.e(TAG, "Context is null, cannot initialize WebView directory");
            return;
        }

        try {
            // 只在多进程环境中设置数据目录后缀
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 处理多进程情况
                handleMultiProcessWebView(context);
            }
            // This is also reached when the process name could not be found, so a failed lookup is
            // not retried.
            sInitialized = true;
        } catch (Exception e) {
            Log.e(TAG, "Failed to initialize WebView directory", e);
        }
    }

    /**
     * 处理多进程环境中的WebView数据目录
     */
    private static void handleMultiProcessWebView(Context context) {
        String packageName = context.getPackageName();
        String processName = getCurrentProcessName(context);

        // Without a name, the process cannot be told apart from the main one, so nothing is set.
        if (TextUtils.isEmpty(processName)) {
            Log.e(TAG, "Could not get current process name");
            return;
        }

        // Only processes whose name differs from the package name, such as those with a colon
        // suffix, get a separate directory.
        if (!TextUtils.equals(processName, packageName)) {
            String suffix = generateProcessSuffix(processName, packageName);

            if (!TextUtils.isEmpty(suffix)) {
                try {
                    // WebView only accepts this before it is first used in the process, which is
                    // why it should run early in Application.onCreate.
                    WebView.setDataDirectorySuffix(suffix);
                    Log.d(TAG, "Set WebView data directory suffix for process: " + processName);
                } catch (Exception e) {
                    Log.e(TAG, "Failed to set WebView data directory suffix", e);
                    // 使用PID作为后备方案
                    String fallbackSuffix = "pid_" + Process.myPid();
                    // This second call is not wrapped, so if it throws, the exception reaches the
                    // catch in initWebViewDirectory and sInitialized stays false.
                    WebView.setDataDirectorySuffix(fallbackSuffix);
                    Log.d(TAG, "Fallback to use PID as suffix: " + fallbackSuffix);
                }
            }
        }
    }

    private static String generateProcessSuffix(String processName, String packageName) {
        if (TextUtils.isEmpty(processName) || TextUtils.isEmpty(packageName)) {
            return null;
        }

        // For a package "a.b" and a process "a.b:web", removing the package gives ":web", and
        // replacing the colon gives "_web".
        String suffix = processName.replace(packageName, "").replace(":", "_");
        if (TextUtils.isEmpty(suffix)) {
            // An empty result after stripping gets a time-based name, so it differs from run to
            // run.
            suffix = "process_" + System.currentTimeMillis();
        }

        // Every character other than letters, digits and underscore becomes an underscore, so
        // "a.b:web.x" with package "a.b" ends up as "_web_x".
        return suffix.replaceAll("[^a-zA-Z0-9_]", "_");
    }

    public static String getCurrentProcessName(Context context) {
        // 方法1：通过ActivityManager获取
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // First, this matches the current pid against the running processes that ActivityManager
        // reports.
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes =
                    am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo proc : processes) {
                    if (proc.pid == pid) {
                        return proc.processName;
                    }
                }
            }
        }

        // 方法2：通过反射获取
        try {
            // Second, this looks up an internal framework class by name and calls its process-name
            // methods. Any failure is logged and falls through to the next method.
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            java.lang.reflect.Method currentActivityThread =
                    activityThread.getMethod("currentActivityThread");
            Object ct = currentActivityThread.invoke(null);
            java.lang.reflect.Method getProcessName =
                    activityThread.getMethod("getProcessName");
            String processName = (String) getProcessName.invoke(ct);
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to get process name via reflection", e);
        }

        // 方法3：读取/proc文件系统
        try {
            // Last, this returns the first whitespace-delimited token of the process's cmdline
            // file, or null if the file is absent or cannot be read.
            File cmdline = new File("/proc/" + Process.myPid() + "/cmdline");
            if (!cmdline.exists()) {
                return null;
            }
            try (Scanner scanner = new Scanner(cmdline)) {
                return scanner.next();
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to get process name from /proc", e);
            return null;
        }
    }
}
