package com.yandex.pay.token.presentation.features.paymentflow.result;

import javax.inject.Provider;

/**
 * Stores the six providers of PaymentResultErrorViewModel without calling them; the constructor
 * position decides which field each provider lands in.
 */
public final class PaymentResultErrorViewModel_Factory {
    public final Provider storeConfigProvider;
    public final Provider routerProvider;
    public final Provider metricaProvider;
    public final Provider sessionIdProvider;
    public final Provider finishHandlerProvider;
    public final Provider snackbarDataChannelProvider;

    public PaymentResultErrorViewModel_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.storeConfigProvider = provider;
        this.routerProvider = provider2;
        this.metricaProvider = provider3;
        this.sessionIdProvider = provider4;
        this.finishHandlerProvider = provider5;
        this.snackbarDataChannelProvider = provider6;
    }
}
