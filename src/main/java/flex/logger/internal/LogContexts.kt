package flex.logger.internal

import flex.logger.FlexLogTag
import flex.logger.LogContextValue
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Log contexts by log context id; shared with [LogUtilsKt]. */
@Suppress("UNCHECKED_CAST")
val logContextStorage: ConcurrentHashMap<Any, Lazy<Map<String, LogContextValue>>>
    get() = LogUtilsKt.logContextStorage as ConcurrentHashMap<Any, Lazy<Map<String, LogContextValue>>>

/** Tags by log context id; shared with [LogUtilsKt]. */
@Suppress("UNCHECKED_CAST")
val logContextTags: ConcurrentHashMap<Any, List<*>>
    get() = LogUtilsKt.logContextTags as ConcurrentHashMap<Any, List<*>>

/** Entries held back by log context id until they may be logged; shared with [LogUtilsKt]. */
val pendingLogs: PendingLogsStorage get() = LogUtilsKt.pendingLogs

/** A context of the given pairs, built when first read; pairs that are null are left out. */
fun logContext(vararg pairs: Pair<String, Any?>?): Lazy<Map<String, LogContextValue>> = lazy {
    pairs.filterNotNull().associate { (key, value) -> key to LogContextValue.StringValue(value.toString()) }
}

fun logTags(vararg names: String): List<FlexLogTag> = names.map(::FlexLogTag)

/** Both contexts in one, built when first read; on a shared key [other] wins. */
operator fun Lazy<Map<String, LogContextValue>>?.plus(
    other: Lazy<Map<String, LogContextValue>>?,
): Lazy<Map<String, LogContextValue>> = lazy {
    this?.value.orEmpty() + other?.value.orEmpty()
}

/** The pair ([key], this), or null when this is null. */
@JvmName("toOrNullReceiver")
fun Any?.toOrNull(key: String): Pair<String, Any>? = this?.let { key to it }

/** The pair ([key], [value]), or null when [value] is null. */
fun toOrNull(value: Any?, key: String): Pair<String, Any>? = value?.let { key to it }

// shareLogContext and tryShareLogContext moved unchanged from com.yandex.util.Icons (all their
// callers are the flex engine's).
fun shareLogContext(fromContextReceiver: LogContextReceiver, toContextReceiver: LogContextReceiver) {
    if (fromContextReceiver.logger.logContextId == null) {
        // Creates an id on the source when it has none. The target's existing id is always
        // overwritten.
        fromContextReceiver.logger.logContextId = UUID.randomUUID().toString()
    }
    toContextReceiver.logger.logContextId = fromContextReceiver.logger.logContextId
}

/**
 * Returns target unchanged so calls can chain. Non-receivers pass through untouched.
 */
fun <T> tryShareLogContext(receiver: LogContextReceiver, target: T): T {
    if (target is LogContextReceiver) {
        shareLogContext(receiver, target)
    }
    return target
}
