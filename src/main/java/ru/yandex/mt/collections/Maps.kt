@file:JvmName("Maps")

package ru.yandex.mt.collections

import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import androidx.collection.ArrayMap
import androidx.compose.animation.`CrossfadeKt$Crossfade$5$1$alpha$2`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.yandex.div2.DivBase
import com.yandex.div2.DivExtension
import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.internal.completeReadHead
import io.ktor.utils.io.core.internal.failLongToIntConversion
import io.ktor.utils.io.core.internal.prepareReadFirstHead
import io.ktor.utils.io.core.internal.prepareReadNextHead
import java.io.EOFException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlinx.coroutines.future.readFully
import kotlinx.datetime.format.AbstractDateTimeFormatBuilder
import kotlinx.datetime.internal.format.AlternativesParsingFormatStructure
import kotlinx.datetime.internal.format.CachedFormatStructure
import kotlinx.datetime.internal.format.ConcatenatedFormatStructure
import kotlinx.datetime.internal.format.ConstantFormatStructure
import kotlinx.datetime.internal.format.OptionalFormatStructure
import org.chromium.base.TraceEvent
import org.chromium.base.metrics.CachingUmaRecorder
import org.chromium.base.metrics.UmaRecorderHolder
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.ui.dict.items.WordInflectionUiWrapperVerb
import ru.yandex.video.data.StalledReason
import ru.yandex.video.player.impl.tracking.event.DefaultEventData
import ru.yandex.video.player.impl.tracking.event.LoggingStalledReason

@JvmField
var sFailedDoubleReflection = false
@JvmField
var sFailedReflection = false
@JvmField
var sGetHistoricalEventTimeNanoMethod: Method? = null
@JvmField
var sGetTimeNanoMethod: Method? = null
fun map(
    k1: String?, v1: String?,
    k2: String?, v2: String?,
    k3: String?, v3: String?,
    k4: String?, v4: String?,
    k5: String?, v5: String?,
    k6: String?, v6: String?,
    k7: String?, v7: String?
): ArrayMap<String?, String?> {
    // A capacity of 9 fits the seven pairs plus the two fixed entries. Later puts replace earlier
    // ones, so a k7 of "pt" overrides "PT", while "zh" is always "CN".
    return ArrayMap<String?, String?>(9).apply {
        put(k1, v1); put(k2, v2); put(k3, v3); put(k4, v4); put(k5, v5); put(k6, v6); put(
        "pt",
        "PT"
    ); put(
        k7,
        v7
    ); put("zh", "CN")
    }
}

@Composable
fun WordInflectionVerbRomaniansUi(
    item: WordInflectionUiWrapperVerb,
    urlCommandDispatcher: `CrossfadeKt$Crossfade$5$1$alpha$2`
) {
    val verb = remember { item.item }
    YandexTheme {
        ButtonContent(
            item = item,
            headword = verb,
            commandDispatcher = urlCommandDispatcher
        )
    }
}

@JvmName("_access\$getExtension")
fun getExtension(base: DivBase): DivExtension? {
    // Only the first matching extension is returned. The result is null when there are no
    // extensions or none matches.
    return base.extensions?.firstOrNull { it.id == "state_switch_with_progress_bar" }
}

fun appendAlternativeParsingImpl(
    builder: AbstractDateTimeFormatBuilder,
    alternatives: Array<out AbstractDateTimeFormatBuilder.() -> Unit>,
    mainBuilder: AbstractDateTimeFormatBuilder.() -> Unit
) {
    // Each alternative is built in its own empty builder, so its structures are never added to
    // builder directly.
    val others = alternatives.map {
        ConcatenatedFormatStructure(
            builder.createEmpty().apply(it).actualBuilder.mCancelables
        )
    }
    builder.actualBuilder.add(
        AlternativesParsingFormatStructure(
            ConcatenatedFormatStructure(
                builder.createEmpty().apply(mainBuilder).actualBuilder.mCancelables
            ),
            others
        )
    )
}

fun appendOptionalImpl(
    builder: AbstractDateTimeFormatBuilder,
    some: String,
    block: AbstractDateTimeFormatBuilder.() -> Unit
) {
    with(builder.actualBuilder) {
        // The block is applied to a fresh empty builder, and only the resulting structure is added
        // here.
        add(
            OptionalFormatStructure(
                some,
                ConcatenatedFormatStructure(
                    builder.createEmpty().apply(block).actualBuilder.mCancelables
                )
            )
        )
    }
}

fun build(builder: AbstractDateTimeFormatBuilder): CachedFormatStructure {
    return CachedFormatStructure(builder.actualBuilder.mCancelables)
}

fun chars(builder: AbstractDateTimeFormatBuilder, value: String) {
    builder.actualBuilder.add(ConstantFormatStructure(value))
}

fun getEventTimeNanos(motionEvent: MotionEvent): Long {
    return if (Build.VERSION.SDK_INT >= 34) {
        motionEvent.eventTimeNanos
    } else if (!sFailedReflection) {
        // Before API 34 the nanosecond time is only reachable through a hidden method.
        try {
            // The Method lookup is cached in a global so it runs once per process.
            if (sGetTimeNanoMethod == null) {
                sGetTimeNanoMethod =
                    MotionEvent::class.java.getMethod("getEventTimeNano")
            }
            val result: Any = sGetTimeNanoMethod!!.invoke(motionEvent)
            result as Long
        } catch (e: IllegalAccessException) {
            TraceEvent.instant("MotionEventUtils::getEventTimeNano error", e.toString())
            // Once set, every later call skips reflection and uses the millisecond fallback.
            sFailedReflection = true
            // The fallback converts milliseconds to nanoseconds, so 5 ms becomes 5,000,000 ns and
            // sub-millisecond precision is lost.
            motionEvent.eventTime * 1000000L
        } catch (e: NoSuchMethodException) {
            TraceEvent.instant("MotionEventUtils::getEventTimeNano error", e.toString())
            sFailedReflection = true
            motionEvent.eventTime * 1000000L
        } catch (e: InvocationTargetException) {
            TraceEvent.instant("MotionEventUtils::getEventTimeNano error", e.toString())
            sFailedReflection = true
            motionEvent.eventTime * 1000000L
        }
    } else {
        motionEvent.eventTime * 1000000L
    }
}

fun getHistoricalEventTimeNanos(motionEvent: MotionEvent): Long {
    return if (Build.VERSION.SDK_INT >= 34) {
        // Only history index 0, the oldest historical sample, is read. The same index is used in
        // every branch.
        motionEvent.getHistoricalEventTimeNanos(0)
    } else if (!sFailedDoubleReflection) {
        // The hidden method is looked up through reflection on getDeclaredMethod itself.
        try {
            if (sGetHistoricalEventTimeNanoMethod == null) {
                val method = Class::class.java.getDeclaredMethod(
                    "getDeclaredMethod",
                    *arrayOf(
                        String::class.java,
                        Array<Class<*>>::class.java
                    )
                ).invoke(
                    motionEvent.javaClass,
                    *arrayOf<Any>(
                        "getHistoricalEventTimeNano",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                ) as Method
                // The method is not public, so it must be made accessible before it can be
                // invoked.
                method.isAccessible = true
                sGetHistoricalEventTimeNanoMethod = method
            }
            sGetHistoricalEventTimeNanoMethod!!.invoke(
                motionEvent,
                *arrayOf<Any>(Integer.valueOf(0))
            ) as Long
        } catch (e: Exception) {
            TraceEvent.instant(
                "MotionEventUtils::getHistoricalEventTimeNanos error",
                e.toString()
            )
            sFailedDoubleReflection = true
            motionEvent.getHistoricalEventTime(0) * 1000000L
        }
    } else {
        motionEvent.getHistoricalEventTime(0) * 1000000L
    }
}

fun map(
    k1: Any?, v1: Any?,
    k2: Any?, v2: Any?,
    k3: Any?, v3: Any?,
    k4: Any?, v4: Any?,
    k5: Any?, v5: Any?,
    k6: Any?, v6: Any?,
    k7: Any?, v7: Any?,
    k8: Any?, v8: Any?,
    k9: Any?, v9: Any?,
    k10: Any?, v10: Any?
): ArrayMap<Any?, Any?> {
    // A capacity of 10 matches the ten pairs. When two keys are equal, the later value wins.
    return ArrayMap<Any?, Any?>(10).apply {
        put(k1, v1); put(k2, v2); put(k3, v3); put(k4, v4); put(
        k5,
        v5
    ); put(k6, v6); put(k7, v7); put(k8, v8); put(k9, v9); put(k10, v10)
    }
}

fun DefaultEventData?.orEmpty(): DefaultEventData {
    // A null receiver yields a new instance on every call.
    return this ?: DefaultEventData()
}

@Throws(EOFException::class)
fun ByteReadPacket.readAvailable(
    destination: ByteArray,
    offset: Int,
    length: Int
): Int {
    var destOffset = offset
    var remaining = length
    var buffer = prepareReadFirstHead(1)
    if (buffer != null) {
        do {
            val current = buffer!!
            var successful = false
            try {
                val srcSize = current.writePosition - current.readPosition
                val size = minOf(remaining, srcSize)
                current.readFully(destination, destOffset, size)
                remaining -= size
                destOffset += size
                successful = true
            } finally {
                // If the copy throws, the current head is still completed in the else branch so it
                // is released. After a successful copy, the next head is fetched only while bytes
                // are still wanted.
                if (successful) {
                    if (remaining > 0) {
                        buffer = this.prepareReadNextHead(current)
                    } else {
                        this.completeReadHead(current)
                        buffer = null
                    }
                } else {
                    this.completeReadHead(current)
                }
            }
        } while (buffer != null)
    }
    // Returns the number of bytes copied, which is 0 when no head is available. It can be less
    // than length when the packet runs short.
    return length - remaining
}

fun Input.readAvailable(
    destination: Memory,
    offset: Long,
    length: Long
): Long {
    var destOffset = offset
    var remaining = length
    var buffer = prepareReadFirstHead(1)
    if (buffer != null) {
        do {
            val current = buffer!!
            var successful = false
            try {
                val srcSize =
                    current.writePosition - current.readPosition
                // size is at most remaining, so the toInt conversion stays in range even when
                // length exceeds Int.MAX_VALUE.
                val size = minOf(remaining, srcSize.toLong()).toInt()
                val readPosition = current.readPosition.toLong()
                val sizeLong = size.toLong()
                // These checks run before the Int conversions below, so an oversized position
                // fails with a named argument instead of being truncated.
                if (readPosition >= Int.MAX_VALUE) failLongToIntConversion(readPosition, "offset")
                if (sizeLong >= Int.MAX_VALUE) failLongToIntConversion(sizeLong, "length")
                if (destOffset >= Int.MAX_VALUE) failLongToIntConversion(destOffset, "destinationOffset")
                current.memory.copyTo(
                    destination,
                    readPosition.toInt(),
                    sizeLong.toInt(),
                    destOffset.toInt()
                )
                // Advancing the read position here makes the head count as consumed when it is
                // completed or replaced.
                current.discardExact(size)
                remaining -= size.toLong()
                destOffset += size.toLong()
                successful = true
            } finally {
                if (successful) {
                    if (remaining > 0) {
                        buffer = this.prepareReadNextHead(current)
                    } else {
                        this.completeReadHead(current)
                        buffer = null
                    }
                } else {
                    this.completeReadHead(current)
                }
            }
        } while (buffer != null)
    }
    val result = length - remaining
    // -1 means end of input with nothing copied. 0 means nothing was copied but more input may
    // still arrive.
    return if (result == 0L && this.endOfInput) {
        -1
    } else {
        result
    }
}

fun record(userAction: String?) {
    val recorder = UmaRecorderHolder.sRecorder
    val elapsed: Long = SystemClock.elapsedRealtime()
    // ReentrantReadWriteLock cannot upgrade a read lock to a write lock, so the read lock is
    // released before the write lock is taken further down.
    val lock = recorder.lock as ReentrantReadWriteLock
    lock.readLock().lock()
    try {
        val evaluator = recorder.evaluator as UserActionRecorder?
        if (evaluator != null) {
            evaluator.recordUserAction(elapsed, userAction)
            return
        }
    } finally {
        lock.readLock().unlock()
    }
    // No evaluator yet: buffer the action (up to 256) or count it as dropped.
    lock.writeLock().lock()
    try {
        // The evaluator is checked again because another thread may have set it between releasing
        // the read lock and taking the write lock.
        val evaluator = recorder.evaluator as UserActionRecorder?
        if (evaluator == null) {
            // At most 256 actions are buffered; each action past that only increments droppedCount
            // and is lost.
            if ((recorder.pendingActions as ArrayList<Any?>).size < 256) {
                (recorder.pendingActions as ArrayList<Any?>).add(
                    CachingUmaRecorder.UserAction(
                        userAction,
                        elapsed
                    )
                )
                return
            }
            recorder.droppedCount++
            return
        }
        // Taking the read lock while still holding the write lock downgrades the lock, so the
        // evaluator cannot be cleared before the call below runs under the read lock alone.
        lock.readLock().lock()
    } finally {
        lock.writeLock().unlock()
    }
    try {
        (recorder.evaluator as UserActionRecorder).recordUserAction(elapsed, userAction)
    } finally {
        lock.readLock().unlock()
    }
}

fun StalledReason.toLoggingStalledReason(): LoggingStalledReason {
    return when (this) {
        StalledReason.INIT -> LoggingStalledReason.INIT
        StalledReason.SEEK -> LoggingStalledReason.SEEK
        StalledReason.VIDEO_TRACK_CHANGE -> LoggingStalledReason.VIDEO_TRACK_CHANGE
        StalledReason.SET_SOURCE -> LoggingStalledReason.SET_SOURCE
        StalledReason.RECOVER -> LoggingStalledReason.RECOVER
        StalledReason.LIVE_EDGE -> LoggingStalledReason.LIVE_EDGE
        StalledReason.OTHER -> LoggingStalledReason.OTHER
        StalledReason.AD_START -> LoggingStalledReason.AD_START
        StalledReason.AD_END -> LoggingStalledReason.AD_END
    }
}
