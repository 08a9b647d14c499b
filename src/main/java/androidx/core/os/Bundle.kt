@file:JvmName("BundleAppKt")
@file:JvmMultifileClass

package androidx.core.os

import android.app.Activity
import android.content.Context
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.intersect
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.android.exoplayer2.upstream.DataSpec
import com.yandex.alicekit.core.permissions.Permission
import com.yandex.browser.profile.login.impl.internal.utils.ViewModelStoreImpl
import com.yandex.div.core.expression.ExpressionResolverImpl
import com.yandex.div.core.expression.variables.VariableController
import com.yandex.div.json.expressions.ExpressionResolver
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

// Tink's shaded protobuf ArrayDecoders, merged in here (decodeVarint32, decodeBytes,
// decodeString, decodeUnknownField, mergeMessageField...), read that library's internals and
// no app code calls these copies: dropped, as they can't compile.

/**
 * An empty Bundle with zero initial capacity.
 */
inline fun bundleOf(): Bundle = Bundle(0)

// AllChatsTopBarBlock and TitleView (the chat list's top bar and the custom tab's title, merged in
// here) moved, bodies unchanged, to the BundleAppWaiting.kt part of this facade.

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

internal val ExpressionResolver.asImpl: ExpressionResolverImpl?
  get() = this as? ExpressionResolverImpl

internal fun ExpressionResolver.getVariableController(): VariableController? {
    return asImpl?.variableController
}

// isShareFileAliceChatIntent (reads the crash-reports Storage) moved, body unchanged, to the
// BundleAppShareIntent.kt part of this facade.
// toDocumentFetchOutput (the flex document loader's parse-result mapping, merged in here) is
// called by no file of the tree: dropped.

