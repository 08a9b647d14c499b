package com.yandex.iot.wakelock.state

import org.zaldaren.compound.Action
import org.zaldaren.compound.Reducer
import org.zaldaren.compound.State

class WakelockReducer : Reducer {

    /**
     * Any state or action of another type throws ClassCastException at these casts.
     */
    override fun reduce(state: State, action: Action): State {
        state as WakelockState
        action as WakelockAction
        return when (action) {
            is `WakelockAction$ScreenOnJsFlagChange` -> state.copy(
                keepScreenOnJsFlag = action.flag
            )

            `WakelockAction$ActivityPause`.Resumed -> state.copy(
                activityResumed = true
            )

            `WakelockAction$ActivityPause`.INSTANCE -> state.copy(
                activityResumed = false
            )

            // Reset restores both fields to their defaults, not only activityResumed.
            `WakelockAction$ActivityPause`.Reset -> WakelockState()
        }
    }
}
