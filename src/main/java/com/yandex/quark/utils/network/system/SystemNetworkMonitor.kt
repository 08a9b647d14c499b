package com.yandex.quark.utils.network.system

import android.content.Context
import android.net.ConnectivityManager
import java.lang.ref.WeakReference

class SystemNetworkMonitor (context: Context) {

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var activeNetworkCallback: CompositeNetworkCallback? = null

    companion object {
        /**
         * Held weakly so this holder never keeps the monitor alive; it may be null or cleared.
         */
        var instance: WeakReference<SystemNetworkMonitor>? = null
    }
}
