/*
 * Carries the Wi-Fi BSSID seen on the network, or null when none is available.
 */
package com.yandex.quark.connectionObserver

data class InternetConnectionState(
    val wifiBssid: String?,
)
