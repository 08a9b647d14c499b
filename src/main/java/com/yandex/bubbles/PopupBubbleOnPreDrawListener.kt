/*
 * Keeps a popup bubble pinned to its anchor view before every frame is drawn. If the anchor is
 * hidden or entirely off screen, the listener stored on the handler is unregistered and the popup
 * is animated away. Otherwise the code picks the side with more room, moves the popup window
 * there, and turns, slides and re-gravitates the arrow so it points at the anchor's centre.
 * TopPositionBehavior.anchorLocation is reused as scratch space for every location read.
 */
package com.yandex.bubbles

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.min

import com.yandex.android.utils.UiUtils
import com.yandex.yazeka.R


class PopupBubbleOnPreDrawListener(
    private val handler: PopupBubble,
    private val arrow: ImageView,
    private val anchor: View,
    private val popupView: View
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Visible means the anchor is shown and its on-screen rectangle overlaps the screen
        // bounds.
        val visible = anchor.isShown && Rect().let {
            if (anchor.getGlobalVisibleRect(it)) {
                val screenSize = UiUtils.getScreenSize(anchor.context)
                it.intersect(Rect(0, 0, screenSize.x, screenSize.y))
            } else {
                false
            }
        }

        if (!visible) {
            anchor.viewTreeObserver.removeOnPreDrawListener(handler.preDrawListener as PopupBubbleOnPreDrawListener)
            // The handler's popupWindow is cleared only after the dismiss animation ends.
            handler.animateDismiss { handler.popupWindow = null }
            return true
        }

        if (popupView.isAttachedToWindow) {
            val anchorLocation = TopPositionBehavior.anchorLocation
            anchor.getLocationOnScreen(anchorLocation)
            // Class id 0 places the popup above the anchor, 1 below it
            val behavior = if (anchorLocation[1] > anchor.rootView.height - anchorLocation[1] - anchor.height) {
                TopPositionBehavior(anchor, popupView, 0)
            } else {
                TopPositionBehavior(anchor, popupView, 1)
            }

            val point = when (behavior.kind) {
                0 -> {
                    behavior.anchor.getLocationInWindow(anchorLocation)
                    // The popup's bottom edge meets the anchor's top.
                    val y = anchorLocation[1] - behavior.content.measuredHeight
                    Point(behavior.calculateHorizontalDefaultPosition(anchorLocation), y)
                }
                else -> {
                    behavior.anchor.getLocationInWindow(anchorLocation)
                    val y = anchorLocation[1] + behavior.anchor.measuredHeight
                    Point(behavior.calculateHorizontalDefaultPosition(anchorLocation), y)
                }
            }
            (handler.popupWindow as BubblePopupWindow?)?.update(point.x, point.y, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val rotation = when (behavior.kind) {
                0 -> 180f
                else -> 0f
            }

            arrow.apply {
                this.rotation = rotation
                val width = this.width

                val behaviorAnchor = behavior.anchor
                behaviorAnchor.getLocationInWindow(anchorLocation)
                // For example, with anchor x = 300, popup x = 200, anchor width 80 and arrow width
                // 20, the result is 100 + 40 - 10 = 130.
                val arrowPosition = (anchorLocation[0] - point.x) + behaviorAnchor.measuredWidth / 2 - width / 2
                val bubbleCornerRadius = behaviorAnchor.context.resources.getDimension(R.dimen.bubble_background_corner_radius)
                val filletDepth = behaviorAnchor.context.resources.getDimension(R.dimen.bubble_arrow_height)
                val requiredArrowSpace = (filletDepth + bubbleCornerRadius).toInt()
                // The clamp keeps the arrow clear of the rounded corners; if the popup is too
                // narrow for both margins, the upper bound wins.
                translationX = min(max(arrowPosition, requiredArrowSpace), popupView.measuredWidth - requiredArrowSpace - width).toFloat()

                val lp = (layoutParams as FrameLayout.LayoutParams)
                // Layout params are reassigned only when the gravity changes, so a new layout is
                // not requested every frame.
                if (lp.gravity != behavior.arrowGravity) {
                    lp.gravity = behavior.arrowGravity
                    layoutParams = lp
                }
            }
        }

        return true
    }
}
