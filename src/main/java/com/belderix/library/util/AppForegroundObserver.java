/*
 * Decides whether the app as a whole is in the foreground by counting started activities through
 * Application lifecycle callbacks. A stop schedules a delayed check on the main thread, which
 * reports background only if no activity has started in the meantime. A start from zero reports
 * foreground unless the last pause was judged a hop into another app or happened within the
 * threshold. init must run once before getInstance, and the single Listener receives each
 * transition.
 */
package com.belderix.library.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 切后台监听
 * 区分： 启动其他应用，app切后台
 */
public class AppForegroundObserver {

    /**
     * This is a default in milliseconds. It serves both as the delay before the background check
     * and as the minimum gap between the last pause and a new start.
     */
    private static final long DEFAULT_DELAY = 500;
    private static AppForegroundObserver instance;

    private final AtomicBoolean isForeground = new AtomicBoolean(false);
    /**
     * This is the number of started activities minus stopped ones. Zero means no activity is
     * visible.
     */
    private int activityCount = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only the latest pending check is kept; each stop cancels the previous one before posting a
     * new one.
     */
    private Runnable checkBackgroundRunnable;
    private long backgroundThreshold = DEFAULT_DELAY;
    private Listener listener;
    private long lastPausedTime = 0;
    /**
     * This is set at each pause and consumed by the next start from zero.
     */
    private boolean isPausedByOtherApp = false;

    /**
     * Counting starts here, so init should run before the first activity starts. Otherwise, stops
     * of activities started earlier drive activityCount below zero.
     */
    private AppForegroundObserver(Application app) {
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            activityCount++;
            // This acts only on the transition from zero to one started activity, and only while
            // the state is background.
            if (activityCount == 1 && !isForeground.get()) {

                // Suppose a pause at t=1000 ms, a start at t=1300 ms and a threshold of 500: the
                // gap of 300 is not greater than 500, so no foreground is reported. On the very
                // first start, lastPausedTime is 0, so the gap is always large enough.
                if (!isPausedByOtherApp && (System.currentTimeMillis() - lastPausedTime) > backgroundThreshold) {
                    isForeground.set(true);
                    notifyForeground(activity);
                }
                // The flag is cleared whether or not foreground was reported, so it affects only
                // one start.
                isPausedByOtherApp = false;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            lastPausedTime = System.currentTimeMillis();
            // This records the time and the heuristic result before onActivityStopped runs for the
            // same activity.
            isPausedByOtherApp = isLaunchingOtherAppEnhanced(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            if (checkBackgroundRunnable != null) {
                handler.removeCallbacks(checkBackgroundRunnable);
            }
            checkBackgroundRunnable = new Runnable() {
                @Override
                public void run() {
                    // activityCount is rechecked when the delay ends, so a start within the
                    // threshold means no background event is reported.
                    if (activityCount == 0 && isForeground.get()) {
                        isForeground.set(false);
                        notifyBackground();
                    }
                }
            };
            // The check runs on the main looper after backgroundThreshold milliseconds.
            handler.postDelayed(checkBackgroundRunnable, backgroundThreshold);
        }

        // 其他未使用的回调方法保持空实现
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    };

    /**
     * This reads the first of this app's tasks from getAppTasks and treats a top activity from
     * another package as a launch into another app. In multi-window mode, it also requires that
     * this activity has lost window focus.
     */
    private boolean isLaunchingOtherAppEnhanced(Activity activity) {
        try {
            ActivityManager am = (ActivityManager)
                    activity.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) return false;
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            if (appTasks == null || appTasks.isEmpty()) return false;
            ActivityManager.RecentTaskInfo taskInfo = appTasks.get(0).getTaskInfo();
            if (taskInfo == null || taskInfo.topActivity == null) return false;
            boolean isOtherAppTopActivity = !taskInfo.topActivity.getPackageName()
                    .equals(activity.getPackageName());
            boolean isWindowVisible = activity.hasWindowFocus();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                return isOtherAppTopActivity && !isWindowVisible;
            }
            return isOtherAppTopActivity;

        } catch (Exception e) {
            // If any step throws, losing window focus alone decides the result.
            return !activity.hasWindowFocus();
        }
    }
    /**
     * Later calls are ignored, so the first Application passed is kept.
     */
    public static void init(Application application) {
        if (instance == null) {
            instance = new AppForegroundObserver(application);
        }
    }

    public static AppForegroundObserver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppForegroundObserver not initialized!");
        }
        return instance;
    }

    /**
     * The new value applies to the next pause, start or stop.
     */
    public void setBackgroundThreshold(long millis) {
        this.backgroundThreshold = millis;
    }


    /**
     * The current state is replayed to the new listener at once. A foreground replay passes a null
     * activity.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        if (listener != null) {
            if (isForeground.get()) {
                listener.onAppForegrounded(null);
            } else {
                listener.onAppBackgrounded();
            }
        }
    }
    public void removeListener() {
        this.listener = null;
    }
    public boolean isForeground() {
        return isForeground.get();
    }

    public boolean isBackground() {
        return !isForeground.get();
    }

    private void notifyForeground(Activity activity) {
        if (listener != null) {
            listener.onAppForegrounded(activity);
        }
    }

    private void notifyBackground() {
        if (listener != null) {
            listener.onAppBackgrounded();
        }
    }

    public interface Listener {
        void onAppForegrounded(@Nullable Activity activity);
        void onAppBackgrounded();
    }
}
