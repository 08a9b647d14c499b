/*
 * Changes the frame and hint visibility of a viewfinder host controller when a promo appears and
 * when camera preview fails to start or stop. viewFinder is the same object as
 * viewFinderController, so calls through either name reach one controller. The nested listener
 * reads promoShowing and autoHideFrame through its owner. It acts only on failed preview calls and
 * ignores successful ones.
 */
package com.yandex.smartcam.screen.mode

import com.yandex.smartcam.CameraListener
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderHostControllerImpl

class ScreenViewfinderControllerImpl(
    val viewFinderController: SmartCameraViewfinderHostControllerImpl,
) {
    val viewFinder = viewFinderController

    var promoShowing = false
    var autoHideFrame = false

    fun onPromoShown() {
        promoShowing = true
        viewFinder.setFrameVisibleImplicitly(false, autoHideFrame)
        viewFinder.setHintVisibleInternal(false)
        // Raises the lock count. A failed preview start calls unlock() on the same controller.
        viewFinder.lockCount++
        if (!autoHideFrame) {
            viewFinder.setFrameVisibleImplicitly(true, false)
        }
        // The hint is shown unless it was explicitly hidden.
        if (viewFinder.explicitHintVisible != false) {
            viewFinder.setHintVisibleInternal(true)
        }
    }

    class ViewfinderCameraListener(
        private val owner: ScreenViewfinderControllerImpl,
    ) : CameraListener {
        override fun onPreviewStarted(isSuccessful: Boolean) {
            if (!isSuccessful) {
                with(owner) {
                    viewFinder.unlock()
                    // While a promo is showing, a failed preview start leaves the frame and hint
                    // as they are.
                    if (!promoShowing) {
                        if (!autoHideFrame) {
                            viewFinderController.setFrameVisibleImplicitly(true, false)
                        }
                        if (viewFinderController.explicitHintVisible != false) {
                            viewFinderController.setHintVisibleInternal(true)
                        }
                    }
                }
            }
        }

        override fun onPreviewStopped(isSuccessful: Boolean) {
            if (!isSuccessful) {
                with(owner) {
                    viewFinder.setFrameVisibleImplicitly(false, autoHideFrame)
                    viewFinder.setHintVisibleInternal(false)
                    viewFinder.lockCount++
                }
            }
        }
    }
}
