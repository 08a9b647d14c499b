package com.yandex.pay.presentation.features.paymentflow.loading

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.loading.LoadingState
import com.yandex.pay.core.mvi.components.StateContext

/**
 * Maps a transaction state onto the current screen state. Loading needs a LoadingState screen, and
 * any other state must be a ThreeDSChallenge on a 3DS State screen; a mismatch throws
 * ClassCastException.
 */
internal class TransactionStateReducer(
    private val state: TransactionState
) : (StateContext<*>) -> Any {

    override fun invoke(context: StateContext<*>): Any {

        return when (state) {
            is TransactionState.Loading -> {
                (context.state as LoadingState).copy(
                    titleTextId = state.titleTextId,
                    subTitleTextId = state.subTitleTextId,
                    isBackButtonVisible = state.isBackButtonEnabled
                )
            }

            else -> {
                // Every state other than Loading is treated as a 3DS challenge.
                val challenge = state as TransactionState.ThreeDSChallenge
                (context.state as State).copy(
                    state = Confirm3DsUiState.Open3DS(
                        url = challenge.challengeUrl,
                        headers = challenge.headers,
                        cookies = challenge.cookies,
                        postMessageJavascriptInterfaces = challenge.postMessageJavascriptInterfaces,
                    )
                )
            }
        }
    }
}
