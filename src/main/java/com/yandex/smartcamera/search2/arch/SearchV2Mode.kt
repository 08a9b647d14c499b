/*
 * Builds the store for the search camera mode, whose State holds the camera state, the UI state
 * and a picture-start time. The camera and UI feature reducers are lifted onto that State with a
 * Lens and onto the Action type with a Prism, then combined with this class's own reducers.
 * Actions reach the combined reducer through the Store, which runs on the main dispatcher. Close
 * and back presses report an analytics event and leave the state unchanged.
 */
package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.camera.CameraFeature
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.just
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.multiplatform.arch.combine
import com.yandex.smartcamera.multiplatform.arch.onChange
import com.yandex.smartcamera.multiplatform.arch.pullback
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import ru.yandex.searchplugin.smartcamera.screen.Deactivator

internal class SearchV2Mode(
    scope: CoroutineScope,
    cameraFeature: CameraFeature,
    uiFeature: UiFeature,
    val deactivator: Deactivator,
    val analytics: SearchV2Analytics
) {

    /**
     * Feature actions are wrapped in Camera or Ui so each Prism can pull its own feature's action
     * out and wrap it back in; every other action yields null from both Prisms.
     */
    sealed interface Action {
        data class Camera(val action: CameraFeature.Action) : Action
        data class Ui(val action: UiFeature.Action) : Action
        data object ClosePressed : Action
        data object OnPause : Action
        data object OnResume : Action
        data object BackPressed : Action
        data object Destroy : Action
    }

    /**
     * takePictureStart is -1L in the initial state built below.
     */
    data class State(
        val uiState: UiFeature.State,
        val cameraState: CameraFeature.State,
        val takePictureStart: Long
    )

    /**
     * The camera starts Closed and the UI starts Initial; onChange watches cameraState, and its
     * handler returns the state as is. The trailing let turns the combined Reducer into a plain
     * (State, Action) function for the Store.
     */
    val store = Store(
        State(
            UiFeature.State.Initial,
            CameraFeature.State.Closed,
            -1L
        ),
        // Camera and UI feature reducers are lifted onto the mode state, followed by the mode's own reducers.
        combine(
            cameraFeature.reducer.pullback(
                Lens<State, CameraFeature.State>({ it.cameraState }, { state, cameraState -> state.copy(cameraState = cameraState) }),
                Prism<Action, CameraFeature.Action>({ (it as? Action.Camera)?.action }, { Action.Camera(it) })
            ),
            uiFeature.reducer.pullback(
                Lens<State, UiFeature.State>({ it.uiState }, { state, uiState -> state.copy(uiState = uiState) }),
                Prism<Action, UiFeature.Action>({ (it as? Action.Ui)?.action }, { Action.Ui(it) })
            ),
            Reducer(::reducer),
            Reducer(::logAction)
        ).onChange({ it.cameraState }) { state -> Result.just(state) }
            .let { reducer -> { state: State, action: Action -> reducer.reduce(state, action) } },
        scope,
        Dispatchers.Main.immediate
    )

    /**
     * Close and back presses report the same event in the Result's block and keep the state; any
     * other action returns the state unchanged.
     */
    private fun reducer(state: State, action: Action): Result<State, Action> =
        when (action) {
            Action.ClosePressed -> Result.just(state) {
                analytics.logsProvider.reportEvent("IMAGE_SEARCH_SMARTCAMERA_CLOSE")
            }
            Action.BackPressed -> Result.just(state) {
                analytics.logsProvider.reportEvent("IMAGE_SEARCH_SMARTCAMERA_CLOSE")
            }
            else -> Result.just(state)
        }

    /**
     * Returns the state unchanged and adds no effect for any action.
     */
    private fun logAction(state: State, action: Action): Result<State, Action> = Result.just(state)

}
