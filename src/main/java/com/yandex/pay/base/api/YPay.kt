/*
 * Collects static helpers for several jobs: Compose pieces (a circular delete button, switch
 * colors, text spans, line-height math), conversion of payment errors into PaymentKitError,
 * scheduling on the UI thread through PostTask, JSON-to-collection conversion, context and
 * typeface adjustment, and hashed user-data storage. The UI-thread helpers share the mutable flag
 * sRespectTraits. When it is set, the caller's traits pass through toUiTraits; otherwise the fixed
 * traits 7 are used. The blocking variants wrap the work in a FutureTask, hand it to runOnUiThread
 * and wait on get. toList and toMap call each other to convert nested JSON.
 */
package com.yandex.pay.base.api

import com.yandex.browser.base.utils.`ThreadUtils$UIThreadHandlerHolder`
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.collection.ArrayMap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.exceptions.domerrors.DataError
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import androidx.navigation.Navigator
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.facebook.FacebookSdk
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.`UserDataStore$$ExternalSyntheticLambda0`
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.xplat.common.Kromise
import com.yandex.xplat.common.PollingFunctor
import com.yandex.xplat.common.PollingOptions
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.SettablePromise
import com.yandex.xplat.common.YSError
import com.yandex.xplat.payment.sdk.ExternalConvertibleError
import com.yandex.xplat.payment.sdk.ExternalError
import com.yandex.yazeka.R
import core.network.mapi.exception.MapiClientException
import flex.utils.android.isNetworkError
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.save as saveCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import org.chromium.base.Promise
import org.chromium.base.task.PostTask
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import kotlin.math.roundToInt

/**
 * Holds only a companion object, so every member is reached statically, and the JvmStatic and
 * JvmField annotations expose them as static members to Java callers.
 */
abstract class YPay {
  companion object {
    // Cut: AliceWebUiBottomSheetHandle now stands in com.yandex.browser.alice.webui.ui.AliceWebUiBottomSheetHandle.kt.

    @Composable
    @JvmStatic
    fun DeleteChatIcon(
      modifier: Modifier,
      enabled: Boolean,
      onClick: () -> Unit,
    ) {
      // The same circle shape clips both the 48 dp touch target and the 20 dp icon.
      val tmp0 = CircleShape
      val colors = LocalChatListThemeColors.current
      // The clip comes before background and clickable, so the rectangular background and the
      // bounded ripple are both cut to the circle. With enabled false, taps are ignored, but the
      // button is still drawn the same way.
      Box(
        modifier = modifier
          .size(48.dp)
          .clip(tmp0)
          .background(colors.backgroundAppliedControlSecondary, RectangleShape)
          .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            enabled = enabled,
            onClick = { onClick() }
          ),
        contentAlignment = Alignment.Center
      ) {
        // The tint reads the theme colors again through the composition local; this gives the same
        // object as colors above.
        Icon(
          painter = painterResource(R.drawable.ic_chatlist_delete_16_dp),
          contentDescription = stringResource(R.string.yazeka_chatlist_delete_chat_icon_description),
          modifier = Modifier
            .size(20.dp)
            .clip(tmp0),
          tint = LocalChatListThemeColors.current.textAndIconPrimary
        )
      }
    }

    /**
     * Disabled colors are composited over the surface so they are opaque. The track alpha is then
     * applied on top, for example 0.54 for a checked track; the material library builds them.
     */
    @Composable
    @JvmStatic
    fun colors(
      checkedThumbColor: Color = MaterialTheme.colors.secondaryVariant,
      checkedTrackColor: Color = checkedThumbColor,
      checkedTrackAlpha: Float = 0.54f,
      uncheckedThumbColor: Color = MaterialTheme.colors.surface,
      uncheckedTrackColor: Color = MaterialTheme.colors.onSurface,
      uncheckedTrackAlpha: Float = 0.38f,
      disabledCheckedThumbColor: Color = checkedThumbColor.copy(alpha = ContentAlpha.disabled)
        .compositeOver(MaterialTheme.colors.surface),
      disabledCheckedTrackColor: Color = checkedTrackColor.copy(alpha = ContentAlpha.disabled)
        .compositeOver(MaterialTheme.colors.surface),
      disabledUncheckedThumbColor: Color = uncheckedThumbColor.copy(alpha = ContentAlpha.disabled)
        .compositeOver(MaterialTheme.colors.surface),
      disabledUncheckedTrackColor: Color = uncheckedTrackColor.copy(alpha = ContentAlpha.disabled)
        .compositeOver(MaterialTheme.colors.surface),
    ): SwitchColors =
        SwitchDefaults.colors(
          checkedThumbColor,
          checkedTrackColor,
          checkedTrackAlpha,
          uncheckedThumbColor,
          uncheckedTrackColor,
          uncheckedTrackAlpha,
          disabledCheckedThumbColor,
          disabledCheckedTrackColor,
          disabledUncheckedThumbColor,
          disabledUncheckedTrackColor
        )

    /**
     * Maps a serialized DOM exception type to its credential exception; the credentials library
     * does that work. A type it doesn't know becomes a NoCredentialException.
     */
    @JvmStatic
    fun createFrom(`type`: String, errorMessage: String?): GetCredentialException =
        GetPublicKeyCredentialDomException.createFrom(`type`, errorMessage)

    /**
     * An error that can't convert itself becomes ExternalError(1, 1, null, null, message). Its
     * kind 1 gives ordinal 0 and source 1, and its trigger 1 gives event source 1. So every plain
     * error maps to PaymentKitError(1, 1, 0, null, null, message).
     */
    @JvmStatic
    fun from(ysError: YSError): PaymentKitError {
      val externalError = if (ysError is ExternalConvertibleError) {
        ysError.convertToExternalError()
      } else {
        ExternalError(1, 1, null, null, ysError.message)
      }
      // Kinds and triggers are stored as ordinal + 1
      val kindOrdinal = externalError.kind - 1
      // Several ordinals share source 1, and the rest map one to one onto fixed values. For
      // example, kind 6 gives ordinal 5 and source 8. Any ordinal outside 0..30 throws
      // NoWhenBranchMatchedException instead of producing an error.
      val errorSource = when (kindOrdinal) {
        0, 19, 24, 25, 26, 27, 28, 29, 30 -> 1
        1 -> 2
        2, 3 -> 3
        4 -> 4
        5 -> 8
        6 -> 9
        7 -> 10
        8 -> 11
        9 -> 12
        10 -> 13
        11 -> 14
        12 -> 15
        13 -> 16
        14 -> 17
        15 -> 18
        16 -> 19
        17 -> 20
        18 -> 5
        20 -> 7
        21 -> 6
        22 -> 22
        23 -> 27
        else -> throw NoWhenBranchMatchedException()
      }
      // Triggers 1 to 5 map to 1, 2, 3, 4 and 6. Any other trigger throws
      // NoWhenBranchMatchedException.
      val errorEvenSource =
          when (externalError.trigger - 1) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 6
        else -> throw NoWhenBranchMatchedException()
      }
      // The code, the status and the message pass through unchanged, and a null in any of them
      // stays null. The status becomes the originalMessage argument.
      val errorCode = externalError.code as Int?
      val originalMessage = externalError.status as String?
      val message = externalError.message as String?
      val cancelReason = when (kindOrdinal) {
        24 -> 2
        25 -> 1
        26 -> 3
        27 -> 4
        29 -> 5
        30 -> 6
        else -> 0
      }
      // The argument order is source, event source, cancel reason, code, original message,
      // message.
      return PaymentKitError(errorSource, errorEvenSource, cancelReason, errorCode, originalMessage, message)
    }

    /**
     * Traced through from, kind 21 gives ordinal 20 and source 7, and trigger 1 gives event source
     * 1. The cancel reason is 0, and "unavailable" arrives as the original message.
     */
    @JvmStatic
    fun googlePayUnavailable(): ExternalConvertibleError =
        ExternalConvertibleError(21, 1, null, "unavailable", "GooglePay is unavailable")

    /**
     * Fixed source 1, event source 1 and cancel reason 0, with no code or original message. The
     * given reason is quoted inside the message text.
     */
    @JvmStatic
    fun `internal`(internalMessage: String): PaymentKitError =
        PaymentKitError(
          1,
          1,
          0,
          null,
          null,
          "Internal error, can be used ONLY inside SDK. Reason: \"$internalMessage\""
        )

    /**
     * Relative URIs, opaque URIs such as "mailto:x" and URIs without a host all return false
     * before the host is checked.
     */
    @JvmStatic
    fun isTranslateUri(url: Uri?): Boolean {
      val uri = url ?: return false
      if (!uri.isAbsolute || !uri.isHierarchical) return false

      val host = uri.host ?: return false
      // Hosts are lowercased with Locale.US, so the comparison does not change under a locale with
      // special casing rules, such as Turkish. Four fixed hosts match exactly, and any host
      // starting with the translate prefix also matches.
      val hostIsTranslate =
          host.lowercase(Locale.US) == "ceviri.yandex.com.tr" ||
              host.lowercase(Locale.US) == "perevod.yandex.ru" ||
              host.lowercase(Locale.US) == "translate.ya.ru" ||
              host.lowercase(Locale.US).startsWith("translate.yandex.")
      if (!hostIsTranslate) return false

      // "/collections" and "/ocr" must match exactly, while the translator and dictionary paths
      // match as prefixes. For example, "/ocr" passes but "/ocr/x" does not, and "/translator/en"
      // passes.
      val path = uri.path?.lowercase(Locale.US) ?: return false
      return path.isEmpty() ||
          path == "/" ||
          path.startsWith("/translator/") ||
          path.startsWith("/dictionary/") ||
          path == "/collections" ||
          path == "/ocr"
    }

    /**
     * Starts from the application context, then rebuilds it so that it keeps the caller's device
     * and attribution tag. A new context is created only when a value differs. The device step
     * runs first, so the attribution context is derived from the device-specific one.
     */
    @JvmStatic
    fun getApplicationContext(context: Context): Context {
      var referenceContext = context.applicationContext

      if (Build.VERSION.SDK_INT >= 34) {
        val deviceId = context.deviceId
        val referenceContextDeviceId = referenceContext.deviceId

        if (deviceId != referenceContextDeviceId) {
          referenceContext = referenceContext.createDeviceContext(deviceId)
        }
      }

      if (Build.VERSION.SDK_INT >= 30) {
        val attributionTag = context.attributionTag
        val referenceContextAttributionTag = referenceContext.attributionTag

        // Objects.equals also handles a null tag on either side, so a null tag on only one side
        // still counts as a difference.
        if (!Objects.equals(attributionTag, referenceContextAttributionTag)) {
          referenceContext = referenceContext.createAttributionContext(attributionTag)
        }
      }

      return referenceContext
    }

    // getBadgesForAccount moved, body unchanged, to com.yandex.passport.internal.badges.GetBadgesForAccountUseCase.

    private val annotationNames = java.util.Collections.synchronizedMap(HashMap<Class<*>, String?>())

    /**
     * Caches the name for each navigator class in a synchronized map. The read and the put are
     * separate steps, so two threads can both read the annotation and store the same name. A
     * missing or empty name throws IllegalArgumentException and is never cached, so later calls
     * look it up and throw again.
     */
    @JvmStatic
    internal fun getNameForNavigator(navigatorClass: Class<out Navigator<*>?>): String {
      val synchronizedMap = annotationNames
      var name = synchronizedMap[navigatorClass]
      if (name == null) {
        val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
        name = if (annotation != null) annotation.value else null
        require(name != null && name.length > 0) {
          "No @Navigator.Name annotation found for " + navigatorClass.simpleName
        }
        synchronizedMap.put(navigatorClass, name)
      }
      return name
    }

    /**
     * Returns the value only if it is really a String. A missing key, a number, a boolean or
     * JSONObject.NULL all give null, and nothing is converted to text.
     */
    @JvmStatic
    fun getStringOrNull(key: String, jsonObject: JSONObject): String? = when (val value = jsonObject.opt(key)) {
      is String -> value
      else -> null
    }

    /**
     * The Nothing return type lets callers use it in an expression, for example after an elvis
     * operator.
     */
    @JvmStatic
    fun illegalArg(message: String): Nothing = throw IllegalArgumentException(message)

    /**
     * While this stays false, every UI-thread post uses traits 7 and ignores the traits the caller
     * asked for.
     */
    @JvmField
    var sRespectTraits: Boolean = false

    // isOnUiThread moved, body unchanged, to com.yandex.images.utils.ThreadUtils.

    @JvmStatic
    fun maybeCopyWithFontWeightAdjustment(
      configuration: Configuration,
      typeface: Typeface?,
    ): Typeface? =
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
          configuration.fontWeightAdjustment != 0 && typeface != null
        ) {
          // Applies only on API 31 and later, with a defined, nonzero weight adjustment and a
          // non-null typeface. The new weight is clamped to 1..1000, so 400 plus 300 gives 700,
          // and 900 plus 300 gives 1000.
          Typeface.create(
            typeface,
            (configuration.fontWeightAdjustment + typeface.weight).coerceIn(1, 1000),
            typeface.isItalic
          )
        } else {
          // Null tells the caller that no adjusted copy was made and the original typeface
          // applies.
          null
        }

    /**
     * Fixed source 24, event source 1 and cancel reason 0. The missing id is written into the
     * message.
     */
    @JvmStatic
    fun paymentMethodNotFound(paymentMethodId: String): PaymentKitError =
        PaymentKitError(
          24,
          1,
          0,
          null,
          null,
          "Failed to show payment method. Couldn't find preferred method $paymentMethodId"
        )

    /**
     * Lets `set += list` add each transition to the set in list order.
     */
    @JvmStatic
    operator fun TransitionSet.plusAssign(other: ArrayList<Transition>) {
      for (transition in other) {
        addTransition(transition)
      }
    }

    /**
     * Reads indices 2, 3, 6 and 7, so the list needs at least eight entries and those four must be
     * non-null. The result is a square whose top-left corner is (p6, p7) and whose side is the
     * larger of the two spans. For example, p6=10, p7=20, p2=50 and p3=40 give side max(40, 20)=40
     * and the rect (10, 20, 50, 60).
     */
    @JvmStatic
    fun pointsToRect(points: List<Float?>): Rect {
      val topLeftPoint = Offset(points[6]!!, points[7]!!)
      val longestSide = Math.max(points[2]!! - points[6]!!, points[3]!! - points[7]!!)
      val bottomRightPoint = Size(longestSide, longestSide)
      return Rect(topLeftPoint, bottomRightPoint)
    }

    /**
     * On the UI thread this returns without doing anything. From any other thread, it posts a task
     * to the main looper that rethrows the throwable wrapped in a RuntimeException, so the failure
     * surfaces on the main thread.
     */
    @JvmStatic
    fun postAssertOnUiThread(throwable: Throwable) {
      if (com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
        return
      }
      Handler(Looper.getMainLooper()).post { throw RuntimeException(throwable) }
    }

    /**
     * Uses the default traits 7.
     */
    @JvmStatic
    fun postOnUiThread(runnable: Runnable) {
      postOnUiThread(runnable, 7)
    }

    @JvmStatic
    fun postOnUiThread(runnable: Runnable, traits: Int) {
      // toUiTraits keeps the requested traits only in the range 6..9.
      if (sRespectTraits) {
        PostTask.postTask(runnable, toUiTraits(traits))
      } else {
        PostTask.postTask(runnable, 7)
      }
    }

    /**
     * Before PostTask's native side is initialized, the delay goes through the plain UI-thread
     * handler, and no traits are applied.
     */
    @JvmStatic
    fun postOnUiThreadDelayed(runnable: Runnable, delayMillis: Long) {
      if (PostTask.sNativeInitialized) {
        if (sRespectTraits) {
          PostTask.postDelayedTask(toUiTraits(7), runnable, delayMillis)
        } else {
          PostTask.postDelayedTask(7, runnable, delayMillis)
        }
      } else {
        `ThreadUtils$UIThreadHandlerHolder`.sUiThreadHandler.postDelayed(runnable, delayMillis)
      }
    }

    /**
     * Follows the same routing as postOnUiThreadDelayed, but wraps the runnable in a FutureTask.
     * The caller can then cancel it or wait for it, and its result is always null.
     */
    @JvmStatic
    fun postTaskOnUiThreadDelayed(runnable: Runnable, delayMillis: Long): FutureTask<Void?> {
      val task = FutureTask(runnable, null as Void?)
      if (PostTask.sNativeInitialized) {
        if (sRespectTraits) {
          PostTask.postDelayedTask(toUiTraits(7), task, delayMillis)
        } else {
          PostTask.postDelayedTask(7, task, delayMillis)
        }
      } else {
        `ThreadUtils$UIThreadHandlerHolder`.sUiThreadHandler.postDelayed(task, delayMillis)
      }
      return task
    }

    @JvmStatic
    fun reportFlexDocumentLoadFailed(
      reporter: ErrorReporter,
      url: String?,
      source: String?,
      exceptionCause: Throwable,
    ) {
      // The origin tab parameter is added only when a source is given; otherwise no extra
      // parameters are sent.
      val extraReportParams = if (source != null) mapOf("origin tab" to source) else null

      // Only a MapiClientException with a response code adds an HTTP code, for example "http code:
      // 404", to the message.
      val statusCode: String? = if (exceptionCause is MapiClientException) {
        exceptionCause.details.responseCode?.let { "http code: $it" }
      } else {
        null
      }

      val reportMessage = if (statusCode != null) {
        "Document loading failed! $statusCode)"
      } else {
        "Document loading failed!"
      }

      // Network failures are sent through the transport-error channel, and all other failures
      // through the general error channel.
      if (exceptionCause.isNetworkError()) {
        reporter.reportTransportError(reportMessage, extraReportParams, exceptionCause, url)
      } else {
        reporter.reportError(reportMessage, extraReportParams, exceptionCause, url)
      }
    }

    // Member reportResourcesConfiguration moved to com.yandex.browser.BaseBrowserActivity$ResourcesConfigurationReporter; no file calls it here.

    @JvmStatic
    fun resolveLineHeightInPx(
      lineHeight: TextUnit,
      fontSizeInPx: Float,
      density: Density,
    ): Float =
        when (lineHeight.type) {
          // Above a font scale of 1.05, the sp line height is not converted on its own. It is kept
          // as a ratio to the font size in sp, then applied to the font's pixel size. For example,
          // a 20 sp line over a 10 sp font gives twice the font's pixel size. At 1.05 and below,
          // it converts directly with toPx.
          TextUnitType.Sp -> if (density.fontScale > 1.05) {
            lineHeight.value / with(density) {
                  fontSizeInPx.toSp()
                }.value * fontSizeInPx
          } else {
            with(density) {
              lineHeight.toPx()
            }
          }

          // Em is a multiple of the font's pixel size, so 1.5 em at 16 px gives 24 px. Any other
          // unit type, such as unspecified, yields NaN.
          TextUnitType.Em -> lineHeight.value * fontSizeInPx

          else -> Float.NaN
        }

    @JvmStatic
    fun <T> runAsync(task: Callable<T>?, priority: Int): Promise<T> {
      val result = Promise<T>()
      // The callable runs as a background task; its value or failure settles the promise on the
      // UI thread.
      PostTask.postTask({
        try {
          // A null task yields null cast to T. Only Exception is caught, so an Error thrown by the
          // callable leaves the promise unsettled.
          val value = task?.call() as T
          runOnUiThread { result.fulfill(value) }
        } catch (e: Exception) {
          runOnUiThread { result.reject(e) }
        }
      }, priority)
      return result
    }

    /**
     * Uses the default traits 7.
     */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
      runOnUiThread(runnable, 7)
    }

    /**
     * Already on the UI thread, the runnable runs inline at once. Otherwise runOrPostTask
     * schedules it, with the traits chosen according to sRespectTraits.
     */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable, traits: Int) {
      if (com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
        runnable.run()
        return
      }
      if (sRespectTraits) {
        PostTask.runOrPostTask(runnable, toUiTraits(traits))
      } else {
        PostTask.runOrPostTask(runnable, 7)
      }
    }

    /**
     * Uses traits 8. On the UI thread, runOnUiThread runs the task inline, so get returns without
     * waiting. An exception from the callable surfaces as the ExecutionException from get, and an
     * interrupt while waiting becomes a RuntimeException.
     */
    @JvmStatic
    fun runOnUiThreadBlocking(callable: Callable<Any?>): Any? {
      val task = FutureTask(callable)
      runOnUiThread(task, 8)
      try {
        return task.get()
      } catch (e: InterruptedException) {
        throw RuntimeException("Interrupted waiting for callable", e)
      }
    }

    /**
     * On the UI thread this runs the runnable directly, so its exceptions propagate as they are.
     * From other threads they arrive wrapped in ExecutionException.
     */
    @JvmStatic
    fun runOnUiThreadBlocking(runnable: Runnable) {
      if (com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
        runnable.run()
        return
      }
      val task = FutureTask(runnable, null as Void?)
      runOnUiThread(task, 8)
      try {
        task.get()
      } catch (e: InterruptedException) {
        throw RuntimeException("Interrupted waiting for callable", e)
      }
    }

    /**
     * Turns the checked ExecutionException into an unchecked RuntimeException that keeps the
     * original as its cause.
     */
    @JvmStatic
    fun runOnUiThreadBlockingNoException(callable: Callable<Any?>): Any? {
      try {
        return runOnUiThreadBlocking(callable)
      } catch (e: ExecutionException) {
        throw RuntimeException("Exception occurred while waiting for runnable", e)
      }
    }

    /**
     * On the UI thread the runnable's own exception passes through unwrapped, because that path
     * never goes through a FutureTask.
     */
    @JvmStatic
    fun runOnUiThreadBlockingNoException(runnable: Runnable) {
      try {
        runOnUiThreadBlocking(runnable)
      } catch (e: ExecutionException) {
        throw RuntimeException("Exception occurred while waiting for runnable", e)
      }
    }

    @JvmStatic
    suspend fun HttpClientCall.save(): HttpClientCall {
      // Reads the whole body into memory (the HTTP client does it). The saved call can be read
      // again from these bytes after the original stream is exhausted.
      return saveCall()
    }

    /**
     * An unspecified color adds no span. The exclusive-exclusive flags keep text typed at either
     * edge uncolored.
     */
    @JvmStatic
    fun setColor(spannable: Spannable, color: Color, from: Int, to: Int) {
      if (color != Color.Unspecified) {
        spannable.setSpan(ForegroundColorSpan(color.toArgb()), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }

    @JvmStatic
    fun setFontSize(
      spannable: Spannable,
      fontSize: TextUnit,
      density: Density,
      from: Int,
      to: Int,
    ) {
      // Sp becomes an absolute pixel size, rounded and marked as not dip, so 14 sp at density 2
      // and font scale 1 gives 28 px. Em becomes a relative multiplier. Any other unit type adds
      // no span.
      when (fontSize.type) {
        TextUnitType.Sp -> spannable.setSpan(
          AbsoluteSizeSpan(
            with(density) { fontSize.toPx() }.roundToInt(),
            false
          ),
          from,
          to,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        TextUnitType.Em -> spannable.setSpan(RelativeSizeSpan(fontSize.value), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }

    @JvmStatic
    fun setInternalUserData(param: HashMap<String, String>) {
      val internalHashedUserData = UserDataStore.internalHashedUserData
      val store = UserDataStore
      // If the crash shield has flagged the store class, the method returns without storing
      // anything.
      if (CrashShieldHandler.crashingObjects.contains(UserDataStore::class.java)) {
        return
      }
      try {
        if (!UserDataStore.initialized.get()) {
          store.initAndWait()
        }
        for ((key, rawValue) in param) {
          // Each value is trimmed of characters up to and including space, normalized for its key,
          // and SHA-256 hashed before it is stored.
          val hashedValue = Utility.sha256hash(store.normalizeData(key, rawValue.trim { it <= ' ' }))
          if (internalHashedUserData.containsKey(key)) {
            val existing = internalHashedUserData[key]
            val existingValues = existing?.let { Regex(",").split(it).toTypedArray() } ?: arrayOf<String>()
            val valueSet = mutableSetOf(*existingValues)
            if (valueSet.contains(hashedValue)) {
              return
            }
            // Each key holds a comma-separated list of at most five hashes. For example, "a,b"
            // plus h gives "a,b,h", and a full list "a,b,c,d,e" plus h gives "b,c,d,e,h".
            val builder = StringBuilder()
            if (existingValues.isEmpty()) {
              builder.append(hashedValue)
            } else if (existingValues.size < 5) {
              builder.append(existing)
              builder.append(",")
              builder.append(hashedValue)
            } else {
              // Keeps the four newest values and appends the new one
              for (i in 1 until 5) {
                builder.append(existingValues[i])
                builder.append(",")
              }
              builder.append(hashedValue)
              valueSet.remove(existingValues[0])
            }
            internalHashedUserData[key] = builder.toString()
          } else {
            internalHashedUserData[key] = hashedValue
          }
        }
        // The whole map is serialized to JSON and handed to the SDK's executor, so the caller's
        // thread doesn't do that work. Any failure is recorded with the crash shield instead of
        // being thrown.
        val json = Utility.mapToJsonStr(internalHashedUserData)
        if (CrashShieldHandler.crashingObjects.contains(store)) {
          return
        }
        try {
          FacebookSdk.getExecutor().execute(`UserDataStore$$ExternalSyntheticLambda0`(json, 0))
        } catch (e: Throwable) {
          CrashShieldHandler.handleThrowable(e, store)
        }
      } catch (e: Throwable) {
        CrashShieldHandler.handleThrowable(e, UserDataStore::class.java)
      }
    }

    /**
     * Builds a PollingFunctor from the result source, the check and the options, and returns the
     * promise that its poll call gives.
     */
    @JvmStatic
    fun <T> startSuccessResultPolling(
      getResult: () -> Kromise<T>,
      check: (T) -> Result,
      options: PollingOptions,
    ): SettablePromise<T> = PollingFunctor(getResult, check, options).poll()

    /**
     * Sources 1 to 4 map to the parse, network, backend and unknown event names in that order, so
     * source 2 gives the network name. Any other value throws NoWhenBranchMatchedException.
     */
    @JvmStatic
    fun toEventName(errorSource: Int): String = when (errorSource - 1) {
      0 -> "SMARTCAMERA_SEARCH_MM_SUGGESTS_LOAD_PARSE_ERROR"
      1 -> "SMARTCAMERA_SEARCH_MM_SUGGESTS_LOAD_NETWORK_ERROR"
      2 -> "SMARTCAMERA_SEARCH_MM_SUGGESTS_LOAD_BACKEND_ERROR"
      3 -> "SMARTCAMERA_SEARCH_MM_SUGGESTS_LOAD_UNKNOWN_ERROR"
      else -> throw NoWhenBranchMatchedException()
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toList(input: JSONArray): ArrayList<Any?> {
      // The list is presized to the array length. Nested arrays and objects are converted
      // recursively, and JSONObject.NULL elements are kept as they are.
      val list = ArrayList<Any?>(input.length())
      for (i in 0 until input.length()) {
        var item: Any? = input.get(i)
        if (item is JSONArray) {
          item = this.toList(item)
        } else if (item is JSONObject) {
          item = this.toMap(item)
        }
        list.add(item)
      }
      return list
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toMap(input: JSONObject?): ArrayMap<String, Any?>? {
      // Both Kotlin null and JSONObject.NULL give null. Keys whose value is JSONObject.NULL are
      // left out. For example, {"a":1,"b":null,"c":[{"d":2}]} becomes {a=1, c=[{d=2}]}.
      if (input == null || input === JSONObject.NULL) {
        return null
      } else {
        val data = ArrayMap<String, Any?>(0)

        val iter = input.keys()
        while (iter.hasNext()) {
          val key = iter.next()
          var value: Any? = input.opt(key)
          if (value != null && value !== JSONObject.NULL) {
            if (value is JSONArray) {
              value = this.toList(value)
            } else if (value is JSONObject) {
              value = this.toMap(value)
            }
            data[key] = value
          }
        }
        return data
      }
    }

    /**
     * Requests outside the range 6..9 fall back to 7; for example, 3 gives 7 and 8 stays 8.
     */
    @JvmStatic
    fun toUiTraits(requestedTraits: Int): Int =
        if (requestedTraits >= 6 && requestedTraits <= 9) requestedTraits else 7

    /**
     * Suspends until the receiver flow completes. An upstream failure is caught and emitted as an
     * item, items that are not Throwable are dropped, and each remaining Throwable is reported.
     * The receiver is returned unchanged afterwards.
     */
    @JvmStatic
    suspend fun Flow<Any?>.withReportingFail(
      reporter: ErrorReporter,
      url: String,
      source: String?,
    ): Flow<Any?> {
      catch { error -> emit(error) }
        .mapNotNull { it as? Throwable }
        .collect { reportFlexDocumentLoadFailed(reporter, url, source, it) }
      return this
    }

    /**
     * currentMode and maxMode both start at 32774, and this companion never writes either of them.
     */
    @JvmField
    var currentMode: Int = 32774

    @JvmField
    var locale: Int = 1

    @JvmField
    var theme: Int = 1

    /**
     * Passes the array and the argument 1 to JsonCopies.deepCopy and returns the result as JSON
     * text.
     */
    @JvmStatic
    fun summary(jsonArray: JSONArray): String {
      return JsonCopies.deepCopy(jsonArray, 1).toString()
    }

    @JvmField
    var maxMode: Int = 32774

    /**
     * Starts false, and this companion never reads or changes it.
     */
    @JvmField
    var useBlendEquationOES: Boolean = false

    /**
     * The object overload does the same with the arguments in the opposite order: the number comes
     * first, then the object.
     */
    @JvmStatic
    fun summary(jsonObject: JSONObject): String = JsonCopies.deepCopy(1, jsonObject).toString()
  }
}
