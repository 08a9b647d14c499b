package com.yandex.smartcam.screen.mode.viewfinder

import android.animation.ValueAnimator
import android.view.View
import com.yandex.browser.ui.rootlayout.RootLayoutDimController
import com.yandex.xplat.payment.sdk.`BillingService$$ExternalSyntheticLambda5`

/**
 * Fades a viewfinder view (the mode cover or the hint) in and out and swaps its content behind a
 * fade (the merged flex ScaffoldUpdate's kind 23, moved here, bodies unchanged).
 */
@Suppress("UNCHECKED_CAST")
class SmartCameraViewfinderViewVisibilityAnimator(
    @JvmField var refreshing: Boolean,
    function: Function0<Any?>,
) {
    /** The running fade and its target alpha, or null while no fade runs. */
    @JvmField
    var currentFade: RootLayoutDimController? = null

    // LazyThreadSafetyMode.NONE does no locking, so the first access must not race between
    // threads. The lazy calls the given function once for the container (it stood as a merged
    // lambda of a class in no file, PersonalInfoView.ForwardingCallbacks kind 25).
    private val container: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { function.invoke() as View }

    /**
     * currentFade holds the current fade: its layout is the running animator and currentDim is
     * that animator's target alpha. With no fade in progress the container's own alpha counts as
     * the current target.
     */
    fun setVisibleAnimated(z: Boolean, z2: Boolean, function1: Function1<Boolean, Unit>) {
        val rootLayoutDimController = currentFade
        val f = if (rootLayoutDimController == null) getContainer().alpha else rootLayoutDimController.currentDim
        val f2 = if (z) 1.0f else 0.0f
        val alpha = getContainer().alpha
        // Asking for the target that is already current starts nothing. A running fade gets the
        // caller's callback in place of its old listeners; with none running the callback is
        // invoked with false at once.
        if (f2 == f) {
            val rootLayoutDimController2 = currentFade
            if (rootLayoutDimController2 != null) {
                val valueAnimator = rootLayoutDimController2.layout as ValueAnimator
                valueAnimator.listeners.clear()
                valueAnimator.addListener(`SmartCameraViewfinderViewVisibilityAnimator$getEndListener$2`(this, function1, false))
                return
            }
            function1.invoke(false)
            return
        }
        // Listeners are cleared before cancel because ValueAnimator.cancel notifies cancel and end
        // listeners, which would fire the previous caller's callback.
        if (rootLayoutDimController != null) {
            val rootLayoutDimController3 = currentFade
            rootLayoutDimController3?.let { (it.layout as ValueAnimator).listeners }?.clear()
            val rootLayoutDimController4 = currentFade
            if (rootLayoutDimController4 != null) {
                (rootLayoutDimController4.layout as ValueAnimator).cancel()
            }
            this.currentFade = null
        }
        // The container is made visible even for a fade-out, so the fade is seen.
        getContainer().visibility = 0
        // The fade starts from the container's present alpha, not from the old target, so an
        // interrupted fade continues without a jump.
        val ofFloat = ValueAnimator.ofFloat(alpha, f2)
        // Fades last 300 ms. When the second flag is set they start after 800 ms.
        ofFloat.duration = 300L
        if (z2) {
            ofFloat.startDelay = 800L
        }
        // Each frame sets the container's alpha to the animated value (the listener's body is in
        // no file; this is the one plain call the fade implies).
        ofFloat.addUpdateListener { getContainer().alpha = it.animatedValue as Float }
        ofFloat.addListener(`SmartCameraViewfinderViewVisibilityAnimator$getEndListener$2`(this, function1, true))
        ofFloat.start()
        // The new animator and its target are stored so the next call can detect a repeated target
        // or cancel this fade.
        val rootLayoutDimController5 = RootLayoutDimController(0)
        rootLayoutDimController5.layout = ofFloat
        rootLayoutDimController5.currentDim = f2
        this.currentFade = rootLayoutDimController5
    }

    fun setVisibleAnimated(
        visible: Boolean,
        lambda: Function1<Boolean, Unit> = {}
    ) {
        setVisibleAnimated(visible, false, lambda)
    }

    fun setViewContent(function0: Function0<Unit>, function1: Function0<Unit>) {
        setVisibleAnimated(
            false,
            `BillingService$$ExternalSyntheticLambda5`(function0, this, getContainer().visibility == 0 && getContainer().alpha > 0.0f, function1) as Function1<Boolean, Unit>
        )
    }

    /**
     * The container is created on first access through the lazy value.
     */
    fun getContainer(): View {
        return container.value
    }
}
