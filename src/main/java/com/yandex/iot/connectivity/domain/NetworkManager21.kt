/*
 * Watches network connectivity on the main looper and passes a Boolean internet-usable value to
 * subscribed listeners, but only when it differs from the last value passed. One constructor
 * registers a default-network callback with the connectivity service; the other registers a
 * receiver for connectivity-action broadcasts. A flag fixed at construction decides which path
 * close and isNetworkAvailable take. Listeners subscribe for a Closeable handle, and the manager
 * itself must be closed to unregister from the system.
 */
package com.yandex.iot.connectivity.domain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.pdf.utils.getNetworkStateEvent
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.iot.report.domain.EventReporter
import java.io.Closeable

/**
 * Наблюдатель изменения состояния сети.
 *
 * Работает либо через широковещательный [BroadcastReceiver], либо через
 * [ConnectivityManager.NetworkCallback] — в зависимости от выбранного конструктора.
 */
class NetworkManager21 : Closeable {

    @JvmField
    val observers = ObserverList<(Boolean) -> Unit>()

    /**
     * Starts null, so the first event always reaches observers, whatever its value.
     */
    private var lastNotifiedValue: Boolean? = null

    /**
     * Both the network callback and the broadcast receiver are registered with this main-thread
     * handler, so notifyChanged and lastNotifiedValue run on that one thread.
     */
    @JvmField
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Set once per constructor: true selects the callback path and false the broadcast path in
     * close and isNetworkAvailable.
     */
    private val useNetworkCallback: Boolean

    private val context: Context?

    private val eventReporter: EventReporter?

    private val connectivityManager: ConnectivityManager?

    private val receiver: BroadcastReceiver?

    private val networkCallback: ConnectivityManager.NetworkCallback?

    constructor(connectivityManager: ConnectivityManager?, eventReporter: EventReporter) {
        useNetworkCallback = true
        context = null
        this.connectivityManager = connectivityManager
        this.eventReporter = eventReporter
        receiver = null
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                notifyChanged(true)
            }

            // A capability change counts as connected without checking NET_CAPABILITY_INTERNET,
            // and notifyChanged drops repeated true values.
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                notifyChanged(true)
            }

            override fun onLost(network: Network) {
                // On loss the state is read again from the connectivity service instead of
                // assuming false.
                notifyChanged(isNetworkAvailable())
            }
        }
        networkCallback = callback
        // With a null manager nothing is registered, so observers never receive callback events.
        if (connectivityManager != null) {
            try {
                connectivityManager.registerDefaultNetworkCallback(callback, handler)
            } catch (error: SecurityException) {
                // Без разрешения на доступ к сети изменения не отслеживаются.
            }
        }
    }

    constructor(context: Context, connectivityManager: ConnectivityManager?) {
        useNetworkCallback = false
        this.context = context
        this.connectivityManager = connectivityManager
        eventReporter = null
        networkCallback = null
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) =
                notifyChanged(isNetworkAvailable())
        }
        receiver = broadcastReceiver
        // Registration happens in the constructor, so each instance must be closed to unregister
        // the receiver.
        context.registerReceiver(
            broadcastReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            null,
            handler,
        )
    }

    override fun close() {
        if (!useNetworkCallback) {
            context?.unregisterReceiver(receiver)
        } else {
            val callback = networkCallback
            if (callback != null) {
                connectivityManager?.unregisterNetworkCallback(callback)
            }
        }
    }

    /**
     * On the callback path this reads the capabilities of the active network and reports them
     * through eventReporter. A null manager or missing capabilities gives false. On the broadcast
     * path it needs active network info that is both available and connected. A SecurityException
     * on either path gives true.
     */
    public fun isNetworkAvailable(): Boolean {
        if (useNetworkCallback) {
            val connectivityManager = connectivityManager
            val networkCapabilities = if (connectivityManager != null) {
                try {
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                } catch (e: SecurityException) {
                    return true
                }
            } else {
                null
            }
            // The report is sent even when the capabilities are null.
            eventReporter?.report(
                networkCapabilities.getNetworkStateEvent("isNetworkAvailable", connectivityManager)
            )
            return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = try {
                connectivityManager?.activeNetworkInfo
            } catch (e: SecurityException) {
                return true
            }
            return (networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected)
        }
    }

    /** Adds [observer]; closing the result removes it again. */
    fun subscribe(observer: (Boolean) -> Unit): Closeable {
        observers.addObserver(observer)
        // Removes this exact lambda instance, so callers must keep the handle in order to
        // unsubscribe.
        return Closeable { observers.removeObserver(observer) }
    }

    private fun notifyChanged(value: Boolean) {
        // Example: the values true, true, false deliver true and then false, and the second true
        // is dropped.
        if (lastNotifiedValue != value) {
            lastNotifiedValue = value
            for (observer in observers) {
                observer(value)
            }
        }
    }
}
