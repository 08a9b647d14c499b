package com.yandex.smartcam.tracking.view.animations

import com.yandex.smartcam.tracking.view.TrackingResultsView

/**
 * The tracking view's animators. Only the one of [animationType] is used; each is made by
 * [AnimatorFactory] on first use.
 */
class TrackingAnimatorsWrapper(@JvmField val view: TrackingResultsView) {
    @JvmField
    var animationType: AnimationType = AnimationType.NOTHING

    internal val dotsAnimator: DotsAnimator by lazy { AnimatorFactory(this, 1).invoke() as DotsAnimator }

    val snowAnimator: SnowAnimator by lazy { AnimatorFactory(this, 0).invoke() as SnowAnimator }
}
