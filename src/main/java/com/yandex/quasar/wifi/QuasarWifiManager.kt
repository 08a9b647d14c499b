/*
 * Scans for nearby Wi-Fi networks and turns the results into a JSON array of objects with ssid,
 * hasPassword and signalLevel. getWifiList turns Wi-Fi on if needed, registers a receiver for the
 * scan-results broadcast and starts a scan. It then suspends until that receiver fires or
 * startScan fails; both paths call useWifiScanResults. useWifiScanResults checks location, then
 * filters, de-duplicates and classifies the results and puts the connected network first. The
 * single receiver field is shared between the two methods, and each of them unregisters the
 * receiver it finds before doing anything else.
 */
package com.yandex.quasar.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.util.Pair

import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.galraro.logging.KLog

import com.yandex.browser.ComponentsUsage

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class QuasarWifiManager(
    internal val context: Context,
) {
    /**
     * Receiver from the latest getWifiList call. It is set before registration and cleared on
     * unregistration, so at most one stays registered.
     */
    private var onScanCompletedReceiver: BroadcastReceiver? = null

    private fun WifiManager.useWifiScanResults(ssidFiltered: Boolean): Result<JSONArray> {
        val wifi = this

        // The local copy allows a smart cast of the mutable property. Unregistering here removes
        // the receiver that triggered this call, so a later broadcast cannot resume the same
        // continuation again.
        val onScanCompletedReceiver = onScanCompletedReceiver
        if (onScanCompletedReceiver != null) {
            context.unregisterReceiver(onScanCompletedReceiver)
            this@QuasarWifiManager.onScanCompletedReceiver = null
        }

        // The cast is non-null. The result is a failure whenever the GPS provider is disabled.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (!locationEnabled) {
            return Result.failure(IllegalStateException(ERROR_NO_LOCATION_ENABLED))
        }

        val wifiEnabled = try {
            wifi.isWifiEnabled
        } catch (e: SecurityException) {
            false
        }
        // When Wi-Fi is on and some network has type TYPE_WIFI, the same error is also returned if
        // connection info exists but the scan list is null or empty. A SecurityException counts as
        // disabled, absent or null at each step.
        if (wifiEnabled) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (cm != null) {
                val connectivityManager = cm
                val networks = try {
                    connectivityManager.allNetworks
                } catch (e: SecurityException) {
                    null
                }
                val currentNetwork = networks?.firstOrNull { network ->
                    val networkInfo = try {
                        connectivityManager.getNetworkInfo(network)
                    } catch (e: SecurityException) {
                        null
                    }
                    networkInfo?.type == ConnectivityManager.TYPE_WIFI
                }
                if (currentNetwork != null) {
                    val wifiInfo = try {
                        wifi.connectionInfo
                    } catch (e: SecurityException) {
                        null
                    }
                    val scanResult = try {
                        wifi.scanResults
                    } catch (e: SecurityException) {
                        null
                    }
                    val noCoordinatesAvailable = wifiInfo != null && scanResult.isNullOrEmpty()
                    if (noCoordinatesAvailable) {
                        return Result.failure(IllegalStateException(ERROR_NO_LOCATION_ENABLED))
                    }
                }
            }
        }

        // A SecurityException or null list becomes empty, which yields a successful empty JSON
        // array.
        val scanResult = try {
            wifi.scanResults
        } catch (e: SecurityException) {
            null
        } ?: emptyList()
        val items = scanResult
            .asSequence()
            .map { result ->
                val wifiResultSSID = result.SSID
                // An empty SSID becomes null, and the third element records whether an SSID
                // exists.
                val ssid = when {
                    wifiResultSSID.isEmpty() -> null
                    else -> wifiResultSSID
                }
                Triple(ssid, result, ssid != null)
            }
            .filter { (_, scanResult, _) -> !ssidFiltered || scanResult.frequency <= 2500 }
            .distinctBy { (ssid) -> ssid }
            .filter { (_, _, ssidAvailable) -> ssidAvailable }
            .map { (ssid, scanResult, _) ->
                val type = when {
                    scanResult.capabilities.isEmpty() -> WifiType.OPEN
                    else -> {
                        // The last matching capability in this list decides the type
                        val isWPA = arrayListOf(
                            Pair.create("WEP", WifiType.WEP),
                            Pair.create("WPA", WifiType.WPA),
                            Pair.create("WPA2", WifiType.WPA),
                            Pair.create("RSN", WifiType.WPA),
                            Pair.create("WPA-EAP", WifiType.UNKNOWN),
                            Pair.create("WPA2-EAP", WifiType.UNKNOWN),
                            Pair.create("IEEE8021X", WifiType.UNKNOWN),
                        ).findLast { scanResult.capabilities.contains(it.first) }?.second
                        // Matching is by substring, so "WPA" also matches inside "WPA2". For
                        // example, "[WPA2-PSK-CCMP][RSN-PSK-CCMP][ESS]" matches WPA, WPA2 and RSN;
                        // the last one, RSN, makes it WPA. "[WPA2-EAP-CCMP]" ends on WPA2-EAP and
                        // becomes UNKNOWN. "[ESS]" matches nothing and counts as OPEN.
                        isWPA ?: WifiType.OPEN
                    }
                }
                // UNKNOWN entries are filtered out next, so EAP and IEEE8021X networks never reach
                // the JSON, and the ssid cast cannot see null.
                Triple(ssid, scanResult, type)
            }
            .filter { it.third != WifiType.UNKNOWN }
            .map { (ssid, scanResult, type) ->
                WifiItem(ssid as String, type == WifiType.OPEN, scanResult.level, type)
            }
            .toList()

        // The SSID is taken only while Wi-Fi is enabled and the supplicant state maps to CONNECTED
        // or OBTAINING_IPADDR. Quotes are stripped so that "\"Home\"" compares equal to the scan
        // SSID Home.
        val systemService = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val connectedSSID = systemService
            ?.takeIf {
                try {
                    it.isWifiEnabled
                } catch (e: SecurityException) {
                    false
                }
            }
            ?.let {
                try {
                    it.connectionInfo
                } catch (e: SecurityException) {
                    null
                }
            }
            ?.let { WifiInfo.getDetailedStateOf(it.supplicantState) to it.ssid }
            ?.takeIf { (state, _) -> state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR }
            ?.second
            ?.replace("\"", "")

        // The connected network goes first
        val wifiItems = items
            .sortedBy { it.ssid != connectedSSID }
        val json = JSONArray()
        // sortedBy is stable, and false sorts before true, so the remaining networks keep their
        // filtered order.
        wifiItems.forEach { item ->
            try {
                json.put(
                    JSONObject().apply {
                        put("ssid", item.ssid)
                        put("hasPassword", !item.isOpen)
                        // With 4 levels the RSSI maps to a value from 0 to 3.
                        put("signalLevel", WifiManager.calculateSignalLevel(item.rssi, 4))
                    },
                )
            } catch (e: JSONException) {
                // A failing item is skipped and logged with priority 5 only when logging is
                // enabled; the other items are still added.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(5, null, "Json creation failed", e)
                }
            }
        }
        // Once the location check has passed, the result is always a success, even if it is empty.
        return Result.success(json)
    }

    /** The SSID of the connected network as the system gives it (quoted), or null. */
    fun getCurrentWifiSsid(): String? = try {
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo?.ssid
    } catch (e: SecurityException) {
        // Missing permission yields null rather than an exception.
        null
    }

    suspend fun getWifiList(is24GHzOnly: Boolean): Result<JSONArray> {
        // Without a WifiManager, the call fails with the Wi-Fi enabling error.
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            ?: return Result.failure(IllegalStateException(ERROR_WIFI_ENABLING_FAILED))

        val wifi = wifiManager

        // If Wi-Fi is already on, takeUnless gives null and the elvis yields true. Otherwise the
        // result of setWifiEnabled(true) decides; a SecurityException counts as false.
        val wifiEnabled = wifi.takeUnless {
            try {
                it.isWifiEnabled
            } catch (e: SecurityException) {
                false
            }
        }?.let {
            try {
                it.setWifiEnabled(true)
            } catch (e: SecurityException) {
                false
            }
        } ?: true

        if (!wifiEnabled) {
            return Result.failure(IllegalStateException(ERROR_WIFI_ENABLING_FAILED))
        }

        // Drops a receiver left from an earlier call before a new one is registered.
        val onScanCompletedReceiver = onScanCompletedReceiver
        if (onScanCompletedReceiver != null) {
            context.unregisterReceiver(onScanCompletedReceiver)
            this@QuasarWifiManager.onScanCompletedReceiver = null
        }

        // Suspends until exactly one of two paths resumes: the broadcast receiver, or the
        // immediate fallback when startScan fails.
        return suspendCancellableCoroutine { continuationCannel ->
            val continuation = SafeCancellableContinuationWrapper(continuationCannel)
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    ComponentsUsage.setComponentsUsed()
                    // This call unregisters the receiver itself through the shared field before
                    // the results are read.
                    val result = wifiManager.useWifiScanResults(is24GHzOnly)
                    continuation.resume(result)
                }
            }
            // Stored before registration so that useWifiScanResults can find and unregister it on
            // either path.
            this@QuasarWifiManager.onScanCompletedReceiver = receiver
            context.registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            val started = try {
                wifi.startScan()
            } catch (e: SecurityException) {
                false
            }
            // If startScan returns false or throws SecurityException, the last cached results are
            // read at once, which also removes the receiver.
            if (!started) {
                val result = wifiManager.useWifiScanResults(is24GHzOnly)
                continuation.resume(result)
            }
        }
    }

    companion object {
        /**
         * These codes are returned as IllegalStateException messages inside a failed Result.
         */
        const val ERROR_WIFI_ENABLING_FAILED = "WIFI_ENABLING_ERROR"
        const val ERROR_NO_LOCATION_ENABLED = "NO_LOCATION_ENABLED"
    }
}
