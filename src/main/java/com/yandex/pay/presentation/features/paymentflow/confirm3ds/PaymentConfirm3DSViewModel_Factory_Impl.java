package com.yandex.pay.presentation.features.paymentflow.confirm3ds;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;

import javax.inject.Provider;

/**
 * Builds PaymentConfirm3DSViewModel from the delegate's fields plus the SavedStateHandle supplied
 * by the caller.
 */
public final class PaymentConfirm3DSViewModel_Factory_Impl
    implements IViewModelFactory$ISavedStateHandleViewModelFactory {
  public final FlavorConfig delegateFactory;

  public PaymentConfirm3DSViewModel_Factory_Impl(FlavorConfig delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(SavedStateHandle savedStateHandle) {
    FlavorConfig delegateFactory = this.delegateFactory;
    // Each field is cast to Provider before get(); a field holding any other type fails here with
    // a ClassCastException.
    DefaultStoreConfig storeConfig = (DefaultStoreConfig) ((Provider) delegateFactory.host).get();
    PaymentInteractorUrlFlow paymentInteractor = (PaymentInteractorUrlFlow) ((Provider) delegateFactory.iotBaseUrl).get();
    // The two interactors come from separate providers and may be different objects.
    PaymentInteractorUrlFlow secondPaymentInteractor = (PaymentInteractorUrlFlow) ((Provider) delegateFactory.captiveUrl).get();
    WebViewFacadeProvider webViewFacadeProvider = (WebViewFacadeProvider) ((Provider) delegateFactory.quasarUrl).get();
    FullscreenRouterImpl router = (FullscreenRouterImpl) ((Provider) delegateFactory.quasarCloudUrl).get();
    RestartPaymentHandler restartPaymentHandler = (RestartPaymentHandler) ((Provider) delegateFactory.deepLinkScheme).get();
    // savedStateHandle is passed through unchanged as the last argument.
    return new PaymentConfirm3DSViewModel(storeConfig, paymentInteractor, secondPaymentInteractor, webViewFacadeProvider,
        router, restartPaymentHandler, savedStateHandle);
  }
}
