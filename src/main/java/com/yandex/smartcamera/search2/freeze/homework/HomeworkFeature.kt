/*
 * Runs a state machine for a screen that recognizes text in a still image and shows web results
 * for the text the user selects. The reducer takes a State and an Action and returns the next
 * state, and for some actions an effect that asks the OCR repository to process the image; that
 * repository's outcome is handled as RecognitionFinished. When OCR data arrives, buildUiState
 * turns it into preview objects, preselects the first object in sorted order and puts a web
 * Loading result, with its URL, in the state. When a selection finishes, an analytics event is
 * logged and the results are rebuilt, and WebLoadSuccess or WebLoadFailure later sets the final
 * result.
 */
package com.yandex.smartcamera.search2.freeze.homework

import android.net.Uri
import android.os.SystemClock
import androidx.room.util.mapToOcrObjects
import coil.util.withNoEffect
import com.galraro.cookies.identityMatrix
import com.galraro.time.removeQueryParameters
import com.yandex.chatlist.isFullSelected
import com.yandex.datasync.internal.util.diff.DiffUtil
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.multiplatform.arch.Just
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics
import com.yandex.smartcamera.search2.analytics.events.EventHomeworkBlockSelect
import com.yandex.smartcamera.search2.data.AndroidHomeworkOcrRepository
import com.yandex.smartcamera.search2.data.Box
import com.yandex.smartcamera.search2.data.OcrData
import com.yandex.smartcamera.search2.data.Point
import com.yandex.smartcamera.search2.freeze.view.SelectionType
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject
import com.yandex.smartcamera.multiplatform.arch.Reducer
class HomeworkFeature(
    private val ocrRepository: AndroidHomeworkOcrRepository,
    private val serpRequestBuilder: HomeworkSerpRequestBuilder,
    private val analytics: SearchV2Analytics,
    private val histogramRecorder: HistogramRecorder
) {

    /**
     * ocrData stays null until recognition succeeds, and Start uses that to decide whether
     * recognition must run again.
     */
    data class State(
        val image: WrappedImage,
        val preview: PreviewState,
        val results: ResultsState,
        val ocrData: OcrData?,
        val transform: FloatArray,
    ) {
        /**
         * Returns null unless the results are Web. The three query parameters named in the
         * companion are removed from the URL, and if the URI does not support that removal the URL
         * is shared unchanged.
         */
        val shareUrl: String?
            get() = (results as? ResultsState.Web)?.url?.let {
                try {
                    Uri.parse(it).removeQueryParameters(
                        CHROMY_QUERY_PARAM_HEADER,
                        CHROMY_QUERY_PARAM_SERVICE,
                        CHROMY_QUERY_PARAM_UI
                    ).toString()
                } catch (e: UnsupportedOperationException) {
                    it
                }
            }
    }

    /**
     * pendingSelection holds the selection while the user is still dragging, and selection holds
     * the one that was last finished; only selection drives the results.
     */
    data class PreviewState(
        val ocr: List<OcrDetectedObject> = emptyList(),
        val pendingSelection: List<OcrSelectedObject> = emptyList(),
        val selection: List<OcrSelectedObject> = emptyList(),
        val transform: FloatArray = identityMatrix(),
    )

    sealed interface ResultsState {
        data object NoText : ResultsState
        data object NoSelection : ResultsState
        data class Loading(val type: LoadType) : ResultsState
        data class Web(val url: String) : ResultsState
        data class Error(val error: Throwable) : ResultsState

        sealed interface LoadType {
            /**
             * The start time comes from SystemClock.elapsedRealtimeNanos, so it measures time
             * since boot rather than wall-clock time.
             */
            data class Web(
                val url: String,
                val startTimeNanos: Long,
            ) : LoadType

            data object Background : LoadType
        }
    }

    sealed interface Action {
        data object Start : Action
        data class RecognitionFinished(val result: kotlin.Result<OcrData>) : Action
        data object RequestRecognition : Action
        data object Retry : Action
        class SelectionChanged(val selection: List<OcrSelectedObject>) : Action
        class SelectionFinished(
            val selection: List<OcrSelectedObject>,
            val type: SelectionType,
        ) : Action

        data class WebLoadSuccess(val url: String) : Action
        data class WebLoadFailure(
            val url: String,
            val error: Throwable,
        ) : Action

        data object NoTextButtonClicked : Action
        data class Delegated(val delegated: DelegatedAction) : Action
    }

    sealed interface DelegatedAction {
        data object Close : DelegatedAction
    }

    val reducer = Reducer(::reduce)

    /**
     * Recognition failure logs a histogram error and moves the state to Error with no effect; a
     * missing exception is replaced by a plain Exception.
     */
    private fun reduce(state: State, action: Action): Result<State, Action> =
        when (action) {
            is Action.Start -> {
                // OCR data that is already present is rebuilt into UI state without running
                // recognition again.
                if (state.ocrData != null) {
                    state.buildUiState().withNoEffect()
                } else {
                    Just(
                        state.copy(results = ResultsState.Loading(ResultsState.LoadType.Background))
                    ).with {
                        ocrRepository.getOcrData(state.image)
                    }
                }
            }
            is Action.RecognitionFinished -> action.result
                .fold(
                    onSuccess = { ocrData ->
                        histogramRecorder.recordHomeworkOcrSuccess()
                        state.copy(ocrData = ocrData).buildUiState().withNoEffect()
                    },
                    onFailure = {
                        histogramRecorder.recordHomeworkOcrError()
                        Just(
                            state.copy(results = ResultsState.Error(action.result.exceptionOrNull() ?: Exception()))
                        )
                    },
                )
            is Action.RequestRecognition -> Just(
                state.copy(ocrData = null, results = ResultsState.Loading(ResultsState.LoadType.Background))
            ).with {
                // RequestRecognition clears ocrData first, so a Start that arrives while this runs
                // will recognize the image again.
                ocrRepository.getOcrData(state.image)
            }
            is Action.Retry -> Just(
                state.copy(results = ResultsState.Loading(ResultsState.LoadType.Background))
            ).with {
                // Unlike RequestRecognition, Retry keeps any existing ocrData and only changes
                // results to Loading.
                ocrRepository.getOcrData(state.image)
            }
            is Action.SelectionChanged -> Just(
                state.copy(
                    preview = state.preview.copy(
                        pendingSelection = action.selection
                    )
                )
            )
            is Action.SelectionFinished -> {
                // Finishing a selection moves it into selection and empties pendingSelection.
                val newState = state.copy(
                    preview = state.preview.copy(
                        pendingSelection = emptyList(),
                        selection = action.selection
                    )
                )
                // The event is logged from newState so that it reports the finished selection
                // rather than the previous one.
                logBlockSelectEvent(newState, action.type)
                loadSelectionResult(newState)
            }
            is Action.NoTextButtonClicked -> state.withNoEffect()
            is Action.Delegated -> state.withNoEffect()
            is Action.WebLoadSuccess -> state.copy(results = ResultsState.Web(action.url)).withNoEffect()
            is Action.WebLoadFailure -> state.copy(results = ResultsState.Error(action.error)).withNoEffect()
        }

    /**
     * Builds the analytics event from the current selection and the total OCR block count. If
     * there is no OCR data, that count is 0.
     */
    private fun logBlockSelectEvent(state: State, type: SelectionType) {
        val selection = state.preview.selection
        val totalBlocksCount = state.ocrData?.blocks?.size ?: 0
        // A bounding box is reported only when exactly one object is selected and it is fully
        // selected; otherwise bbox is null.
        val bbox = if (selection.size == 1 && selection[0].isFullSelected()) {
            selection[0].detectedObject.normalizedBox.let { box ->
                Box(
                    Point(box.leftTop[0], box.leftTop[1]),
                    Point(box.rightTop[0], box.rightTop[1]),
                    Point(box.leftBottom[0], box.leftBottom[1]),
                    Point(box.rightBottom[0], box.rightBottom[1]),
                )
            }
        } else {
            null
        }
        val fullySelected = selection.filter { it.isFullSelected() }
        val partiallySelected = selection.filterNot { it.isFullSelected() }
        // Selection type codes reported with the analytics event
        val selectionType = when (type.ordinal) {
            // For type ordinal 0, the code is 3 when more than one block exists and all are fully
            // selected, or when nothing is selected. The code is 2 for any other multi-object or
            // partial selection, and 1 for one fully selected object. For example, with 5 blocks
            // and one fully selected block, the first test fails because 1 ≠ 5, the second fails,
            // and the result is 1.
            0 -> if ((fullySelected.size == totalBlocksCount && totalBlocksCount > 1) || selection.isEmpty()) {
                3
            } else if (selection.size != 1 || fullySelected.size != 1) {
                2
            } else {
                1
            }
            // Other SelectionType ordinals map straight to fixed codes; an ordinal above 3 throws.
            1 -> 5
            2, 3 -> 4
            else -> throw NoWhenBranchMatchedException()
        }
        val event = EventHomeworkBlockSelect().apply {
            this.bbox = bbox
            this.totalBlocksCount = totalBlocksCount
            fullySelectedBlocksCount = fullySelected.size
            partiallySelectedBlocksCount = partiallySelected.size
            this.selectionType = selectionType
            this.selection = selection
        }
        // The parameters for the event are built by the lambda from the filled event object.
        analytics.logsProvider.reportEvent("IMAGE_SEARCH_HOMEWORK_BLOCK_SELECT") {
            analytics.toEventParams(event)
        }
    }

    /**
     * Rebuilds the preview from ocrData using the image size. The first object in
     * orientation-based order is selected, spanning from word 0 to its last word index. That
     * object gives a web Loading result, and no objects gives NoText.
     */
    private fun State.buildUiState(): State {
        val ocrDetectedObjects = ocrData?.mapToOcrObjects(
            imageWidth = image.width,
            imageHeight = image.height
        ).orEmpty()
        val sortedObjects = ocrDetectedObjects.sortedWith(DiffUtil.OrientationBasedComparator(23))
        val initialSelectionObject = sortedObjects.firstOrNull()
        val initialSelection = initialSelectionObject?.let {
            listOf(OcrSelectedObject(it, 0, it.words.lastIndex))
        }.orEmpty()
        val results = if (initialSelection.isEmpty()) ResultsState.NoText else ResultsState.Loading(
            ResultsState.LoadType.Web(
                url = serpRequestBuilder.build(initialSelection),
                startTimeNanos = SystemClock.elapsedRealtimeNanos()
            )
        )
        // A fresh PreviewState is built, so any pendingSelection is dropped and the preview takes
        // its transform from State.transform.
        return copy(
            preview = PreviewState(
                ocr = ocrDetectedObjects,
                selection = initialSelection,
                transform = transform
            ),
            results = results
        )
    }

    /**
     * An empty selection gives NoSelection. Otherwise the result is Loading with a new URL and
     * start time, and no effect is returned.
     */
    private fun loadSelectionResult(state: State): Result<State, Action> {
        val selection = state.preview.selection
        val results = if (selection.isEmpty()) ResultsState.NoSelection else ResultsState.Loading(
            ResultsState.LoadType.Web(
                url = serpRequestBuilder.build(selection),
                startTimeNanos = SystemClock.elapsedRealtimeNanos()
            )
        )
        val newState = state.copy(results = results)
        return newState.withNoEffect()
    }

    private companion object {
        const val CHROMY_QUERY_PARAM_HEADER = "appsearch_header"
        const val CHROMY_QUERY_PARAM_SERVICE = "service"
        const val CHROMY_QUERY_PARAM_UI = "ui"
    }
}
