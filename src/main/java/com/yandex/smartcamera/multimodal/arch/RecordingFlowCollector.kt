/*
 * Wraps a downstream FlowCollector and turns each upstream value into a derived value chosen by
 * classId, such as a view state, an action, a boolean flag or one field of a feature state. The
 * instance holds only the downstream collector and the fixed classId, so every emit is handled on
 * its own, with no state kept between calls. Each branch first casts the incoming value to the
 * type its mapping expects. Some branches filter instead of mapping and emit nothing for values
 * they reject.
 */
package com.yandex.smartcamera.multimodal.arch

import com.yandex.smartcamera.multiplatform.featuresfeed.arch.`FeaturesFeedViewState$Error`
import com.yandex.smartcamera.multiplatform.featuresfeed.arch.`FeaturesFeedViewState$ItemsList`
import com.yandex.smartcamera.multiplatform.featuresfeed.arch.`FeaturesFeedViewState$Loading`
import com.yandex.smartcamera.multiplatform.feedback.arch.`SnackbarFeature$State`
import com.yandex.smartcamera.text.view.`TextVocalizerWrapper$VocalizerState`
import android.graphics.RectF
import androidx.lifecycle.Lifecycle
import com.yandex.smartcamera.compliments.arch.ComplimentsFeature
import com.yandex.smartcamera.multimodal.speech.SpeechKitFacade
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackState
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackViewState
import com.yandex.smartcamera.multiplatform.feedback.arch.FormFeature
import com.yandex.smartcamera.multiplatform.feedback.arch.SnackbarViewState
import com.yandex.smartcamera.multiplatform.feedback.arch.toViewState
import com.yandex.smartcamera.multiplatform.featuresfeed.arch.FeaturesFeedState
import com.yandex.smartcamera.multiplatform.featuresfeed.arch.FeaturesFeedViewState
import com.yandex.smartcamera.multiplatform.featuresfeed.ui.FeaturesFeedViewItem
import com.yandex.smartcamera.multiplatform.networking.NetworkError
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature
import com.yandex.smartcamera.search2.freeze.search.SearchFeature
import com.yandex.smartcamera.search2.freeze.text.TextFeature
import com.yandex.smartcamera.text.view.TextVocalizerWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Because classId is fixed at construction, one instance applies the same mapping to every value
 * it receives.
 */
class RecordingFlowCollector constructor(
    private val collector: FlowCollector<Any?>,
    private val classId: Int
) : FlowCollector<Any?> {

    /**
     * The casts use plain as, so a value of the wrong type throws ClassCastException. Branches
     * with a nullable cast pass a null input downstream as null.
     */
    override suspend fun emit(value: Any?) {
        // classId selects which mapping of the upstream value is forwarded to the collector
        when (classId) {
            0 -> {
                // The raw recognition state is wrapped in an UpdateState action instead of being
                // forwarded directly.
                collector.emit(VoiceFeature.RecognizingAction.UpdateState(value as SpeechKitFacade.RecognitionState))
            }
            1 -> {
                // A null dialog state is emitted as a null view state.
                collector.emit((value as InputDialogFeature.State?)?.toViewState())
            }
            2 -> {
                value as FeaturesFeedState
                // Loading takes precedence over error. For example, isLoading true with an error
                // set still emits Loading, and items are mapped only when there is neither.
                val viewState = when {
                    value.isLoading -> `FeaturesFeedViewState$Loading`.INSTANCE
                    // A NetworkError maps to error code 1, and any other error maps to 2.
                    value.error != null -> `FeaturesFeedViewState$Error`(
                        if (value.error is NetworkError) 1 else 2
                    )
                    else -> `FeaturesFeedViewState$ItemsList`(
                        ArrayList(value.items.map {
                            // Only the item equal to loadingItem gets isLoading set to true. All
                            // other items are emitted as not loading.
                            FeaturesFeedViewItem(
                                id = it.id,
                                clickResult = it.clickResult,
                                colSpan = it.colSpan,
                                isLoading = it == value.loadingItem,
                                divJson = it.divJson
                            )
                        })
                    )
                }
                collector.emit(viewState)
            }
            3 -> {
                value as FeedbackState
                // A missing snackbar or form state stays null in the combined FeedbackViewState,
                // so each part can be absent independently.
                val snackbarViewState = value.snackbarState?.let {
                    SnackbarViewState(it.type)
                }
                val formViewState = value.formState?.toViewState()
                collector.emit(
                    FeedbackViewState(
                        snackbarState = snackbarViewState,
                        formState = formViewState
                    )
                )
            }
            4 -> {
                collector.emit((value as FormFeature.State?)?.toViewState())
            }
            5 -> {
                // A null snackbar state is emitted as null. Otherwise only its type is carried
                // into the view state.
                collector.emit((value as `SnackbarFeature$State`?)?.let { SnackbarViewState(it.type) })
            }
            6 -> {
                value as ComplimentsFeature.State
                // Emits true while any results screen state is present.
                collector.emit(value.resultsScreenState != null)
            }
            7 -> {
                value as ComplimentsFeature.State
                collector.emit(value.frontCameraFlowActive)
            }
            8 -> {
                value as ComplimentsFeature.State
                val promoState = value.promoState
                // Any promoState other than 0 and 1 yields true. For example, 2 emits true and 1
                // emits false.
                collector.emit(promoState != 0 && promoState != 1)
            }
            9 -> {
                value as MultimodalFeature.State
                collector.emit(value.tabId)
            }
            10 -> {
                value as HomeworkFeature.PreviewState
                collector.emit(value.ocr)
            }
            11 -> {
                value as HomeworkFeature.PreviewState
                // A non-empty pending selection wins. When it is empty, the committed selection is
                // emitted instead.
                collector.emit(value.pendingSelection.ifEmpty { value.selection })
            }
            12 -> {
                value as HomeworkFeature.PreviewState
                collector.emit(value.transform)
            }
            13 -> {
                // A Web result emits its url. A Loading result emits a url only when its load type
                // is LoadType.Web. Every other case, including a null input, emits null.
                value as HomeworkFeature.ResultsState?
                collector.emit(
                    (value as? HomeworkFeature.ResultsState.Web)?.url ?: (value as? HomeworkFeature.ResultsState.Loading)?.type?.let { loadType ->
                        (loadType as? HomeworkFeature.ResultsState.LoadType.Web)?.url
                    }
                )
            }
            14 -> {
                // RESUMED is the highest Lifecycle.State, so this emits true only while the
                // lifecycle is exactly RESUMED.
                collector.emit((value as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED))
            }
            15 -> {
                // Empty rects, meaning zero or negative width or height, are dropped without
                // emitting anything.
                if (!(value as RectF).isEmpty) {
                    collector.emit(value)
                }
            }
            16 -> {
                if (!(value as RectF).isEmpty) {
                    collector.emit(value)
                }
            }
            17 -> {
                value as SearchFeature.PreviewState
                collector.emit(value.viewBoundsRect)
            }
            18 -> {
                value as SearchFeature.PreviewState
                collector.emit(value.cropRect)
            }
            19 -> {
                value as SearchFeature.PreviewState
                collector.emit(value.selection)
            }
            20 -> {
                value as SearchFeature.ResultsContent?
                collector.emit(
                    (value as? SearchFeature.ResultsContent.Loading)?.type?.let { loadType ->
                        (loadType as? SearchFeature.ResultsContent.LoadType.Web)?.url
                    } ?: (value as? SearchFeature.ResultsContent.Web)?.url
                )
            }
            21 -> {
                value as SearchFeature.ResultsContent?
                (value as? SearchFeature.ResultsContent.Web)?.webUrlCtx?.tab?.let { collector.emit(it) }
            }
            22 -> {
                collector.emit((value as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED))
            }
            23 -> {
                // The vocalizer state is wrapped in a VocalizerStateChanged action for the text
                // feature.
                collector.emit(TextFeature.Action.VocalizerStateChanged(value as `TextVocalizerWrapper$VocalizerState`))
            }
            24 -> {
                value as TextFeature.PreviewState
                collector.emit(value.ocr)
            }
            25 -> {
                value as TextFeature.PreviewState
                collector.emit(value.pendingSelection.ifEmpty { value.selection })
            }
            26 -> {
                value as TextFeature.PreviewState
                collector.emit(value.transform)
            }
            27 -> {
                // The non-null cast means any results state other than Content throws.
                collector.emit((value as TextFeature.ResultsState.Content).vocalizerState)
            }
            28 -> {
                // Values that are not an ImageState are skipped.
                if (value is FreezeFeature.State.ImageState) {
                    collector.emit(value)
                }
            }
            else -> {
                // Any classId not matched above uses the ImageState filter, forwarding only
                // ImageState values.
                if (value is FreezeFeature.State.ImageState) {
                    collector.emit(value)
                }
            }
        }
    }
}
