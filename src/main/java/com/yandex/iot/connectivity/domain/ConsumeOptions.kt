package com.yandex.iot.connectivity.domain

import com.yandex.iot.connectivity.presentation.ConnectivityStatus
import com.yandex.iot.splash.state.SplashScreenState

/**
 * What ConnectivityPageReloadService hands its consumer on a page reload: the new and the previous
 * network status and the splash screen's state at that moment.
 */
data class ConsumeOptions(
    val connectivityStatus: ConnectivityStatus,
    val prevConnectivityStatus: ConnectivityStatus,
    val splashState: SplashScreenState,
)
