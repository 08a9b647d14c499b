/*
 * Stores six providers for the 3DS confirmation view model without calling any of them.
 * Construction does no checks, so a null provider is kept as passed and fails only when something
 * later reads it.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds;

import javax.inject.Provider;

/**
 * The providers PaymentConfirm3DSViewModel_Factory_Impl builds the 3DS view model from: store
 * config, payment interactor, global payment interactor, web view facade, router and restart
 * handler.
 */
public final class PaymentConfirm3DSViewModel_Factory {
    /**
     * Raw Provider types: every reader must cast each get() result to the type it expects.
     */
    public final Provider storeConfigProvider;
    public final Provider paymentInteractorProvider;
    public final Provider globalPaymentInteractorProvider;
    public final Provider webViewFacadeProvider;
    public final Provider routerProvider;
    public final Provider restartPaymentHandlerProvider;

    /**
     * Arguments map to fields in the same order; since all six share the type Provider, swapping
     * two still compiles but wires the wrong dependency.
     */
    public PaymentConfirm3DSViewModel_Factory(Provider storeConfigProvider, Provider paymentInteractorProvider,
            Provider globalPaymentInteractorProvider, Provider webViewFacadeProvider, Provider routerProvider,
            Provider restartPaymentHandlerProvider) {
        this.storeConfigProvider = storeConfigProvider;
        this.paymentInteractorProvider = paymentInteractorProvider;
        this.globalPaymentInteractorProvider = globalPaymentInteractorProvider;
        this.webViewFacadeProvider = webViewFacadeProvider;
        this.routerProvider = routerProvider;
        this.restartPaymentHandlerProvider = restartPaymentHandlerProvider;
    }
}
