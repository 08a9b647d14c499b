/*
 * Groups the immutable state and action types of a text feature that works on a captured image.
 * State joins the image, a preview of recognized text boxes with the selection and a transform
 * matrix, and a ResultsState that is always exactly one of five cases. Action lists the inputs:
 * start and recognition, recognition results, selection changes, button clicks, vocalizer updates
 * and taps on recognized entities.
 */
package com.yandex.smartcamera.search2.freeze.text

import com.galraro.cookies.identityMatrix
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.search2.data.OcrEntity
import com.yandex.smartcamera.textcore.text.ocr.EntityType
import com.yandex.smartcamera.search2.data.OcrData
import com.yandex.smartcamera.search2.freeze.view.SelectionType
import com.yandex.smartcamera.text.view.`TextVocalizerWrapper$VocalizerState` as VocalizerState
class TextFeature {
    /**
     * Content holds the selected text, its entities and the current vocalizer state; the other
     * four cases carry no text.
     */
    sealed interface ResultsState {
        data object Loading : ResultsState
        data object NoText : ResultsState
        data class Error(val error: Throwable) : ResultsState
        data object NoSelection : ResultsState
        data class Content(
            val text: String,
            val entities: List<TextEntity>,
            val vocalizerState: VocalizerState,
        ) : ResultsState
    }

    /**
     * Every field has a default, so PreviewState() is a preview with no boxes, no selection and
     * the identity transform.
     */
    data class PreviewState(
        val ocr: List<TextEntity> = listOf(),
        val pendingSelection: List<TextEntity> = listOf(),
        val selection: List<TextEntity> = listOf(),
        val transform: FloatArray = identityMatrix(),
    )

    data class State(
        val image: WrappedImage,
        val preview: PreviewState,
        val results: ResultsState,
        val ocrData: OcrData?,
        val transform: FloatArray,
    )

    sealed interface Action {
        data object Start : Action
        data object RequestRecognition : Action
        /**
         * Result carries either the OCR data paired with its entities or the Throwable of a failed
         * recognition.
         */
        data class RecognitionFinished(
            val result: Result<Pair<OcrData, List<TextEntity>>>,
        ) : Action

        /**
         * The list may contain nulls, and as a plain class, not a data class, two instances are
         * equal only by identity.
         */
        class SelectionChanged(val selection: List<TextEntity?>) : Action
        class SelectionFinished(
            val selection: List<TextEntity?>,
            val type: SelectionType,
        ) : Action

        class TextSelectionChanged(val selectedText: String) : Action

        data object Retry : Action
        data object SearchButtonClicked : Action
        data object NoTextButtonClicked : Action
        data object TranslateButtonClicked : Action
        data class NavigateToTranslate(val text: String) : Action
        data object SpeechButtonClicked : Action
        data object ShareButtonClicked : Action
        data class VocalizerStateChanged(val state: VocalizerState) : Action

        /** A tap on a recognized entity of the text, such as a link or a phone number. */
        data class EntityClicked(val entity: OcrEntity, val type: EntityType) : Action

        data class EntityLongClicked(val entity: OcrEntity, val type: EntityType) : Action
    }

    /**
     * Close does not implement Action, so it cannot be passed where an Action is expected.
     */
    object DelegatedAction {
        data object Close
    }
}
