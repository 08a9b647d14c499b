/*
 * Preloads a fixed set of pictures into Coil's disk cache when a feature flag is on. update
 * launches a coroutine on an IO scope, waits ten seconds, maps picture ids to URIs and enqueues
 * one request per URI. Any failure other than cancellation is swallowed.
 */
package com.yandex.auth.authenticator.library.picture_preload

import android.content.Context

import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.experiments.FlagRepository
import com.yandex.auth.authenticator.experiments.KeyFlags
import com.yandex.auth.authenticator.ui.transformers.PictureIdToUriTransformer

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PicturePreloadManagerImpl(
    private val context: Context,
    private val pictureIdToUriTransformer: PictureIdToUriTransformer,
    private val flagRepository: FlagRepository,
) : PicturePreloadManager {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later update calls
     * can still start work.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun preloadImagesIfNeeded(imageUrls: List<Uri>) {
        // A new ImageLoader is built on every call, and enqueue returns at once, so the downloads
        // run after this method has returned.
        val imageLoader = ImageLoader.Builder(context).build()
        imageUrls.forEach { uri ->
            val request = ImageRequest.Builder(context)
                .data(uri.string)
                .memoryCachePolicy(CachePolicy.DISABLED) // не храним в кэше в памяти
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()
            imageLoader.enqueue(request)
        }
    }

    override fun update() {
        if (!flagRepository.get(KeyFlags.ENABLE_PICTURE_PRELOAD)) return
        scope.launch {
            delay(10_000L)
            try {
                // The range is inclusive, so this gives 21 ids and 21 requests.
                val ids = (0..20)
                val imageUrls = ids.map { pictureIdToUriTransformer.transform(it) }
                preloadImagesIfNeeded(imageUrls)
            } catch (ex: CancellationException) {
                // Cancellation is rethrown so the coroutine still cancels instead of being
                // absorbed by the Throwable catch below.
                throw ex
            } catch (_: Throwable) {
                // при всех остальных исключениях - ничего не делаем.
            }
        }
    }
}
