/*
 * Builds the reducer for a live multimodal screen from its own small reducer, scoped reducers for
 * an input dialog child and an image capture child, and an analytics reducer that is both combined
 * in and wrapped around the result. Lenses pick each child's nullable slice out of State, and
 * prisms pick that child's actions out of Action and wrap child actions back. The own reducer
 * reacts only to the multimodal button, and every other action leaves state unchanged there.
 */
package com.yandex.smartcamera.search2.realtime.arch

import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multiplatform.arch.FeatureReducer
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.ifCaseLet
import com.yandex.smartcamera.multiplatform.arch.ifLet
import com.yandex.smartcamera.multiplatform.arch.withNoEffect

class MultimodalLiveFeature(
    private val inputDialogFeature: InputDialogFeature,
    imageCaptureFeature: ImageCaptureFeature,
    analyticsFeature: MultimodalLiveAnalyticsFeature,
    private val histogramRecorder: HistogramRecorder,
) {
    /**
     * The two child slices are nullable; openInputDialog sets the dialog and clears capture, while
     * a non-null write through imageCaptureLens clears the dialog.
     */
    data class State(
        val text: String,
        val image: WrappedImage?,

        internal val inputDialog: InputDialogFeature.State?,
        internal val imageCapture: ImageCaptureFeature.State?,
    )

    sealed interface DelegatedAction {
        data object Close : DelegatedAction
        data class ApplyRequest(val request: MultimodalLiveRequest) : DelegatedAction
    }

    sealed interface Action {
        data class Delegated(val action: DelegatedAction) : Action
        data object BackPressed : Action
        data object MultimodalButtonClicked : Action

        data class InputDialog(val action: InputDialogFeature.Action) : Action

        data class ImageCapture(val action: ImageCaptureFeature.Action) : Action

        /**
         * Only the identity hash of the byte array is printed, or 0 when data is null, so logging
         * this action never dumps picture bytes.
         */
        class PictureTaken(val data: ByteArray?) : Action {
            override fun toString(): String = "PictureTaken(${data.hashCode()})"
        }
    }

    val reducer: FeatureReducer<State, Action>

    init {
        // Writes inputDialog exactly as given, null included, unlike the capture lens below.
        val inputDialogLens = Lens<State, InputDialogFeature.State?>(
            { state -> state.inputDialog },
            { state, inputDialog ->
                state.copy(
                    inputDialog = inputDialog
                )
            }
        )

        // Yields the child action only for Action.InputDialog and null for any other action; the
        // second function wraps a child action back into Action.InputDialog.
        val inputDialogPrism = Prism<Action, InputDialogFeature.Action>(
            { action -> (action as? Action.InputDialog)?.action },
            { action -> Action.InputDialog(action) }
        )

        val imageCaptureLens = Lens<State, ImageCaptureFeature.State?>(
            { state -> state.imageCapture },
            { state, value ->
                if (value == null) {
                    state
                } else {
                    state.copy(
                        inputDialog = null,
                        imageCapture = value,
                    )
                }
            }
        )

        val imageCapturePrism = Prism<Action, ImageCaptureFeature.Action>(
            { action -> (action as? Action.ImageCapture)?.action },
            { action -> Action.ImageCapture(action) }
        )

        // The child features run only on their part of the state, the analytics reducer wraps the whole.
        reducer = FeatureReducer(::reduce)
            .ifLet(inputDialogLens, inputDialogPrism, inputDialogFeature.reducer())
            .ifCaseLet(imageCaptureLens, imageCapturePrism, imageCaptureFeature.reducer())
            .combine(analyticsFeature.reducer())
            .let { combined -> analyticsFeature.wrap(combined) }
    }

    /**
     * Only MultimodalButtonClicked is handled here; because the when is exhaustive, any new Action
     * subtype fails to compile until it is listed.
     */
    private fun reduce(state: State, action: Action): Result<State, Action> {
        return when (action) {
            Action.MultimodalButtonClicked -> openInputDialog(state, state.text)

            // Child actions are reduced by the scoped reducers built in init.
            is Action.ImageCapture,
            is Action.InputDialog,
            Action.BackPressed,
            is Action.PictureTaken,
            is Action.Delegated -> withNoEffect(state)
        }
    }

    /**
     * Example: text "cat" gives an editable fullscreen dialog prefilled with "cat", with the
     * keyboard shown, no image or tooltip, and imageCapture set to null.
     */
    private fun openInputDialog(state: State, text: String): Result<State, Action> {
        return withNoEffect(state.copy(
            inputDialog = InputDialogFeature.State(
                image = null,
                background = null,
                prefilledText = text,
                keyboardShown = true,
                readOnly = false,
                imageLoading = false,
                dialogStyle = InputDialogFeature.DialogStyle.Fullscreen,
                showTooltip = false,
                interactionMode = null,
            ),
            imageCapture = null
        ))
    }
}
