/*
 * Creates PaymentConfirm3DSViewModel instances for a factory contract that supplies a
 * SavedStateHandle on each call. Each create call reads six dependencies from the delegate
 * factory's providers, casts them to their concrete types and passes them, with the handle, to the
 * view model constructor.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;

import javax.inject.Provider;

public final class PaymentConfirm3DSViewModel_Factory_Impl
    implements IViewModelFactory$ISavedStateHandleViewModelFactory {
  /**
   * Holds the providers that create reads; the field is final, so this class never replaces it.
   */
  public final PaymentConfirm3DSViewModel_Factory delegateFactory;

  public PaymentConfirm3DSViewModel_Factory_Impl(PaymentConfirm3DSViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(SavedStateHandle savedStateHandle) {
    PaymentConfirm3DSViewModel_Factory delegateFactory = this.delegateFactory;
    DefaultStoreConfig storeConfig = (DefaultStoreConfig) delegateFactory.storeConfigProvider.get();
    PaymentInteractorUrlFlow paymentInteractor = (PaymentInteractorUrlFlow) delegateFactory.paymentInteractorProvider.get();
    // Both paymentInteractorProvider and globalPaymentInteractorProvider yield a
    // PaymentInteractorUrlFlow. Their results go in as the first and second interactor arguments,
    // so swapping these lines swaps which interactor the view model gets in each role.
    PaymentInteractorUrlFlow secondPaymentInteractor = (PaymentInteractorUrlFlow) delegateFactory.globalPaymentInteractorProvider.get();
    WebViewFacadeProvider webViewFacadeProvider = (WebViewFacadeProvider) delegateFactory.webViewFacadeProvider.get();
    FullscreenRouterImpl router = (FullscreenRouterImpl) delegateFactory.routerProvider.get();
    RestartPaymentHandler restartPaymentHandler = (RestartPaymentHandler) delegateFactory.restartPaymentHandlerProvider.get();
    return new PaymentConfirm3DSViewModel(storeConfig, paymentInteractor, secondPaymentInteractor, webViewFacadeProvider,
        router, restartPaymentHandler, savedStateHandle);
  }
}
