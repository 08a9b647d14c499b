package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Runs a suspending block on the calling thread, blocking it until the block ends, and hands back
 * what it threw as a failed Result instead of throwing. Java callers pass the block's compiled form
 * and get the boxed Result.
 */
object BlockingCatching {

    @JvmStatic
    @JvmName("runBlockingCatching")
    fun <T> runBlockingCatching(block: suspend CoroutineScope.() -> T): Result<T> =
        runCatching { runBlocking(block = block) }

    /** For a block that returns a Result itself: its failure and a throw both end as a failure. */
    @JvmStatic
    @JvmName("runBlockingCatchingFlat")
    fun <T> runBlockingCatchingFlat(block: suspend CoroutineScope.() -> Result<T>): Result<T> =
        runBlockingCatching(block).fold({ it }, { Result.failure(it) })
}
