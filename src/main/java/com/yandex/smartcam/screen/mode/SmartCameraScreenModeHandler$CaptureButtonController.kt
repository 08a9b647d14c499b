package com.yandex.smartcam.screen.mode

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.PathInterpolator
import androidx.camera.view.`ScreenFlashView$2`
import com.yandex.div.core.util.AccessibilityStateProvider
import com.yandex.smartcam.screen.mode.view.`CaptureButtonPulseAnimator$$ExternalSyntheticLambda0`
import com.yandex.smartcam.screen.mode.view.SmartCameraActiveModeIndicator
import com.yandex.smartcam.screen.mode.view.SmartCameraCaptureButtonView
import com.yandex.smartcamera.screen.common.mode.SmartCameraCaptureButtonController
import jason.statham.JasonCodeRunner

/**
 * Drives the current mode's capture button: controllers is the button view, supportedControllers
 * the root view that takes the clicks, currentController the active mode indicator and listener
 * the pulse animator's holder. Moved out of com.yandex.music.view.MusicBarSwitch (kind 18, the
 * (SmartCameraCaptureButtonView, View, SmartCameraActiveModeIndicator) constructor and the
 * capture-button members), bodies unchanged.
 */
class `SmartCameraScreenModeHandler$CaptureButtonController`(
    controllers: SmartCameraCaptureButtonView,
    supportedControllers: View,
    currentController: SmartCameraActiveModeIndicator
) : SmartCameraCaptureButtonController {
    @JvmField
    var supportedControllers: Any? = null

    @JvmField
    var currentController: Any? = null

    @JvmField
    var controllers: Any? = null

    @JvmField
    var listener: Any? = null

    init {
        this.controllers = controllers
        this.supportedControllers = supportedControllers
        this.currentController = currentController
        val runner = JasonCodeRunner()
        runner.printer = controllers
        runner.debugger = currentController as View
        listener = runner
    }

    override fun pulse() {
        val listener = this.listener as JasonCodeRunner
        (listener.context as AnimatorSet?)?.cancel()
        listener.context = null
        val shrink = ValueAnimator.ofFloat(1.0f, 0.88f)
        shrink.addUpdateListener(`CaptureButtonPulseAnimator$$ExternalSyntheticLambda0`(listener, 0))
        shrink.duration = 80L
        shrink.interpolator = PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f)
        val grow = ValueAnimator.ofFloat(0.88f, 1.0f)
        grow.startDelay = 50L
        grow.addUpdateListener(`CaptureButtonPulseAnimator$$ExternalSyntheticLambda0`(listener, 1))
        grow.duration = 80L
        grow.interpolator = PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f)
        val pulse = AnimatorSet()
        pulse.interpolator = PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f)
        // Clones are used because one animator instance cannot take two places in the same
        // sequence. One pulse lasts 80 + (50 + 80) + 80 + (50 + 80) = 420 ms.
        pulse.playSequentially(shrink, grow, shrink.clone(), grow.clone())
        val sequence = AnimatorSet()
        val repeat = pulse.clone()
        // The second pulse starts 500 ms after the first one ends, so the whole sequence takes 420
        // + 500 + 420 = 1340 ms.
        repeat.startDelay = 500L
        sequence.playSequentially(pulse, repeat)
        sequence.addListener(`ScreenFlashView$2`(listener, 14))
        sequence.start()
        // The running set is kept here so that the next pulse can cancel it.
        listener.context = sequence
    }

    override fun returnToDefaultState() {
        val controllers = this.controllers as SmartCameraCaptureButtonView
        controllers.isSelected = false
        controllers.isEnabled = true
        controllers.setVisible(true)
        val supportedControllers = this.supportedControllers as View
        // The view is clickable again only if it has click listeners.
        supportedControllers.isClickable = supportedControllers.hasOnClickListeners()
    }

    override fun setClickable() {
        (supportedControllers as View).isClickable = true
    }

    override fun setContentDescription(description: String?) {
        val supportedControllers = this.supportedControllers as View
        supportedControllers.contentDescription = description
        // Event type 2048 means window content changed, and change type 4 marks a content
        // description change. The event is sent only when accessibility is on.
        if (AccessibilityStateProvider().isAccessibilityEnabled(supportedControllers.context)) {
            val event = AccessibilityEvent.obtain()
            event.eventType = 2048
            event.contentChangeTypes = 4
            supportedControllers.sendAccessibilityEventUnchecked(event)
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        (currentController as SmartCameraActiveModeIndicator).setLoadingVisible(visible)
    }

    override fun setVisible() {
        (controllers as SmartCameraCaptureButtonView).setVisible(true)
    }
}
