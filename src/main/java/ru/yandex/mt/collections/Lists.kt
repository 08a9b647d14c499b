/*
 * Extension helpers for unrelated jobs: filling a ByteBuffer from a packet's chunks, running a
 * scope coroutine's block undispatched and turning its outcome into a return value or exception,
 * flattening device properties into a map, and parsing percent strings into progress models. The
 * functions share no state and need no call order.
 */
@file:JvmName("Lists")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.yandex.mt.collections

import com.yandex.xplat.payment.sdk.Payer

import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.internal.ChunkBuffer

import java.io.EOFException
import java.nio.ByteBuffer

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

import org.chromium.ui.util.AttrUtils

import ru.yandex.mt.ui.dict.wordinflection.ProgressHighlight
import ru.yandex.mt.ui.dict.wordinflection.ProgressTick
import ru.yandex.mt.word_dictionary.models.VerbTimeLineTick
import ru.yandex.video.player.impl.tracking.device.DeviceInfo

fun ByteReadPacket.readFully(buffer: ByteBuffer) {
    while (buffer.hasRemaining()) {
        var head: ChunkBuffer? = head
        // An empty head chunk is refilled via prepareRead for at least one byte, and a null head
        // means the packet has no more data.
        if (headEndExclusive - headPosition < 1) {
            head = prepareRead(1, head)
        }
        if (head == null) break

        val requestSize = buffer.remaining()
        val size = head.writePosition - head.readPosition
        // Copying fewer bytes than the chunk holds keeps the chunk, with headPosition synced to
        // its new read position; otherwise the whole chunk is copied and released. For example, 10
        // bytes wanted and a 4-byte chunk copies 4, releases it and loops for 6.
        if (requestSize < size) {
            AttrUtils.readFully(head, buffer, requestSize)
            headPosition = head.readPosition
            break
        }
        AttrUtils.readFully(head, buffer, size)
        releaseHead(head)
    }
    // Bytes already copied stay in the buffer when this exception is thrown.
    if (buffer.hasRemaining()) {
        throw EOFException("Not enough data in packet to fill buffer: ${buffer.remaining()} more bytes required")
    }
}

internal fun <T> ScopeCoroutine<T>.startUndspatched(
        alwaysRethrow: Boolean, receiver: ScopeCoroutine<*>, block: suspend ScopeCoroutine<*>.() -> T
): Any? {
    // The block runs on the current thread, so the result is its value, COROUTINE_SUSPENDED, or a
    // CompletedExceptionally wrapping what it threw.
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: DispatchException) {
        // The failure came from the dispatcher itself: complete with its cause and rethrow it
        val cause = e.cause
        makeCompleting(CompletedExceptionally(cause, false))
        throw cause
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // The coroutine still waiting on children is reported to the caller as suspended.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    afterCompletionUndispatched()
    if (state is CompletedExceptionally) {
        // A timeout from this coroutine gives back the block's own outcome instead of the timeout.
        if (!alwaysRethrow) {
            val cause = state.cause
            // A timeout raised by this very coroutine does not propagate its own cancellation
            if (cause is TimeoutCancellationException && cause.coroutine === this) {
                if (result is CompletedExceptionally) throw result.cause
                return result
            }
        }
        throw state.cause
    }
    return state.unboxState()
}

fun DeviceInfo.toDeviceInfoDto(): LinkedHashMap<Any?, Any?> {
    // Null values and the "customInfo" key are dropped, keeping the properties' iteration order.
    return properties
            .toMutableMap<Any?, Any?>()
            .filterValues { it != null }
            .filterKeys { it != "customInfo" }
            .let { LinkedHashMap(it) }
}

/**
 * Each string has every "%" removed before parsing, so "42%" becomes 42.0, and non-numeric text
 * throws NumberFormatException.
 */
fun Payer.mapHighLight(): ProgressHighlight {
    return ProgressHighlight(
        oauthToken.replace("%", "").toDouble(),
        email.replace("%", "").toDouble()
    )
}

/**
 * "12.5%" becomes 12.5f after every "%" is removed.
 */
fun VerbTimeLineTick.mapTick(): ProgressTick {
    return ProgressTick(
        text,
        left.replace("%", "").toFloat()
    )
}
