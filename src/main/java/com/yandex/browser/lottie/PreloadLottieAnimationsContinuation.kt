/*
 * Continuation for CacheRequestsQueue.preloadLottieAnimations that holds that suspend function's
 * saved locals and state label. On resume it stores the result and calls the function again,
 * passing itself so the function can continue from the saved state.
 */
package com.yandex.browser.lottie

import com.yandex.browser.cache.CacheRequestsQueue
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PreloadLottieAnimationsContinuation(
    private val queue: CacheRequestsQueue,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {

    var index = 0
    var iterator: Iterator<*>? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the state machine as being resumed
        label = label or Integer.MIN_VALUE
        return queue.preloadLottieAnimations(null, this)
    }
}
