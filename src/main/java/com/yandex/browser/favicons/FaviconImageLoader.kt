/*
 * Loads site favicons for views and callbacks, backed by a 20-entry LRU cache of weakly held
 * bitmaps keyed by URL. Both `load` overloads share one path: check for a custom icon, ask
 * `FaviconImageHandler` for a bitmap, and try a usual favicon by host if the result is missing or
 * too small. Any bitmap found is cached and delivered on the main dispatcher. Each call returns a
 * `Disposable` that cancels its coroutine.
 */
package com.yandex.browser.favicons

import android.app.Application
import android.graphics.Bitmap
import android.util.LruCache
import android.widget.ImageView
import com.yandex.alice.AliceFeatureCore
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.utils.Disposable
import androidx.core.graphics.drawable.toBitmap
import com.yandex.images.ImageManagerImpl
import com.yandex.yazeka.R
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaviconImageLoader(
    internal val application: Application,
    private val imageManager: ImageManagerImpl,
    private val uiScope: ActivityCoroutineScope,
    private val faviconImageHandler: FaviconImageHandler,
    core: AliceFeatureCore,
    private val coroutineDispatchers: ApplicationCoroutineDispatchersImpl,
    internal val darkTheme: DarkTheme
) {

    /**
     * Values are weak references, so an entry can outlive its bitmap; readers treat a cleared
     * reference like a miss.
     */
    private val cache =
        LruCache<String, WeakReference<Bitmap>>(FAVICON_CACHE_SIZE)

    val faviconStubBitmap = lazy {
        application.loadStubBitmap()
    }

    /**
     * Returns the stub directly once the lazy value exists; the first load runs on the background
     * dispatcher to keep it off the caller's thread.
     */
    suspend fun getStubAsync(): Bitmap =
        if (faviconStubBitmap.isInitialized()) faviconStubBitmap.value
        else withContext(coroutineDispatchers.background) { faviconStubBitmap.value }

    fun load(
        url: String?,
        size: Int,
        imageView: ImageView,
        isPrivate: Boolean,
        isYandexGameUrl: Boolean = UrlUtils.isYandexGameUrl(url)
    ): Disposable {
        // Shows the cached bitmap or the stub resource at once, so the view is never blank while
        // the coroutine runs.
        val cachedIcon = cache[url]?.get()
        if (cachedIcon != null) {
            imageView.setImageBitmap(cachedIcon)
        } else {
            imageView.setImageResource(R.drawable.favicon_stub)
        }
        // A custom icon replaces whatever was just set and skips the network path, so the returned
        // `Disposable` has nothing to cancel.
        val customIcon = AliceFeatureCore.getCustomFavIcon(url)
        if (customIcon != null) {
            imageView.setImageResource(customIcon)
            return Disposable {}
        }
        val job = uiScope.launch(coroutineDispatchers.mainImmediate) {
            var bitmap = faviconImageHandler.loadAsync(
                url, size, size, isYandexGameUrl, isPrivate)
            if (bitmap == null || shouldFallbackToUsualFavicon(bitmap, size)) {
                bitmap = downloadUsualFavicon(url, size, bitmap)
            }
            if (bitmap != null) {
                cache.put(url, WeakReference(bitmap))
                imageView.setImageBitmap(bitmap)
            }
        }
        return Disposable { job.cancel() }
    }

    fun load(
        url: String?,
        size: Int,
        isPrivate: Boolean,
        showStubAsync: Boolean = false,
        isYandexGameUrl: Boolean = UrlUtils.isYandexGameUrl(url),
        stubResId: Int? = null,
        callback: (Bitmap) -> Unit
    ): Disposable {
        // With `showStubAsync`, a cached bitmap is passed to the callback synchronously, before
        // the coroutine starts, and the callback may then fire a second time.
        if (showStubAsync) {
            val cachedBitmap = cache[url]?.get()
            if (cachedBitmap != null) {
                callback(cachedBitmap)
            }
        }
        val job = uiScope.launch(coroutineDispatchers.mainImmediate) {
            val customIconId = AliceFeatureCore.getCustomFavIcon(url)
            if (customIconId != null) {
                callback(withContext(coroutineDispatchers.background) {
                    application.loadCustomFavicon(customIconId, size, darkTheme.colorLuminosity)
                })
                return@launch
            }
            var iconAsync = faviconImageHandler.loadAsync(
                url, size, size, isYandexGameUrl, isPrivate)
            if (iconAsync == null || shouldFallbackToUsualFavicon(iconAsync, size)) {
                iconAsync = downloadUsualFavicon(url, size, iconAsync)
            }
            if (iconAsync != null) {
                cache.put(url, WeakReference(iconAsync))
                callback(iconAsync)
            } else {
                // When nothing loads, the caller's stub drawable is drawn at size×size; if it
                // can't be resolved, the shared stub is used.
                if (stubResId != null)
                    callback(application.getDrawable(stubResId)?.toBitmap(size, size) ?: getStubAsync())
                else
                    callback(getStubAsync())
            }
        }
        return Disposable { job.cancel() }
    }

    // True when the loaded icon is too small for the requested size and a usual favicon should be tried
    private fun shouldFallbackToUsualFavicon(bitmap: Bitmap, size: Int): Boolean {
        // Fallback happens only for icons smaller than requested and no larger than 120 px. 1 −
        // scale equals smallestSide/size: for size 64, a 32 px icon gives 0.5 < 0.75 and falls
        // back, while a 56 px icon gives 0.875 and is kept.
        val smallestSide = min(bitmap.width, bitmap.height)
        if (size <= smallestSide || smallestSide > FAVICON_USUAL_SIZE) return false
        val scale = (size - smallestSide).toFloat() / size
        return (1.0f - scale) < FALLBACK_USUAL_FAVICON_THRESHOLD
    }

    private suspend fun downloadUsualFavicon(
        url: String?, size: Int, fallbackBitmap: Bitmap?
    ): Bitmap? {
        // Without a host, the handler's bitmap, possibly null, is returned unchanged.
        val host = UrlUtils.getRawHostForUri(url) ?: return fallbackBitmap
        // Small requests ask for 32 px; anything above 32 asks for 120 px.
        val desiredSize = if (size <= 32) 32 else FAVICON_USUAL_SIZE
        // Only the first value emitted by the flow is taken; if the flow completes without
        // emitting, the result is null.
        return callbackFlow {
            requestUsualFavicon(host, desiredSize, fallbackBitmap)
        }.firstOrNull()
    }

    companion object {
        private const val FALLBACK_USUAL_FAVICON_THRESHOLD = 0.75f
        private const val FAVICON_CACHE_SIZE = 20
        private const val FAVICON_USUAL_SIZE = 120
    }
}
