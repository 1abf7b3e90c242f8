/*
 * When the stream download finishes, saves the recorded video to the album and toasts the
 * fragment's success or failure text.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.content.Context
import android.widget.Toast
import com.belderix.library.util.SaveUtils
import com.videogo.openapi.EZPlayer

/**
 * 本地录像结束：把录好的视频存入相册，提示结果
 */
class VideoNativeDownloadCallback(
    private val context: Context,
    private val filePath: String,
    private val fragment: M3ProPlayDeviceFragment
) : EZPlayer.StreamDownloadCallback {

    override fun onSuccess(filePath: String) {
        // Saves this.filePath from the constructor; onSuccess's own filePath argument shadows it
        // and is not used.
        val saved = SaveUtils.saveVideoToAlbum(context, this.filePath)
        Toast.makeText(context, if (saved) fragment.videoSavedToAlbum else fragment.videoSaveToAlbumFailed, Toast.LENGTH_SHORT).show()
    }
}
