/*
 * Waits for the system download-complete broadcast and passes the finished download's ID to
 * AppUpgradeHelper.installApk.
 */
package com.belderix.petmarvel.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.belderix.library.util.update.AppUpgradeHelper

class InstallReceiver : BroadcastReceiver(){

    override fun onReceive(context: Context, intent: Intent?) {
        try {
            //判断Action
            if(intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE){
                //获取下载ID
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                // When the broadcast carries no ID extra, -1 is passed on unchanged.
                AppUpgradeHelper.getInstance().installApk(context, downloadId)
            }
        }catch (e: Exception){
            // Any exception is only printed, so a failed install leaves no other trace.
            e.printStackTrace()
        }
    }
}
