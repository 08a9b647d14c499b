/*
 * Extends the text-core results controller so OCR results can also be spoken as accessibility
 * announcements. Each call to setDetectionResult compares the new result with the one stored on
 * the previous call. When the component's Lazy<Boolean> flag is true, it picks a message by the
 * new result's cameraMoveHint and posts it as message 0 on the component's Handler. Results whose
 * hint is anything other than HINT are then kept from the base controller. TextModeFacade.destroy
 * removes this handler's pending messages.
 */
package com.yandex.smartcamera.text.tracking

import android.os.Handler
import com.yandex.browser.stories.`Yatagan$StoriesComponent`
import com.yandex.smartcam.detection.DetectionResult
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcam.viewfinder.RealtimeModeViewfinderHintController
import com.yandex.smartcamera.text.TextModeFacade.ReporterImpl
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectionResult
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandlerFactory
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingResultsController
import com.yandex.smartcamera.textcore.tracking.ObjectsSelectionStrategy
import com.yandex.smartcam.tracking.view.TrackingNodesHolder
import com.yandex.smartcamera.textcore.TextCoreDetectionsLayerFactory
import com.yandex.smartcamera.bottomsheet.PreviewScrollingController

/**
 * Every parameter except realtimeAccessibilityController goes straight to the base class. That one
 * is kept as a public property because TextModeFacade.destroy also reads its handler.
 */
class TextTrackingResultsController(
    trackingView: TrackingResultsView,
    log: TrackingNodesHolder,
    ocrDetector: TextCoreDetectionsLayerFactory,
    cropOcrDetector: PreviewScrollingController,
    reporter: ReporterImpl,
    flagsSync: ObjectsSelectionStrategy,
    selectionRectHandlerFactory: SelectionRectHandlerFactory,
    viewfinderHintController: RealtimeModeViewfinderHintController,
    viewfinderController: SmartCameraViewfinderController,
    callback: () -> Unit,
    val realtimeAccessibilityController: `Yatagan$StoriesComponent`
) : TextCoreTrackingResultsController(
    trackingView,
    log,
    ocrDetector,
    cropOcrDetector,
    reporter,
    flagsSync,
    selectionRectHandlerFactory,
    viewfinderHintController,
    viewfinderController,
    callback
) {
    /**
     * The previous call's input, overwritten on every call, including null and non-OCR results,
     * whether or not it was shown.
     */
    private var currentDetectionResult: DetectionResult? = null

    @Suppress("UNCHECKED_CAST")
    override fun setDetectionResult(detectionResult: DetectionResult?) {
        // The result is passed on to the base controller unless an accessibility hint replaces it
        var showResult = true
        // Only null or OCR results enter the announcement logic. Any other result type goes
        // straight to the base controller.
        val resultOnCurrentAnimation =
            detectionResult == null || detectionResult is OcrDetectionResult
        if (resultOnCurrentAnimation) {
            val prevOcrResult = currentDetectionResult as? OcrDetectionResult
            val newOcrResult = detectionResult as? OcrDetectionResult
            val accessibilityEnabled = realtimeAccessibilityController.mStoriesAnimatorFactoryInstance as Lazy<Boolean>
            val handler = realtimeAccessibilityController.mRotationConfig as Handler

            // At least one side must be an OCR result, so a call with null after a null or non-OCR
            // result announces nothing and is shown.
            if (accessibilityEnabled.value
                && (prevOcrResult != null || newOcrResult != null)
            ) {
                val wasCameraMoveHint = prevOcrResult?.cameraMoveHint
                val isCameraMoveHint = newOcrResult?.cameraMoveHint
                // Takes the announce branch when the new result has objects, or when the previous
                // result was null, empty or carried a hint other than HINT. For example, a
                // previous result with objects and no hint, followed by an empty result, falls to
                // the else branch.
                if ((newOcrResult != null && newOcrResult.objects.isNotEmpty())
                    || ((prevOcrResult == null || prevOcrResult.objects.isEmpty() || wasCameraMoveHint != null)
                            && wasCameraMoveHint != CameraMoveHint.HINT)
                ) {
                    val interruptPrevious: Boolean = (isCameraMoveHint == CameraMoveHint.HINT)

                    // The !! holds because isCameraMoveHint is non-null only when newOcrResult is
                    // non-null. A null hint gives an empty message, which posts nothing. For HINT,
                    // objects "Hello" and "world" give the prefix followed by "Hello world".
                    val message: String = when (isCameraMoveHint) {
                        null -> ""

                        CameraMoveHint.HINT -> {
                            val prefix = (realtimeAccessibilityController.mActivity as Lazy<String>).value
                            val objects = newOcrResult!!.objects
                            var text = ""
                            if (objects.isNotEmpty()) {
                                text = objects.joinToString(" ") { it.text }
                            }
                            prefix + text
                        }

                        CameraMoveHint.RESTART_OCR ->
                            (realtimeAccessibilityController.mProgressBarAppearance as Lazy<String>).value

                        CameraMoveHint.RESTART_OCR_FRAME_STABLE ->
                            (realtimeAccessibilityController.mStoriesPagerAdapterInstance as Lazy<String>).value

                        CameraMoveHint.FALSE_HINT ->
                            (realtimeAccessibilityController.mLifecycleDispatcher as Lazy<String>).value

                        CameraMoveHint.FALSE ->
                            (realtimeAccessibilityController.mReporter as Lazy<String>).value

                        CameraMoveHint.MOVE_CLOSER ->
                            (realtimeAccessibilityController.mStoriesInsetsObservable as Lazy<String>).value

                        CameraMoveHint.MOVE_FARTHER ->
                            (realtimeAccessibilityController.mStoriesProvider as Lazy<String>).value
                    }
                    // Becomes arg1 of the posted message and is set for any new result whose hint
                    // is not HINT. arg2 carries interrupt, which is set when either the new or the
                    // previous hint is HINT.
                    val shouldInterrupt = newOcrResult != null && isCameraMoveHint != CameraMoveHint.HINT

                    if (!message.isEmpty()) {
                        val interrupt = interruptPrevious || wasCameraMoveHint == CameraMoveHint.HINT
                        // Announcements are delivered through the accessibility handler
                        handler.removeMessages(0)
                        handler.sendMessageDelayed(
                            handler.obtainMessage(0, if (shouldInterrupt) 1 else 0, if (interrupt) 1 else 0, message),
                            1000L
                        )
                    }
                    // For any hint other than HINT, including null, the result is stored but the
                    // base controller is not updated.
                    if (isCameraMoveHint != CameraMoveHint.HINT) {
                        showResult = false
                    }
                } else {
                    // Posts the fixed string at once with arg1 0 and arg2 1. showResult stays
                    // true, so the result is also shown.
                    val text: String =
                        (realtimeAccessibilityController.mStoriesViewControllerInstance as Lazy<String>).value
                    handler.removeMessages(0)
                    handler.sendMessageDelayed(handler.obtainMessage(0, 0, 1, text), 0L)
                }
            }
        }

        // Stored before the base call, and also when the result is withheld, so the next
        // comparison sees every input.
        currentDetectionResult = detectionResult
        if (showResult) {
            super.setDetectionResult(detectionResult)
        }
    }
}
