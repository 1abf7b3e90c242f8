/*
 * Holds one status integer in an eagerly created singleton. It lives only in memory, so every new
 * process starts from the initial value until setAppStatus runs.
 */
package com.belderix.library.util.appstatus;

/**
 * 应用状态：启动页设为 AppStatus.STATUS_NORMAL；进程被回收后重建时仍为 AppStatus.STATUS_RECYCLE
 */
public class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private int appStatus = AppStatus.STATUS_RECYCLE;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
