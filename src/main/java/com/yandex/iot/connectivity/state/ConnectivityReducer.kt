package com.yandex.iot.connectivity.state

import com.yandex.iot.connectivity.state.`ConnectivityAction$CaptivePortalStateChange` as CaptivePortalStateChange
import com.yandex.iot.connectivity.state.`ConnectivityAction$NetworkReload` as NetworkReload
import org.zaldaren.compound.Action
import org.zaldaren.compound.Reducer
import org.zaldaren.compound.State
import org.zaldaren.compound.oneshot.OneShot

class ConnectivityReducer : Reducer {
    override fun reduce(state: State, action: Action): State {
        // Casts throw ClassCastException if this reducer receives another module's state or
        // action.
        state as ConnectivityState
        action as ConnectivityAction
        return when (action) {
            NetworkReload.CONNECTED -> state.copy(isNetworkConnected = ConnectedState.CONNECTED)
            NetworkReload.DISCONNECTED -> state.copy(isNetworkConnected = ConnectedState.DISCONNECTED)
            is CaptivePortalStateChange -> state.copy(captivePortalState = action.state)
            // Each RELOAD stores a new OneShot, replacing any earlier reloadShot.
            NetworkReload.RELOAD -> state.copy(reloadShot = OneShot(NetworkReloadRequest(true), NetworkReloadRequest(false), true))
            NetworkReload.STATION_WIFI_ON -> state.copy(stationWifi = true)
            NetworkReload.STATION_WIFI_OFF -> state.copy(stationWifi = false)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
