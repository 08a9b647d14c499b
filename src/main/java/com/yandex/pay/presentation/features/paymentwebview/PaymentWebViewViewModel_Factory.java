/*
 * Holds the nineteen providers that supply the dependencies of the payment web view view model,
 * and builds nothing itself. The constructor only stores each argument in the field of the same
 * name, so no dependency is requested until PaymentWebViewViewModel_Factory_Impl.create reads
 * these fields. That method calls get on each provider, except paymentUrlFlowDataProvider, which
 * it wraps in a lazy handle instead. Several parameters have concrete factory types, but most of
 * them are kept in fields typed as the general Provider.
 */
package com.yandex.pay.presentation.features.paymentwebview;

import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.quasar.sound.PairingSoundController_Factory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentWebViewViewModel_Factory {
    public final Provider storeConfigProvider;
    public final Provider routerProvider;
    public final Provider sessionIdProvider;
    public final Provider authFeatureProvider;
    public final Provider authProcessorProvider;
    public final Provider authUrlProvider;
    /**
     * This provider is not called directly during creation; it is wrapped so its value is only
     * fetched when the view model first asks for it.
     */
    public final Provider paymentUrlFlowDataProvider;
    public final Provider webViewFacadeProvider;
    /**
     * Kept as its concrete factory type, unlike the other fields; create still calls get on it and
     * casts the result to CreateRedirectIdUseCase.
     */
    public final PairingSoundController_Factory createRedirectIdUseCaseProvider;
    public final Provider paymentResultRepositoryProvider;
    public final Provider finishPaymentHandlerProvider;
    public final Provider snackbarDataEmitterProvider;
    public final Provider authFacadeProvider;
    public final Provider paymentFlowProvider;
    public final Provider regionProvider;
    public final Provider metricaProvider;
    public final Provider deviceHeadersProvider;
    public final Provider environmentProvider;
    public final Provider remoteConfigProvider;

    /**
     * Argument order matters: many parameters share the raw Provider type, so swapping two of them
     * still compiles but fails later with ClassCastException when create casts the provided
     * values.
     */
    public PaymentWebViewViewModel_Factory(
            DaggerSdkComponent$SdkComponentImpl$GetContextProvider storeConfigProvider,
            Provider routerProvider,
            Provider sessionIdProvider,
            Provider authFeatureProvider,
            NetworkDrawableLoader_Factory authProcessorProvider,
            RumReporterImpl_Factory authUrlProvider,
            Provider paymentUrlFlowDataProvider,
            InstanceFactory webViewFacadeProvider,
            PairingSoundController_Factory createRedirectIdUseCaseProvider,
            Provider paymentResultRepositoryProvider,
            Provider finishPaymentHandlerProvider,
            Provider snackbarDataEmitterProvider,
            ConfigConverter_Factory authFacadeProvider,
            InstanceFactory paymentFlowProvider,
            InstanceFactory regionProvider,
            Provider metricaProvider,
            Provider deviceHeadersProvider,
            Provider environmentProvider,
            Provider remoteConfigProvider
    ) {
        // Plain assignments with no calls, so building this factory has no side effects and
        // triggers no provider.
        this.storeConfigProvider = storeConfigProvider;
        this.routerProvider = routerProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.authFeatureProvider = authFeatureProvider;
        this.authProcessorProvider = authProcessorProvider;
        this.authUrlProvider = authUrlProvider;
        this.paymentUrlFlowDataProvider = paymentUrlFlowDataProvider;
        this.webViewFacadeProvider = webViewFacadeProvider;
        this.createRedirectIdUseCaseProvider = createRedirectIdUseCaseProvider;
        this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
        this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
        this.snackbarDataEmitterProvider = snackbarDataEmitterProvider;
        this.authFacadeProvider = authFacadeProvider;
        this.paymentFlowProvider = paymentFlowProvider;
        this.regionProvider = regionProvider;
        this.metricaProvider = metricaProvider;
        this.deviceHeadersProvider = deviceHeadersProvider;
        this.environmentProvider = environmentProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }
}
