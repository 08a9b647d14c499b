/*
 * Watches the default network and reports the current Wi-Fi BSSID to a QuarkStateListener whenever
 * it changes. observe() registers this object as the default network callback and, if the checker
 * says a permission is missing, first asks for it. A grant then triggers an immediate capability
 * check. Each capabilities callback reads the BSSID, compares it with the last reported state and
 * notifies only on a change. The public entry points synchronize on the instance.
 */
package com.yandex.quark.connectionObserver

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import androidx.camera.core.LoggerApp
import com.evraro.cookies.requestSinglePermission
import com.yandex.quark.contracts.internal.permission.LoggingPermissionChecker
import com.yandex.quark.contracts.internal.permission.impl.requester.LoggingPermissionRequester
import com.yandex.quark.dependencies.LoggerConsumer
import com.yandex.quark.impl.QuarkStateListener
import com.yandex.quark.logger.DefaultLogger
import com.yandex.quark.logger.Logger
import com.yandex.quark.permission.kinds.CallPhonePermission
import org.json.JSONException

internal class DefaultInternetConnectionObserver(
    private val context: Context,
    private val permissionChecker: LoggingPermissionChecker,
    private val permissionRequester: LoggingPermissionRequester
) : ConnectivityManager.NetworkCallback(),
    InternetConnectionObserver,
    LoggerConsumer {

    override fun setLogger(logger: Logger) {
        this.logger = logger
    }

    /**
     * Replaced through setLogger, and used only when the state changes.
     */
    private var logger: Logger = DefaultLogger(1)

    private var listener: QuarkStateListener? = null

    /**
     * Nullable, so when the service is missing, registering, unregistering and the
     * permission-grant path do nothing or fail as noted below.
     */
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(ConnectivityManager::class.java)

    private var isEnabled: Boolean = false

    private var currentState: InternetConnectionState? = null

    @Synchronized
    override fun setInternetConnectionStateListener(listener: QuarkStateListener) {
        this.listener = listener
    }

    @Synchronized
    @Throws(JSONException::class)
    override fun observe() {
        // Repeated calls do nothing, so the callback is registered once for each
        // observe/stopObserving pair.
        if (isEnabled) {
            return
        }
        isEnabled = true
        // A missing permission does not block registration. The request runs alongside, and its
        // result is handled asynchronously.
        if (!LoggerApp.checkPermission(permissionChecker, CallPhonePermission.INSTANCE).isGranted) {
            permissionRequester.requestSinglePermission(CallPhonePermission.INSTANCE) {
                processPermissionResult(it)
            }
        }
        connectivityManager?.registerDefaultNetworkCallback(this)
    }

    @Synchronized
    override fun stopObserving() {
        if (!isEnabled) {
            return
        }
        isEnabled = false
        connectivityManager?.unregisterNetworkCallback(this)
    }

    @Synchronized
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        val wifiBssid = getBssid()
        // currentState starts as null, so the first callback reports only when the BSSID is
        // non-null. A null BSSID compares equal to null and is skipped.
        if (currentState?.wifiBssid != wifiBssid) {
            val newState = InternetConnectionState(wifiBssid)
            currentState = newState
            logger.info(
                "InternetConnectionObserver",
                "Internet connection state changed, newState = $newState"
            )
            listener?.setInternetConnectionState(newState)
        }
    }

    private fun getBssid(): String? {
        return context.getSystemService(WifiManager::class.java)
            ?.connectionInfo
            ?.bssid
            ?.let { if (it == INVALID_BSSID) DEFAULT_STUB_BSSID else it }
    }

    private fun processPermissionResult(granted: Boolean): Boolean =
        if (granted) {
            // On a grant, this reruns the capability check at once for the active network.
            // requireNotNull throws IllegalArgumentException if there is no active network or it
            // has no capabilities.
            onCapabilitiesChanged(
                requireNotNull(connectivityManager?.activeNetwork),
                requireNotNull(connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork))
            )
            true
        } else {
            false
        }

    private companion object {
        private const val INVALID_BSSID = "02:00:00:00:00:00"
        private const val DEFAULT_STUB_BSSID = "00:00:00:00:00:00"
    }
}
