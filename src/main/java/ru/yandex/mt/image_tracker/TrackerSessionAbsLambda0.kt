/*
 * Callback for TrackerSessionAbs with two kinds chosen by classId: kind 0 processes an incoming
 * frame, and any other kind hands a stored anchor image to image processing and then releases it.
 * processFrame reports the frame size to the active view, then requests an anchor in tracker state
 * 1 or a homography in state 2. Before the homography request it activates a pending anchor if one
 * is queued along with a result callback.
 */
package ru.yandex.mt.image_tracker

import java.util.concurrent.TimeUnit

class TrackerSessionAbsLambda0(
    private val session: TrackerSessionAbs,
    private val image: TrackerImage,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> processFrame()
            else -> {
                session.activeTrackerPointsView?.handleAnchorChange()
                session.startImageProcessing(image)
                // onHomographyMatrixUpdated cleared anchorImageToProcess before posting, so this
                // is the last reference the session holds.
                image.release()
            }
        }
    }

    private fun processFrame() {
        if (session.startTimer.getElapsed(TimeUnit.MILLISECONDS) < session.trackerConfig.sessionStartTimeout) {
            return
        }
        session.startTimer.stop()
        val isLandscape = session.autoLandscapeImageAngle.isLandscapeAngle()
        // A landscape angle keeps the image's dimensions and any other angle swaps them: a 640x480
        // image gives 640x480 or 480x640.
        val width = if (isLandscape) image.width else image.height
        val height = if (isLandscape) image.height else image.width
        if (session.trackerConfig.autoLandscape) {
            val cameraInfoProvider = session.cameraInfoProvider
            val displayRotation = cameraInfoProvider.displayRotation
            val sensorOrientation = cameraInfoProvider.sensorOrientation
            // Example: image angle 270, sensor 90 and display 0 give 360; the sum is not
            // normalized here.
            val resultAngle = session.autoLandscapeImageAngle + sensorOrientation - displayRotation
            // The angle is set on the frame thread, while the size update is posted to the UI
            // thread.
            session.activeResultView.setResultAngle(resultAngle)
            session.postToUiThread { session.activeResultView.setFrameSize(width, height, resultAngle) }
        } else {
            session.postToUiThread(TrackerSessionAbsLambda2(session, width, height, 0))
        }
        // The size is still reported without focus; only anchoring and tracking are skipped.
        if (!session.hasFocus) {
            return
        }
        if (image.frameMeta == FrameMeta.MOVING.MOVING_STATE) {
            session.cameraStabilizeTimer.restart()
        }
        if (session.tracker.state.get() == 1) {
            session.setAnchor(image, null)
        } else {
            val pointsEnabled = session.activeTrackerPointsView?.isTrackedPointsEnabled() ?: false
            if (session.tracker.state.get() == 2) {
                if (session.pendingResultCallback != null && session.hasPendingAnchor) {
                    session.resetValues()
                    val tracker = session.tracker
                    synchronized(tracker) {
                        // Activated while holding the tracker's lock.
                        tracker.tracker.activatePendingAnchor()
                    }
                    session.hasPendingAnchor = false
                }
                session.tracker.getHomography(image, pointsEnabled)
            }
        }
    }
}
