/*
 * Queues an APK download through DownloadManager from the URL saved in SpPetUtil and remembers its
 * id. Later it opens the package installer only for the completion event carrying that id. The id
 * lives only in this lazily created singleton, so preUpdate must run earlier in the same process.
 */
package com.belderix.library.util.update

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.belderix.library.util.SpPetUtil

/**
 * 应用升级：DownloadManager 下载新版本安装包（地址由 UpdateRepository 存入SP），下载完成后安装
 */
class AppUpgradeHelper private constructor() {
    /**
     * A value of -1 means no download has been queued yet.
     */
    private var downloadId = -1L

    fun preUpdate(activity: Activity) {
        val url = SpPetUtil.getString(SpPetUtil.KEY_VERSION_APKURL)
        if (url.isNullOrEmpty()) return
        // The saved version name becomes part of the file name, inside the app's own external
        // Downloads directory.
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS,
                "update_${SpPetUtil.getString(SpPetUtil.KEY_VERSION_NAME)}.apk")
        downloadId = (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /** 下载完成广播回调，只安装本类发起的下载 */
    fun installApk(context: Context, id: Long) {
        if (id != downloadId) return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // A null Uri, such as for a failed download, ends the method silently.
        val uri = manager.getUriForDownloadedFile(id) ?: return
        // The read-URI permission lets the installer open the downloaded file.
        context.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }

    companion object {
        private val helper by lazy { AppUpgradeHelper() }
        fun getInstance() = helper
    }
}
