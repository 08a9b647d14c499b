/*
 * Turns a TransactionState into the next screen state for an MVI store, as a function object
 * applied to the current StateContext. A Loading state copies its titles and back-button flag onto
 * a LoadingState. Any other state is treated as a 3DS challenge and copied onto a Confirm3DS State
 * as an Open3DS request carrying the URL, headers, cookies and JavaScript interfaces.
 */
package com.yandex.pay.presentation.features.paymentflow.loading

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.loading.LoadingState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.feature.webview.api.postmessages.PostMessageJavascriptInterface

internal class TransactionStateReducer(
    private val state: TransactionState
) : (StateContext<*>) -> Any {

    override fun invoke(context: StateContext<*>): Any {

        // Precondition: only Loading or ThreeDSChallenge may be passed, and the context must hold
        // LoadingState or State to match. Any other combination makes a cast throw.
        return when (state) {
            is TransactionState.Loading -> {
                (context.state as LoadingState).copy(
                    titleId = state.titleTextId,
                    subTitleId = state.subTitleTextId,
                    isBackButtonEnabled = state.isBackButtonEnabled
                )
            }

            else -> {
                val challenge = state as TransactionState.ThreeDSChallenge
                (context.state as State).copy(
                    confirm3DsUiState = Confirm3DsUiState.Open3DS(
                        challengeUrl = challenge.challengeUrl,
                        additionalHttpHeaders = challenge.headers as Map<String, String>,
                        additionalCookies = challenge.cookies as List<Pair<String, String>>,
                        postMessageJavascriptInterfaces = challenge.postMessageJavascriptInterfaces as List<PostMessageJavascriptInterface>,
                    )
                )
            }
        }
    }
}
