/*
 * A companion object of static helpers serves Java and Kotlin callers. Its logging wrappers
 * forward to android.util.Log only when isLogLevelEnabled passes, and that test reads the shared,
 * mutable sMinLogLevel threshold. Other helpers cover views, drawables, subtitle text, typeface
 * synthesis, a Compose theme provider and the mapping of backend error codes to exceptions. None
 * of these helpers keeps state between calls beyond that threshold. The abstract members at the
 * end have no bodies here and can only be called on a subclass instance.
 */
package androidx.camera.core

import android.app.PendingIntent
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.fillMaxSize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.font.TypefaceHelperMethodsApi28
import androidx.media3.common.text.Cue

import com.google.protobuf.InvalidProtocolBufferException
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.data.exceptions.BackendErrorException
import com.yandex.passport.data.exceptions.DeviceValidationException
import com.yandex.passport.data.exceptions.FailedResponseException
import com.yandex.passport.data.exceptions.InvalidTrackException
import com.yandex.pay.wigets.button.properties.YPayButtonLocale
import com.yandex.quark.permissions.Permission
import com.yandex.quark.permissions.PermissionChecker
import com.yandex.quark.permissions.PermissionGrant
import com.yandex.xplat.common.AbstractResolvableFuture
import com.yandex.xplat.common.AbstractResolvableFuture.Listener
import com.yandex.xplat.common.AbstractResolvableFuture.Waiter
import com.yandex.yazeka.R


import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch


abstract class LoggerApp {
    companion object {
        @JvmField
        var sMinLogLevel: Int = android.util.Log.DEBUG

        @JvmStatic
        fun d(tag: String, msg: String, e: Throwable) {
            // The check runs before Log.d, so a filtered message costs only the comparison and at
            // most one isLoggable lookup.
            if (isLogLevelEnabled(android.util.Log.DEBUG, tag)) {
                Log.d(tag, msg, e)
            }
        }

        @JvmStatic
        fun e(tag: String, msg: String, e: Throwable) {
            if (isLogLevelEnabled(android.util.Log.ERROR, tag)) {
                Log.e(tag, msg, e)
            }
        }

        @JvmStatic
        @Composable
        fun ChatListTheme(dark: Boolean, content: @Composable () -> Unit) {
            // Both branches read their colors through colorResource inside composition, so the
            // pair of sets is rebuilt when the theme flag or the configuration changes.
            val chatListThemeColors = if (dark) {
                ChatListThemeColors(
                    colorResource(R.color.color_text_and_icon_primary_dark),
                    colorResource(R.color.color_text_and_icon_primary_dark),
                    colorResource(R.color.color_text_and_icon_quaternary_dark),
                    colorResource(R.color.color_text_and_icon_quinary_dark),
                    colorResource(R.color.color_text_and_icon_secondary_dark),
                    colorResource(R.color.color_text_and_icon_tertiary_dark),
                    colorResource(R.color.color_background_primary_dark),
                    colorResource(R.color.color_applied_control_primary),
                    colorResource(R.color.color_applied_control_secondary_dark),
                    colorResource(R.color.color_applied_control_secondary_checked_dark),
                    colorResource(R.color.color_background_tertiary_dark),
                    colorResource(R.color.color_applied_skeleton_dark),
                    colorResource(R.color.color_text_and_icon_specific_white_primary)
                )
            } else {
                ChatListThemeColors(
                    colorResource(R.color.color_text_and_icon_primary_light),
                    colorResource(R.color.color_text_and_icon_primary_dark),
                    colorResource(R.color.color_text_and_icon_quaternary_light),
                    colorResource(R.color.color_text_and_icon_quinary_light),
                    colorResource(R.color.color_text_and_icon_secondary_light),
                    colorResource(R.color.color_text_and_icon_tertiary_light),
                    colorResource(R.color.color_background_primary_light),
                    colorResource(R.color.color_applied_control_primary),
                    colorResource(R.color.color_applied_control_secondary_light),
                    colorResource(R.color.color_applied_control_secondary_checked_light),
                    colorResource(R.color.color_background_tertiary_dark),
                    colorResource(R.color.color_applied_skeleton_light),
                    colorResource(R.color.color_text_and_icon_specific_white_primary)
                )
            }
            // Composables inside content read LocalChatListThemeColors and get the set chosen
            // above; outside this provider they get whatever default the local declares.
            CompositionLocalProvider(LocalChatListThemeColors provides chatListThemeColors, content = content)
        }

        @JvmStatic
        fun hasNegativeValue(point: Point): Boolean {
            // A point with either coordinate below zero counts; for example (5, -1) returns true.
            return point.x < 0 || point.y < 0
        }

        @JvmStatic
        fun isEmpty(point: Point): Boolean {
            // Only the origin counts as empty; (0, 3) returns false.
            return point.x == 0 && point.y == 0
        }

        @JvmStatic
        fun calculateContrastRatio(j: Color, j2: Color, f: Float, j3: Color): Float {
            // First, j is given alpha f and drawn over the opaque j3, giving the effective
            // background. Next, j2 is drawn over that result, and the luminance of each color is
            // compared.
            val jCompositeOver = j.copy(alpha = f).compositeOver(j3)
            val fLuminance = j2.compositeOver(jCompositeOver).luminance() + 0.05f
            val fLuminance2 = jCompositeOver.luminance() + 0.05f
            // Both luminances carry a 0.05 offset and the larger is divided by the smaller, so the
            // result is never below 1. For example, white over black gives 1.05 / 0.05 = 21.
            return max(fLuminance, fLuminance2) / min(fLuminance, fLuminance2)
        }

        @JvmStatic
        fun checkPermission(permissionChecker: PermissionChecker, permission: Permission): PermissionGrant {
            // The permission is checked as a one-element list, and the first result is cast to
            // PermissionGrant; a result of another type throws ClassCastException.
            return permissionChecker.checkPermissions(listOf(permission)).first() as PermissionGrant
        }

        @JvmStatic
        fun clearTreeAnimations(view: View) {
            // The recursion is depth-first: each view clears its own animation before its children
            // are visited, and leaf views stop the recursion.
            view.clearAnimation()
            if (view is ViewGroup) {
                val viewGroup = view
                val childCount = viewGroup.getChildCount()
                for (i in 0 until childCount) {
                    clearTreeAnimations(viewGroup.getChildAt(i))
                }
            }
        }

        @JvmStatic
        fun compositeTwoLayeredDrawable(drawable2: Drawable?, drawable: Drawable?, i: Int, i2: Int): Drawable? {
            // If either drawable is null, the other is returned unchanged, so no LayerDrawable is
            // made.
            if (drawable2 == null) return drawable
            if (drawable == null) return drawable2
            // A size of -1 means unspecified. The width comes from drawable's intrinsic width
            // first, then from drawable2's, and stays -1 only if both are unknown.
            val intrinsicWidth = if (i == -1) {
                if (drawable.getIntrinsicWidth() != -1) {
                    drawable.getIntrinsicWidth()
                } else if (drawable2.getIntrinsicWidth() != -1) {
                    drawable2.getIntrinsicWidth()
                } else {
                    i
                }
            } else {
                i
            }
            val intrinsicHeight = if (i2 == -1) {
                if (drawable.getIntrinsicHeight() != -1) {
                    drawable.getIntrinsicHeight()
                } else if (drawable2.getIntrinsicHeight() != -1) {
                    drawable2.getIntrinsicHeight()
                } else {
                    i2
                }
            } else {
                i2
            }
            var intrinsicWidth2 = intrinsicWidth
            var intrinsicHeight2 = intrinsicHeight
            // If the chosen size overflows drawable2 on either axis, it is shrunk to fit inside
            // drawable2 and the requested aspect ratio is kept. For example, a 200x100 request
            // over a 100x100 drawable2 has f = 2 ≥ 1, which gives 100x50.
            if (intrinsicWidth > drawable2.getIntrinsicWidth() || intrinsicHeight > drawable2.getIntrinsicHeight()) {
                val f = intrinsicWidth.toFloat() / intrinsicHeight.toFloat()
                if (f >= drawable2.getIntrinsicWidth().toFloat() / drawable2.getIntrinsicHeight().toFloat()) {
                    intrinsicWidth2 = drawable2.getIntrinsicWidth()
                    intrinsicHeight2 = (intrinsicWidth2 / f).toInt()
                } else {
                    intrinsicHeight2 = drawable2.getIntrinsicHeight()
                    intrinsicWidth2 = (intrinsicHeight2 * f).toInt()
                }
            }
            // drawable2 is layer 0 and fills the bounds; drawable is layer 1, sized as computed
            // above and placed with gravity 17.
            val layerDrawable = LayerDrawable(arrayOf<Drawable?>(drawable2, drawable))
            layerDrawable.setLayerSize(1, intrinsicWidth2, intrinsicHeight2)
            layerDrawable.setLayerGravity(1, 17)
            return layerDrawable
        }

        @JvmStatic
        fun createTintableMutatedDrawableIfNeeded(drawable: Drawable?, colorStateList: ColorStateList?, mode: PorterDuff.Mode?): Drawable? {
            // A null drawable gives null. A non-null drawable is mutated only when a color list is
            // given, so the shared constant state of the original is not changed when the tint
            // mode is set.
            if (drawable != null) {
                var drawableMutate = drawable
                if (colorStateList != null) {
                    val drawableMutate2 = drawable.mutate()
                    if (mode != null) {
                        drawableMutate2.setTintMode(mode)
                    }
                    drawableMutate = drawableMutate2
                }
                return drawableMutate
            }
            return null
        }

        @JvmStatic
        fun d(tag: String, msg: String) {
            if (isLogLevelEnabled(android.util.Log.DEBUG, tag)) {
                Log.d(tag, msg)
            }
        }

        // decodeUtf8Default(byteBuffer, offset, length), a copy of protobuf's Utf8 internals, is
        // called by no file of the tree: dropped.

        @JvmStatic
        fun e(tag: String, msg: String) {
            if (isLogLevelEnabled(android.util.Log.ERROR, tag)) {
                Log.e(tag, msg)
            }
        }

        @JvmStatic
        fun enrichDialogId(str: String, str2: String): String {
            // An empty dialog id leaves the string as it is. For example, ("u?a=1", "42") gives
            // "u?a=1&dialog_id=42&type=dedicated".
            return if (str2.length > 0) {
                str + "&dialog_id=" + str2 + "&type=dedicated"
            } else {
                str
            }
        }

        @JvmStatic
        fun farthestLayoutCaller(view: View?): View? {
            var parent: ViewParent?
            var view: View? = view
            var view2: View? = null
            while (view != null) {
                if (!isActuallyLaidOut(view) || view.isLayoutRequested()) {
                    view2 = view
                }
                parent = view.getParent()
                view = if (parent is View) parent else null
            }
            // The result is the highest such ancestor, or the view itself, or null when no view in
            // the chain matches.
            return view2
        }

        @JvmStatic
        fun getActivity(context: Context, i: Int, intent: Intent, i2: Int): PendingIntent {
            // FLAG_IMMUTABLE is always ORed into the caller's flags, so this path cannot make a
            // mutable PendingIntent.
            return PendingIntent.getActivity(context, i, intent, i2 or PendingIntent.FLAG_IMMUTABLE)
        }

        @JvmStatic
        fun getBroadcast(context: Context, i: Int, intent: Intent, i2: Int): PendingIntent {
            return PendingIntent.getBroadcast(context, i, intent, i2 or org.chromium.base.Log.getPendingIntentMutabilityFlag(false))
        }

        @JvmStatic
        fun getCheckedState(iArr: IntArray): IntArray {
            var i = 0
            for (i2 in iArr) {
                if (i2 == android.R.attr.state_checked) {
                    return iArr
                }
                if (i2 == 0) {
                    val iArrCopyOf = Arrays.copyOf(iArr, iArr.size)
                    iArrCopyOf[i] = android.R.attr.state_checked
                    return iArrCopyOf
                }
                i++
            }
            val iArrCopyOf2 = Arrays.copyOf(iArr, iArr.size + 1)
            iArrCopyOf2[iArr.size] = android.R.attr.state_checked
            return iArrCopyOf2
        }

        @JvmStatic
        fun getCode(yPayButtonLocale: YPayButtonLocale): String {
            // The mapping depends on enum order: ordinal 0 gives "ru", 1 gives "en" and 2 gives
            // the device's default language. Reordering the enum changes the result.
            val locale = yPayButtonLocale.ordinal
            return when (locale) {
                0 -> "ru"
                1 -> "en"
                2 -> Locale.getDefault().getLanguage()
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun getColorStateListOrNull(drawable: Drawable?): ColorStateList? {
            // Only the two color-backed drawable types give a list; any other type, or null, gives
            // null.
            return if (drawable is ColorDrawable) {
                ColorStateList.valueOf(drawable.getColor())
            } else {
                if (drawable is ColorStateListDrawable) drawable.getColorStateList() else null
            }
        }

        // getDistance(edgeEffect), a copy of core's EdgeEffectCompat internals, is called by no
        // file of the tree: dropped.

        @JvmStatic
        fun getIndices(view: View, i2: Int, i3: Int): IntProgression {
            // i2 is the start and i3 is the count; for right-to-left layouts the same range runs
            // backward. For example, i2 = 2 and i3 = 3 gives 2, 3, 4, or 4, 3, 2 for
            // right-to-left.
            if (isLayoutRtl(view)) {
                return (i3 + i2 - 1) downTo i2
            }
            return i2 until i3 + i2
        }

        @JvmStatic
        fun i(tag: String, msg: String) {
            if (isLogLevelEnabled(android.util.Log.INFO, tag)) {
                android.util.Log.i(tag, msg)
            }
        }

        // The rest of CameraX's own logging calls, which reach this class in the library's place.
        @JvmStatic
        fun i(tag: String, msg: String, e: Throwable) {
            if (isLogLevelEnabled(android.util.Log.INFO, tag)) {
                Log.i(tag, msg, e)
            }
        }

        @JvmStatic
        fun w(tag: String, msg: String) {
            if (isLogLevelEnabled(android.util.Log.WARN, tag)) {
                Log.w(tag, msg)
            }
        }

        @JvmStatic
        fun w(tag: String, msg: String, e: Throwable) {
            if (isLogLevelEnabled(android.util.Log.WARN, tag)) {
                Log.w(tag, msg, e)
            }
        }

        /**
         * These predicates let callers skip building a costly message; each uses the same test as
         * the matching log wrapper.
         */
        @JvmStatic
        fun isVerboseEnabled(tag: String): Boolean = isLogLevelEnabled(android.util.Log.VERBOSE, tag)

        @JvmStatic
        fun isDebugEnabled(tag: String): Boolean = isLogLevelEnabled(android.util.Log.DEBUG, tag)

        @JvmStatic
        fun isInfoEnabled(tag: String): Boolean = isLogLevelEnabled(android.util.Log.INFO, tag)

        @JvmStatic
        fun isWarnEnabled(tag: String): Boolean = isLogLevelEnabled(android.util.Log.WARN, tag)

        @JvmStatic
        fun isErrorEnabled(tag: String): Boolean = isLogLevelEnabled(android.util.Log.ERROR, tag)

        @JvmStatic
        fun isActuallyLaidOut(view: View): Boolean {
            // A view with zero width and zero height counts as not laid out; a size of 0x10 still
            // counts as laid out.
            return view.getWidth() > 0 || view.getHeight() > 0
        }

        @JvmStatic
        fun isEmptyLine(layout: Layout, line: Int): Boolean {
            val charSequence = layout.getText()
            // The text between the line's start and end offsets is checked. A line holding only
            // its line break, or nothing, counts as empty.
            val substring = charSequence.subSequence(layout.getLineStart(line), layout.getLineEnd(line)).toString()
            return substring.length == 0 || substring == "\n"
        }

        @JvmStatic
        fun isLayoutRtl(view: View): Boolean {
            // The layout direction is compared to 1; any other value is treated as left-to-right.
            return view.getLayoutDirection() == 1
        }

        @JvmStatic
        fun isLogLevelEnabled(level: Int, tag: String): Boolean {
            // A level passes if it is at or above sMinLogLevel, or if Log.isLoggable enables the
            // tag at that level. With the default of DEBUG, only VERBOSE depends on isLoggable.
            return sMinLogLevel <= level || Log.isLoggable(tag, level)
        }

        /**
         * Each click launches its own coroutine, so a click while an earlier listener is still
         * suspended starts a second one alongside it.
         */
        @JvmStatic
        fun onClick(view: View, listener: suspend (View) -> Unit) {
            // The listener receives the view captured here, not the click callback's argument. It
            // runs as a coroutine of the view's lifecycle (the main thread's scope without one).
            view.setOnClickListener {
                (view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()).launch { listener.invoke(view) }
            }
        }

        @JvmStatic
        fun onPullDistance(edgeEffect: EdgeEffect, f: Float, f2: Float): Float {
            // On API 31 and newer, the platform reports how much of the pull it consumed. Older
            // versions have only onPull, so the whole requested distance f is reported as
            // consumed.
            return if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onPullDistance(f, f2)
            } else {
                edgeEffect.onPull(f, f2)
                f
            }
        }

        @JvmStatic
        fun removeEmbeddedFontSizes(builder: Cue.Builder) {
            // The cue's own size is first reset to the sentinel -3.4028235E38f with type
            // Integer.MIN_VALUE, and only embedded spans are removed afterward.
            builder.setTextSize(-3.4028235E38f, Integer.MIN_VALUE)
            val text = builder.getText()
            if (text is Spanned) {
                // Read-only Spanned text is swapped for a SpannableString copy so that spans can
                // be removed; the cast on the next line depends on this step.
                if (text !is Spannable) {
                    builder.setText(SpannableString.valueOf(text))
                }
                val spannable = builder.getText() as Spannable
                // getSpans returns a snapshot array, so removing spans from the text while looping
                // does not skip elements.
                val objArrSpans = spannable.getSpans(0, spannable.length, Any::class.java) as Array<Any>
                var i2 = 0
                while (i2 < objArrSpans.size) {
                    val obj = objArrSpans[i2]
                    if (obj is AbsoluteSizeSpan || obj is RelativeSizeSpan) {
                        spannable.removeSpan(obj)
                    }
                    i2++
                }
            }
        }

        @JvmStatic
        fun resolveTextSize(i: Int, i2: Int, i3: Int, f: Float): Float {
            // The sentinel input passes through unchanged, so an unset size stays unset.
            if (f == -3.4028235E38f) return -3.4028235E38f
            // The type i selects the scale: 0 multiplies by i3 and 1 by i2, 2 returns f unscaled
            // and any other type gives the sentinel. For example, i = 0, i3 = 1080 and f = 0.05
            // give 54.
            val f2 = if (i == 0) {
                i3.toFloat()
            } else {
                if (i != 1) {
                    return if (i != 2) -3.4028235E38f else f
                }
                i2.toFloat()
            }
            return f * f2
        }

        @JvmStatic
        fun synthesizeTypeface(synthesis: FontSynthesis, typeface: Any?, font: ResourceFont, weight: FontWeight, style: FontStyle): Any? {
            // Values that are not a platform Typeface are returned unchanged.
            if (!(typeface is Typeface)) {
                return typeface
            }
            var shouldSynthesizeWeight = (synthesis == FontSynthesis.All || synthesis == FontSynthesis.Weight) && weight != font.weight
            // Weight is synthesized only when bolding across the W600 line. A W400 font asked for
            // W700 is emboldened, but a W700 font asked for W400 is left as it is.
            if (shouldSynthesizeWeight) {
                val weight600 = FontWeight.W600
                shouldSynthesizeWeight = weight >= weight600 && font.weight < weight600
            }
            val shouldSynthesizeStyle = (synthesis == FontSynthesis.All || synthesis == FontSynthesis.Style) && style != font.style
            if (!shouldSynthesizeWeight && !shouldSynthesizeStyle) {
                return typeface
            }
            val finalWeight = if (shouldSynthesizeWeight) weight.weight else font.weight.weight
            val finalItalic = if (shouldSynthesizeStyle) style == FontStyle.Italic else font.style == FontStyle.Italic
            // If neither part needs synthesis, the original is returned earlier, so a new typeface
            // is built only when something changes. This call uses the API 28 helper.
            return TypefaceHelperMethodsApi28.create(typeface, finalWeight, finalItalic)
        }

        @JvmStatic
        fun throwAsException(errorCode: BackendError): Nothing {
            // The function always throws. Token-related codes give InvalidTokenException,
            // track-related codes give InvalidTrackException with the code's name, and service or
            // brand codes give DeviceValidationException. Pending authorization gives
            // FailedResponseException, and any other code is wrapped in BackendErrorException.
            throw when (errorCode) {
                BackendError.INVALID_GRANT, BackendError.YANDEX_TOKEN_INVALID,
                BackendError.OAUTH_TOKEN_INVALID, BackendError.BLACKBOX_EXPIRED_TOKEN,
                BackendError.WRONG_LOCATION -> InvalidTokenException()
                BackendError.TRACK_ID_INVALID_ERROR1, BackendError.TRACK_ID_INVALID,
                BackendError.TRACK_NOT_FOUND, BackendError.TRACK_UNKNOWN_ERROR,
                BackendError.NODE_UNKNOWN_ERROR -> InvalidTrackException(errorCode.toString())
                BackendError.SERVICE_REQUIRED, BackendError.BRAND_REQUIRED,
                BackendError.BRAND_NOT_FOUND, BackendError.BILLING_OPTIONS_EMPTY ->
                    DeviceValidationException("not correct service or brand")
                BackendError.AUTHORIZATION_PENDING -> FailedResponseException(errorCode.toString())
                else -> BackendErrorException(errorCode)
            }
        }
    }

    /**
     * These compare-and-set style members take an expected old value and a replacement and return
     * a Boolean. Their behavior comes only from the subclass that implements them.
     */
    abstract fun casListeners(
        executor: AbstractResolvableFuture<*>,
        old: Listener,
        new: Listener,
    ): Boolean

    abstract fun casValue(
        executor: AbstractResolvableFuture<*>,
        old: Any?,
        new: Any?,
    ): Boolean

    abstract fun casWaiters(
        executor: AbstractResolvableFuture<*>,
        old: Waiter,
        new: Waiter,
    ): Boolean

    abstract fun compute(): Any?

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(i: Int, i2: Int, bytes: ByteArray): String

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8Direct(byteBuffer: ByteBuffer, i: Int, i2: Int): String

    abstract fun encodeUtf8(str: String, byteBuffer: ByteArray, i: Int, i2: Int): Int

    abstract fun partialIsValidUtf8(i: Int, i2: Int, bytes: ByteArray): Int

    abstract fun putNext(
        executor: Waiter,
        next: Waiter?,
    )

    abstract fun putThread(
        executor: Waiter,
        thread: Thread?,
    )

    abstract fun require(str: String, method: (Any?) -> Any?): LoggerApp
}
