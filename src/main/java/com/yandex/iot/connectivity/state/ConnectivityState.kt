/*
 * Immutable connectivity snapshot that ConnectivityReducer copies. isNetworkConnected holds
 * ConnectedState values as an Int.
 */
package com.yandex.iot.connectivity.state

import org.zaldaren.compound.State
import org.zaldaren.compound.oneshot.OneShot

data class ConnectivityState(
        val isNetworkConnected: Int,
        val captivePortalState: CaptivePortalState,
        val stationWifi: Boolean,
        val reloadShot: OneShot<NetworkReloadRequest>
) : State
