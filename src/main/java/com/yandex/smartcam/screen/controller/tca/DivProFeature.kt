/*
 * A reducer-based state machine that tracks one fullscreen screen through load and display. A
 * request sets Loading, a successful load finish while Loading sets Showing, and a failed finish
 * or any status change returns to Idle. Start and custom-shown actions keep the state and run side
 * effects in flows that emit no actions.
 */
package com.yandex.smartcam.screen.controller.tca

import com.yandex.divpro.ShowSource
import com.yandex.divpro.repository.ConditionsRepository
import com.yandex.smartcam.screen.fullscreens.DivProController
import com.yandex.smartcam.screen.fullscreens.DivProScreenResult
import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.Result as ArchResult
import java.util.Optional
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * When the Optional is empty, both side-effect flows finish without doing anything.
 */
class DivProFeature(val divProController: Optional<DivProController>) {

    sealed interface State {
        data object Idle : State
        data class Loading(val screenId: String) : State
        data class Showing(val screenId: String) : State
    }

    sealed interface Action {
        data object OnStart : Action
        data class RequestFullscreen(val screenId: String) : Action
        data class FullscreenLoadFinished(val result: Result<Unit>) : Action
        data class OnFullscreenStatusChanged(val screenResult: DivProScreenResult) : Action
        data object ReportCustomFullscreenShown : Action
    }

    /**
     * The getter builds a new Reducer on every access.
     */
    val reducer: Reducer<State, Action>
        get() = Reducer { state, action ->
            when (action) {
                // The flow is cold, so showScreen runs only when the returned flow is collected.
                Action.OnStart -> ArchResult(state, flow<Action> {
                    divProController.orElse(null)?.let { controller ->
                        controller.divPro.showScreen(ShowSource.Start, null)
                    }
                })

                is Action.RequestFullscreen -> ArchResult(State.Loading(action.screenId), emptyFlow<Action>())

                is Action.FullscreenLoadFinished -> {
                    // The screen id comes from the Loading state, not the action: Loading("a")
                    // plus success gives Showing("a"), while success during Idle or any failure
                    // gives Idle.
                    val next = if (action.result.isSuccess && state is State.Loading) State.Showing(state.screenId) else State.Idle
                    ArchResult(next, emptyFlow<Action>())
                }

                is Action.OnFullscreenStatusChanged -> ArchResult(State.Idle, emptyFlow<Action>())

                Action.ReportCustomFullscreenShown -> ArchResult(state, flow<Action> {
                    divProController.orElse(null)?.let { controller ->
                        val divPro = controller.divPro
                        val currentTimeMillis = System.currentTimeMillis()
                        // The cast throws if the provider returns any other type.
                        val configPrefs = (divPro.component.conditionsRepositoryProvider.get() as ConditionsRepository).configPrefs
                        // Only move the stored show time forward
                        if (currentTimeMillis > configPrefs.getLong("last_time_shown_on_start", 0L)) {
                            // With no stored value the default 0 is used, so the first report
                            // always writes the current time.
                            configPrefs.edit().putLong("last_time_shown_on_start", currentTimeMillis).apply()
                        }
                    }
                })
            }
        }
}
