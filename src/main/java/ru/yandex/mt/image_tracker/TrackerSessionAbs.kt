/*
 * Base class for a tracking session that takes tracker callbacks (frames, homography results,
 * anchor events, focus changes) and routes their results to one of several result views on the UI
 * thread. TrackerSessionAbsLambda0 handles each frame and chooses between setAnchor and a
 * homography request by reading tracker.state. Homography results and the hand-off of the anchor
 * image are posted to uiHandler. Flags shared across threads are @Volatile, while the timers hold
 * back how often anchors are requested. start registers the session as tracker listener and finish
 * detaches it; reset clears per-anchor state and pending UI work, and most transitions call it
 * first.
 */
package ru.yandex.mt.image_tracker

import android.os.Handler
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import ru.yandex.mt.collections.FixedSizeQueue
import ru.yandex.mt.core.BaseListenerHost
import ru.yandex.mt.core.CoreUtils
import ru.yandex.mt.timer.Timer

/**
 * Subclasses supply the processing hooks, clearResultData and the tracked-points switch.
 */
abstract class TrackerSessionAbs(
    val tracker: TrackerInterfaceImpl,
    val resultViews: List<TrackerResultView>,
    val cameraInfoProvider: CameraInfoProvider,
    val trackerConfig: TrackerConfig,
) : BaseListenerHost<Any?>(), TrackerSession {
    @Volatile
    var hasFocus = true

    @Volatile
    var previousFrameWasSuccessful = false

    @Volatile
    var needToStartFindingAnchor = false

    /**
     * Set by onAnchorUpdated; on the next frame in state 2, if pendingResultCallback is also set,
     * the pending anchor is activated and this flag is cleared.
     */
    @Volatile
    var hasPendingAnchor = false

    /**
     * Only checked for null by processFrame; reset clears it.
     */
    @Volatile
    var pendingResultCallback: (() -> Unit)? = null

    val uiHandler: Handler = CoreUtils.newUiHandler()
    val failedHomographyCounter = AtomicInteger()
    /**
     * Restarted by start and refresh; frames are ignored until it reports sessionStartTimeout ms,
     * and the first frame past that stops it.
     */
    val startTimer = Timer(0)
    /**
     * Restarted on each anchor request, so further requests within 1000 ms are dropped; regaining
     * focus stops it so the next frame can anchor at once.
     */
    val anchorTimer = Timer(0)
    /**
     * Restarted on frames marked as moving; setAnchor waits until more than 80 ms have passed
     * since the last such frame.
     */
    val cameraStabilizeTimer = Timer(0)
    /**
     * These three queues are emptied together by resetValues.
     */
    val contrastValues = FixedSizeQueue(5)
    val motionValues: FixedSizeQueue =
        FixedSizeQueue(
            trackerConfig.maxMotionValuesSize,
        )
    val anchorSimValues: FixedSizeQueue =
        FixedSizeQueue(trackerConfig.maxAnchorSimValuesSize)

    /**
     * Latest anchor image, waiting for the next homography result to hand it to
     * startImageProcessing; it is released if it is replaced or reset first.
     */
    var anchorImageToProcess: TrackerImage? = null

    /**
     * Not checked when assigned; the activeResultView getter does the bounds check.
     */
    @Volatile
    var activeResultViewIndex: Int = 0

    val activeResultView: TrackerResultView
        get() {
            val size = resultViews.size
            // Any index outside resultViews throws, and so does every index when the list is
            // empty; setActiveResultView shows the new view right away, so a bad index fails
            // there.
            if (activeResultViewIndex < 0 || activeResultViewIndex >= size) {
                val arrayIndexOutOfBoundsException =
                    "Result view with index $activeResultViewIndex is not present"
                throw ArrayIndexOutOfBoundsException(arrayIndexOutOfBoundsException)
            }
            return resultViews[activeResultViewIndex]
        }

    val activeTrackerPointsView: TrackerPointsView?
        get() {
            val view = activeResultView
            return if (view is TrackerPointsView) {
                view
            } else {
                null
            }
        }

    /**
     * Example: without autoLandscape, displayRotation 0 and sensorOrientation 90 give -90 before
     * normalizeAngle; with it, sensor 90 and device 0 give 270 before normalizeAngle.
     */
    val autoLandscapeImageAngle: Int
        get() {
            val isAutoLandscape = trackerConfig.autoLandscape
            val cameraInfoProvider = this.cameraInfoProvider
            if (!isAutoLandscape) {
                val displayRotation = cameraInfoProvider.displayRotation
                val sensorOrientation = cameraInfoProvider.sensorOrientation
                return (displayRotation - sensorOrientation).normalizeAngle()
            } else {
                val sensorOrientation = cameraInfoProvider.sensorOrientation
                val deviceOrientation = cameraInfoProvider.deviceOrientation
                return (sensorOrientation - deviceOrientation + 180).normalizeAngle()
            }
        }

    /**
     * Drops every pending UI post and destroys each result view; it neither resets the tracker nor
     * detaches the listener.
     */
    override fun destroy() {
        clearListeners()
        uiHandler.removeCallbacksAndMessages(null as Any?)
        val iterator = resultViews.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            next.destroy()
        }
    }

    /**
     * Resets first, then hides the active view and resets all views; clearing tracker.listener
     * stops further callbacks to this session.
     */
    override fun finish() {
        reset()
        val activeResultView = activeResultView
        activeResultView.setVisible(false)
        for (resultView in resultViews) {
            resultView.reset()
        }
        tracker.listener = null
    }

    abstract fun isProcessingImage(): Boolean

    final override fun onAnchorFailed() {
        reset()
    }

    /**
     * Clears measurement history, then swaps the held anchor image: the old one is released unless
     * it is already released, and use() is called on the new one before it is stored.
     */
    override fun onAnchorUpdated(anchorImage: TrackerImage, hasPendingAnchor: Boolean) {
        resetValues()
        this.hasPendingAnchor = hasPendingAnchor
        this.needToStartFindingAnchor = false
        val anchorImageToProcess = this.anchorImageToProcess
        if (anchorImageToProcess != null && !anchorImageToProcess.isReleased) {
            anchorImageToProcess.release()
        }
        this.anchorImageToProcess = null as TrackerImage?
        anchorImage.use()
        this.anchorImageToProcess = anchorImage
    }

    /**
     * Focus gained stops anchorTimer so the 1000 ms hold-back no longer applies; with focus lost,
     * processFrame still reports frame size but skips anchoring and homography.
     */
    final override fun onFocusStateChanged(hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            this.anchorTimer.stop()
        }
        reset()
    }

    /**
     * Kind 0 of TrackerSessionAbsLambda0 runs processFrame inside frameImage.use.
     */
    override fun onFrameUpdated(frameImage: TrackerImage) {
        frameImage.use(
            TrackerSessionAbsLambda0(
                this,
                frameImage,
                0,
            ),
        )
    }

    /**
     * The matrix goes to the active view with the current image angle. The waiting anchor image is
     * taken out of the field before its kind 1 callback is posted, so each anchor image is handed
     * over only once.
     */
    override fun onHomographyMatrixUpdated(image: TrackerImage, matrix: HomographyMatrix) {
        image.use {
            postToUiThread(TrackerSessionAbsLambda4(this, matrix, autoLandscapeImageAngle, 0))
            val anchorImage = anchorImageToProcess
            if (anchorImage != null) {
                anchorImageToProcess = null
                postToUiThread(TrackerSessionAbsLambda0(this, anchorImage, 1))
            }
        }
    }

    /**
     * Only restores focus; unlike onFocusStateChanged it does not reset.
     */
    final override fun onPreviewStarted() {
        hasFocus = true
    }

    abstract fun startImageProcessing(image: TrackerImage)

    abstract fun stopImageProcessing()

    /**
     * The function's return value is discarded.
     */
    fun postToUiThread(function: () -> Any?) {
        CoreUtils.runOnUiThread(uiHandler, Runnable { function() })
    }

    final override fun refresh() {
        reset()
        startTimer.restart()
    }

    fun reset() {
        tracker.reset()
        // Pending posts are removed before clearResultData is posted, so the clear itself is not
        // dropped.
        uiHandler.removeCallbacksAndMessages(null)
        postToUiThread { clearResultData() }
        resetValues()
        activeResultView.resetResult()
        val anchorImageToProcess = this.anchorImageToProcess
        if (anchorImageToProcess != null && !anchorImageToProcess.isReleased) {
            anchorImageToProcess.release()
        }
        this.anchorImageToProcess = null as TrackerImage?
        hasPendingAnchor = false
        pendingResultCallback = null as (() -> Unit)?
        needToStartFindingAnchor = false
    }

    /**
     * Resets measurement history and previousFrameWasSuccessful only; the anchor image and the
     * other flags are left to reset.
     */
    fun resetValues() {
        motionValues.reset()
        contrastValues.reset()
        anchorSimValues.reset()
        failedHomographyCounter.set(0)
        previousFrameWasSuccessful = false
    }

    /**
     * The old view is hidden before the index changes and the new one shown after it.
     */
    fun setActiveResultView(index: Int) {
        reset()
        activeResultView.setVisible(false)
        activeResultViewIndex = index
        activeResultView.setVisible(true)
    }

    /**
     * Asks for a new anchor only when no processing is running, the state is not 4, more than 1000
     * ms have passed since the last request and more than 80 ms since the camera last moved. For
     * example, a frame 500 ms after the last request returns with no call.
     */
    fun setAnchor(
        frameImage: TrackerImage,
        tmpAnchor: HomographyMatrix?,
    ) {
        val state = tracker.state.get()
        if (!isProcessingImage()) {
            if (state != 4) {
                if (anchorTimer.isStarted && anchorTimer.getElapsed(TimeUnit.MILLISECONDS) <= 1000) {
                    return
                }
                if (cameraStabilizeTimer.isStarted && cameraStabilizeTimer.getElapsed(TimeUnit.MILLISECONDS) <= 80) {
                    return
                }
                // Restarted before the call, so every request starts the hold-back, whatever its
                // outcome.
                anchorTimer.restart()
                val view = activeResultView
                val width = view.width
                val height = view.height
                // The active view's width and height fill both size pairs.
                tracker.setAnchor(
                    width,
                    height,
                    width,
                    height,
                    autoLandscapeImageAngle,
                    tmpAnchor,
                    frameImage,
                )
            }
        }
    }

    override fun start() {
        reset()
        startTimer.restart()
        hasFocus = true
        // Every view is hidden first, so only the active one ends up visible.
        for (resultView in resultViews) {
            resultView.setVisible(false)
            if (resultView is TrackerPointsView) {
                resultView.setTrackedPointsEnabled(isTrackedPointsDrawableEnabled)
            }
        }
        activeResultView.setVisible(true)
        // Registered last, so callbacks arrive only after views and timers are set up.
        tracker.listener = this
    }

    abstract fun clearResultData()

    abstract val isTrackedPointsDrawableEnabled: Boolean
}
