/*
 * Builds the screen reducer that composes six child features, each tied to one State case, and
 * picks the live mode to enter. Each chained step uses a Lens, whose getter yields the substate
 * only when the current State is that case and whose setter keeps the parent state when given
 * null, plus a Prism that unwraps the matching Action wrapper and rewraps child actions. Each step
 * also takes a lambda from local state to Result: four pass their feature's onStartTracking, while
 * ComplimentsLive and AttachTakePicture pass _FileSystems.withNoEffect. State changes go to
 * onStateChanged.
 */
package com.yandex.smartcamera.search2.arch

import android.graphics.Bitmap

import coil.util._FileSystems

import com.yandex.smartcam.camera.CameraFacing
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics
import com.yandex.smartcamera.search2.compliments.arch.ComplimentsLiveFeature
import com.yandex.smartcamera.search2.compliments.arch.ComplimentsResultsFeature
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature
import com.yandex.smartcamera.search2.takepicture.TakePictureFeature

import com.yandex.smartcamera.multiplatform.arch.Reducer

/**
 * The six feature parameters are not stored as properties; they are used only while the reducer
 * property is built. cameraFacingProvider may return null, which startLiveMode treats like any
 * non-front camera.
 */
class UiFeature(
    realtimeFeature: RealtimeFeature,
    freezeFeature: FreezeFeature,
    multimodalLiveFeature: MultimodalLiveFeature,
    complimentsLiveFeature: ComplimentsLiveFeature,
    complimentsResultsFeature: ComplimentsResultsFeature,
    takePictureFeature: TakePictureFeature,
    val analytics: SearchV2Analytics,
    val cameraFacingProvider: () -> CameraFacing?,
    val complimentsFrontFlowEnabled: Boolean,
    val bottomSheetBackHandler: BackHandleInterceptor,
) {

    /**
     * Realtime and ComplimentsLive are plain classes, so every constructed instance equals only
     * itself, whereas the data objects and data classes compare by value.
     */
    sealed interface State {
        class Realtime : State
        data object MultimodalLive : State
        class ComplimentsLive : State
        /**
         * complimentsResultsId defaults to null when the state is created without one.
         */
        data class ComplimentsResults(val complimentsResultsId: String? = null) : State
        data class Freeze(val silent: Boolean) : State
        data object Initial : State
        data object AttachTakePicture : State
    }

    sealed interface DelegatedAction {

        data object RequestPhoto : DelegatedAction

    }

    /**
     * The Realtime, MultimodalLive, ComplimentsLive, ComplimentsResults, Freeze and
     * AttachTakePicture wrappers carry child actions; the reducer's Prisms unwrap them on the way
     * in and construct them on the way out. ComplimentsResults accepts only the child's
     * ResultsScreen actions.
     */
    sealed interface Action {
        data object Destroy : Action
        data object Start : Action
        data object StartTracking : Action
        data object StopTracking : Action
        data object MultimodalButtonClicked : Action
        data class Realtime(val action: RealtimeFeature.Action) : Action
        data class MultimodalLive(val action: MultimodalLiveFeature.Action) : Action
        data class ComplimentsLive(val action: ComplimentsLiveFeature.Action) : Action
        data class ComplimentsResults(val action: ComplimentsResultsFeature.Action.ResultsScreen) : Action
        data class Freeze(val action: FreezeFeature.Action) : Action
        data object OpenMultimodalInputDialog : Action
        data class FocusChanged(val hasFocus: Boolean) : Action
        data class AttachTakePicture(val action: TakePictureFeature.Action) : Action
        data class SearchByBitmap(
            val image: Bitmap
        ) : Action

        data object ShutterClicked : Action

        /**
         * Not a data class, so two PictureTaken values holding the same bytes are still unequal.
         * data may be null.
         */
        class PictureTaken(val startTime: Long, val data: ByteArray?) : Action {
            /**
             * Shows only data's hashCode: for a ByteArray that is identity-based, and for null
             * data it is 0, so the bytes themselves never reach the string.
             */
            override fun toString(): String = "PictureTaken(${data.hashCode()})"
        }

        data object CameraChanged : Action
        data object CloseResults : Action
        /**
         * Wraps a DelegatedAction such as RequestPhoto so it travels as an ordinary Action.
         */
        data class Delegated(val action: DelegatedAction) : Action
        data class ImageReceived(
            val searchImage: SearchImage
        ) : Action
    }

    // Each step routes one screen state and its actions to the matching child feature's reducer.
    val reducer = Reducer(this::reducer)
        .ifCaseLet(
            Lens(
                { state: State -> state as? State.MultimodalLive },
                { state: State, localState: State.MultimodalLive? -> localState ?: state }
            ),
            Prism(
                { action: Action -> (action as? Action.MultimodalLive)?.action },
                Action::MultimodalLive
            ),
            multimodalLiveFeature.reducer
        ) { localState -> multimodalLiveFeature.onStartTracking(localState) }
        .ifCaseLet(
            Lens(
                { state: State -> state as? State.Realtime },
                { state: State, localState: State.Realtime? -> localState ?: state }
            ),
            Prism(
                { action: Action -> (action as? Action.Realtime)?.action },
                Action::Realtime
            ),
            realtimeFeature.reducer
        ) { localState -> realtimeFeature.onStartTracking(localState) }
        .ifCaseLet(
            Lens(
                { state: State -> state as? State.Freeze },
                { state: State, localState: State.Freeze? -> localState ?: state }
            ),
            Prism(
                { action: Action -> (action as? Action.Freeze)?.action },
                Action::Freeze
            ),
            freezeFeature.reducer
        ) { localState -> freezeFeature.onStartTracking(localState) }
        .ifCaseLet(
            Lens(
                { state: State -> state as? State.ComplimentsLive },
                { state: State, localState: State.ComplimentsLive? -> localState ?: state }
            ),
            Prism(
                { action: Action -> (action as? Action.ComplimentsLive)?.action },
                Action::ComplimentsLive
            ),
            complimentsLiveFeature.reducer
        ) { localState -> _FileSystems.withNoEffect(localState) }
        .ifCaseLet(
            Lens(
                { state: State -> state as? State.ComplimentsResults },
                { state: State, localState: State.ComplimentsResults? -> localState ?: state }
            ),
            Prism(
                { action: Action -> (action as? Action.ComplimentsResults)?.action },
                Action::ComplimentsResults
            ),
            complimentsResultsFeature.reducer
        ) { localState -> complimentsResultsFeature.onStartTracking(localState) }
        .ifCaseLet(
            Lens(
                { state: State -> state as? State.AttachTakePicture },
                { state: State, localState: State.AttachTakePicture? -> localState ?: state }
            ),
            Prism(
                { action: Action -> (action as? Action.AttachTakePicture)?.action },
                Action::AttachTakePicture
            ),
            takePictureFeature.reducer
        ) { localState -> _FileSystems.withNoEffect(localState) }
        .onChange { oldState: State, newState: State -> onStateChanged(oldState, newState) }

    /**
     * Chooses the state for entering live mode; neither branch attaches an effect to the Result.
     */
    fun startLiveMode(): Result<State, Action> {
        // Both conditions must hold: with the flag on and a FRONT camera this returns
        // ComplimentsLive; with the flag off, a back camera, or a null facing, it falls through to
        // Realtime.
        if (complimentsFrontFlowEnabled && cameraFacingProvider() == CameraFacing.FRONT) {
            return _FileSystems.withNoEffect(State.ComplimentsLive())
        }

        // A fresh Realtime instance on each call, so it never equals an earlier Realtime state.
        return _FileSystems.withNoEffect(State.Realtime())
    }

    companion object {
        /**
         * Exposes onStartTracking as a static method to Java callers.
         */
        @JvmStatic
        fun onStartTracking(state: State): Result<State, Action> {
            // Exhaustive over all seven State cases, so adding a State case requires a branch
            // here. Only Realtime gets an effect; every other state is returned unchanged with no
            // effect.
            return when (state) {
                State.Initial,
                is State.Freeze,
                is State.MultimodalLive,
                is State.ComplimentsLive,
                is State.ComplimentsResults,
                is State.AttachTakePicture -> _FileSystems.withNoEffect(state)
                is State.Realtime -> _FileSystems.withEffect(state) {
                    // The effect calls its callback with StartAnimated wrapped in Action.Realtime,
                    // the wrapper that the reducer's Realtime Prism unwraps for the realtime
                    // feature's reducer.
                    it(Action.Realtime(RealtimeFeature.Action.StartAnimated))
                }
            }
        }
    }
}
