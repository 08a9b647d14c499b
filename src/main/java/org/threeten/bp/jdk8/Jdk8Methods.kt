/*
 * Gathers unrelated top-level helpers into one JVM multifile facade: overflow-checked Int and Long
 * arithmetic with floor division and modulus, forwarders to the polymorphic serializer lookup of
 * kotlinx.serialization, a deep copier for JSON-like values, a Closeable tied to a coroutine job,
 * push-click logging and a builder for notification PendingIntents. The Compose functions make up
 * one stateless feedback screen. FeedbackDetailsScreen takes every checkbox state, the input text
 * and the button callbacks from its caller. It passes them down through the padding wrappers to
 * FeedbackCheckbox and FeedbackCheckboxUserInput, so an edit shows on screen only after the caller
 * recomposes with the new values. The arithmetic helpers throw ArithmeticException where plain
 * operators would wrap.
 */
@file:JvmMultifileClass
@file:JvmName("Jdk8MethodsApp")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package org.threeten.bp.jdk8

import J.N
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.yandex.yazeka.R
import flex.command.Command
import jason.statham.core.Cursor
import java.io.Closeable
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.findPolymorphicSerializer as libraryPolymorphicSerializer
import jason.statham.utils.JsonUtils
import org.chromium.base.Log
import org.chromium.chrome.browser.flags.ChromeFeatureList
import org.chromium.chrome.browser.flags.ChromeFeatureMap
import org.chromium.chrome.browser.notifications.NotificationIntentInterceptor
import org.chromium.chrome.browser.notifications.NotificationIntentInterceptorService
import org.chromium.components.browser_ui.notifications.NotificationMetadata
import org.chromium.components.cached_flags.CachedFlag
import ru.yandex.mt.compose.components.input.YandexInputText
import com.android.tools.r8.RecordTag
import androidx.compose.ui.unit.dp
import ru.yandex.mt.compose.components.`Space$L`
import ru.yandex.mt.compose.components.`Space$S`
import ru.yandex.mt.compose.components.`Space$Xs`
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.compose.ui.kit.theme.colorControlBg
import ru.yandex.mt.compose.ui.kit.theme.colorControlPlaceholder
import ru.yandex.mt.compose.ui.kit.theme.colorControlSecondaryBorder
import ru.yandex.mt.compose.ui.kit.theme.colorControlText
import ru.yandex.mt.compose.ui.kit.theme.colorTextPrimary
import ru.yandex.mt.compose.components.buttons.ButtonColorsConfig
import ru.yandex.mt.feedback.ui.FeedbackScreenLambda
import ru.yandex.mt.compose.components.buttons.YandexButton
import ru.yandex.video.player.ui.debug.compose.LocalPlayerDebugViewFlags
import ru.yandex.video.player.ui.debug.model.PlayerDebugViewFlags

/**
 * Looks up the deserializer by class name, which may be null. The call goes through the aliased
 * import libraryPolymorphicSerializer, so it reaches the kotlinx.serialization function and not
 * this same-named extension, which would recurse forever.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
    decoder: CompositeDecoder,
    klassName: String?
): DeserializationStrategy<T> = libraryPolymorphicSerializer(decoder, klassName)

/**
 * Picks the serializer from the runtime value being encoded, forwarding through the aliased import
 * for the same reason as the decoder overload.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
    encoder: Encoder,
    value: T
): SerializationStrategy<T> = libraryPolymorphicSerializer(encoder, value)

/**
 * Subtracts one from the receiver and throws instead of wrapping past Int.MIN_VALUE.
 */
fun Int.safeSubtract(): Int {
    val `val` = this - 1
    // Overflow needs the two operands to differ in sign and the result's sign to differ from the
    // receiver's. Only Int.MIN_VALUE meets both: MIN_VALUE - 1 wraps to MAX_VALUE. For 0 the
    // result is -1, but 0 xor 1 is positive, so nothing is thrown.
    if ((this xor `val`) < 0 && (this xor 1) < 0) { // subtraction overflows
        throw ArithmeticException("Subtraction overflows an int: $this - 1")
    }
    return `val`
}

/**
 * Multiplies two values throwing an exception on overflow.
 *
 * @param val2 the second value
 * @return the new total
 * @throws ArithmeticException if the value is too big or too small
 */
infix fun Long.safeMultiply(val2: Long): Long {
    // Multiplying by 1 or 0 can never overflow, so those cases skip the check.
    return when (val2) {
        1L -> this
        0L -> 0L
        else -> {
            // The product is kept only if dividing it by val2 gives back the receiver. The
            // division test alone misses MIN_VALUE * -1: that product wraps to MIN_VALUE, and
            // MIN_VALUE / -1 also wraps to MIN_VALUE, so both sign orders are rejected explicitly.
            // A receiver of 1 or 0 is accepted before any division takes place.
            if (
                this == 1L ||
                this == 0L ||
                (this * val2).let { it / val2 == this && (this != Long.MIN_VALUE || val2 != -1L) && (val2 != Long.MIN_VALUE || this != -1L) }
            ) {
                this * val2
            } else {
                throw ArithmeticException("Multiplication overflows a long: $this * $val2")
            }
        }
    }
}

/**
 * Adds two longs and throws instead of wrapping.
 */
infix fun Long.safeAdd(val2: Long): Long {
    val `val` = this + val2
    // An addition overflows only when both operands have the same sign and the sum's sign differs
    // from it. For example, Long.MAX_VALUE + 1 wraps to MIN_VALUE: the operands are both
    // non-negative, the result is negative, so it throws.
    if ((this xor `val`) < 0 && this xor val2 >= 0) { // val has changed sign
        throw ArithmeticException("Addition overflows a long: $this + $val2")
    }
    return `val`
}

/**
 * Logs a push-notification button press from the notification's extras, doing nothing when the
 * bundle is null.
 */
@Suppress("DEPRECATION")
fun tryLogPushButtonClick(extras: Bundle?) {
    if (extras != null) {
        val pushId = extras.getString("EXTRA_PUSH_ID");
        val pushType = extras.getString("EXTRA_PUSH_TYPE");
        val buttonId = extras.getString("EXTRA_PUSH_BUTTON_ID");
        // Read with a default of false, so a missing key counts as false.
        val isPlatformNoti = extras.getBoolean("EXTRA_NET_ICON", false);
        // Only presses that carry a button id are logged. The push id and type may still be null
        // when passed on.
        if (buttonId != null) {
            Command.getLogsProvider().logPushButtonClicked(pushId, pushType, buttonId, isPlatformNoti);
        }
    }
}

/**
 * Multiplies a long by an Int receiver, throwing on overflow.
 */
infix fun Int.safeMultiply(val2: Long): Long {
    return when (this) {
        -1 -> {
            // Negating Long.MIN_VALUE has no positive counterpart and would wrap back to itself,
            // so -1 is handled separately.
            if (val2 == Long.MIN_VALUE) {
                throw ArithmeticException("Multiplication overflows a long: $val2 * $this")
            }
            -val2
        }
        0 -> 0L
        1 -> val2
        else -> {
            // Here the receiver is neither -1, 0 nor 1, so dividing the product back is a sound
            // check. For 2 and Long.MAX_VALUE the product wraps to -2, -2 / 2 = -1 differs from
            // MAX_VALUE, and it throws.
            val total = val2 * this
            val safeMulti = total / this
            if (safeMulti != val2) {
                throw ArithmeticException("Multiplication overflows a long: $val2 * $this")
            } else {
                total
            }
        }
    }
}

/** Compares two longs.  */
fun compareLongs(left: Long, right: Long): Int =
    left.compareTo(right)

/**
 * Subtracts two longs, throwing instead of wrapping.
 */
infix fun Long.safeSubtract(val2: Long): Long {
    val `val` = this - val2
    // A subtraction overflows only when the operands differ in sign and the result's sign differs
    // from the receiver's. Long.MIN_VALUE - 1 gives MAX_VALUE: the signs differ and the result
    // flipped, so it throws.
    if ((this xor `val`) < 0 && this xor val2 < 0) { // subtraction overflows
        throw ArithmeticException("Subtraction overflows a long: $this - $val2")
    }
    return `val`
}

/**
 * Narrows to Int only when the value lies in the Int range, so toInt never truncates here.
 */
fun Long.safeToInt(): Int {
    if (this > Int.MAX_VALUE || this < Int.MIN_VALUE) {
        throw ArithmeticException("Calculation overflows an int: $this")
    }
    return this.toInt()
}

/**
 * Stateless: all four checkbox states and the text come in as parameters, and changes go out only
 * through the callbacks.
 */
@Composable
fun FeedbackDetailsScreen(
    isPreFeedback: Boolean,
    isChecked1: Boolean,
    isChecked2: Boolean,
    isChecked3: Boolean,
    text: String,
    onCheckbox1: (Boolean) -> Unit,
    onCheckbox2: (Boolean) -> Unit,
    onCheckbox3: (Boolean) -> Unit,
    onInputText: (String) -> Unit,
    onButton1PreFeedback: () -> Unit,
    onButton2PreFeedback: () -> Unit,
    onButton3PreFeedback: () -> Unit,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .nestedScroll(
            connection = rememberNestedScrollInteropConnection(),
            dispatcher = remember { NestedScrollDispatcher() }
        )
        .verticalScroll(rememberScrollState())
        .padding(vertical = `Space$L`.dp20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The outer Column already pads vertically, so each child adds its own horizontal padding.
    Text(
        modifier = Modifier
            .padding(horizontal = `Space$L`.dp20.dp),
        text = stringResource(R.string.mt_ui_feedback_details_title),
        color = YandexTheme.colors.colorTextPrimary,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = YandexTheme.textStyles.Xl,
    )
    Spacer(Modifier.height(`Space$Xs`.dp8.dp))
    Text(
        modifier = Modifier
            .padding(horizontal = `Space$L`.dp20.dp),
        text = stringResource(R.string.mt_ui_feedback_details_message),
        color = YandexTheme.colors.colorTextPrimary,
        textAlign = TextAlign.Center,
        style = YandexTheme.textStyles.S,
    )
    Spacer(Modifier.height(`Space$L`.dp20.dp))
    FeedbackCheckboxFillMaxWidthWithPaddings(
        checked = isChecked1,
        onCheckedChange = onCheckbox1,
        label = stringResource(R.string.mt_ui_feedback_details_option_not_all_text_translated)
    )
    FeedbackCheckboxFillMaxWidthWithPaddings(
        checked = isChecked2,
        onCheckedChange = onCheckbox2,
        label = stringResource(R.string.mt_ui_feedback_details_option_wrong_translation)
    )
    FeedbackCheckboxFillMaxWidthWithPaddings(
        checked = isChecked3,
        onCheckedChange = onCheckbox3,
        label = stringResource(R.string.mt_ui_feedback_details_option_bad_readability)
    )
    // This checkbox is not stored anywhere. It is shown checked exactly when the entered text is
    // not blank.
    FeedbackCheckboxUserInputFillMaxWidthWithPaddings(
        Modifier,
        checked = text.isNotBlank(),
        onInputText = onInputText,
        text = text,
        label = stringResource(R.string.mt_ui_feedback_details_user_answer_hint)
    )
    Spacer(Modifier.height(`Space$L`.dp20.dp))
    // In pre-feedback mode the buttons use onButton1PreFeedback and onButton3PreFeedback;
    // otherwise they use onButton1PreFeedback and onButton2PreFeedback. So one of the second and
    // third callbacks always goes unused.
    if (isPreFeedback) {
        ButtonsWithPreFeedback(
            onButton1PreFeedback, onButton3PreFeedback
        )
    } else {
        ButtonsWithChangingOfRating(onButton1PreFeedback, onButton2PreFeedback)
    }
}

/**
 * Stacks a full-width primary button over a Ghost-styled one, 12 dp apart.
 */
@Composable
fun ButtonsWithPreFeedback(onButton1: () -> Unit, onButton2: () -> Unit) {
    YandexButton(
        onClick = onButton1,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = `Space$L`.dp20.dp),
        content = FeedbackScreenLambda.sendWithFontSize
    )
    Spacer(Modifier.height(`Space$S`.dp12.dp))
    YandexButton(
        onClick = onButton2,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = `Space$L`.dp20.dp),
        colors = ButtonColorsConfig.Ghost,
        content = FeedbackScreenLambda.close
    )
}

/**
 * Same layout as ButtonsWithPreFeedback, but with different button contents from
 * FeedbackScreenLambda.
 */
@Composable
fun ButtonsWithChangingOfRating(onButton1: () -> Unit, onButton2: () -> Unit) {
    YandexButton(
        onClick = onButton1,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = `Space$L`.dp20.dp),
        content = FeedbackScreenLambda.sendPlain
    )
    Spacer(Modifier.height(`Space$S`.dp12.dp))
    YandexButton(
        onClick = onButton2,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = `Space$L`.dp20.dp),
        colors = ButtonColorsConfig.Ghost,
        content = FeedbackScreenLambda.changeRate
    )
}

/**
 * Wraps FeedbackCheckbox with full width, 8 dp start padding and 20 dp end padding, applied after
 * any caller modifier.
 */
@Composable
fun FeedbackCheckboxFillMaxWidthWithPaddings(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    FeedbackCheckbox(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = `Space$Xs`.dp8.dp,
                end = `Space$L`.dp20.dp
            ),
        checked = checked,
        onCheckedChange = onCheckedChange,
        label = label,
    )
}

/**
 * Gives the text-input row the same full width and 8 dp start and 20 dp end padding as the plain
 * checkbox rows.
 */
@Composable
fun FeedbackCheckboxUserInputFillMaxWidthWithPaddings(
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    checked: Boolean,
    onInputText: (String) -> Unit
) {
    FeedbackCheckboxUserInput(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = `Space$Xs`.dp8.dp,
                end = `Space$L`.dp20.dp
            ),
        checked = checked,
        onInputText = onInputText,
        text = text,
        label = label,
    )
}

/**
 * A checkbox with a label that can be toggled by tapping anywhere on the row as well as on the box
 * itself.
 */
@Composable
fun FeedbackCheckbox(
    modifier: Modifier,
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // clickable sits before the caller's modifier, so the padding added by the wrapper lies inside
    // the click area. A row tap reports the negated current state, and the caller decides the new
    // value.
    Row(
        modifier = Modifier.clickable { onCheckedChange(!checked) }.then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box reports its own taps through the same callback, so both tap targets lead to the
        // same state change.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = YandexTheme.colors.colorControlBg,
                uncheckedColor = YandexTheme.colors.colorControlSecondaryBorder,
                checkmarkColor = YandexTheme.colors.colorControlText
            ),
        )
        Text(
            text = label,
            color = YandexTheme.colors.colorTextPrimary,
            fontSize = 14.sp,
            fontFamily = YandexTheme.fonts.yaDisplay,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A checkbox next to a text field. Its checked state comes from the caller and only reflects the
 * text.
 */
@Composable
fun FeedbackCheckboxUserInput(
    modifier: Modifier,
    text: String,
    label: String,
    checked: Boolean,
    onInputText: (String) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The empty handler makes taps on the box do nothing, so the text alone decides whether it
        // shows as checked.
        Checkbox(
            checked = checked,
            onCheckedChange = {},
            colors = CheckboxDefaults.colors(
                checkedColor = YandexTheme.colors.colorControlBg,
                uncheckedColor = YandexTheme.colors.colorControlSecondaryBorder,
                checkmarkColor = YandexTheme.colors.colorControlText
            ),
        )
        // Every keystroke goes to onInputText. The field shows the caller's text, not local state,
        // so it stays in sync only if the caller feeds the new value back.
        YandexInputText(
            onValueChange = onInputText,
            text = text,
            placeholderText = label,
            textStyle = YandexTheme.textStyles.M.copy(color = YandexTheme.colors.colorTextPrimary),
            labelTextStyle = YandexTheme.textStyles.M.copy(color = YandexTheme.colors.colorControlPlaceholder),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = true,
                imeAction = ImeAction.Done
            )
        )
    }
}

/**
 * Deep-copies a JSON-like tree. Strings, Longs and Doubles are immutable and returned as is, while
 * lists and maps are rebuilt recursively.
 */
fun cloneCloneValue(clonedValue: Any?): Serializable =
    when {
        clonedValue is String -> clonedValue
        clonedValue is Long -> clonedValue
        clonedValue is Double -> clonedValue
        // Each element is cloned recursively, so a nested list or map is copied rather than
        // shared.
        clonedValue is List<*> -> ArrayList<Serializable>().apply {
            clonedValue.forEach { add(cloneCloneValue(it)) }
        }
        // A LinkedHashMap keeps the source map's iteration order.
        clonedValue is Map<*, *> -> {
            LinkedHashMap<String, Serializable>()
                .apply {
                    // Every key must be a String. Any other key fails the cast with a
                    // ClassCastException before anything is put.
                    clonedValue.entries.forEach { (key, value) ->
                        key as String
                        put(key, cloneCloneValue(value))
                    }
                }
        }

        else -> throw RecordTag.argumentError(
            "Function \"clone\" is not defined for " + JsonUtils.stringify(clonedValue)
        )
    }

/**
 * Creates a closeable for a scope whose job is still active.
 * Returns null when the scope has no job or its job is already completed or cancelled.
 */
fun createCloseable(scope: CoroutineScope, factory: () -> Closeable): Closeable? {
    // The watcher below runs on the main dispatcher, so close is called on the main thread.
    val dispatcher = Dispatchers.Main
    // A scope without a Job has no lifetime to follow, so no closeable is created.
    val job = scope.coroutineContext[Job] ?: return null
    if (!job.isCompleted && !job.isCancelled) {
        // The factory is only called once the job is known to be active, so nothing is created and
        // leaked for a finished scope.
        val closeable = factory()
        // GlobalScope with NonCancellable keeps the watcher alive after the scope is cancelled, so
        // the finally block still runs close.
        GlobalScope.launch(NonCancellable + dispatcher) {
            // The closeable lives as long as the scope's job: it is closed once the job ends.
            try {
                job.join()
            } finally {
                closeable.close()
            }
        }
        return closeable
    }
    return null
}

/**
 * Throws a NullPointerException whose message is the given name followed by " must not be null".
 * It returns Unit, so callers still hold the nullable reference.
 */
fun <T> requireNonNull(reference: T?, message: String) {
    if (reference == null) throw NullPointerException(
        message + " must not be null"
    )
}

/**
 * Obtains the floor division result of two longs.
 *
 *
 * This returns `floor(x / y)`.
 *
 * @param val1 the first value
 * @param val2 the second value
 * @return the floor division result
 */
fun floorDiv(val1: Long, val2: Long): Long {
    // Plain division truncates toward zero, which matches floor only when the dividend is
    // non-negative and the divisor positive.
    return when {
        val1 >= 0 -> val1 / val2
        else -> (val1 + 1) / val2 - 1
    }
}

/** Returns the floor modulus of [right] by the divisor [left]. */
fun floorMod(left: Int, right: Long): Int {
    // left is the divisor and right the dividend, the reverse of the parameter order.
    val divisor = left.toLong()
    // Kotlin's % takes the dividend's sign, so adding the divisor and taking the remainder again
    // yields a non-negative result for a positive divisor. For right = -7 and left = 3: -7 % 3 =
    // -1, then (-1 + 3) % 3 = 2. The result is smaller than the Int divisor, so toInt cannot
    // truncate it.
    return ((right % divisor + divisor) % divisor).toInt()
}

/**
 * Reads the flags from the composition local, so the caller gets whatever the nearest provider
 * above it supplied.
 */
@Composable
fun getPlayerDebugViewFlags(): PlayerDebugViewFlags =
    LocalPlayerDebugViewFlags.current

/**
 * Wraps a notification's target PendingIntent in one that first goes to
 * NotificationIntentInterceptor as a service, broadcast receiver or trampoline activity, carrying
 * the original intent and the notification's metadata as extras.
 */
fun createInterceptPendingIntent(
    intentType: Int,
    actionType: Int,
    notificationEntry: NotificationMetadata,
    pendingIntent: Cursor?
): PendingIntent {
    // The cursor's text is taken as the wrapped PendingIntent and its count as the flags of the
    // result.
    val activityPendingIntent = pendingIntent?.run {
        (text as PendingIntent?) to count
    }
    // Without a cursor there is no wrapped intent and the flags fall back to FLAG_IMMUTABLE.
    val (pending, baseFlags) = activityPendingIntent ?: (null to PendingIntent.FLAG_IMMUTABLE)
    // Only actionType 30 can pick the service path, and then only if the native feature lookup
    // returns true for the given feature and parameter. Its default is false.
    val useServiceIntent = if (actionType == 30) {
        @Suppress("UNUSED_VARIABLE")
        val translucentTrampolineFlag: CachedFlag = ChromeFeatureList.sForceTranslucentNotificationTrampoline
        val featureMap = ChromeFeatureMap.sInstance
        // The native map pointer is fetched lazily on first use and cached on the shared
        // ChromeFeatureMap instance.
        if (featureMap.mNativeMapPtr == 0L) {
            featureMap.mNativeMapPtr = featureMap.getNativeMap()
        }
        N.MR5ZSvGM(featureMap.mNativeMapPtr, "NotificationOneTapUnsubscribe", "use_service_intent", false)
    } else {
        false
    }
    // Intent type 2 and the listed action types go through a broadcast receiver. Because 30 is
    // listed, the service path also has useBroadcastIntent set.
    val useBroadcastIntent = intentType == 2 || actionType == 30 || actionType == 31 || actionType == 33 ||
            actionType == 32 || actionType == 34 || actionType == 35 || actionType == 38 || actionType == 39 ||
            actionType == 40
    val context = Log.sApplicationContext

    // The service is checked first, so it wins whenever it is chosen, even though
    // useBroadcastIntent is true as well.
    val intent: Intent = when {
        useServiceIntent -> {
            Intent(context, NotificationIntentInterceptorService::class.java)
        }

        useBroadcastIntent -> {
            Intent(context, NotificationIntentInterceptor.Receiver::class.java)
        }

        else -> {
            Intent(context, NotificationIntentInterceptor.TrampolineActivity::class.java)
        }
    }

    // The interceptor's fixed action, with the extras below, lets the receiving side recover which
    // notification and action fired.
    intent.action = "notifications.NotificationIntentInterceptor.INTENT_ACTION"
    intent.putExtra("notifications.NotificationIntentInterceptor.EXTRA_PENDING_INTENT", pending)
    intent.putExtra("notifications.NotificationIntentInterceptor.EXTRA_INTENT_TYPE", intentType)
    val notificationId = notificationEntry.id
    val notificationType = notificationEntry.type
    val notificationTag = notificationEntry.tag
    intent.putExtra("notifications.NotificationIntentInterceptor.EXTRA_NOTIFICATION_ID", notificationId)
    intent.putExtra("notifications.NotificationIntentInterceptor.EXTRA_NOTIFICATION_TAG", notificationTag)
    intent.putExtra("notifications.NotificationIntentInterceptor.EXTRA_NOTIFICATION_TYPE", notificationType)
    // The creation time is stamped when this PendingIntent is built, not when it fires.
    intent.putExtra("notifications.NotificationIntentInterceptor.EXTRA_CREATE_TIME", System.currentTimeMillis())

    // The action type extra is only attached when intentType is 1.
    if (intentType == 1) {
        intent.putExtra("notifications.NotificationIntentInterceptor.EXTRA_ACTION_TYPE", actionType);
    }

    // Since every service-path call also sets useBroadcastIntent, FLAG_ACTIVITY_NO_USER_ACTION is
    // added only on the trampoline-activity path and only on Android S or later.
    val needsNoUserAction = !useBroadcastIntent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    if (needsNoUserAction) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
    }
    // This also marks the service-path intent, since it shares the broadcast condition.
    if (useBroadcastIntent) intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
    // Without a cursor the position counts as 0 in the request code.
    val position = pendingIntent?.position ?: 0
    // The request code mixes type, intent type, action, tag, id and position so that
    // distinct notifications and actions get distinct PendingIntents, because extras alone never
    // tell two otherwise equal intents apart. Int overflow simply wraps. With notificationType 1,
    // intentType 0, actionType -1, no tag, id 5 and position 0: (1*4+0)*42-1 = 167,
    // 167*31 = 5177, 5177*31+5 = 160492, 160492*31 = 4975252.
    val requestCode = ((((notificationType * 4 + intentType) * 42 + actionType) * 31 +
            (notificationTag?.hashCode() ?: 0)) * 31 + notificationId) * 31 + position

    // The PendingIntent factory matches the component chosen for the intent, and the flags from
    // the cursor are passed through unchanged.
    return when {
        useServiceIntent -> PendingIntent.getService(context, requestCode, intent, baseFlags)
        useBroadcastIntent -> PendingIntent.getBroadcast(context, requestCode, intent, baseFlags)
        else -> PendingIntent.getActivity(context, requestCode, intent, baseFlags)
    }
}
