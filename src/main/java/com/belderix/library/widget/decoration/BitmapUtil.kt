/*
 * Grabs a frame from a video at a local path or network URL with MediaMetadataRetriever, returning
 * null if the source is rejected and releasing the retriever in every case.
 */
package com.belderix.library.widget.decoration

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

class BitmapUtil {
    /**
     * 根据视频的网络地址获取视频的第一帧（根据路径获取视频的第一帧）
     */
    fun getBitmapByUrl(videoUrl: String): Bitmap? {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(videoUrl, HashMap())
            return mmr.frameAtTime
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } finally {
            mmr.release()
        }
        return null
    }

}
