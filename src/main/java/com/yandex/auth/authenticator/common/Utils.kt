/*
 * Small shared helpers for copying and editing a list, and for running a block while turning
 * failures into null or a Result. Coroutine cancellation is always let through.
 */
package com.yandex.auth.authenticator.common

import com.yandex.auth.authenticator.network.NetworkService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.json.Json

/**
 * The receiver is copied into a fresh mutable list, the action edits that copy, and a read-only
 * copy is returned, so the original list never changes.
 */
inline fun <ItemType> List<ItemType>.modifying(
    action: MutableList<ItemType>.() -> Unit,
): List<ItemType> = mutableListOf<ItemType>()
    .also { list ->
        list.addAll(this)
        action(list)
    }.toList()

/**
 * CancellationException is rethrown so coroutine cancellation still propagates; any other
 * Throwable becomes null.
 */
@Suppress("TooGenericExceptionCaught")
inline fun <T> runCatchingAndCancelling(
    block: () -> T
): T? = try {
    block()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    null
}

/**
 * Same as runCatchingAndCancelling, except that NoConnectionException is also rethrown so callers
 * can react to being offline.
 */
@Suppress("TooGenericExceptionCaught")
inline fun <T> runCatchingNoConnectionCancelling(
    block: () -> T
): T? = try {
    block()
} catch (e: CancellationException) {
    throw e
} catch (e: NetworkService.NoConnectionException) {
    throw e
} catch (e: Throwable) {
    null
}

// Like runCatching, but rethrows cancellation; timeouts are still returned as failures.
@Suppress("SwallowedException, TooGenericExceptionCaught")
suspend inline fun <T> runSuspendCatching(block: () -> T): Result<T> = try {
    Result.success(block())
} catch (e: TimeoutCancellationException) {
    Result.failure(e)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}

/**
 * Any Exception from decoding, such as malformed JSON or a shape mismatch, gives null rather than
 * propagating.
 */
internal inline fun <reified T> String.saveDecode(): T? {
    return try {
        Json.decodeFromString<T>(this)
    } catch (e: Exception) {
        null
    }
}
