/*
 * Receives cache events from a Media3 CacheDataSource. Both byte counts are passed to hl.a only
 * when hl.a is true. Cache-ignored events have no effect.
 */
package com.sy.adsdk.core.player

import androidx.media3.datasource.cache.CacheDataSource
import com.sy.adsdk.a.hl

class ExoPlayerHolderMedia3InitListener : CacheDataSource.EventListener {
    override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
        if (hl.a) {
            hl.a(
                "", "onCachedBytesRead  " + cacheSizeBytes + " ," + cachedBytesRead + " "
            )
        }
    }

    override fun onCacheIgnored(reason: Int) {}
}
