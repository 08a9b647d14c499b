@file:JvmName("BundleAppKt")
@file:JvmMultifileClass

package androidx.core.os

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.intersect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.android.exoplayer2.upstream.DataSpec
import com.yandex.alicekit.core.permissions.Permission
import com.yandex.browser.profile.login.impl.internal.utils.ViewModelStoreImpl
import com.yandex.passport.common.ui.AppTheme
import java.io.InterruptedIOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.function.Predicate
import java.util.stream.Collectors
import javax.net.ssl.SSLException
import kotlinx.coroutines.flow.Flow

// Members moved whole from Bundle.kt, which keeps the bundleOf copies (the CI build takes
// core-ktx's) and the members that read classes whose files do not compile yet. They stay in the
// BundleAppKt facade, so their callers are unchanged.

@Composable
fun <T> Flow<T>.CollectEffects(action: suspend (T) -> Unit) {
    val owner = LocalLifecycleOwner.current
    val lifecycle = owner.lifecycle
    val flow = this
    // The latest action is read on each item, so a new lambda does not restart collection.
    val currentOnAction = rememberUpdatedState(action)

    LaunchedEffect(flow, lifecycle) {
        // Collection is cancelled when the lifecycle drops below STARTED and starts again when it
        // returns. Changing the flow or the lifecycle relaunches the effect.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { currentOnAction.value(it) }
        }
    }
}

@Composable
public fun ComposableScopedViewModelStore(content: @Composable () -> Unit) {
    // remember keeps one store across recompositions. The owner wrapper is rebuilt each time but
    // always wraps that same store.
    val composableStore = remember { ViewModelStore() }
    val composableOwner = ViewModelStoreImpl(composableStore)

    CompositionLocalProvider(LocalViewModelStoreOwner provides composableOwner, content = content)

    DisposableEffect(composableStore) {
        // ViewModels created under this content are cleared once it leaves the composition.
        onDispose { composableStore.clear() }
    }
}

// The material library's ripple alphas, private there: the same values, under the same names.
private val LightThemeHighContrastRippleAlpha = RippleAlpha(draggedAlpha = 0.16f, focusedAlpha = 0.24f, hoveredAlpha = 0.08f, pressedAlpha = 0.24f)
private val LightThemeLowContrastRippleAlpha = RippleAlpha(draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.12f)
private val DarkThemeRippleAlpha = RippleAlpha(draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.1f)

@Composable
fun UnsafeRippleTheme(content: @Composable () -> Unit) {
    val rippleColor = LocalContentColor.current
    val alpha = if (LocalColors.current.isLight) {
        // On a light theme, light content gets the high-contrast alpha. A dark theme always uses
        // the dark alpha.
        val isLightContent = rippleColor.luminance() > 0.5
        if (isLightContent) LightThemeHighContrastRippleAlpha else LightThemeLowContrastRippleAlpha
    } else {
        DarkThemeRippleAlpha
    }
    val rippleConfiguration = RippleConfiguration(color = rippleColor, rippleAlpha = alpha)
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration, content = content)
}

inline fun SpannableStringBuilder.addOrReplaceSpan(span: Any, start: Int, end: Int) {
  // getSpans returns spans of the same class that overlap the range.
  val spans = getSpans(start, end, span.javaClass)

  for (existingSpan in spans) {
    val begin = getSpanStart(existingSpan)
    val spanEnd = getSpanEnd(existingSpan)
    val flags = getSpanFlags(existingSpan)
    // Only a span with exactly the same range and the EXCLUSIVE_EXCLUSIVE flag is replaced; other
    // overlapping spans of that class stay.
    if (begin == start && spanEnd == end && flags == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
      removeSpan(existingSpan)
    }
  }
  setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Writes count comma-separated question marks; for example, 3 gives "?,?,?". A count of zero or
 * less writes nothing.
 */
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    for (i in 0 until count) {
        builder.append("?")
        if (i < count - 1) builder.append(",")
    }
}

/**
 * Little-endian. Each byte is masked with 0xff so its sign does not spread into the higher bits;
 * for example, 0x01 0x00 0x00 0x00 gives 1, and four 0xFF bytes give -1.
 */
fun decodeFixed32(position: Int, bytes: ByteArray): Int {
  return ((bytes[position].toInt() and 0xff)
    or ((bytes[position + 1].toInt() and 0xff) shl 8)
    or ((bytes[position + 2].toInt() and 0xff) shl 16)
    or ((bytes[position + 3].toInt() and 0xff) shl 24))
}

fun decodeFixed64(position: Int, bytes: ByteArray): Long {
  return ((bytes[position].toLong() and 0xff)
    or ((bytes[position + 1].toLong() and 0xff) shl 8)
    or ((bytes[position + 2].toLong() and 0xff) shl 16)
    or ((bytes[position + 3].toLong() and 0xff) shl 24)
    or ((bytes[position + 4].toLong() and 0xff) shl 32)
    or ((bytes[position + 5].toLong() and 0xff) shl 40)
    or ((bytes[position + 6].toLong() and 0xff) shl 48)
    or ((bytes[position + 7].toLong() and 0xff) shl 56))
}

@Composable
internal inline fun dimensionResource(id: Int): Float {
    val context = LocalContext.current
    val density = LocalDensity.current

    // getDimension returns pixels, so dividing by density gives dp as a Float; for example, 48px
    // at density 3 gives 16.
    return context.resources.getDimension(id) / density.density
}

internal inline fun <T> ComponentActivity.extractIntentParams(
    nullOrEmptyErrorMsg: String,
    block: Bundle.() -> T
) = runCatching {
    val extras = intent.extras
    requireNotNull(extras) { "$nullOrEmptyErrorMsg is missing in Intent" }
    block(extras)
}

internal fun Activity.finishWithChallengeException(e: Exception) { 
    // The caller must expect result code RESULT_FIRST_USER + 12. The exception travels as a
    // Serializable extra under "exception".
    setResult(
        Activity.RESULT_FIRST_USER + 12,
        Intent().apply {
            putExtra("exception", e)
        }
    )
    finish()
}

// The start type arrives as the compiled code's unboxed enum (ordinal + 1, in the order Cold, Warm,
// Hot), which every caller passes as an int; the enum itself is in no file.
fun formatStartType(startType: Int) = when (startType) {
  1 -> "Cold"
  2 -> "Warm"
  3 -> "Hot"
  else -> "Unknown"
}

fun getIncomingRtpDataSpec(port: Int): DataSpec {
  return DataSpec(Uri.parse("rtp://0.0.0.0:$port"))
}

internal fun List<CharSequence>.getText(): String {
    return when {
        // Lines are joined with newlines and no trailing newline; an empty list gives "".
        this.isNotEmpty() -> this.joinToString("\n") {
            it.toString()
        }
        // otherwise empty string
        else -> ""
    }
}

internal fun  handlePermissions(bundle: Bundle,
                                onResult: (Int, Array<String>, IntArray, BooleanArray) -> Unit) {
    // Both keys must be present, and -1 stands for a missing request code. The callback runs only
    // when all four values were read.
    if (bundle.containsKey("permissions") &&
        bundle.containsKey("request_code")) {
        val requestCode = bundle.getInt("request_code", -1)
        val permissions = bundle
            .getStringArray("permissions")
            ?.filter { permission ->
                Permission.entries.firstOrNull {
                    permission == it.permissionString
                } != null
            }?.toTypedArray()
        val grantsResult = bundle.getIntArray("grants_result")
        val blockedDontAskResult = bundle.getBooleanArray("blocked_dont_ask_result")

        if (requestCode != -1 && permissions != null
            && grantsResult != null && blockedDontAskResult != null) {
            onResult(requestCode, permissions, grantsResult, blockedDontAskResult)
        }
    }
}

fun AnnotatedString.hasLinks(): Boolean {
    val textLength = text.length

    annotations?.let {
        for (index in 0..<it.size) {
            val format = it[index]

            // True if any link annotation overlaps the text range.
            if (format.item is LinkAnnotation && intersect(0, textLength, format.start, format.end)) {
                return true
            }
        }
    }

    return false
}
internal fun Throwable.isNetworkError(): Boolean {
    // The is checks also match subclasses; for example, SocketTimeoutException is an
    // InterruptedIOException.
    return this is UnknownHostException ||
            this is ConnectException ||
            this is InterruptedIOException ||
            this is SSLException ||
            this is SocketException ||
            message?.contains("UrlRequestStatus") == true
}

@Composable
internal fun isPassportInDarkMode(appTheme: AppTheme) = when (appTheme) {
  AppTheme.LIGHT -> false
  AppTheme.DARK -> true
  // SYSTEM follows the device's dark theme setting; the other two values are fixed.
  AppTheme.SYSTEM -> isSystemInDarkTheme()
}

fun parseModule(className: String) {
    val clazz: Class<*> =
        try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
    val module: Any =
        try {
            // Requires a public no-arg constructor. Each reflective failure is rethrown as a
            // RuntimeException that names the class.
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            throwInstantiateGlideModuleException(clazz, e)
        } catch (e: IllegalAccessException) {
            throwInstantiateGlideModuleException(clazz, e)
        } catch (e: NoSuchMethodException) {
            throwInstantiateGlideModuleException(clazz, e)
        } catch (e: InvocationTargetException) {
            throwInstantiateGlideModuleException(clazz, e)
        }
    throw RuntimeException("Expected instanceof GlideModule, but found: $module")
}

internal fun <T> ArrayList<T>.partition(predicate: Predicate<in T>): android.util.Pair<MutableList<T>?, MutableList<T>?> {
    val res = this.stream().collect(
        Collectors.partitioningBy(predicate)
    )
    // partitioningBy always yields both keys, so first holds the matching elements and second
    // holds the rest, even when one of them is empty.
    return android.util.Pair(res[true], res[false])
}

internal fun passportSystemBarStyle(appTheme: AppTheme) = when (appTheme) {
  AppTheme.SYSTEM ->
      SystemBarStyle.auto(
          lightScrim = android.graphics.Color.TRANSPARENT,
          darkScrim = android.graphics.Color.TRANSPARENT,
          detectDarkMode = { resources ->
              (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
          })
  AppTheme.LIGHT ->
      SystemBarStyle.auto(
          lightScrim = android.graphics.Color.TRANSPARENT,
          darkScrim = android.graphics.Color.TRANSPARENT,
          detectDarkMode = { false })
  AppTheme.DARK ->
      SystemBarStyle.auto(
          lightScrim = android.graphics.Color.TRANSPARENT,
          darkScrim = android.graphics.Color.TRANSPARENT,
          detectDarkMode = { true })
}

inline fun throwInstantiateGlideModuleException(
  glideModuleClazz: Class<*>,
  exception: ReflectiveOperationException,
): Nothing {
  throw RuntimeException(
    "Unable to instantiate GlideModule implementation for $glideModuleClazz",
    exception,
  )
}

/**
 * Maps 0..1 onto 0..255 with rounding; for example, 0.5 gives 127.5 + 0.5 = 128. Values outside
 * the range throw.
 */
inline fun Double.toColorIntComponentValue(): Int {
    return if (this < 0 || this > 1) {
        throw IllegalArgumentException()
    } else {
        (this * 255 + 0.5f).toInt()
    }
}

@JvmInline
value class ResponseId(val stringValue: String)
