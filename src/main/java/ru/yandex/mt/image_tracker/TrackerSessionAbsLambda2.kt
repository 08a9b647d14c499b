/*
 * Callback that passes two integers to the target chosen by classId. Kind 0 sets the frame size on
 * a TrackerSessionAbs's active view, and kind 1 sets a peek height of firstValue minus
 * secondValue, so 800 and 200 give 600. Kind 2 and every other kind set the frame size on a
 * tracking session's result view.
 */
package ru.yandex.mt.image_tracker

import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetController
import com.yandex.smartcam.tracking.DetectorTrackingSession
import com.yandex.smartcamera.camera.tracking.TrackingSession

class TrackerSessionAbsLambda2(
    private val target: Any,
    private val firstValue: Int,
    private val secondValue: Int,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> (target as TrackerSessionAbs).activeResultView.setFrameSize(firstValue, secondValue)
            1 -> (target as ContextSearchBottomSheetController).updatePeekHeight(firstValue - secondValue)
            2 -> (target as DetectorTrackingSession).resultView.setFrameSize(firstValue, secondValue)
            else -> (target as TrackingSession).resultView.setFrameSize(firstValue, secondValue)
        }
    }
}
