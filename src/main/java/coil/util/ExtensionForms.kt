/*
 * Lets Kotlin code call flow, coroutine, locale, float and message-result helpers with receiver or
 * top-level syntax, while Java sees them as statics of ExtensionFormsKt. No logic lives here, so
 * behaviour changes belong in the companion functions. Any pair whose JVM signatures would
 * coincide carries its own JvmName.
 */
@file:JvmName("ExtensionFormsKt")

package coil.util

import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Result
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The Kotlin forms, as extensions and top-level functions, of helpers that _Lifecycles and
// _FileSystems hold in their companion objects; each forwards to the companion's function.

fun <A, B, R> Flow<A>.withLatestFrom(other: Flow<B>, transform: suspend (A, B) -> R): Flow<R> =
    _Lifecycles.withLatestFrom(this, other, transform)

fun CoroutineScope.launchNamed(
    name: String,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = _Lifecycles.launchNamed(this, name, context, block)

fun isRussianLocale(): Boolean = _Lifecycles.isRussianLocale()

fun areFloatsEqual(first: Float, second: Float): Boolean = _FileSystems.areFloatsEqual(first, second)

/**
 * EffectData appears only in the result type, so it comes from the expected Result type or from an
 * explicit type argument.
 */
fun <MessageData : Any, EffectData : Any> MessageData.withNoEffect(): Result<MessageData, EffectData?> =
    _FileSystems.withNoEffect(this)

/**
 * An extension compiles to a static that takes its receiver first, so without this name it would
 * clash on the JVM with the extension above.
 */
@JvmName("withNoEffectOf")
fun <MessageData : Any, EffectData : Any> withNoEffect(msgData: MessageData): Result<MessageData, EffectData?> =
    _FileSystems.withNoEffect(msgData)

fun <MessageData : Any, EffectData : Any> MessageData.withEffect(
    effect: suspend FlowCollector<EffectData?>.() -> Unit,
): Result<MessageData, EffectData?> = _FileSystems.withEffect(this, effect)

@JvmName("withEffectOf")
fun <MessageData : Any, EffectData : Any> withEffect(
    msgData: MessageData,
    effect: suspend FlowCollector<EffectData?>.() -> Unit,
): Result<MessageData, EffectData?> = _FileSystems.withEffect(msgData, effect)

/**
 * The spread operator passes each effect on as a vararg element, and calling with none passes an
 * empty array.
 */
fun <MessageData : Any, EffectData : Any> withEffects(
    msgData: MessageData,
    vararg effects: Effect<EffectData?>,
): Result<MessageData, EffectData?> = _FileSystems.withEffects(msgData, *effects)
