@file:JvmName("BundleAppKt")
@file:JvmMultifileClass

package androidx.core.os

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intersect
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.yandex.chatlist.presentation.common.views.topbar.TopBarCircleIcon
import coil.util._Lifecycles.Companion.ExpandableDropDownMenu
import com.galraro.cookies.stringResource
import com.google.android.exoplayer2.upstream.DataSpec
import com.yandex.alicekit.core.permissions.Permission
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.lib.customtab.omnibar.compose.theme.fontFamily
import com.yandex.browser.lib.customtab.omnibar.compose.view.LocalThemeStrategyKt.LocalThemeStrategy
import com.yandex.browser.profile.login.impl.internal.utils.ViewModelStoreImpl
import com.yandex.chatlist.presentation.allchats.viewmodel.AllChatsViewModel
import com.yandex.chatlist.presentation.common.models.menu.MenuState
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.div.core.expression.ExpressionResolverImpl
import com.yandex.div.core.expression.variables.VariableController
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.passport.common.ui.AppTheme
import com.yandex.yazeka.R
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

// Tink's shaded protobuf ArrayDecoders, merged in here (decodeVarint32, decodeBytes,
// decodeString, decodeUnknownField, mergeMessageField...), read that library's internals and
// no app code calls these copies: dropped, as they can't compile.

/**
 * An empty Bundle with zero initial capacity.
 */
inline fun bundleOf(): Bundle = Bundle(0)

@Composable internal fun AllChatsTopBarBlock(state: MenuState, modifier: Modifier, onIntent: (AllChatsViewModel.Event) -> Unit) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        TopBarCircleIcon(modifier = Modifier.size(48.dp).testTag("all_chats_top_bar_back_button"), painter = painterResource(R.drawable.ic_chatlist_back_20_dp), contentDescription = stringResource(R.string.yazeka_chatlist_back_description), onClick = { onIntent(AllChatsViewModel.Event.OnBackClicked) })
        Text(text = stringResource(R.string.yazeka_chatlist_chats_title), modifier = Modifier.testTag("all_chats_top_bar_title"), color = LocalChatListThemeColors.current.textAndIconPrimary, textAlign = TextAlign.Center, style = LocalChatListThemeTypography.current.bodyMMedium)
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TopBarCircleIcon(modifier = Modifier.size(48.dp).testTag("all_chats_top_bar_menu_button"), painter = painterResource(R.drawable.ic_chatlist_more_horizontal_20_dp), contentDescription = stringResource(R.string.yazeka_chatlist_more_description), onClick = { throw IllegalStateException("MoreButtonClick: its event is in no file") })
            ExpandableDropDownMenu(state = state, title = stringResource(R.string.yazeka_chatlist_delete_all_chats_popup_description), onDismissRequest = { throw IllegalStateException("CloseChatListDialog: its event is in no file") }, modifier = Modifier.wrapContentSize().align(Alignment.End).clip(RoundedCornerShape(16.dp)).testTag("delete_all_chats_popup"))
        }
    }
}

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

@Composable 
fun TitleView(text: String, modifier: Modifier = Modifier) {
    val themeStrategy = LocalThemeStrategy.current
    val context = LocalContext.current
    // One ellipsized line, without font padding, set at the bottom-start of a fixed 28dp box.
    Text(text = text, modifier = modifier.fillMaxWidth(1f).height(28.dp).wrapContentSize(Alignment.BottomStart), color = Color(themeStrategy.getCustomTabTitleColor(context)), overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyle(fontSize = 20.sp, fontFamily = fontFamily, platformStyle = PlatformTextStyle(includeFontPadding = false)))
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
 * The Bundle is sized to the number of pairs. An unsupported value type throws
 * IllegalArgumentException naming the key.
 */
inline fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
  val bundle = Bundle(pairs.size)
  for (pair in pairs) {
    val key = pair.first
    when (val value = pair.second) {
      null -> bundle.putString(key, null) // Any nullable type will suffice.
      // Scalars
      is Boolean -> bundle.putBoolean(key, value)
      is Byte -> bundle.putByte(key, value)
      is Char -> bundle.putChar(key, value)
      is Double -> bundle.putDouble(key, value)
      is Float -> bundle.putFloat(key, value)
      is Int -> bundle.putInt(key, value)
      is Long -> bundle.putLong(key, value)
      is Short -> bundle.putShort(key, value)
      // References
      is Bundle -> bundle.putBundle(key, value)
      is CharSequence -> bundle.putCharSequence(key, value)
      is Parcelable -> bundle.putParcelable(key, value)
      // Scalar arrays
      is BooleanArray -> bundle.putBooleanArray(key, value)
      is ByteArray -> bundle.putByteArray(key, value)
      is CharArray -> bundle.putCharArray(key, value)
      is DoubleArray -> bundle.putDoubleArray(key, value)
      is FloatArray -> bundle.putFloatArray(key, value)
      is IntArray -> bundle.putIntArray(key, value)
      is LongArray -> bundle.putLongArray(key, value)
      is ShortArray -> bundle.putShortArray(key, value)
      // Reference arrays
      is Array<*> -> {
        // Never null here, because value is known to be an array.
        val componentType = value::class.java.componentType!!
        @Suppress("UNCHECKED_CAST") // Checked by reflection.
        when {
          Parcelable::class.java.isAssignableFrom(componentType) -> {
            bundle.putParcelableArray(key, value as Array<Parcelable>)
          }
          // String is a CharSequence, so the String check must come first to keep the
          // putStringArray path.
          String::class.java.isAssignableFrom(componentType) -> {
            bundle.putStringArray(key, value as Array<String>)
          }
          CharSequence::class.java.isAssignableFrom(componentType) -> {
            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
          }
          Serializable::class.java.isAssignableFrom(componentType) -> {
            // Any other array of a Serializable element type is stored whole as a single
            // Serializable.
            bundle.putSerializable(key, value)
          }
          else -> {
            val valueType = componentType.canonicalName
            throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
          }
        }
      }
      // Last resort. Also we must check this after Array<*> as all arrays are serializable.
      is Serializable -> bundle.putSerializable(key, value)
      is IBinder -> bundle.putBinder(key, value)
      is Size -> bundle.putSize(key, value)
      is SizeF -> bundle.putSizeF(key, value)
      else -> {
        val valueType = value.javaClass.canonicalName
        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
      }
    }
  }
  return bundle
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

internal val ExpressionResolver.asImpl: ExpressionResolverImpl?
  get() = this as? ExpressionResolverImpl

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

internal fun ExpressionResolver.getVariableController(): VariableController? {
    return asImpl?.variableController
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

fun isShareFileAliceChatIntent(storage: Storage): Boolean {
    val intent = storage.mPreferences as Intent?
    return (intent?.action == Intent.ACTION_SEND) && (intent?.component
        ?.className == "com.yandex.browser.ShareFileAliceChatActivity")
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

// toDocumentFetchOutput (the flex document loader's parse-result mapping, merged in here) is
// called by no file of the tree: dropped.

@JvmInline
value class ResponseId(val stringValue: String)
