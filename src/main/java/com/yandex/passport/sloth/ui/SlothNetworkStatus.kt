package com.yandex.passport.sloth.ui

import kotlinx.coroutines.flow.StateFlow

/** Tells the sloth screens whether the network is up; null until the first check. */
interface SlothNetworkStatus {
    val networkStatus: StateFlow<NetworkStatus?>
}
