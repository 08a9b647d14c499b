package com.yandex.images

import android.graphics.Bitmap
import android.net.Uri
import androidx.collection.ArrayMap
import androidx.emoji2.text.MetadataRepo
import com.yandex.iot.alice.di.AliceModule
import java.lang.ref.WeakReference

/**
 * Two setups share this class: one wraps a shared LRU with a per-instance weak map, the other a
 * MetadataRepo.Node. Members that cast lruCache or weakCache throw for the other setup.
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

    constructor(lruCache: MetadataRepo.Node) {
        this.hitCount = 1
        this.lruCache = lruCache
        this.weakCache = lruCache
    }

    /**
     * Shared LRU keys pair this instance's token with the string key, so instances sharing one LRU
     * never touch each other's entries.
     */
    constructor(lruCache: SharedBitmapLruCache) {
        this.lruCache = lruCache
        this.weakCache = ArrayMap<String, BitmapInCache>(0)
        this.token = AliceModule(0)
    }

    fun evictAll() {
        synchronized(this) {
            // Only keys still listed in weakCache are removed from the shared LRU; keys pruned by
            // put stay there.
            for ((key, _) in weakCache as ArrayMap<*, *>) {
                (lruCache as SharedBitmapLruCache).lruCache.remove(Pair(token as AliceModule, key as String))
            }
            (weakCache as ArrayMap<*, *>).clear()
        }
    }

    fun put(key: String, bitmap: Bitmap, uri: Uri?) {
        (lruCache as SharedBitmapLruCache).lruCache.put(Pair(token as AliceModule, key), bitmap)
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

    fun reset() {
        this.hitCount = 1
        // Valid only for the MetadataRepo.Node constructor; otherwise the cast throws.
        this.weakCache = lruCache as MetadataRepo.Node
        this.putCount = 0
    }

    fun shouldUseEmojiPresentationStyleForSingleCodepoint(): Boolean {
        val metadataItem = (weakCache as MetadataRepo.Node).mData.getMetadataItem()
        // An offset of 0 means the field in slot 6 is absent, which counts as false.
        val offset = metadataItem.__offset(6)
        if (offset != 0 && metadataItem.bb.get(offset + metadataItem.bb_pos).toInt() != 0) {
            return true
        }
        // 65039 is U+FE0F, the emoji presentation selector.
        return missCount == 65039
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
