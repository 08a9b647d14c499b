/*
 * Backs the unknown-error screen of the payment flow. Its initial UI state is built from the
 * session id's value, and it sends one screen-shown metric event when the view model is created. A
 * back press ends the token flow through the finish handler.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.metrica.events.PayEvent;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler;

public final class PaymentResultErrorViewModel extends BaseViewModel<PaymentResultErrorUiState, Object> {
    public final SessionId sessionId;
    public final TokenFinishHandler tokenFinishHandler;
    public final SnackbarDataChannel snackbarDataEmitter;

    public PaymentResultErrorViewModel(DefaultStoreConfig config, FullscreenRouterImpl router, Metrica metrica, SessionId sessionId, TokenFinishHandler tokenFinishHandler, SnackbarDataChannel snackbarDataEmitter) {
        // The state is built from sessionId.value before any field is assigned, so a null
        // sessionId throws NullPointerException here.
        super(new PaymentResultErrorUiState(sessionId.value), config, router);
        this.sessionId = sessionId;
        this.tokenFinishHandler = tokenFinishHandler;
        this.snackbarDataEmitter = snackbarDataEmitter;
        // Sent from the constructor, so each new instance records exactly one screen-shown event.
        metrica.send(PayEvent.PaymentUnknownErrorScreenShown.INSTANCE);
    }

    @Override
    public final void onBackPressed() {
        // Back does not pop through the router; it hands control to the finish handler.
        tokenFinishHandler.finish();
    }
}
