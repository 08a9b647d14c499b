/*
 * Builds the state holder for the payment failure screen. It reads the failure data from the saved
 * state under "payment_result_fail", or uses a default data object built with true and null when
 * that key yields nothing. It then reports that the failure screen was shown and queues an initial
 * intent that derives the screen state from the data. A back press is handed to the finish handler
 * instead of going through the router.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.metrica.events.PayEvent;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import kotlin.jvm.functions.Function2;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

public final class PaymentResultFailViewModel extends BaseViewModel<PaymentResultFailState, kotlin.Unit> {
    public final BottomSheetRouterImpl router;
    public final SnackbarDataChannel snackbarDataEmitter;
    public final SessionId sessionId;
    public final FinishPaymentHandler finishPaymentHandler;
    public final Metrica metrica;

    public PaymentResultFailViewModel(
            final SavedStateHandle savedStateHandle,
            DefaultStoreConfig config,
            BottomSheetRouterImpl router,
            SessionId sessionId,
            FinishPaymentHandler finishPaymentHandler,
            Metrica metrica,
            SnackbarDataChannel snackbarDataEmitter
    ) {
        // The base store starts from DEFAULT_STATE, so a state exists before the queued init
        // intent replaces it; the same router is also kept in a field for getRouter.
        super(PaymentResultFailState.Companion.getDEFAULT_STATE(), config, router);
        this.router = router;
        this.sessionId = sessionId;
        this.finishPaymentHandler = finishPaymentHandler;
        this.metrica = metrica;
        this.snackbarDataEmitter = snackbarDataEmitter;

        // SavedStateHandle.get returns null when the key is absent, which the next line covers.
        final PaymentResultFailData failData = savedStateHandle.get("payment_result_fail");
        final PaymentResultFailData data = failData != null ? failData : new PaymentResultFailData(
                true,
                null
        );

        // Sent from the constructor, so it fires once per ViewModel instance.
        metrica.send(PayEvent.PaymentTransactionFailureScreenShown.INSTANCE);

        // The init block receives both the resolved data and this ViewModel; the raw Function2
        // cast matches the type that intent accepts.
        intent((Function2) new PaymentResultFailViewModel$InitResultState(data, this));
    }

    @Override
    public final Router getRouter() {
        return router;
    }

    @Override
    public final void onBackPressed() {
        finishPaymentHandler.finish();
    }
}
