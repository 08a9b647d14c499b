/*
 * Suspends until a built SimpleUrlLoader delivers its response, stops the loader on cancellation,
 * and wraps the outcome in Result.
 */
package com.yandex.browser.lib.net

import com.yandex.browser.net.SimpleUrlLoader
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun SimpleUrlLoader.Builder.start(): Result<`UrlLoader$Response`> = runCatching {
    suspendCancellableCoroutine<Any?> { continuation ->
        val loader = start(LoaderResultCallback(continuation, 0))
        continuation.invokeOnCancellation(StopLoaderCallback(loader, 0))
    } as `UrlLoader$Response`
}
