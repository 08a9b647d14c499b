/*
 * Turns possibly null NetworkCapabilities into a NetworkStateChanged event: each listed transport
 * and capability present becomes its short name, joined with commas in map order. A null receiver
 * gives empty strings and marks no active network.
 */
@file:JvmName("NetworkStateEventAppKt")

package androidx.pdf.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.yandex.iot.connectivity.domain.NetworkStateChanged

/**
 * Insertion order fixes the output order, so a VPN running over Wi-Fi gives "wifi,vpn".
 */
private val TRANSPORT_NAMES = linkedMapOf(
    NetworkCapabilities.TRANSPORT_CELLULAR to "cellular",
    NetworkCapabilities.TRANSPORT_WIFI to "wifi",
    NetworkCapabilities.TRANSPORT_BLUETOOTH to "bluetooth",
    NetworkCapabilities.TRANSPORT_ETHERNET to "ethernet",
    NetworkCapabilities.TRANSPORT_VPN to "vpn",
)

/**
 * Capabilities outside these four are left out, and when none of them is present the string is
 * empty.
 */
private val CAPABILITY_NAMES = linkedMapOf(
    NetworkCapabilities.NET_CAPABILITY_INTERNET to "internet",
    NetworkCapabilities.NET_CAPABILITY_VALIDATED to "validated",
    NetworkCapabilities.NET_CAPABILITY_NOT_METERED to "not_metered",
    NetworkCapabilities.NET_CAPABILITY_NOT_VPN to "not_vpn",
)

/** The network state seen by [source] as an event: the present transports and capabilities, comma-separated. */
fun NetworkCapabilities?.getNetworkStateEvent(source: String, connectivityManager: ConnectivityManager?): NetworkStateChanged =
    NetworkStateChanged(
        transports = TRANSPORT_NAMES.filterKeys { this?.hasTransport(it) == true }.values.joinToString(","),
        capabilities = CAPABILITY_NAMES.filterKeys { this?.hasCapability(it) == true }.values.joinToString(","),
        source = source,
        isConnectivityManagerAvailable = connectivityManager != null,
        isActiveNetworkAvailable = this != null,
    )
