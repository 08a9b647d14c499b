package com.yandex.pay.base.presentation.activity.snackbar

import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.network.connectivity.NetworkConnectionStateLost

/**
 * The snackbar view model's one intent: it follows the connection state for the life of the view
 * model. Only a reported loss clears hasConnections, so before the first report the state keeps
 * the assumed connection it starts with.
 */
internal class NetworkSnackbarIntent(
    private val model: NetworkSnackbarViewModel,
) : suspend (IntentContext<NetworkSnackbarState, Any>) -> Unit {
    override suspend fun invoke(context: IntentContext<NetworkSnackbarState, Any>) {
        model.networkConnection.internalConnectionState.collect { connectionState ->
            context.reducer { NetworkSnackbarState(connectionState !== NetworkConnectionStateLost.INSTANCE) }
        }
    }
}
