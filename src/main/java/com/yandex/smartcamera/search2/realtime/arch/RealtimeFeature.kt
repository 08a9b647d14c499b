package com.yandex.smartcamera.search2.realtime.arch

import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.camera.tracking.TrackerFeature
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.cancel
import com.yandex.smartcamera.multiplatform.arch.combine
import com.yandex.smartcamera.multiplatform.arch.just
import com.yandex.smartcamera.multiplatform.arch.pullback
import com.yandex.smartcamera.multiplatform.arch.withNoEffect
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.info.ObjectInfo
import com.yandex.smartcamera.search2.QrCodeHandler
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics
import com.yandex.smartcamera.search2.data.AndroidDetectionRepository
import com.yandex.smartcamera.search2.data.AndroidSearchRepository
import com.yandex.smartcamera.search2.data.BarcodeDetectionRepository
import com.yandex.smartcamera.search2.data.BarcodeScanResult
import com.yandex.smartcamera.search2.data.DetectorAnswerDto
import com.yandex.smartcamera.search2.data.Recognition
import com.yandex.smartcamera.search2.data.SearchResult
import com.yandex.smartcamera.search2.realtime.AutomaticNodeSelectorV2
import kotlinx.coroutines.flow.flow

/**
 * The live camera screen: what the detector and the barcode scanner found on the last frame,
 * which object is selected and which hint is shown.
 */
class RealtimeFeature(
    val trackerFeature: TrackerFeature,
    val detectionRepository: AndroidDetectionRepository,
    val searchRepository: AndroidSearchRepository,
    val barcodeDetector: BarcodeDetectionRepository,
    val automaticNodeSelector: AutomaticNodeSelectorV2,
    val barcodeMinSize: Float,
    val qrCodeHandler: QrCodeHandler,
    val histogramRecorder: HistogramRecorder,
    val analytics: SearchV2Analytics,
) {
    /**
     * Barcodes live both here and inside detectionResult. Every field except the two feature states
     * may be null.
     */
    data class State(
        val trackerState: TrackerFeature.State,
        val detectionsViewState: DetectionsViewFeature.State,
        val selectionId: String?,
        val searchResult: SearchResult?,
        val detectionResult: DetectionResult?,
        val barcodes: BarcodeScanResult?,
        val image: WrappedImage?,
        val hint: RealtimeHint?,
    ) {
        // What the live view draws, as the detections view holds it.
        val nodes: List<DetectedObject> get() = detectionsViewState.detections
        val barcodeNodes: List<DetectedObject> get() = detectionsViewState.barcodes
        val ocrNodes: List<DetectedObject> get() = detectionsViewState.ocr
        val selectedObject: DetectedObject? get() = detectionsViewState.selection
        val balloonInfoToShow: ObjectInfo? get() = detectionsViewState.balloon
        val visibleHint: RealtimeHint? get() = hint
    }

    data class DetectionResult(
        val image: WrappedImage,
        val detections: DetectorAnswerDto?,
        val barcodes: BarcodeScanResult?,
    ) {

        // Barcodes come first, followed by object detections.
        val recognitions = buildList<Recognition> {
            addAll(barcodes?.barcodes.orEmpty().map { Recognition.Barcode(it) })
            addAll(detections?.data?.detections.orEmpty().map { Recognition.Detection(it) })
        }

        /**
         * Returns the first match, so a barcode shadows a detection with the same id. Returns null
         * when no recognition has this id.
         */
        fun recognition(id: String): Recognition? = recognitions.find { it.id == id }
    }

    /**
     * Sealed, so an exhaustive when must handle every hint type.
     */
    sealed interface RealtimeHint {
        /**
         * A data object is a single instance whose toString prints its name.
         */
        data object CaptureToSearch : RealtimeHint

        /**
         * A stateless singleton hint, so match it with is or ==.
         */
        data object PointToObject : RealtimeHint
    }

    sealed interface Action {
        data object StartAnimated : Action

        data object Destroy : Action

        data class Tracker(val action: TrackerFeature.Action) : Action

        /** The detector's and scanner's answer for one frame of a tracking session. */
        data class DetectionFinished(val sessionId: Int, val frameId: Int, val result: DetectionResult) : Action

        data class PointClicked(val id: String) : Action

        data class BarcodeClicked(val id: String) : Action

        data class BalloonShown(val id: String) : Action

        data class BalloonClicked(val id: String) : Action

        data class Delegated(val action: DelegatedAction) : Action
    }

    /**
     * Actions for the feature that holds this one.
     */
    sealed interface DelegatedAction {
        /** Search the object with this id. */
        data class ActivateSearch(val id: String) : DelegatedAction
    }

    enum class EffectId {
        Detection,
    }

    /**
     * The tracker runs on its part of the state first; this feature then sees the same action.
     */
    val reducer = combine(
        trackerFeature.reducer.pullback(
            Lens({ state: State -> state.trackerState }, { state: State, trackerState: TrackerFeature.State -> state.copy(trackerState = trackerState) }),
            Prism({ action: Action -> (action as? Action.Tracker)?.action }, Action::Tracker),
        ),
        Reducer(::reduce),
    )

    private fun reduce(state: State, action: Action): Result<State, Action> =
        when (action) {
            is Action.DetectionFinished -> {
                val result = action.result
                // With nothing found the user is asked to point at an object; otherwise to capture it.
                val hint = if (result.recognitions.isEmpty()) RealtimeHint.PointToObject else RealtimeHint.CaptureToSearch
                state.copy(detectionResult = result, barcodes = result.barcodes, image = result.image, hint = hint)
                    .withNoEffect()
            }
            is Action.PointClicked -> state.copy(selectionId = action.id).withNoEffect()
            is Action.BarcodeClicked -> state.copy(selectionId = action.id).withNoEffect()
            is Action.BalloonShown -> Result.just(state) { reportBalloonShow(state) }
            is Action.BalloonClicked -> Result(
                state,
                Effect(
                    flow {
                        reportBalloonTap(state)
                        emit(Action.Delegated(DelegatedAction.ActivateSearch(action.id)))
                    },
                ),
            )
            // Leaving the screen stops the detections still running.
            is Action.Destroy -> Result(state, cancel(*EffectId.entries.toTypedArray()))
            is Action.Tracker -> {
                // A reset of the tracker drops what was found on the old anchor.
                if ((action.action as? TrackerFeature.Action.Delegated)?.action == TrackerFeature.DelegatedAction.ResetDetections) {
                    state.copy(detectionResult = null, barcodes = null, selectionId = null).withNoEffect()
                } else {
                    state.withNoEffect()
                }
            }
            is Action.StartAnimated,
            is Action.Delegated -> state.withNoEffect()
        }
}
