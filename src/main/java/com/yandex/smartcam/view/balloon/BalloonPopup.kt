/*
 * Shows a balloon-style PopupWindow next to an anchor view, above or below it depending on
 * Alignment, with a tail image that points at the anchor's horizontal center. show() builds the
 * holder's views, moves the tail constraint to the chosen side, sets up the window and its fade
 * transitions, then positions and displays it. calcPopupLocation runs first and fixes the popup's
 * screen point; calcTailPosition then reads that point and may shift it right. When the anchor has
 * not been laid out yet, show() hands the work to BalloonPopupDoOnLayoutListener instead of
 * showing the popup.
 */
package com.yandex.smartcam.view.balloon

import com.yandex.div.core.util.AccessibilityStateProvider
import android.graphics.Point
import android.transition.Fade
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnNextLayout

import com.yandex.asm.userclick.AsmOnClick
import com.yandex.smartcam.compat.ApiHelperForQ
import com.yandex.yazeka.R

import dagger.internal.Providers

internal class BalloonPopup(
    val popupViewProvider: (BalloonPopup) -> ViewHolder,
    val anchor: View,
    val alignment: Alignment,
    val onShow: () -> Unit,
    val onDismiss: () -> Unit,
    val onClick: (BalloonPopup) -> Unit,
) {

    /**
     * Set only in the branch where the anchor was already laid out, after showAtLocation;
     * otherwise this method leaves it unchanged.
     */
    var currentBalloon: PopupWindow? = null

    fun show() {
        val context = anchor.context
        // The provider receives this popup, so the views it builds can refer back to it.
        val holder = popupViewProvider(this)
        val popupView = holder.root.apply {
            setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener {
                onClick(this@BalloonPopup)
            }))
        }
        val tailView = holder.tail

        val constraintSet = ConstraintSet().apply {
            clone(popupView)
            // Both vertical constraints of the tail are cleared first, so a constraint left over
            // from the layout cannot pin the tail to the other side of the content.
            clear(holder.tailViewId, ConstraintSet.BOTTOM)
            clear(holder.tailViewId, ConstraintSet.TOP)
            when (alignment) {
                Alignment.TOP -> connect(
                    holder.tailViewId, ConstraintSet.TOP,
                    holder.contentViewId, ConstraintSet.BOTTOM
                )

                Alignment.BOTTOM -> {
                    connect(
                        holder.tailViewId, ConstraintSet.BOTTOM,
                        holder.contentViewId, ConstraintSet.TOP
                    )
                }
            }
        }
        constraintSet.applyTo(popupView)

        // A balloon below the anchor (BOTTOM) needs a tail at its top pointing up, and the reverse
        // for TOP, matching the constraint chosen above.
        val tailResource = when (alignment) {
            Alignment.BOTTOM -> R.drawable.smartcam_balloon_tail_top
            Alignment.TOP -> R.drawable.smartcam_balloon_tail_bottom
        }
        tailView.setImageResource(tailResource)

        val popupBalloon = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            elevation = context.resources.getDimension(R.dimen.smartcamera_promo_balloon_elevation)
            isClippingEnabled = false
            isFocusable = true
            // Touch modality follows the current accessibility state, which is read once when
            // show() runs.
            ApiHelperForQ.INSTANCE
                .setPopupWindowTouchModal(this, AccessibilityStateProvider().isAccessibilityEnabled(context))
        }

        popupBalloon.apply {
            isOutsideTouchable = true
            // Outside touches arrive as ACTION_OUTSIDE because isOutsideTouchable is set; such a
            // touch dismisses the popup and is consumed.
            setTouchInterceptor { _, event ->
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    dismiss()
                    true
                } else {
                    false
                }
            }
            val transition = Fade().apply {
                duration = context.resources.getInteger(R.integer.smartcamera_popup_balloon_transition_duration).toLong()
                interpolator = PathInterpolator(0f, 0f, 0.58f, 1f)
            }
            enterTransition = transition
            exitTransition = transition
        }

        // Screen coordinates of the anchor are only meaningful once it has a finished layout.
        if (anchor.isLaidOut && !anchor.isLayoutRequested) {
            val anchorLocation = intArrayOf(0, 0)
                .also { anchor.getLocationOnScreen(it) }
                .let { array -> Point(array[0], array[1]) }

            // The popup needs real width and height for centering, so positioning waits for its
            // next layout if it has none yet.
            if (!popupView.isLaidOut || popupView.isLayoutRequested) {
                popupView.doOnNextLayout {
                    // The point starts as a copy of the anchor's top-left corner, and both calc
                    // methods then adjust it in place.
                    val popupLocation = Point(anchorLocation)
                    calcPopupLocation(popupView, anchor, popupLocation, anchorLocation)
                    calcTailPosition(popupView, anchor, tailView, popupLocation, anchorLocation)
                    popupBalloon.update(popupLocation.x, popupLocation.y, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            } else {
                val popupLocation = Point(anchorLocation)
                calcPopupLocation(popupView, anchor, popupLocation, anchorLocation)
                calcTailPosition(popupView, anchor, tailView, popupLocation, anchorLocation)
                popupBalloon.update(popupLocation.x, popupLocation.y, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            popupBalloon.setOnDismissListener {
                onDismiss()
            }
            popupBalloon.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
            currentBalloon = popupBalloon
            onShow()
        } else {
            // No popup is shown on this path, and neither currentBalloon nor onShow is touched
            // here.
            anchor.addOnLayoutChangeListener(
                BalloonPopupDoOnLayoutListener(this, popupView, popupBalloon, tailView, 0)
            )
        }
    }

    // Places the popup above or below the anchor, centered on it and kept inside the screen
    fun calcPopupLocation(popupView: View, anchor: View, popupLocation: Point, anchorLocation: Point) {
        // Only x is centered; y stays at the anchor's top edge.
        val anchorCenter = Point(anchorLocation.x + anchor.width / 2, anchorLocation.y)
        val displayMetrics = popupView.resources.displayMetrics
        when (alignment) {
            Alignment.TOP -> popupLocation.y -= popupView.height
            Alignment.BOTTOM -> popupLocation.y += anchor.height
        }
        popupLocation.x = anchorCenter.x - popupView.width / 2
        // Example: screen width 1080, anchor x 1000 and width 60, popup width 300. The center is
        // 1030 and x = 1030 - 150 = 880. The right overflow is 880 + 300 - 1080 = 100, so x
        // becomes 780.
        popupLocation.x -= (popupLocation.x + popupView.width - displayMetrics.widthPixels).coerceAtLeast(0)
        popupLocation.x = popupLocation.x.coerceAtLeast(0)
        popupLocation.y -= (popupLocation.y + popupView.height - displayMetrics.heightPixels).coerceAtLeast(0)
        popupLocation.y = popupLocation.y.coerceAtLeast(0)
    }

    // Moves the tail under the anchor's center; what does not fit inside the popup shifts the popup instead
    fun calcTailPosition(popupView: View, anchor: View, tailView: View, popupLocation: Point, anchorLocation: Point) {
        val layoutParams = tailView.layoutParams as ViewGroup.MarginLayoutParams
        // The tail may slide across the popup width minus its own start and end margins.
        val maxTranslation = popupView.width - (layoutParams.marginStart + layoutParams.marginEnd)
        val anchorCenterX = anchorLocation.x + anchor.width / 2
        // Continuing the example with a tail width of 20: 1030 - (780 + 10) = 240. With zero
        // margins the maximum is 300, so there is no overflow and translationX is 240.
        val translation = (anchorCenterX - (popupLocation.x + tailView.width / 2)).toFloat()
        val overflow = (translation - maxTranslation).coerceAtLeast(0f)
        tailView.translationX = translation - overflow
        if (overflow > 0f) {
            popupLocation.x += overflow.toInt()
        }
    }

    /** Which side of the anchor the balloon shows on. */
    enum class Alignment { TOP, BOTTOM }
}

/** The balloon's views: DefaultBalloonViewHolder is the holder every provider builds. */
internal typealias ViewHolder = DefaultBalloonViewHolder
