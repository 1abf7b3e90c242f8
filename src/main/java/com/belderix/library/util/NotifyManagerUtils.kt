/*
 * Reports whether the app may post notifications, and opens the app's notification settings page
 * so the user can change that.
 */
package com.belderix.library.util

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * 通知权限
 */
object NotifyManagerUtils {
    fun checkNotifySetting(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** 打开本应用的系统通知设置页 */
    fun goSystemSetting(context: Context) {
        // EXTRA_APP_PACKAGE selects this app's page, and NEW_TASK permits starting it from a
        // non-Activity Context.
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
