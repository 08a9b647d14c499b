package com.yandex.iot.connectivity.state

/**
 * The network states that [ConnectivityState.isNetworkConnected] holds as numbers; 1, the initial
 * one, is not known yet.
 */
object ConnectedState {
    const val CONNECTED = 2
    const val DISCONNECTED = 3
}
