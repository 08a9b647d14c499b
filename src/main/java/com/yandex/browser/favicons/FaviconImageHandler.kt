/*
 * Serves image requests whose URI scheme is favicon by loading the favicon for the url query
 * parameter. load blocks the caller while loadAsync runs on the main dispatcher, capped by a
 * timeout, and wraps any bitmap it gets into a frame. loadAsync first suspends until the browser
 * process is ready, then picks the regular or off-the-record profile. It issues a native favicon
 * request that reports through a callback into a callbackFlow and returns the first bitmap
 * emitted.
 */
package com.yandex.browser.favicons

import J.N
import android.graphics.Bitmap
import android.util.Log
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.div.`DivContainerBlock$Frame`
import com.yandex.images.NetImage
import com.yandex.images.NetImageHandler
import com.yandex.xplat.common.YSDate
import javax.inject.Provider
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.chrome.browser.ui.favicon.FaviconHelper
import org.chromium.chrome.browser.ui.favicon.`FaviconHelper$FaviconImageCallback`
import org.chromium.url.GURL

class FaviconImageHandler(
    private val browserLoadingController: Provider<BrowserLoadingController>,
) : NetImageHandler() {
    override fun canHandleRequest(image: NetImage): Boolean = image.mUri.scheme == SCHEME

    override fun load(netImage: NetImage): `DivContainerBlock$Frame`? {
        return with(netImage.mUri) {
            // A missing or empty url parameter returns null without any loading.
            val url = getQueryParameter(PARAM_URL)
            if (url.isNullOrEmpty()) {
                Log.w(TAG, "No url for favicon $this")
                return null
            }

            // The calling thread waits up to 3000 ms; on timeout withTimeoutOrNull gives null.
            val bitmap = runBlocking(Dispatchers.Main) {
                withTimeoutOrNull(LOAD_TIMEOUT_MILLIS) {
                    loadAsync(
                        url = url,
                        width = netImage.mWidth,
                        height = netImage.mHeight,
                        dashboard = false,
                        privateMode = false
                    )
                }
            }

            // Null here comes either from the timeout or from loadAsync getting no bitmap.
            if (bitmap == null) {
                Log.w(TAG, "Time out loading $url")
                return null
            }

            return `DivContainerBlock$Frame`(bitmap, null)
        }
    }

    /**
     * Returns the favicon bitmap for url, or null when the native request reports failure or
     * yields no bitmap.
     */
    internal suspend fun loadAsync(
        url: String,
        width: Int,
        height: Int,
        dashboard: Boolean,
        privateMode: Boolean
    ): Bitmap? {
        val loadingController = browserLoadingController.get()
        if (!loadingController.isBrowserProcessReady()) {
            // Suspend until the browser process reports that it is ready.
            callbackFlow {
                val listener = object : `BrowserLoadingListener$Stub`() {
                    override fun onBrowserProcessStarted() {
                        trySend(Unit)
                    }
                }
                loadingController.addLoadingListener(listener)
                awaitClose { loadingController.removeLoadingListener(listener) }
            }.first()
        }

        val regularProfile = ProfileManager.getLastUsedRegularProfile()
        // privateMode selects the primary off-the-record profile of the regular profile.
        val profile = if (privateMode) {
            regularProfile.getPrimaryOtrProfile(true)
        } else {
            regularProfile
        }

        return callbackFlow<Bitmap?> {
            val id = YSDate(25)
            // The larger side is requested, e.g. 32 by 48 gives 48.
            val size = max(width, height)
            // dashboard picks the native call that takes the url string; the other takes a GURL,
            // and both send the bitmap through trySend.
            val emitResult = if (dashboard) {
                N.Mntfb4_I(id.value, profile, url, size,
                    `FaviconHelper$FaviconImageCallback` { bitmap: Bitmap?, _: GURL? -> trySend(bitmap) })
            } else {
                N.MNHvfXi1(id.value, profile, GURL(url), size,
                    `FaviconHelper$FaviconImageCallback` { bitmap: Bitmap?, _: GURL? -> trySend(bitmap) })
            }
            // A false result sends null so firstOrNull finishes at once instead of waiting for a
            // callback.
            if (!emitResult) {
                trySend(null)
            }

            // Runs once firstOrNull has taken its value, passing the same id used for the request.
            awaitClose {
                N.mIJ289Nw(id.value)
            }
        }.firstOrNull()
    }

    companion object {
        const val SCHEME = "favicon"
        const val PARAM_URL = "url"
        private const val LOAD_TIMEOUT_MILLIS = 3000L
        private const val TAG = "FaviconImageHandler"
    }
}
