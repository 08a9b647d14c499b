package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds;

import javax.inject.Provider;

/**
 * Stores the six providers of CardContinuousVariant3DSViewModel without calling them; the
 * constructor position decides which field each provider lands in.
 */
public final class CardContinuousVariant3DSViewModel_Factory {
    public final Provider storeConfigProvider;
    public final Provider sharedScreensSetupProvider;
    public final Provider cardBindingInteractorProvider;
    public final Provider webViewFacadeProviderProvider;
    public final Provider metricaProvider;
    public final Provider routerProvider;

    public CardContinuousVariant3DSViewModel_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.storeConfigProvider = provider;
        this.sharedScreensSetupProvider = provider2;
        this.cardBindingInteractorProvider = provider3;
        this.webViewFacadeProviderProvider = provider4;
        this.metricaProvider = provider5;
        this.routerProvider = provider6;
    }
}
