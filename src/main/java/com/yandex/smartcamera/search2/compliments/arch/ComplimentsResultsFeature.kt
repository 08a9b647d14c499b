/*
 * Embeds the results screen feature into a parent feature. The parent State holds an optional
 * results screen state, and the parent Action wraps results screen actions. The public reducer
 * chains this feature's own reduce with the child reducer through deepMap, using a Lens for the
 * state slot and a Prism for the action wrapper.
 */
package com.yandex.smartcamera.search2.compliments.arch

import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Result

class ComplimentsResultsFeature(
    val resultsScreenFeature: ResultsScreenFeature
) {
    data class State(
        val resultsScreenState: ResultsScreenFeature.State?
    )

    sealed class Action {
        data class ResultsScreen(val action: ResultsScreenFeature.Action): Action()
    }

    // Runs the results screen reducer on its part of the state while that part is present
    val reducer = ::reduce
        .deepMap(
            Lens(
                read = { it.resultsScreenState },
                write = { parent, child -> parent.copy(resultsScreenState = child) }
            ),
            Prism(
                embed = Action::ResultsScreen,
                extract = { (it as? Action.ResultsScreen)?.action }
            ),
            resultsScreenFeature.reducer
        ) { it.resultsScreenState !=null }

    /**
     * Runs handleAction on the state through map and stops with an error when the outcome is null,
     * so callers always receive a non-null State together with its effect.
     */
    private fun reduce(state: State, action: Action): Result<State, Effect<Action, Unit>> {
        fun handleAction(state: State?, action: Action): Result<State?, Effect<Action, Unit>> {
            return when (action) {
                else -> error("unhandled action")
            }
        }
        val (newState, effect) = state.map(transform = {it}, fn = ::handleAction, receiver = action)
        if (newState == null) error("expected state")
        return newState with effect
    }

}
