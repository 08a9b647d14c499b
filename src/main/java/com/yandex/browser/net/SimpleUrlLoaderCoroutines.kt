package com.yandex.browser.net

import com.yandex.browser.lib.net.`UrlLoader$Response`
import java.net.MalformedURLException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the loader's callback fires. A MalformedURLException from start resumes
 * with that failure, and runCatching returns either outcome as a Result. Cancelling the
 * caller cancels the loader; when start threw, there is nothing to cancel.
 */
suspend fun start(builder: SimpleUrlLoader.Builder): Result<`UrlLoader$Response`> {
    return runCatching {
        suspendCancellableCoroutine<`UrlLoader$Response`> { continuation ->
            val loader = try {
                builder.start { response -> continuation.resume(response as `UrlLoader$Response`) }
            } catch (e: MalformedURLException) {
                if (continuation.isActive) {
                    continuation.resumeWith(Result.failure(e))
                }
                null
            }
            continuation.invokeOnCancellation { loader?.stop() }
        }
    }
}
