/*
 * Maps keys to URL strings in two in-memory layers: an LruCache capped at 1000 entries and an
 * unbounded ConcurrentHashMap. Reads try the LRU first and fall back to the map, so evicted
 * entries still resolve.
 */
package com.belderix.library.util

import android.util.LruCache
import java.util.concurrent.ConcurrentHashMap

object ImageUrlCache {
    private const val MAX_CACHE_SIZE = 1000
    private val memoryCache = LruCache<String, String>(MAX_CACHE_SIZE)
    private val diskCache = ConcurrentHashMap<String, String>()

    fun put(key: String, url: String) {
        memoryCache.put(key, url)
        diskCache.put(key, url)
    }

    fun get(key: String): String? {
        return synchronized(this) {
            memoryCache.get(key) ?: diskCache[key]
        }
    }

    fun contains(key: String): Boolean {
        return synchronized(this) {
            memoryCache.get(key) != null || diskCache.containsKey(key)
        }
    }

    fun clear() {
        // Both layers are cleared so that no stale fallback survives.
        memoryCache.evictAll()
        diskCache.clear()
    }
}
