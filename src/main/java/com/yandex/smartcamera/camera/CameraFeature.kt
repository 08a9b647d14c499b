/*
 * Models the camera lifecycle as a state machine: camera and UI events arrive as actions, and the
 * reducer returns the next state plus an effect that makes the matching camera call. Effects are
 * cold flows of Nothing, so each call runs only when its flow is collected and never sends an
 * action back. Readiness, preview start, closing and errors must therefore arrive as separate
 * actions. Stop and Destroy act through the preview view, while pause, resume, start and
 * picture-taking go through the controller.
 */
package com.yandex.smartcamera.camera

import com.yandex.smartcam.camera.CameraControllerImpl
import com.yandex.smartcam.camera.preview.SmartcamCameraView
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.withNoEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CameraFeature(
    val cameraController: CameraControllerImpl
) {
    sealed interface State {
        data object Closed: State
        data object Running: State
        data object Paused: State
        data object Starting: State
        data object Error: State
    }

    sealed interface Action {
        data object Start : Action
        data object PreviewStarted : Action
        data object CameraClosed : Action
        data object Stop : Action

        data object OnCameraReady : Action
        data object Pause : Action
        data object Destroy : Action

        data object TakePicture : Action
        data object OnError : Action

        class PictureTaken(val data: ByteArray?) : Action {
            override fun toString(): String {
                // Prints the array's identity hash rather than its bytes; null data prints 0.
                return "PictureTaken(${data.hashCode()})"
            }
        }

        data class FocusChanged(val hasFocus: Boolean): Action
    }

    val reducer: Reducer<State, Action> = Reducer(::reduce)

    /**
     * Start opens a closed camera and resumes a paused one; Error, Running and Starting stay as
     * they are. Only a Starting camera becomes Running when it is ready, while PreviewStarted sets
     * Running from any state. Each camera call runs as the effect of the action that asks for it.
     */
    private fun reduce(state: State, action: Action): Result<State, Action> = when (action) {
        Action.OnError -> withNoEffect(State.Error)
        // Taking a picture leaves the state unchanged, and PictureTaken and FocusChanged fall to
        // the default branch, so none of these three alters the state.
        Action.TakePicture -> withEffect(state, takePictureNow())
        Action.Pause -> withEffect(State.Paused, pausePreviewNow())
        Action.Stop -> withEffect(State.Closed, stopPreview())
        // The state is kept as is; only a later Stop or CameraClosed action moves it to Closed.
        Action.Destroy -> withEffect(state, stopPreviewAndDestroy())
        Action.Start -> when (state) {
            State.Closed -> withEffect(State.Starting, startPreviewNow())
            State.Paused -> withEffect(State.Running, resumePreviewNow())
            State.Error, State.Running, State.Starting -> withNoEffect(state)
        }
        Action.CameraClosed -> withNoEffect(State.Closed)
        Action.OnCameraReady -> withNoEffect(if (state == State.Starting) State.Running else state)
        Action.PreviewStarted -> withNoEffect(State.Running)
        else -> withNoEffect(state)
    }

    private fun withEffect(state: State, flow: Flow<Nothing>): Result<State, Action> = Result(state, Effect(flow))

    /**
     * Needs controllers to be a SmartcamCameraView; any other type makes the cast throw when the
     * flow is collected.
     */
    private fun stopPreview() = flow<Nothing> {
        (cameraController.previewController.controllers as SmartcamCameraView)
            .tryStopPreview(false)
    }

    private fun stopPreviewAndDestroy() = flow<Nothing> {
        (cameraController.previewController.controllers as SmartcamCameraView)
            .run {
                // The preview is stopped before the view is destroyed.
                tryStopPreview(true)
                destroy()
            }
    }

    private fun pausePreviewNow() = flow<Nothing> {
        cameraController.pausePreview()
    }

    private fun resumePreviewNow() = flow<Nothing> {
        cameraController.resumePreview()
    }

    private fun takePictureNow() = flow<Nothing> {
        cameraController.takePicture()
    }

    private fun startPreviewNow() = flow<Nothing> {
        cameraController.previewController.startPreview()
    }
}
