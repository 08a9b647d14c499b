/*
 * Turns drag deltas into either an overscroll amount or a clamped sheet position, and animates the
 * overscroll back to zero. While the controller sits at its maximized position, drags add to
 * currentGradientHeight up to currentBlurRadius; otherwise they move the position between
 * maximized and closed. Releasing, or dragging out of that mode, starts a 400 ms animation to 0
 * that requests a compositor update each frame. The running animator is kept in
 * currentColorFilter, and null there means no reset is in progress. The fields are untyped and
 * cast at each use, so callers must store the expected objects in them.
 */
package com.yandex.lib.the.feed.extension.blur

import android.graphics.PointF
import coil.util.areFloatsEqual
import com.yandex.browser.tabs.turboapps.wow.CompositorApiImpl
import com.yandex.browser.turboapps.wow.WowView
import com.yandex.browser.turboapps.wow.WowViewStateController
import com.yandex.browser.turboapps.wow.WowViewStateController.DragController
import com.yandex.smartcam.view.ZoomSliderContainerFrame.ScrollPercentageListener
import kotlin.Lazy
import org.chromium.chrome.browser.layouts.animation.CompositorAnimationHandler
import org.chromium.chrome.browser.layouts.animation.CompositorAnimator

class RenderEffectProvider : DragController, ScrollPercentageListener {

    /**
     * Cast to the state controller by the drag methods and to a point by isEmpty.
     */
    var currentRenderEffect: Any? = null
    /**
     * Overscroll amount, added to by drag and animated back to 0.
     */
    var currentGradientHeight = 0.0f
    /**
     * Cap for accumulating overscroll and divisor for pillExpansion.
     */
    var currentBlurRadius = 0.0f
    var currentColorFilter: Any? = null

    fun animateResetUnyieldingScroll() {
        val controller = currentRenderEffect as WowViewStateController
        val viewAnimationController = controller.viewAnimationController

        // Snapshot used as the animation's start value, since the listener overwrites the field on
        // every frame.
        val currentGradientHeight = currentGradientHeight

        val context = viewAnimationController.window as CompositorApiImpl
        // The handler is held lazily; reading value creates it on first use.
        val handler = (context.compositorAnimationHandler as Lazy<*>).value as CompositorAnimationHandler

        // Example: from 120 the value falls to 0 over 400 ms, each frame writing it back and
        // asking the compositor to redraw.
        var scrollAnimator = CompositorAnimator.ofFloat(
            handler,
            currentGradientHeight,
            0f,
            400L,
            CompositorAnimator.AnimatorUpdateListener { animator ->
                this.currentGradientHeight = animator.animatedValue
                (this.currentRenderEffect as WowViewStateController).compositorApi.requestUpdate()
            },
        )

        scrollAnimator.start()

        this.currentColorFilter = scrollAnimator
    }

    override fun disengage() {
        // A reset starts only when none is running and some overscroll remains.
        if ((currentColorFilter as CompositorAnimator?) == null) {
            if (currentGradientHeight != 0f) {
                animateResetUnyieldingScroll()
            }
        }
    }

    override fun drag(deltaY: Float) {
        val controller = currentRenderEffect as WowViewStateController

        // Example: radius 200 and height 150, a drag of 80 gives 230, so the next drag takes the
        // else branch.
        if (areFloatsEqual(controller.position, controller.maximized) && currentGradientHeight < currentBlurRadius) {
            (currentColorFilter as CompositorAnimator?)?.cancel()

            this.currentColorFilter = null
            currentGradientHeight += deltaY

            controller.compositorApi.requestUpdate()
        } else {
            // Leaving overscroll mode with leftover height gives optional haptic feedback and then
            // the reset.
            if ((currentColorFilter as CompositorAnimator?) == null) {
                if (currentGradientHeight > 0f) {
                    val feature = controller.features.feature
                    if (feature.getBooleanParam("wow_haptic_feedback")) {
                        val wowView = controller.viewController.viewProvider.view as WowView
                        wowView.performHapticFeedback(0, 3)
                    }
                    animateResetUnyieldingScroll()
                }
            }

            // Example: maximized 0, closed 1000, position 950 and delta 80 clamp to 1000;
            // maximized must not exceed closed or coerceIn throws.
            val clampedPosition = (controller.position + deltaY).coerceIn(
                controller.maximized,
                controller.closed,
            )
            controller.setPosition(clampedPosition)
        }
    }

    fun isEmpty(): Boolean {
        // True only when both stored points equal (-1, -1).
        val rtStart = this.currentColorFilter as PointF
        if (rtStart.x == -1.0f && rtStart.y == -1.0f) {
            val rtEnd = this.currentRenderEffect as PointF
            if (rtEnd.x == -1.0f && rtEnd.y == -1.0f) {
                return true
            }
        }
        return false
    }

    override val pillExpansion: Float
        get() {
            // Example: height 50 with radius 200 gives 0.25, and height 230 clamps to 1.
            return (currentGradientHeight / currentBlurRadius).coerceIn(0.0f, 1.0f)
        }
}
