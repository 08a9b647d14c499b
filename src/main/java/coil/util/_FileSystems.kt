/*
 * Collects unrelated static helpers on one companion object, exposed to Java through @JvmStatic.
 * They cover Compose loading skeletons, packing two floats into one Long, directional focus-search
 * geometry, tinting and clickability of text-field icons, camera image to Bitmap conversion,
 * recursive file deletion, navigation-controller lookup, and mapping between payment models. The
 * focus helpers work as a set: isCandidate filters targets, and beamsOverlap and majorAxisDistance
 * feed beamBeats, with minorAxisDistance as a tie measure. The only shared mutable state is the
 * two companion fields, one of which is a lazily created SharedPreferences cached behind
 * double-checked locking in getInstance.
 */
package coil.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView.ScaleType

import androidx.camera.core.ImageProcessingUtil
import androidx.camera.core.ImageProxy
import androidx.camera.core.internal.utils.ImageUtil
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomTrayViewElement
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayElement
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayIconElement
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.views.overlaywindow.OverlayWindowSettingsController
import com.yandex.browser.preferences.views.overlaywindow.`OverlayWindowSettingsController$OnCheckedChangedDelegate`
import com.yandex.browser.preferences.views.overlaywindow.OverlayWindowSwitchPreference
import com.yandex.browser.preferences.views.overlaywindow.`OverlayWindowSwitchPreference$PermissionChecker`
import com.yandex.browser.tabs.WebPageContextMenuConfig
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.browser.utils.unwrapSpecificAppScheme
import com.yandex.div.core.view2.reuse.InputFocusTracker
import com.yandex.div.internal.core.ExpressionSubscriber
import com.yandex.div.internal.widget.TransientView
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.passport.internal.filter.SemVerComparator
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.payment.sdk.core.data.BrowserCard
import com.yandex.payment.sdk.core.data.PaymentMethodsFilter
import com.yandex.quark.utils.dependency.Dependency
import com.yandex.quark.utils.dependency.DependencyStatus
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.xplat.common.YSError
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.CardPaymentSystem
import com.yandex.xplat.payment.sdk.CardType
import com.yandex.xplat.payment.sdk.CardTypes
import com.yandex.xplat.payment.sdk.PaymentMethod
import com.yandex.xplat.payment.sdk.YBCardType
import com.yandex.yazeka.R

import flex.core.query.DocumentQuery
import flex.loader.DocumentFetchResult

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer

import kotlin.math.abs
import kotlin.math.max

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import okio.FileSystem
import okio.Path


/**
 * Declares no instance members; every helper and field lives in the companion, so callers use the
 * class name only.
 */
abstract class _FileSystems {

    companion object {

        @JvmStatic
        @Composable
        fun ChipsFilterBlockShimmer(modifier: Modifier) {
            // Lays out three chip skeletons side by side across the full width, with the height
            // taken from the chips.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                repeat(3) {
                    ChipFilterShimmer()
                    // The repeat index runs 0 to 2, so this test always passes and each chip, the
                    // last included, is followed by a 4.dp gap.
                    if (it < 3) {
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                }
            }
        }

        /**
         * The skeleton of one filter chip while the chat list loads. The chip's size and corner
         * are in no file: 72.dp by 32.dp with round ends are chosen.
         */
        @JvmStatic
        @Composable
        fun ChipFilterShimmer() {
            Box(
                Modifier
                    .size(width = 72.dp, height = 32.dp)
                    .background(LocalChatListThemeColors.current.skeletonApplied, RoundedCornerShape(16.dp))
            )
        }

        @JvmStatic
        fun DpOffset(x: Float, y: Float): Long {
            // Packs x's IEEE bits into the high 32 bits and y's into the low 32. The mask is
            // needed because toLong sign-extends: -1f has raw bits 0xBF800000, which as a Long
            // becomes 0xFFFFFFFFBF800000 and would overwrite x's half without the mask. For x = 1f
            // and y = 2f the result is 0x3F80000040000000.
            return ((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
        }

        @JvmStatic
        fun DpSize(width: Float, height: Float): Long {
            // Same packing as DpOffset, with width in the high 32 bits and height masked into the
            // low 32 bits.
            return ((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL))
        }

        @JvmStatic
        fun captureFocusIfNeeded(
            view: View,
            expression: Expression<Boolean>,
            tracker: InputFocusTracker,
            resolver: ExpressionResolver
        ) {
            // Focus is taken only when the expression currently evaluates to true. Otherwise the
            // view and tracker are left untouched.
            if (expression.evaluate(resolver)) {
                // Registers the view with the tracker before focus is requested, so that the
                // tracker is already set up when the view gains focus.
                InputFocusTracker.clearFocusOnClick(view, tracker)
                view.requestFocus()
            }
        }

        @JvmStatic
        fun isEqualTo(element: TrayElement?, other: TrayElement?): Boolean {
            // Custom elements match by tag and icon elements by their icon identifier, never
            // across kinds. A null element equals only a null other, and any other TrayElement
            // subtype throws.
            return when (element) {
                is CustomTrayViewElement -> other is CustomTrayViewElement && other.tag == element.tag
                is TrayIconElement -> other is TrayIconElement &&
                        other.trayIcon.identifier == element.trayIcon.identifier
                null -> other == null
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun observe(
            view: View,
            actions: List<DivAction>?,
            resolver: ExpressionResolver,
            callback: (Boolean) -> Unit
        ) {
            // Views that cannot hold subscriptions, and a null action list, result in no
            // observation at all.
            if (view is ExpressionSubscriber && actions != null) {
                for (action in actions) {
                    // Each action's enabled expression is observed with the same callback, and the
                    // returned subscription is handed to the view to hold.
                    view.addSubscription(action.isEnabled.observe(resolver, callback))
                }
            }
        }

        @JvmStatic
        fun applyIconTint(
            layout: TextInputLayout,
            iconView: CheckableImageButton,
            tintList: ColorStateList?,
            tintMode: PorterDuff.Mode?
        ) {
            // A null drawable skips all tinting. The final identity check then compares null with
            // null, so nothing is set.
            var icon = iconView.getDrawable()
            if (icon != null) {
                // mutate gives the icon its own drawable state, so the tint does not spread to
                // other drawables that share the same constant state.
                icon = icon.mutate()
                // For a stateful list, the colour is resolved once against the layout's state
                // followed by the icon's state. A single-colour list is then applied, so the icon
                // reflects states such as focus or error that belong to the layout rather than the
                // button.
                if (tintList != null && tintList.isStateful()) {
                    val layoutState: IntArray = layout.getDrawableState()
                    val iconState: IntArray = iconView.getDrawableState()
                    // Concatenates the two state arrays. With layout [a, b] and icon [c], copyOf
                    // yields [a, b, 0], and arraycopy writes c into index 2.
                    val states: IntArray = layoutState.copyOf(layoutState.size + iconState.size)
                    System.arraycopy(iconState, 0, states, layoutState.size, iconState.size)
                    val newColor: Int = tintList.getColorForState(states, tintList.getDefaultColor())
                    icon.setTintList(ColorStateList.valueOf(newColor))
                } else {
                    icon.setTintList(tintList)
                }
                if (tintMode != null) {
                    icon.setTintMode(tintMode)
                }
            }
            // Re-sets the drawable only when mutate returned a different instance, which avoids an
            // unneeded image update when it returned the same object.
            if (iconView.getDrawable() !== icon) {
                iconView.setImageDrawable(icon)
            }
        }

        @JvmStatic
        fun areFloatsEqual(first: Float, second: Float): Boolean {
            // Uses a fixed absolute tolerance. 1.0005f and 1.0f count as equal, 1.002f and 1.0f do
            // not, and a NaN operand always gives false.
            val delta = abs(first - second)
            return delta < 0.001f
        }

        @JvmStatic
        suspend fun <T> Dependency.awaitResolving(): T {
            // Suspends until the status flow first emits an Initialized state, skipping any other
            // statuses, and returns that state's value. If the flow completes without one, first
            // throws. T is not checked against the actual value type.
            return (status as Flow<*>).filterIsInstance<DependencyStatus.Initialized<T>>().first()
                .value
        }

        @JvmStatic
        fun beamBeats(
            direction: Int,
            source: Rect,
            rect1: Rect,
            rect2: Rect
        ): Boolean {
            // Decides whether rect1 is a better focus target than rect2 from the source, judged by
            // overlap with the source's beam along the movement axis.
            val rect1InSrc: Boolean = beamsOverlap(direction, source, rect1)
            val rect2InSrc: Boolean = beamsOverlap(direction, source, rect2)
            // rect1 can win only if it lies in the beam and rect2 does not. In every other
            // combination this check gives no preference.
            if (rect2InSrc || !rect1InSrc) {
                return false
            }
            // rect1 wins when rect2 does not lie entirely beyond the source in the given direction
            val rect2BeyondSource: Boolean = when (direction) {
                View.FOCUS_LEFT -> source.left >= rect2.right
                View.FOCUS_UP -> source.top >= rect2.bottom
                View.FOCUS_RIGHT -> source.right <= rect2.left
                View.FOCUS_DOWN -> source.bottom <= rect2.top
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
            // If rect2 is not wholly past the source's leading edge, the in-beam rect1 wins
            // outright.
            if (!rect2BeyondSource) {
                return true
            }
            // For horizontal movement an in-beam rect1 always wins here. Only vertical movement
            // goes on to compare distances.
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                return true
            }
            // Vertical case: rect1 wins if its near-edge gap is smaller than rect2's far-edge
            // distance. For example, with FOCUS_DOWN, source bottom 100, rect1 top 120 (gap 20)
            // and rect2 spanning 110 to 200 (far edge 100), 20 < 100 gives true. max(1, ...) keeps
            // a zero far-edge distance from being beaten only by negative gaps.
            val distanceB: Int = majorAxisDistance(direction, source, rect1)
            val farEdgeDistance: Int = when (direction) {
                View.FOCUS_LEFT -> source.left - rect2.left
                View.FOCUS_UP -> source.top - rect2.top
                View.FOCUS_RIGHT -> rect2.right - source.right
                View.FOCUS_DOWN -> rect2.bottom - source.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
            return distanceB < max(1, farEdgeDistance)
        }

        @JvmStatic
        fun beamsOverlap(
            direction: Int,
            rect: Rect,
            rect2: Rect
        ): Boolean {
            // Tests whether rect2 overlaps the source's extent on the axis perpendicular to
            // movement. The comparisons are inclusive, so a rect2 whose top equals the source's
            // bottom still counts as overlapping for horizontal moves.
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                    rect2.bottom >= rect.top && rect2.top <= rect.bottom
                }
                View.FOCUS_UP, View.FOCUS_DOWN -> {
                    (rect2.right >= rect.left)
                        .and(rect2.left <= rect.right)
                }
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
        }

        @JvmStatic
        fun buildFailure(e: Throwable): YSError {
            // The message embeds both the throwable's toString and its full stack trace text, so
            // the error carries the trace as plain text. No cause object is attached.
            val stackTrace = Log.getStackTraceString(e)
            return YSError("Failure from Throwable: $e\nUnderlying stack trace: $stackTrace", null)
        }

        @JvmStatic
        fun canHandleIntent(intent: Intent?): Boolean {
            // A null intent, or one without a data URI, is never handled.
            if (intent == null) return false
            val uri = intent.getData()
            if (uri != null) {
                val maybeSpecificAppScheme = unwrapSpecificAppScheme(uri)
                // Accepts a URI whose scheme is exactly vibrate-device, or one whose unwrapped
                // app-specific scheme begins with that text.
                if (uri.getScheme() == "vibrate-device" || (maybeSpecificAppScheme != null
                            && maybeSpecificAppScheme.startsWith("vibrate-device"))
                ) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun SemVerComparator.PreReleaseIdentifier.compareTo(
            other: SemVerComparator.PreReleaseIdentifier
        ): Int {
            // Identifiers of the same kind compare by value. A numeric identifier always ranks
            // below a string one: numeric "1" against string "alpha" gives -1, and the reverse
            // gives 1. Any other pairing compares as equal.
            return when {
                this is SemVerComparator.PreReleaseIdentifier.NumericIdentifier &&
                        other is SemVerComparator.PreReleaseIdentifier.NumericIdentifier -> {
                    this.value.compareTo(other.value)
                }
                this is SemVerComparator.PreReleaseIdentifier.StringIdentifier &&
                        other is SemVerComparator.PreReleaseIdentifier.StringIdentifier -> {
                    this.value.compareTo(other.value)
                }
                this is SemVerComparator.PreReleaseIdentifier.NumericIdentifier &&
                        other is SemVerComparator.PreReleaseIdentifier.StringIdentifier -> {
                    -1
                }
                this is SemVerComparator.PreReleaseIdentifier.StringIdentifier &&
                        other is SemVerComparator.PreReleaseIdentifier.NumericIdentifier -> {
                    1
                }
                else -> 0
            }
        }

        @JvmStatic
        fun convertScaleType(scaleType: Int): ScaleType {
            // Maps integer codes to scale types. Code 4 has no branch of its own, so 4 and any
            // unlisted value such as 7 fall back to CENTER.
            return when (scaleType) {
                0 -> ScaleType.FIT_XY
                1 -> ScaleType.FIT_START
                2 -> ScaleType.FIT_CENTER
                3 -> ScaleType.FIT_END
                5 -> ScaleType.CENTER_CROP
                6 -> ScaleType.CENTER_INSIDE
                else -> ScaleType.CENTER
            }
        }

        /**
         * Create a {@link Bitmap} from {@link ImageProxy}.
         *
         * @param image The {@link ImageProxy} used to produce the {@link Bitmap}.
         * @return The {@link Bitmap}.
         * @throws IllegalArgumentException If the input image proxy is not in YUV_420_888,
         *                                  RGBA_8888 or JPEG format
         */
        @JvmStatic
        fun createBitmapFromImageProxy(image: ImageProxy): Bitmap {
            val bitmap: Bitmap
            when (image.getFormat()) {
                // YUV frames are converted by the library helper, which allocates the bitmap
                // itself.
                ImageFormat.YUV_420_888 -> bitmap = ImageProcessingUtil.convertYUVToBitmap(image)
                ImageFormat.JPEG, ImageFormat.JPEG_R -> {
                    if (!isJpegFormats(image.getFormat())) {
                        throw IllegalArgumentException(
                            "Incorrect image format of the input image proxy: " + image.getFormat()
                        )
                    }
                    // To byte array
                    val plane: ImageProxy.PlaneProxy = image.getPlanes()[0]
                    // A JPEG image holds its compressed bytes in the first plane. The whole buffer
                    // capacity is copied after rewinding, so reading starts at position 0 whatever
                    // the buffer's earlier position.
                    val buffer: ByteBuffer = plane.getBuffer()
                    val jpegBytes: ByteArray = ByteArray(buffer.capacity())
                    buffer.rewind()
                    buffer.get(jpegBytes)
                    // A null decode result becomes UnsupportedOperationException rather than a
                    // null return.
                    bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size, null)
                        ?: throw UnsupportedOperationException("Decode jpeg byte array failed")
                }
                PixelFormat.RGBA_8888 -> {
                    // Allocates a bitmap of the image's own width and height in ARGB_8888,
                    // matching the four bytes per pixel of RGBA_8888.
                    bitmap = Bitmap.createBitmap(
                        image.getWidth(),
                        image.getHeight(),
                        Bitmap.Config.ARGB_8888,
                    )

                    // Rewinds the pixel buffer so that the copy starts at the first row. Passing
                    // the row stride lets padded rows be copied correctly.
                    image.getPlanes()[0].getBuffer().rewind()
                    ImageProcessingUtil.copyByteBufferToBitmap(
                        bitmap,
                        image.getPlanes()[0].getBuffer(),
                        image.getPlanes()[0].getRowStride(),
                    )
                }
                else -> throw IllegalArgumentException(
                    "Incorrect image format of the input image proxy: " +
                            image.getFormat() + ", only ImageFormat.YUV_420_888 " +
                            "and " +
                            "PixelFormat.RGBA_8888 are supported",
                )
            }
            return bitmap
        }

        @JvmStatic
        fun createIntent(context: Context, cls: Class<*>, arguments: Bundle?): Intent =
            Intent(context, cls).apply {
                // The extras of the new intent are replaced by the given bundle rather than merged
                // with existing ones.
                replaceExtras(arguments)
            }

        @JvmStatic
        fun createOverlayWindowSwitchPref(
            activity: Activity,
            activityCallbackDispatcher: ActivityCallbackDispatcher,
            titleResId: Int,
            summaryResId: Int,
            prefId: Int,
            preferenceFragment: PreferenceHolder,
            permissionChecker: `OverlayWindowSwitchPreference$PermissionChecker`,
            globalSwitchChangedDelegate: `OverlayWindowSettingsController$OnCheckedChangedDelegate`,
            onPermissionSettingsLaunchNeedDetector: Runnable
        ): OverlayWindowSwitchPreference {
            // The same permission checker is given both to the preference and to its
            // checked-change listener, so both use one permission source.
            return OverlayWindowSwitchPreference(
                activity,
                activityCallbackDispatcher,
                permissionChecker
            ).apply {
                mPreferenceHolder = preferenceFragment
                // The preference's id is stored on its view model, and the summary is resolved to
                // text through the activity while the title stays a resource id.
                mViewModel.mId = prefId
                setTitle(titleResId)
                setSummary(activity.getString(summaryResId))
                mCheckListener = OverlayWindowSettingsController.createSwitchCheckedChangeListener(
                    globalSwitchChangedDelegate,
                    permissionChecker,
                    onPermissionSettingsLaunchNeedDetector
                )
            }
        }

        @JvmStatic
        fun deleteContents(system: FileSystem, path: Path) {
            // A directory that does not exist counts as already empty and returns quietly.
            val sources: List<Path> = try {
                system.list(path)
            } catch (e: FileNotFoundException) {
                return
            }

            var exception: IOException? = null

            // Deletes depth first, so a directory's children are removed before the directory
            // itself. A failure on one entry does not stop the loop.
            for (source in sources) {
                try {
                    if (system.metadata(source).isDirectory) {
                        deleteContents(system, source)
                    }
                    system.delete(source)
                } catch (e: IOException) {
                    // Keeps only the first IOException. It is rethrown after every entry has been
                    // tried, and later failures are dropped.
                    if (exception == null) {
                        exception = e
                    }
                }
            }

            if (exception != null) {
                throw exception
            }
        }

        @JvmStatic
        fun Fragment.findNavController(): NavHostController {
            // First try to find it through the Fragment use relationship
            var current: Fragment? = this
            // Walks up the fragment tree, returning the first NavHostFragment met either as the
            // fragment itself or as the primary navigation fragment of its parent manager.
            while (current != null) {
                if (current is NavHostFragment) return current.navHostController
                val primaryNavFragment: Fragment? =
                    current.parentFragmentManager.getPrimaryNavigationFragment()
                if (primaryNavFragment is NavHostFragment) {
                    return primaryNavFragment.navHostController
                }
                current = current.parentFragment
            }

            // Next try to look up the View hierarchy to find the NavController
            val fragmentView = view
            if (fragmentView != null) {
                // Falls back to the view tree, which is possible only after the fragment's view
                // has been created.
                return Navigation.findNavController(fragmentView) as NavHostController
            }

            // Try looking for the NavController if this fragment is a DialogFragment
            if (this is DialogFragment) {
                // A dialog fragment's content sits in the dialog window, so its decor view is
                // searched when the fragment has no view of its own.
                val dialogView: View? = this.getDialog()?.getWindow()?.getDecorView()
                if (dialogView != null) {
                    return Navigation.findNavController(dialogView) as NavHostController
                }
            }

            // We've tried everything and still couldn't find a NavController
            error("Fragment $this does not have a NavController set")
        }

        @JvmField
        var assertionUiFacadeImpl: MapiClientImpl? = null

        /**
         * Volatile so that a thread reading outside the lock sees a fully published instance in
         * getInstance's double-checked locking.
         */
        @Volatile
        @JvmField
        var prefsInstance: SharedPreferences? = null

        @JvmStatic
        fun getInstance(context: Context): SharedPreferences {
            // Fast path without locking. The second check inside the lock stops two threads that
            // both saw null from creating two instances.
            prefsInstance?.let { return it }
            return synchronized(_FileSystems::class.java) {
                prefsInstance?.let { return it }
                // Mode 0 is Context.MODE_PRIVATE. The context is used only on the first call, and
                // later callers get the cached instance whatever context they pass.
                val pref = context.getSharedPreferences("locale_context_wrapper_preferences", 0)
                prefsInstance = pref
                pref
            }
        }

        // Cut: a dead copy of the Facebook SDK's EventBinding.getInstanceFromJson; no file calls it.

        @JvmStatic
        fun getRotatedAspectRatio(rotationDegrees: Int, aspectRatio: Rational?): Rational? {
            // A 90 or 270 degree rotation swaps the ratio's terms, so 16/9 becomes 9/16. A null
            // ratio stays null in this branch.
            return if (rotationDegrees == 90 || rotationDegrees == 270) {
                if (aspectRatio == null) {
                    aspectRatio
                } else {
                    Rational(aspectRatio.getDenominator(), aspectRatio.getNumerator())
                }
            } else {
                // Other rotations return a new Rational equal to the input.
                Rational(aspectRatio!!.getNumerator(), aspectRatio.getDenominator())
            }
        }

        @JvmStatic
        fun getSplitPlans(split: PaymentFlowDetails.Split): SplitPlans? =
            when (split) {
                // Only the Available state carries plans. Every other split state maps to null.
                PaymentFlowDetails.Split.Disabled,
                PaymentFlowDetails.Split.NoScoring,
                PaymentFlowDetails.Split.NoPhone -> null
                is PaymentFlowDetails.Split.Available -> split.splitPlans
            }

        // Activity.hasCameraPermission moved to com.yandex.imagesearch.utils.CameraPermission.kt (its
        // callers are the camera's).

        // initializeCommon moved to com.yandex.browser.root.CommonInit (its callers are the roots').

        @JvmStatic
        fun isCandidate(direction: Int, srcRect: Rect, destRect: Rect): Boolean = when (direction) {
            // A leftward target must start left of the source and either end left of the source's
            // right edge or lie wholly beyond its left edge. For example, a source spanning 100 to
            // 200 and a target spanning 50 to 150 give 200 > 150 and 100 > 50, so true. A target
            // sharing the source's left edge is never a candidate.
            View.FOCUS_LEFT ->
                (srcRect.right > destRect.right || srcRect.left >= destRect.right) && srcRect.left > destRect.left
            View.FOCUS_RIGHT ->
                (srcRect.left < destRect.left || srcRect.right <= destRect.left) && srcRect.right < destRect.right
            View.FOCUS_UP ->
                (srcRect.bottom > destRect.bottom || srcRect.top >= destRect.bottom) && srcRect.top > destRect.top
            View.FOCUS_DOWN ->
                (srcRect.top < destRect.top || srcRect.bottom <= destRect.top) && srcRect.bottom < destRect.bottom
            else -> throw IllegalArgumentException(
                "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }

        @JvmStatic
        fun isInTransientHierarchy(view: View): Boolean {
            // Only views implementing TransientView count. A transient view, or any chain of
            // TransientView ViewGroup ancestors containing a transient one, gives true. The walk
            // stops at the first parent that is not such a group.
            if (view is TransientView) {
                if (view.isTransient()) {
                    return true
                }
                val parent = view.getParent()
                if (parent is ViewGroup && parent is TransientView && isInTransientHierarchy(parent)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isJpegFormats(format: Int): Boolean = format == ImageFormat.JPEG ||
                format == ImageFormat.JPEG_R

        @JvmStatic
        fun <T : View> BaseViewProvider.lazyView(id: Int): Lazy<T> =
            lazy(LazyThreadSafetyMode.NONE) {
                view.findViewById<T>(id)
            }

        @JvmStatic
        fun majorAxisDistance(direction: Int, srcRect: Rect, destRect: Rect): Int = max(
            0, when (direction) {
                View.FOCUS_LEFT -> srcRect.left - destRect.right
                View.FOCUS_RIGHT -> destRect.left - srcRect.right
                View.FOCUS_UP -> srcRect.top - destRect.bottom
                View.FOCUS_DOWN -> destRect.top - srcRect.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            })

        @JvmStatic
        fun minorAxisDistance(direction: Int, srcRect: Rect, destRect: Rect): Int = when (direction) {
            View.FOCUS_LEFT, View.FOCUS_RIGHT ->
                abs(srcRect.top + srcRect.height() / 2 - (destRect.top + destRect.height() / 2))
            View.FOCUS_UP, View.FOCUS_DOWN ->
                abs(srcRect.left + srcRect.width() / 2 - (destRect.left + destRect.width() / 2))
            else -> throw IllegalArgumentException(
                "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }

        // The HTTP client's body-logging helper (a copy of the library's own) is called by no
        // file: cut.

        @JvmStatic
        fun View.parentIsLongClickable(): Boolean {
            // Checks ancestors recursively. The first parent that is not a ViewGroup ends the walk
            // with false.
            val parent = parent
            if (parent !is ViewGroup) return false
            // Only a Boolean true tag counts. A missing or non-Boolean tag is treated as false,
            // and the check moves on to the next ancestor.
            return parent.getTag(R.id.div_penetrating_longtap_tag) as? Boolean == true
                    || parent.parentIsLongClickable()
        }

        @JvmStatic
        fun refreshIconDrawableState(
            layout: TextInputLayout,
            iconView: CheckableImageButton,
            tintList: ColorStateList?
        ) {
            val icon = iconView.getDrawable()
            // Acts only for a stateful tint list on a non-null drawable. Unlike applyIconTint it
            // applies no tint mode and always re-sets the drawable.
            if (iconView.getDrawable() != null && tintList != null && tintList.isStateful()) {
                // Combines layout and icon states exactly as applyIconTint does, with the icon's
                // states appended after the layout's.
                val layoutState: IntArray = layout.getDrawableState()
                val iconState: IntArray = iconView.getDrawableState()
                val states: IntArray = layoutState.copyOf(layoutState.size + iconState.size)
                System.arraycopy(iconState, 0, states, layoutState.size, iconState.size)
                val newColor: Int = tintList.getColorForState(states, tintList.getDefaultColor())
                val mutatedIcon = icon.mutate()
                mutatedIcon.setTintList(ColorStateList.valueOf(newColor))
                iconView.setImageDrawable(mutatedIcon)
            }
        }

        @JvmStatic
        fun setIconClickable(
            iconView: CheckableImageButton, onLongClickListener: View.OnLongClickListener?
        ) {
            // The button stays focusable and visible to accessibility when either listener exists.
            // Click and press depend only on the click listener already on the view, and
            // long-clickability only on whether a long-click listener was passed in.
            val hasButtonClickListener: Boolean = iconView.hasOnClickListeners()
            val hasButtonLongClickListener = onLongClickListener != null
            val isButtonClickable = hasButtonClickListener || hasButtonLongClickListener
            iconView.setFocusable(isButtonClickable)
            iconView.setClickable(hasButtonClickListener)
            iconView.setPressable(hasButtonClickListener)
            iconView.setLongClickable(hasButtonLongClickListener)
            iconView.setImportantForAccessibility(
                if (isButtonClickable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
        }

        // Two copies of the UI toolkit's change-list writers are called by no file: cut.

        @JvmStatic
        fun toCardType(): CardType {
            // Always yields the card type for an unknown payment system with the flag set to
            // false, whatever the caller has.
            return CardTypes.cardTypeByPaymentSystem(CardPaymentSystem.UNKNOWN, false)
        }

        @JvmStatic
        fun BrowserCard.toPaymentMethod(): PaymentMethod? {
            // The id is derived from String.hashCode of the number, so it can be negative, as in
            // browser--12345, and equal numbers always give the same id.
            val hashedId = "browser-${number.hashCode()}"
            // The number must have at least four characters, or substring throws. A 16-digit
            // number gives a title of 12 asterisks followed by its last four digits.
            val last4Digits = number.substring(number.length - 4)
            val title = "${"*".repeat(number.length - 4)}$last4Digits"
            val cardSystem = CardField.lookup(number)
            // Cards whose number matches no known payment system produce no payment method, after
            // the title has already been computed.
            if (cardSystem == CardPaymentSystem.UNKNOWN) {
                return null
            }
            return PaymentMethod(
                hashedId,
                mutableListOf(hashedId),
                title,
                cardSystem.value,
                true,
                14,
                null,
                null,
                null,
                2,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }

        @JvmStatic
        fun PaymentMethodsFilter.toXPaymentMethodsFilter(): WebPageContextMenuConfig {
            // Copies the availability flags in order into the config and converts the list of card
            // types.
            return WebPageContextMenuConfig(
                isStoredCardAvailable,
                isGooglePayAvailable,
                isSBPAvailable,
                isNewSbpTokenAvailable,
                isSbpTokenAvailable,
                isYBAccountAvailable,
                ArrayList(availableYaCardTypes.map {
                    // Card types are mapped by their position in the source enum
                    when (it.ordinal) {
                        0 -> YBCardType.YB_PRO_CARD
                        1 -> YBCardType.YB_PLUS_CARD
                        2 -> YBCardType.YB_CREDIT_LIMIT_CARD
                        else -> throw NoWhenBranchMatchedException()
                    }
                })
            )
        }

        @JvmStatic
        fun com.yandex.payment.sdk.core.data.CardPaymentSystem.toXSystem(): CardPaymentSystem {
            // One-to-one mapping that covers every source constant, so no else branch is needed.
            // Visa and VisaElectron map to differently spelled target constants.
            return when (this) {
                com.yandex.payment.sdk.core.data.CardPaymentSystem.AmericanExpress -> CardPaymentSystem.AmericanExpress
                com.yandex.payment.sdk.core.data.CardPaymentSystem.DinersClub -> CardPaymentSystem.DinersClub
                com.yandex.payment.sdk.core.data.CardPaymentSystem.DiscoverCard -> CardPaymentSystem.DiscoverCard
                com.yandex.payment.sdk.core.data.CardPaymentSystem.JCB -> CardPaymentSystem.JCB
                com.yandex.payment.sdk.core.data.CardPaymentSystem.HUMO -> CardPaymentSystem.HUMO
                com.yandex.payment.sdk.core.data.CardPaymentSystem.Maestro -> CardPaymentSystem.Maestro
                com.yandex.payment.sdk.core.data.CardPaymentSystem.MasterCard -> CardPaymentSystem.MasterCard
                com.yandex.payment.sdk.core.data.CardPaymentSystem.MIR -> CardPaymentSystem.MIR
                com.yandex.payment.sdk.core.data.CardPaymentSystem.UnionPay -> CardPaymentSystem.UnionPay
                com.yandex.payment.sdk.core.data.CardPaymentSystem.Uzcard -> CardPaymentSystem.Uzcard
                com.yandex.payment.sdk.core.data.CardPaymentSystem.Visa -> CardPaymentSystem.VISA
                com.yandex.payment.sdk.core.data.CardPaymentSystem.VisaElectron -> CardPaymentSystem.VISA_ELECTRON
                com.yandex.payment.sdk.core.data.CardPaymentSystem.Unknown -> CardPaymentSystem.UNKNOWN
            }
        }

        @JvmStatic
        fun CheckableImageButton.updateIconTooltip(contentDescription: CharSequence?) {
            // Focusability stands in for clickability, as set by setIconClickable, so this must
            // run after that call to show the tooltip only on clickable icons.
            val isEndIconClickable = this.isFocusable
            return this.setTooltipText(if (isEndIconClickable) contentDescription else null)
        }

        @JvmStatic
        fun <MessageData : Any, EffectData : Any> withEffect(
            msgData: MessageData, effect: (suspend FlowCollector<EffectData?>.() -> Unit)
        ): Result<MessageData, EffectData?> {
            // The flow builder is cold, so the effect block runs only when the effect's flow is
            // collected, and it runs again for each collection.
            return Result(msgData, Effect(flow(effect)))
        }

        @JvmStatic
        fun <MessageData : Any, EffectData : Any> withEffects(
            msgData: MessageData, vararg effects: Effect<EffectData?>
        ): Result<MessageData, EffectData?> {
            // Starts from an empty-flow effect and merges each given effect into it in order. With
            // no effects this is the same as withNoEffect.
            val resEffect = Effect<EffectData?>(emptyFlow())

            effects.forEach { effectElem ->
                resEffect.merge(effectElem)
            }

            return Result(msgData, resEffect)
        }

        @JvmStatic
        fun withFixedQuery(
            query: DocumentQuery,
            result: DocumentFetchResult,
        ): DocumentFetchResult {
            // An existing redirect is kept. Only a null redirect is replaced by the query that was
            // fetched.
            return result.copy(
                redirect = result.redirect ?: query,
            )
        }

        @JvmStatic
        fun <MessageData : Any, EffectData : Any> withNoEffect(
            msgData: MessageData
        ): Result<MessageData, EffectData?> {
            // An empty flow completes at once without emitting, so the result carries the message
            // data with no effect work.
            return Result(msgData, Effect(emptyFlow()))
        }

        // Cut: a dead copy of CameraX's ImageUtil.yuvImageToJpegByteArray; no file calls it.
    }

    // The key-consumer role moved to com.yandex.browser.popup.KeyEventConsumer.
}
