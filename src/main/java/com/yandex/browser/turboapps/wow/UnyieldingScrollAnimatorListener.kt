/*
 * Copies each compositor animation frame into the provider's currentGradientHeight, then asks for
 * a redraw through currentRenderEffect, which must be a WowViewStateController, as
 * WowViewStateController sets it.
 */
package com.yandex.browser.turboapps.wow

import com.yandex.lib.the.feed.extension.blur.RenderEffectProvider
import org.chromium.chrome.browser.layouts.animation.CompositorAnimator

class UnyieldingScrollAnimatorListener(
    private val target: RenderEffectProvider
) : CompositorAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: CompositorAnimator) {
        target.currentGradientHeight = animator.animatedValue
        (target.currentRenderEffect as WowViewStateController).compositorApi.requestUpdate()
    }
}
