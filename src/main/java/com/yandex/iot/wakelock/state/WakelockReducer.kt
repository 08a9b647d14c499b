/*
 * Maps each wakelock action to a new WakelockState: a screen flag change stores the flag, the
 * three ActivityPause instances set activityResumed or reset both fields to false, and other
 * actions throw.
 */
package com.yandex.iot.wakelock.state

import org.zaldaren.compound.Action
import org.zaldaren.compound.Reducer
import org.zaldaren.compound.State

class WakelockReducer : Reducer<State, Action> {

    override fun reduce(state: State, action: Action): State {
        // Throws ClassCastException for foreign types; otherwise smart-casts state and action
        // below.
        state as WakelockState
        action as WakelockAction
        return when (action) {
            is `WakelockAction$ScreenOnJsFlagChange` -> state.copy(
                keepScreenOnJsFlag = action.flag
            )

            `WakelockAction$ActivityPause`.SECONDARY_INSTANCE -> state.copy(
                activityResumed = true
            )

            `WakelockAction$ActivityPause`.INSTANCE -> state.copy(
                activityResumed = false
            )

            `WakelockAction$ActivityPause`.TERTIARY_INSTANCE -> WakelockState()

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
