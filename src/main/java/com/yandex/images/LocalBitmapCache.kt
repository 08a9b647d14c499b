package com.yandex.images

import android.graphics.Bitmap
import android.net.Uri
import androidx.collection.ArrayMap
import java.lang.ref.WeakReference

/**
 * Wraps a shared LRU with a per-instance weak map. (The emoji processor's state machine, merged
 * into this class by the original build, is the emoji2 library's own and stays there.)
 */
class LocalBitmapCache {

    @JvmField
    var hitCount: Int = 0

    @JvmField
    var missCount: Int = 0

    @JvmField
    val lruCache: Any

    @JvmField
    var putCount: Int = 0

    @JvmField
    var weakCache: Any?

    @JvmField
    var token: Any? = null

    /**
     * Shared LRU keys pair this instance's token with the string key, so instances sharing one LRU
     * never touch each other's entries.
     */
    constructor(lruCache: SharedBitmapLruCache) {
        this.lruCache = lruCache
        this.weakCache = ArrayMap<String, BitmapInCache>(0)
        this.token = Any()
    }

    fun evictAll() {
        synchronized(this) {
            // Only keys still listed in weakCache are removed from the shared LRU; keys pruned by
            // put stay there.
            for ((key, _) in weakCache as ArrayMap<*, *>) {
                (lruCache as SharedBitmapLruCache).lruCache.remove(Pair(token, key as String))
            }
            (weakCache as ArrayMap<*, *>).clear()
        }
    }

    fun put(key: String, bitmap: Bitmap, uri: Uri?) {
        (lruCache as SharedBitmapLruCache).lruCache.put(Pair(token, key), bitmap)
        synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val cache = weakCache as ArrayMap<String, BitmapInCache>
            cache.put(key, BitmapInCache(WeakReference(bitmap), uri))
            // Every 1024 puts, drop the entries whose bitmaps have been collected.
            if (++putCount % 1024 == 0) {
                val iterator = cache.entries.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().value.bitmapWeakRef.get() == null) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    data class BitmapInCache(
        @JvmField val bitmapWeakRef: WeakReference<Bitmap>,
        @JvmField val uri: Uri?,
    )

    data class Item(
        @JvmField val bitmap: Bitmap,
        @JvmField val uri: Uri?,
    )
}
