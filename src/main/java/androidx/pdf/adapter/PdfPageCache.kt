package androidx.pdf.adapter

import android.view.View

import androidx.room.fullScreenObject

import com.yandex.div.legacy.viewpool.ViewFactory
import com.yandex.div.legacy.viewpool.ViewPool
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.online.SearchResponseStorage
import com.yandex.xplat.xflags.FlagsLogger

import flex.network.cache.model.Headers

import java.util.concurrent.ConcurrentHashMap

import kotlin.random.`Random$$ExternalSyntheticBUOutline0`

class PdfPageCacheApp : ViewPool {
    /**
     * Keys and values are Any because the map holds page adapters by index, search entries by
     * SearchResponseStorage.Key, and view factories by content id.
     */
    val cachedPageMap: ConcurrentHashMap<Any, Any>

    constructor(headers: Headers) {
        cachedPageMap = ConcurrentHashMap(5)
    }

    /**
     * capacity 3 gives an initial size of 64; every other value uses the default size.
     */
    constructor(capacity: Int) {
        when (capacity) {
            1 -> {
                cachedPageMap = ConcurrentHashMap()
            }
            3 -> {
                cachedPageMap = ConcurrentHashMap(64)
            }
            else -> {
                cachedPageMap = ConcurrentHashMap()
            }
        }
    }

    /**
     * Closes every value without removing it. Each value is cast to PdfPageAdapter, so the map
     * must hold only page adapters when this runs.
     */
    fun clearAll() {
        val page = cachedPageMap.values.iterator()
        while (page.hasNext()) {
            val closeable = page.next() as PdfPageAdapter
            closeable.close()
        }
    }

    /**
     * Returns null when no entry matches the image hash and border, or when the border is
     * non-blank and the object id differs from the stored one.
     */
    fun getCbirId(
        wrappedImage: WrappedImage,
        detectedObject: DetectedObject,
        lastSearchEntryBorder: String?,
    ): FlagsLogger? {
        val objectId: String = detectedObject.id
        val imageHash: Int = wrappedImage.hashCode()
        val newKey = SearchResponseStorage.Key(imageHash, lastSearchEntryBorder)
        val cachedEntry = cachedPageMap.get(newKey) as SearchResponseStorage.Entry?
        if (cachedEntry == null) {
            return null
        } else {
            val searchResponse = cachedEntry.response
            if (objectId == cachedEntry.detectedObject.id) {
                return FlagsLogger(
                    cbirId = searchResponse.cbirId,
                    region = searchResponse.region,
                )
            } else if (lastSearchEntryBorder == null || lastSearchEntryBorder.isBlank()) {
                // A crop id for this object takes priority over the full-screen fallback.
                val cropId = searchResponse.cropIds.get(objectId)
                if (cropId != null) {
                    return FlagsLogger(
                        imageUrl = searchResponse.imageUrl,
                        cropId = cropId,
                        region = searchResponse.region,
                    )
                }
                val fullScreenKey = imageHash.toString()
                val fullScreenObject = fullScreenObject(fullScreenKey)
                // The full-screen object is looked up from the image hash as a string; matching it
                // adds the cbirId to the result.
                if (objectId != fullScreenObject.id) {
                    return FlagsLogger(
                        imageUrl = searchResponse.imageUrl,
                        region = searchResponse.region,
                    )
                } else {
                    return FlagsLogger(
                        cbirId = searchResponse.cbirId,
                        imageUrl = searchResponse.imageUrl,
                        region = searchResponse.region,
                    )
                }
            }
            return null
        }
    }

    /**
     * Each call creates a new view from the registered factory; null when no factory is registered
     * for contentId.
     */
    override fun obtain(contentId: String): View? {
        if (cachedPageMap.get(contentId) != null) {
            val viewFactory = cachedPageMap.get(contentId) as ViewFactory
            return viewFactory.createView()
        }
        `Random$$ExternalSyntheticBUOutline0`.`m$1`(null)
        return null
    }

    /**
     * A later registration for the same contentId replaces the earlier factory.
     */
    override fun register(contentId: String, viewFactory: ViewFactory, poolSize: Int) {
        cachedPageMap.put(contentId, viewFactory)
    }
}
