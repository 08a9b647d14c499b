package androidx.pdf.adapter

import android.view.View

import com.yandex.div.legacy.viewpool.ViewFactory
import com.yandex.div.legacy.viewpool.ViewPool

import flex.network.cache.model.Headers

import java.util.concurrent.ConcurrentHashMap

import kotlin.random.`Random$$ExternalSyntheticBUOutline0`

class PdfPageCacheApp : ViewPool {
    /**
     * Keys and values are Any because the map holds page adapters by index, icons by their key,
     * and view factories by content id.
     */
    @JvmField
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

    // getCbirId (a camera search-cache lookup merged in here, returning a merged FlagsLogger) is
    // called by no file of the tree: dropped.

    /**
     * Each call creates a new view from the registered factory; throws IllegalArgumentException when
     * no factory is registered for contentId.
     */
    override fun obtain(contentId: String): View? {
        if (cachedPageMap.get(contentId) != null) {
            val viewFactory = cachedPageMap.get(contentId) as ViewFactory
            return viewFactory.createView()
        }
        `Random$$ExternalSyntheticBUOutline0`.`m$1`(contentId, "No view factory registered for ")
        return null
    }

    /**
     * A later registration for the same contentId replaces the earlier factory.
     */
    override fun register(contentId: String, viewFactory: ViewFactory, poolSize: Int) {
        cachedPageMap.put(contentId, viewFactory)
    }
}
