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
fun TitleView(text: String, modifier: Modifier = Modifier) {
    val themeStrategy = LocalThemeStrategy.current
    val context = LocalContext.current
    // One ellipsized line, without font padding, set at the bottom-start of a fixed 28dp box.
    Text(text = text, modifier = modifier.fillMaxWidth(1f).height(28.dp).wrapContentSize(Alignment.BottomStart), color = Color(themeStrategy.getCustomTabTitleColor(context)), overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyle(fontSize = 20.sp, fontFamily = fontFamily, platformStyle = PlatformTextStyle(includeFontPadding = false)))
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

internal val ExpressionResolver.asImpl: ExpressionResolverImpl?
  get() = this as? ExpressionResolverImpl

internal fun ExpressionResolver.getVariableController(): VariableController? {
    return asImpl?.variableController
}

fun isShareFileAliceChatIntent(storage: Storage): Boolean {
    val intent = storage.mPreferences as Intent?
    return (intent?.action == Intent.ACTION_SEND) && (intent?.component
        ?.className == "com.yandex.browser.ShareFileAliceChatActivity")
}
// toDocumentFetchOutput (the flex document loader's parse-result mapping, merged in here) is
// called by no file of the tree: dropped.

