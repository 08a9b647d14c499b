/*
 * Gathers static helpers in one companion object: checks that throw on a failed argument, state,
 * null or index condition, bit helpers for packed text units, query and UTM rewriting of URIs, a
 * screen-id formatter, drawable loading with a vector fallback, and two Compose backgrounds of
 * blurred circles. Most helpers keep no state and do not depend on one another. The UTM pair is
 * layered: updateUriUtmParams delegates to updateUtmParams, and both rebuild queries through
 * removeUriParameterIfNeed. BluredCirclesBackground chooses one of the two circle composables by
 * platform level. handleUri is the one open instance member, so subclasses can override it.
 */
package androidx.pdf.util

import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.facebook.internal.FeatureManager
import com.yandex.android.utils.UriUtils
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.lib.slidepanel.screens.Screen
import com.yandex.div.legacy.view.DivView
import com.yandex.yazeka.R
import java.util.Collections
import java.util.UUID
import org.chromium.chrome.browser.infobar.BaseInfoBarContainer
import org.chromium.components.infobars.InfoBar

/**
 * Abstract holder whose instance side has only handleUri; every other helper is a JVM static in
 * the companion and needs no instance.
 */
abstract class PreconditionsApp {

    // getResultsData(): the feedback flow source's member (FeedbackFlowSource holds it); no file calls
    // it here and the one subclass, AliceCloud2LegacyDivActionHandler, does not implement it: cut.

    open fun handleUri(uri: Uri?, view: DivView): Boolean {
        if (uri != null && "div-action" == uri.scheme && "set_state" == uri.authority) {
            val stateId = uri.getQueryParameter("state_id")
            // A missing state_id also yields false.
            if (stateId != null) {
                try {
                    // state_id must parse as a decimal Int: "3" switches to state 3 and returns
                    // true, while "abc" throws NumberFormatException, which is caught and turned
                    // into false.
                    view.switchToState(stateId.toInt())
                    return true
                } catch (e: NumberFormatException) {
                    uri.toString()
                    return false
                }
            }
        }
        return false
    }

    companion object {
        @JvmField
        var _appCtx: Context? = null

        /**
         * Builds an sp TextUnit from a whole number, e.g. getSp(14) gives 14 sp; the Double
         * overload narrows to Float and does the same.
         */
        @JvmStatic
        fun getSp(value: Int): androidx.compose.ui.unit.TextUnit {
            return androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)
        }

        @Composable
        @JvmStatic
        fun BluredCirclesBackground() {
            val density = LocalDensity.current
            // The blur radius is 35% of the screen width, so a 400 dp wide screen gives 140 dp.
            // The value is converted to pixels and back through the same density, so it ends up in
            // dp again.
            val blurRadiusPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() } * 0.35f
            val blurRadius = with(density) { blurRadiusPx.toDp() }
            val horizontalOffset = 50f
            val verticalOffset = 90f
            // Modifier.blur only renders on API 31 and later, so older devices draw pre-blurred
            // image resources instead.
            if (Build.VERSION.SDK_INT >= 31) {
                NativeBlurCircles_3I3CZnE(blurRadius.value, horizontalOffset, verticalOffset)
            } else {
                WebpBlurCircles()
            }
        }

        @Composable
        @JvmStatic
        fun NativeBlurCircles_3I3CZnE(blurRadius: Float, offsetX: Float, offsetY: Float) {
            // Each circle takes 45% of the parent in both directions and is pinned to a corner.
            // The offsets then push the top circle left and down and the bottom circle right and
            // up. Unbounded edge treatment lets the blur spill past the circle's bounds, and align
            // only takes effect when the caller places these in a Box.
            val topCircle = with(BoxScopeInstance) { Modifier.fillMaxSize(0.45f).align(Alignment.TopStart) }
                .offset((-offsetX).dp, offsetY.dp)
                .blur(blurRadius.dp, BlurredEdgeTreatment.Unbounded)
            val topColors = listOf(Color(4294949687L), Color(4294901760L))
            // An end offset at infinity on y stretches the gradient over the full height, making
            // it vertical; the bottom circle uses infinity on x to get a horizontal gradient.
            Box(topCircle.background(Brush.linearGradient(topColors, Offset(0.0f, 0.0f), Offset(0.0f, Float.POSITIVE_INFINITY))))
            val bottomCircle = with(BoxScopeInstance) { Modifier.fillMaxSize(0.45f).align(Alignment.BottomEnd) }
                .offset(offsetX.dp, (-offsetY).dp)
                .blur(blurRadius.dp, BlurredEdgeTreatment.Unbounded)
            val bottomColors = listOf(Color(4294955831L), Color(4294901760L))
            Box(bottomCircle.background(Brush.linearGradient(bottomColors, Offset(0.0f, 0.0f), Offset(Float.POSITIVE_INFINITY, 0.0f))))
        }

        @Composable
        @JvmStatic
        fun WebpBlurCircles() {
            // Both images fill the parent through matchParentSize, which only a Box parent
            // applies. They differ only in resource and in alignment, one centered on the left and
            // one on the right.
            Image(
                painterResource(R.drawable.profile_login_blur_left), null,
                with(BoxScopeInstance) { Modifier.matchParentSize() }, Alignment.CenterStart,
            )
            Image(
                painterResource(R.drawable.profile_login_blur_right), null,
                with(BoxScopeInstance) { Modifier.matchParentSize() }, Alignment.CenterEnd,
            )
        }

        @JvmStatic
        fun `_access$asScreenId`(screen: Screen): String {
            // NTP ids embed the entry name and the current time in milliseconds, so ids from
            // different milliseconds differ, e.g. "ntp: NAME_at_<millis>".
            if (screen is Screen.NTP) {
                val info = screen.info
                val entry = info.mEntry
                val screenId = "ntp: " + entry.name + "_at_" + System.currentTimeMillis()
                val transparent = info.isTransparent
                var isBack = false
                // Transparent screens and the two search entries are never marked back. Otherwise
                // the listed return-style entries or either of two action flags mark the screen as
                // back. Failing those, it is back only when neither flag 1 nor flag 536870912 is
                // enabled.
                if (!transparent && entry != ActivationEntry.IMAGE_SEARCH &&
                    entry != ActivationEntry.NEW_TAB_EMPTY_TABLIST_BUTTON_SEARCH_APP_INCOGNITO
                ) {
                    if (info.isActionEnabled(8192L) || entry == ActivationEntry.INDEPENDENT_TAB_CLOSE ||
                        entry == ActivationEntry.AFTER_MORDA_TAB || entry == ActivationEntry.AFTER_FULLSCREEN_TAB ||
                        entry == ActivationEntry.RETURN_FROM_IMAGE_SEARCH || info.isActionEnabled(2L)
                    ) {
                        isBack = true
                    } else if (!info.isActionEnabled(1L)) {
                        isBack = !info.isActionEnabled(536870912L)
                    }
                }
                if (isBack) {
                    return screenId + "(back)"
                }
                return screenId
            }
            if (screen is Screen.Tab) {
                return "tab: " + screen.tabId
            }
            if (screen == Screen.TabList) {
                return "tabList"
            }
            // Any other Screen variant throws, so a new subtype without a branch here fails at
            // runtime.
            throw NoWhenBranchMatchedException()
        }

        // animate$default, a copy of Lottie's internal animatable defaults bridge, is called by no file of
        // the tree: dropped.

        @JvmStatic
        fun checkArgument(message: String?, expression: Boolean) {
            // Message comes first in this order. The boolean-first overload forwards here, so both
            // throw the same IllegalArgumentException, whose message may be null.
            if (expression) {
                return
            }
            throw IllegalArgumentException(message)
        }

        // The order pdf-viewer's own classes call (ContentUriOpener), beside the app's order above.
        @JvmStatic
        fun checkArgument(expression: Boolean, message: String?) = checkArgument(message, expression)

        /**
         * Passes whenever the current looper is not the main one. A thread with no Looper gets
         * null from myLooper, which differs from the main looper, so it also passes.
         */
        @JvmStatic
        fun checkNotRunOnUIThread() =
            checkState("This method should not run on the UI thread", android.os.Looper.myLooper() != android.os.Looper.getMainLooper())

        @JvmStatic
        fun checkArithmetic__R2X_6o(packed: Long) {
            // Throws exactly when isUnspecified__R2X_6o returns true; any value with a unit type
            // set passes.
            if (!isUnspecified__R2X_6o(packed)) {
                return
            }
            throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
        }

        @JvmStatic
        fun `checkElementIndex$runtime`(index: Int, size: Int) {
            // The index must lie in 0 until size: for size 3, indexes 0 to 2 pass and 3 throws,
            // and size 0 rejects every index.
            if (index >= 0 && index < size) {
                return
            }
            throw IndexOutOfBoundsException(`Key$$ExternalSyntheticOutline0`.m(index, size, "index: ", ", size: "))
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String?) {
            if (reference != null) {
                return
            }
            throw NullPointerException(message)
        }

        @JvmStatic
        fun `checkPositionIndex$runtime`(index: Int, size: Int) {
            // Unlike an element index, a position index may equal size, so 3 passes for size 3 as
            // the slot after the last element.
            if (index >= 0 && index <= size) {
                return
            }
            throw IndexOutOfBoundsException(`Key$$ExternalSyntheticOutline0`.m(index, size, "index: ", ", size: "))
        }

        @JvmStatic
        fun `checkRangeIndexes$runtime`(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. Values 2, 5 with size 4 throw
            // IndexOutOfBoundsException, while 3, 2 with size 4 throw IllegalArgumentException. An
            // empty range such as 4, 4 with size 4 passes.
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex <= toIndex) {
                    return
                }
                throw IllegalArgumentException(`Key$$ExternalSyntheticOutline0`.m(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
            throw IndexOutOfBoundsException(
                `ZoomStateImpl$$ExternalSyntheticOutline0`.m(fromIndex, "fromIndex: ", ", toIndex: ", ", size: ", toIndex)
                    .append(size).toString()
            )
        }

        @JvmStatic
        fun checkState(message: String?, expression: Boolean) {
            if (expression) {
                return
            }
            throw IllegalStateException(message)
        }

        // createMutable, a copy of DataStore's internal preferences factory, is called by no file of the
        // tree: dropped.

        @JvmStatic
        fun fixBadCloudMailRuBlobUri(uri: Uri): Uri {
            var result = uri
            val text = uri.toString()
            if ("blob".equals(uri.scheme, ignoreCase = true) && uri.isOpaque && text.contains("cloud.mail.ru")) {
                result = Uri.parse(text.substring(5))
                UriUtils.isHttpOrHttps(result)
                result.host
            }
            return result
        }

        @JvmStatic
        fun fromInt(code: Int): FeatureManager.Feature {
            // Linear scan of the feature enum. A code with no match returns Unknown rather than
            // throwing, and if two constants shared a code, the first declared would win.
            for (feature in FeatureManager.Feature.values()) {
                if (feature.code == code) {
                    return feature
                }
            }
            return FeatureManager.Feature.Unknown
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            // On the UI thread the result comes from a single lookup and may be null. Off it, a
            // null or missing resource becomes NotFoundException and is retried as a
            // VectorDrawableCompat inflated with the context theme; if that also fails, the result
            // is null.
            if (com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
                val drawable = androidx.core.os.getDrawable(context, resId)
                if (drawable == null) {
                    Resources.NotFoundException(`TLocalIoTSource$$ExternalSyntheticOutline0`.m(resId, "This should never happen "))
                }
                return drawable
            }
            try {
                val drawable = context.getDrawable(resId)
                if (drawable == null) {
                    throw Resources.NotFoundException("ContextCompat returned null $resId")
                }
                return drawable
            } catch (e: Resources.NotFoundException) {
                var fallback: VectorDrawableCompat?
                try {
                    val resources = context.resources
                    fallback = VectorDrawableCompat.create(resources, resId, context.theme)
                } catch (e1: Resources.NotFoundException) {
                    Resources.NotFoundException(`TLocalIoTSource$$ExternalSyntheticOutline0`.m(resId, "Get resource as vector fallback failed "))
                    fallback = null
                }
                return fallback
            }
        }

        @JvmStatic
        fun getSp(value: Double): androidx.compose.ui.unit.TextUnit {
            return androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)
        }

        // The unit type lives in the upper bits; zero means unspecified.
        @JvmStatic
        fun isUnspecified__R2X_6o(packed: Long): Boolean {
            // With a unit type of zero the value is unspecified whatever float it carries, e.g.
            // pack(v, 0L) always tests true here.
            return (packed and 0xff00000000L) == 0L
        }

        @JvmStatic
        fun makeUuid(): String {
            return UUID.randomUUID().toString()
        }

        @JvmStatic
        fun notifyAllViewsChanged(container: BaseInfoBarContainer) {
            // Iterates a read-only view of the container's list. Each bar that has a wrapper gets
            // a freshly created view that replaces the wrapper's child 0; bars without a wrapper
            // are skipped.
            for (item in Collections.unmodifiableList(container.mInfoBars)) {
                val bar = item as InfoBar
                val wrapper = container.mContainerView.getWrapperForInfoBar(bar)
                if (wrapper != null) {
                    val view = bar.createView()
                    wrapper.removeView(wrapper.getChildAt(0))
                    wrapper.addChildView(view)
                }
            }
        }

        // Packs the float bits into the lower 32 bits next to the unit type bits.
        @JvmStatic
        fun pack(value: Float, unitType: Long): Long {
            // The mask keeps only the low 32 bits. toLong sign-extends, so a negative float would
            // otherwise set every upper bit and overwrite the unit type.
            return unitType or (value.toBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun parsePrivateChatId(chatId: String): Pair<String, String>? {
            // A private chat id is two 36-character UUID strings joined by one underscore, 36 + 1
            // + 36 = 73 characters. Each half must parse with UUID.fromString, or the result is
            // null.
            if (chatId.length == 73 && chatId[36] == '_') {
                val first = chatId.substring(0, 36)
                try {
                    UUID.fromString(first)
                } catch (e: IllegalArgumentException) {
                    return null
                }
                val second = chatId.substring(37)
                try {
                    UUID.fromString(second)
                } catch (e: IllegalArgumentException) {
                    return null
                }
                return Pair(first, second)
            }
            return null
        }

        @JvmStatic
        fun removeUriParameterIfNeed(uri: Uri, parameter: String): Uri.Builder {
            // Names are read before clearQuery, and values are taken from the original uri, so
            // each kept name keeps only its first value. For example, a=1&a=2&b=3 without b gives
            // a=1. The builder is returned so callers can append more.
            val queryParameterNames = uri.queryParameterNames
            val builder = uri.buildUpon().clearQuery()
            for (name in queryParameterNames) {
                if (name != parameter) {
                    builder.appendQueryParameter(name, uri.getQueryParameter(name))
                }
            }
            return builder
        }

        @JvmStatic
        fun shouldPostponeFlexUI(bundle: Bundle?): Boolean {
            // A null bundle means nothing to postpone; otherwise any one of the five flags, each
            // defaulting to false, is enough.
            if (bundle == null) {
                return false
            }
            return bundle.getBoolean("ARG_REQUEST_SUGGEST_VIEW", false) || bundle.getBoolean("ARG_REQUEST_ALICE", false) ||
                bundle.getBoolean("ARG_REQUEST_VOICE_SEARCH", false) ||
                bundle.getBoolean("REQUEST_IMAGE_SEARG_REQUEST_IMAGE_SEARCH", false) ||
                bundle.getBoolean("ARG_IS_DELAYED_INITIALIZATION", false)
        }

        @JvmStatic
        fun updateUriUtmParams(uri: Uri, utmMedium: String?, scheme: String?, source: Int): Uri {
            // scheme comes from the caller, not from uri. For a non-web scheme the UTM update
            // applies to the nested url parameter instead: it is rewritten, the old url is dropped
            // and the new one is appended at the end of the query. Without a url parameter the uri
            // is returned unchanged.
            if ("https" != scheme && "http" != scheme) {
                val targetUrl = UriUtils.getQueryParameterSafe(uri, "url")
                if (targetUrl == null) {
                    return uri
                }
                val updatedTarget = updateUtmParams(source, Uri.parse(targetUrl), utmMedium)
                val builder = removeUriParameterIfNeed(uri, "url")
                builder.appendQueryParameter("url", updatedTarget.toString())
                return builder.build()
            }
            return updateUtmParams(source, uri, utmMedium)
        }

        @JvmStatic
        fun updateUtmParams(source: Int, uri: Uri, utmMedium: String?): Uri {
            val sourceType: Int
            // Only source 19 leads to a rewrite. It sets utm_source to bottomsheet, replacing any
            // existing value, and replaces utm_medium when one is given; any other source returns
            // uri untouched.
            if (source == 19) {
                sourceType = 1
            } else {
                sourceType = 2
            }
            if (sourceType != 2) {
                var builder = removeUriParameterIfNeed(uri, "utm_source")
                val utmSource: String
                if (sourceType != 1) {
                    if (sourceType != 2) {
                        throw NullPointerException()
                    }
                    utmSource = "other"
                } else {
                    utmSource = "bottomsheet"
                }
                builder.appendQueryParameter("utm_source", utmSource)
                if (utmMedium != null) {
                    // Removing utm_medium needs a built Uri, so the builder is built and reopened,
                    // which keeps the utm_source just appended.
                    builder = removeUriParameterIfNeed(builder.build(), "utm_medium")
                    builder.appendQueryParameter("utm_medium", utmMedium)
                }
                return builder.build()
            }
            return uri
        }

        // zze, a copy of the split-install library's dex-path installer, is called by no file of the
        // tree: dropped.
    }
}
