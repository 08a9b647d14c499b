/*
 * Publishes whether the device's active network is connected, as a StateFlow that starts at null.
 * A coroutine watches how many subscribers the flow has. It registers a connectivity callback when
 * the first subscriber arrives and unregisters it when the last one leaves. On registration, and
 * on each network gain or loss, the status is read again and emitted. All of this runs in the
 * activity's coroutine scope.
 */
package com.yandex.passport.internal.sloth

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.sloth.ui.NetworkStatus
import com.yandex.passport.sloth.ui.SlothNetworkStatus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * External module [SlothNetworkStatus] implementation that tracks network availability.
 */
internal class SlothNetworkStatusImpl(
    private val activity: Activity,
    private val coroutineScopes: CoroutineScopes
) : SlothNetworkStatus {

    /**
     * Stays null until the first subscriber causes a check. Because this is a StateFlow, emitting
     * the same status again does not notify collectors.
     */
    private val _networkStatus = MutableStateFlow<NetworkStatus?>(null)
    override val networkStatus: StateFlow<NetworkStatus?> = _networkStatus.asStateFlow()

    private val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkRequest = NetworkRequest.Builder()
        .build()

    /**
     * Neither callback looks at which network changed; both re-read the active network. So if one
     * network is lost while another stays active, the status can still be CONNECTED.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            emitIsConnected()
        }

        override fun onLost(network: Network) {
            emitIsConnected()
        }
    }

    init {
        // The callback is registered only while someone observes the status.
        var isCallbackRegistered = false
        val subscriptionCount = _networkStatus.subscriptionCount
        coroutineScopes.activityScope(activity).launch {
            subscriptionCount.collect { count ->
                if (count > 0 && !isCallbackRegistered) {
                    connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
                    isCallbackRegistered = true
                    // Emitting right after registering gives a new subscriber a status without
                    // waiting for the network to change.
                    emitIsConnected()
                } else if (count == 0 && isCallbackRegistered) {
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                    isCallbackRegistered = false
                }
            }
        }
    }

    private fun emitIsConnected() {
        coroutineScopes.activityScope(activity).launch {
            _networkStatus.emit(isConnected())
        }
    }

    private fun isConnected(): NetworkStatus {
        // A failed lookup counts as no active network.
        val connected = runCatching { connectivityManager.activeNetworkInfo }
            .getOrNull()?.isConnected ?: false
        return when (connected) {
            true -> NetworkStatus.CONNECTED
            false -> NetworkStatus.NOT_CONNECTED
        }
    }

}
