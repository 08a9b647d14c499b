package com.yandex.images

import com.yandex.images.utils.LoadSuspendCallback
import com.yandex.images.utils.LoadSuspendCancelHandler
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads [url] after [configure] has set up the request; a failed load comes back as
 * Result.failure. Cancelling the coroutine cancels the load.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ImageManagerImpl.loadSuspend(url: String, configure: (NetImageCreator) -> Unit): Result<CachedBitmap> {
    val creator = load(url)
    configure(creator)
    return suspendCancellableCoroutine<Any?> { continuation ->
        continuation.invokeOnCancellation(LoadSuspendCancelHandler(creator, 0))
        creator.intoImpl(null, LoadSuspendCallback(continuation, 0))
    } as Result<CachedBitmap>
}
