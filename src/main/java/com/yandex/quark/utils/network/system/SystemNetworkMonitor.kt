package com.yandex.quark.utils.network.system

import android.content.Context
import android.net.ConnectivityManager
import java.lang.ref.WeakReference

class SystemNetworkMonitor (context: Context) {

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var activeNetworkCallback: CompositeNetworkCallback? = null

    /** Hears whether a default network is available. */
    fun interface Listener {
        fun onAvailabilityChanged(isAvailable: Boolean)
    }

    /** The first listener registers the shared callback with the system. */
    @Synchronized
    fun addListener(listener: Listener) {
        val callback = activeNetworkCallback ?: CompositeNetworkCallback().also {
            activeNetworkCallback = it
            connectivityManager.registerDefaultNetworkCallback(it)
        }
        callback.add(listener)
    }

    /** The last listener to leave unregisters the shared callback. */
    @Synchronized
    fun removeListener(listener: Listener) {
        val callback = activeNetworkCallback ?: return
        callback.remove(listener)
        if (callback.isEmpty()) {
            connectivityManager.unregisterNetworkCallback(callback)
            activeNetworkCallback = null
        }
    }

    companion object {
        /**
         * Held weakly so this holder never keeps the monitor alive; it may be null or cleared.
         */
        var instance: WeakReference<SystemNetworkMonitor>? = null
    }
}
