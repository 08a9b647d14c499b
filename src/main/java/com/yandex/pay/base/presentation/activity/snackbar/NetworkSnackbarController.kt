/*
 * Turns the network state from the view model into snackbar events: it shows a network error when
 * there is no connection and clears the snackbar when there is one. The view model is observed
 * from onCreate. The connectivity callback is registered on resume and unregistered on pause.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.yazeka.R

internal class NetworkSnackbarController(
    private val networkSnackbarViewModel: NetworkSnackbarViewModel,
    private val snackbarDataEmitter: SnackbarDataChannel,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        networkSnackbarViewModel.observe(
            lifecycleOwner = owner,
            onState = ::render,
            onSideEffect = {},
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        // The isSubscribed flag keeps register and unregister paired, so a second onResume without
        // an onPause does not register the same callback twice.
        networkSnackbarViewModel.networkConnectionObserver.takeIf { it.isSubscribed.not() }?.apply {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            isSubscribed = true
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        networkSnackbarViewModel.networkConnectionObserver.takeIf { it.isSubscribed }?.apply {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            isSubscribed = false
        }
    }

    private fun render(state: NetworkSnackbarState) {
        if (state.hasConnections) {
            snackbarDataEmitter.clear()
        } else {
            snackbarDataEmitter.emitSnackbarData(SnackbarEvent.Show(R.string.ypay_payment_error_network))
        }
    }
}
