/*
 * Applies connectivity actions to ConnectivityState and returns a copy with one field changed,
 * keeping the other fields. Actions that are objects are matched by equality, and
 * CaptivePortalStateChange is matched by type.
 */
package com.yandex.iot.connectivity.state

import com.yandex.iot.connectivity.state.`ConnectivityAction$CaptivePortalStateChange` as CaptivePortalStateChange
import com.yandex.iot.connectivity.state.`ConnectivityAction$NetworkReload` as NetworkReload
import org.zaldaren.compound.Action
import org.zaldaren.compound.Reducer
import org.zaldaren.compound.State
import org.zaldaren.compound.oneshot.OneShot

class ConnectivityReducer : Reducer<State, Action> {
    override fun reduce(state: State, action: Action): State {
        // Both casts throw ClassCastException if another State or Action type is passed in. After
        // the casts, smart casting lets the branches call copy and read action.state.
        state as ConnectivityState
        action as ConnectivityAction
        // Any ConnectivityAction not listed here falls to else and throws
        // NoWhenBranchMatchedException.
        return when (action) {
            NetworkReload.`INSTANCE$3` -> state.copy(isNetworkConnected = ConnectedState.CONNECTED)
            NetworkReload.`INSTANCE$4` -> state.copy(isNetworkConnected = ConnectedState.DISCONNECTED)
            is CaptivePortalStateChange -> state.copy(captivePortalState = action.state)
            // Each dispatch of this action stores a newly built OneShot in reloadShot.
            NetworkReload.INSTANCE -> state.copy(reloadShot = OneShot(NetworkReloadRequest(true), NetworkReloadRequest(false), true))
            NetworkReload.`INSTANCE$1` -> state.copy(stationWifi = true)
            NetworkReload.`INSTANCE$2` -> state.copy(stationWifi = false)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
