package com.yandex.quark.utils.network.system

import android.net.ConnectivityManager
import android.net.Network
import java.util.concurrent.CopyOnWriteArraySet

/**
 * One default-network callback shared by every listener of [SystemNetworkMonitor]. A listener
 * added after the first report hears the last known availability at once.
 */
class CompositeNetworkCallback : ConnectivityManager.NetworkCallback() {
    private val listeners = CopyOnWriteArraySet<SystemNetworkMonitor.Listener>()

    @Volatile
    private var isAvailable: Boolean? = null

    fun add(listener: SystemNetworkMonitor.Listener) {
        listeners.add(listener)
        isAvailable?.let { listener.onAvailabilityChanged(it) }
    }

    fun remove(listener: SystemNetworkMonitor.Listener) {
        listeners.remove(listener)
    }

    fun isEmpty(): Boolean = listeners.isEmpty()

    override fun onAvailable(network: Network) = notifyListeners(true)

    override fun onLost(network: Network) = notifyListeners(false)

    private fun notifyListeners(available: Boolean) {
        isAvailable = available
        listeners.forEach { it.onAvailabilityChanged(available) }
    }
}
