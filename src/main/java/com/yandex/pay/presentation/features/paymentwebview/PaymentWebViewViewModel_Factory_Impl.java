/*
 * Adapts PaymentWebViewViewModel_Factory to the saved-state view model factory interface. Each
 * create call pulls a value from every provider held by the delegate and casts it to the concrete
 * type the view model expects. It then passes those values, together with the given
 * SavedStateHandle, to the PaymentWebViewViewModel constructor. The delegate is the only state and
 * is set once in the constructor. Repeated calls therefore reuse the same providers; whether they
 * also reuse the same objects depends on what each provider returns.
 */
package com.yandex.pay.presentation.features.paymentwebview;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.models.IntegrationRegion;
import com.yandex.pay.core.models.PaymentFlow;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.headers.DeviceHeadersProviderImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.di.modules.AuthUrlProviderModule$provideAuthUrlProvider$1;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.domain.usecases.redirect.CreateRedirectIdUseCase;
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

public final class PaymentWebViewViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    public final PaymentWebViewViewModel_Factory delegateFactory;

    /**
     * The delegate must not be null, because create reads its fields on every call.
     */
    public PaymentWebViewViewModel_Factory_Impl(PaymentWebViewViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create(SavedStateHandle handle) {
        PaymentWebViewViewModel_Factory delegateFactory = this.delegateFactory;
        // Each cast assumes its provider yields that exact class; a provider wired to another type
        // fails here, when a view model is created, not when the factory is built.
        DefaultStoreConfig storeConfig = (DefaultStoreConfig) delegateFactory.storeConfigProvider.get();
        FullscreenRouterImpl router = (FullscreenRouterImpl) delegateFactory.routerProvider.get();
        SessionId sessionId = (SessionId) delegateFactory.sessionIdProvider.get();
        AuthFeatureImpl authFeature = (AuthFeatureImpl) delegateFactory.authFeatureProvider.get();
        AuthSuccessLoginProcessor authProcessor = (AuthSuccessLoginProcessor) delegateFactory.authProcessorProvider.get();
        AuthUrlProviderModule$provideAuthUrlProvider$1 authUrlProvider =
                (AuthUrlProviderModule$provideAuthUrlProvider$1) delegateFactory.authUrlProvider.get();
        // Payment URL flow data is resolved lazily
        Lazy paymentUrlFlowData = DoubleCheck.lazy(delegateFactory.paymentUrlFlowDataProvider);
        WebViewFacadeProvider webViewFacadeProvider = (WebViewFacadeProvider) delegateFactory.webViewFacadeProvider.get();
        CreateRedirectIdUseCase createRedirectIdUseCase =
                (CreateRedirectIdUseCase) delegateFactory.createRedirectIdUseCaseProvider.get();
        IPaymentResultRepository paymentResultRepository =
                (IPaymentResultRepository) delegateFactory.paymentResultRepositoryProvider.get();
        FinishPaymentHandler finishPaymentHandler = (FinishPaymentHandler) delegateFactory.finishPaymentHandlerProvider.get();
        SnackbarDataChannel snackbarDataChannel = (SnackbarDataChannel) delegateFactory.snackbarDataEmitterProvider.get();
        AuthFacadeImpl authFacade = (AuthFacadeImpl) delegateFactory.authFacadeProvider.get();
        PaymentFlow paymentFlow = (PaymentFlow) delegateFactory.paymentFlowProvider.get();
        IntegrationRegion region = (IntegrationRegion) delegateFactory.regionProvider.get();
        Metrica metrica = (Metrica) delegateFactory.metricaProvider.get();
        DeviceHeadersProviderImpl deviceHeadersProvider =
                (DeviceHeadersProviderImpl) delegateFactory.deviceHeadersProvider.get();
        Environment environment = (Environment) delegateFactory.environmentProvider.get();
        RemoteConfigImpl remoteConfig = (RemoteConfigImpl) delegateFactory.remoteConfigProvider.get();
        // The handle is passed third, between router and sessionId; the remaining values follow
        // the delegate's field order, which must stay aligned with the view model constructor.
        return new PaymentWebViewViewModel(storeConfig, router, handle, sessionId, authFeature, authProcessor,
                authUrlProvider, paymentUrlFlowData, webViewFacadeProvider, createRedirectIdUseCase,
                paymentResultRepository, finishPaymentHandler, snackbarDataChannel, authFacade, paymentFlow, region,
                metrica, deviceHeadersProvider, environment, remoteConfig);
    }
}
