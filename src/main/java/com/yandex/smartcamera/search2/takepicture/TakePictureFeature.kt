/*
 * A feature with a stateless reducer: close and back presses become a Delegated Close emitted
 * through an Effect, and every other action leaves the state unchanged with no effect.
 * onPictureTaken wraps a decoded photo as a Delegated PictureDecoded action; the reducer does not
 * turn PictureTaken bytes into a photo itself.
 */
package com.yandex.smartcamera.search2.takepicture

import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.FeatureReducer
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.withNoEffect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class TakePictureFeature(
    @Suppress("UnusedPrivateProperty")
    private val histogramRecorder: HistogramRecorder,
) {
    val reducer = FeatureReducer(::reduce)

    private fun reduce(state: State, action: Action): Result<State, Action> = when (action) {
        // Both presses map to the same single-action flow, and the state object is returned as is.
        Action.ClosePressed, Action.BackPressed ->
            Result(state, Effect(flowOf(Action.Delegated(DelegatedAction.Close))))

        is Action.PictureTaken, is Action.Delegated -> withNoEffect(state)
    }

    fun onPictureTaken(photo: WrappedBitmap): Flow<Action> = flow {
        emit(Action.Delegated(DelegatedAction.PictureDecoded(photo)))
    }

    /**
     * Has no fields, so the reducer has nothing to change.
     */
    class State
    sealed interface Action {
        data object ClosePressed : Action
        data object BackPressed : Action
        data class Delegated(val action: DelegatedAction) : Action
        data class PictureTaken(val data: ByteArray?) : Action
    }

    sealed interface DelegatedAction {
        data object Close : DelegatedAction
        data class PictureDecoded(val image: WrappedBitmap) : DelegatedAction
    }
}
