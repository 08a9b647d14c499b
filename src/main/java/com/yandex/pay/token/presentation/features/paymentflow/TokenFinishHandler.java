/*
 * Ends the token payment flow: finish reads the stored payment result, sends one analytics event
 * matching its kind, then closes the fullscreen flow, handing that same result to the router. The
 * repository must be a TokenResultRepositoryImpl, because finish casts it to reach
 * paymentResultRef.
 */
package com.yandex.pay.token.presentation.features.paymentflow;

import com.yandex.pay.base.metrica.events.PayEvent;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.token.YPayResult;
import com.yandex.pay.token.data.repositories.tokenresult.TokenResultRepositoryImpl;
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository;

public final class TokenFinishHandler {
    public final FullscreenRouterImpl router;
    public final Metrica metrica;
    public final ITokenResultRepository resultRepository;

    public TokenFinishHandler(
            FullscreenRouterImpl router,
            Metrica metrica,
            ITokenResultRepository resultRepository
    ) {
        this.router = router;
        this.metrica = metrica;
        this.resultRepository = resultRepository;
    }

    public final void finish() {
        // Any other ITokenResultRepository implementation makes this cast throw ClassCastException
        // before any event is sent.
        YPayResult result = (YPayResult) ((TokenResultRepositoryImpl) resultRepository).paymentResultRef.get();

        if (result instanceof YPayResult.Cancelled) {
            metrica.send(PayEvent.PayCancel.INSTANCE);
        } else if (result instanceof YPayResult.Failure) {
            metrica.send(PayEvent.PayFailure.INSTANCE);
        } else if (result instanceof YPayResult.Success) {
            metrica.send(PayEvent.PaySuccess.INSTANCE);
        } else {
            // Reached for null, since instanceof is false for null, and for any other result type;
            // that value is still passed to router.finish below.
            metrica.send(PayEvent.PayAuth.INSTANCE);
        }

        // Runs after the metric in every branch, so the event is sent before the flow is closed.
        router.finish(result);
    }
}
