/*
 * Builds a LoginOnBoardingViewModel for the view-model factory interface that takes a
 * SavedStateHandle. Each create call fetches all seven dependencies afresh from Provider objects
 * in delegateFactory's fields a and c through h, then passes them to the constructor.
 */
package com.yandex.pay.presentation.features.onboarding;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.repositories.order.IClearableOrderDetailsRepository;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

import ru.rustore.sdk.appupdate.e0;

public final class LoginOnBoardingViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
  /**
   * Holds the providers as fields a and c through h. create casts each one to
   * javax.inject.Provider before calling get().
   */
  public final e0 delegateFactory;

  public LoginOnBoardingViewModel_Factory_Impl(e0 delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each get() call happens per create, so every new view model gets whatever its providers return
   * at that moment. If a provider returns another type, the cast throws ClassCastException.
   */
  @Override
  public final ViewModel create(SavedStateHandle handle) {
    e0 delegateFactory = this.delegateFactory;
    DefaultStoreConfig config = (DefaultStoreConfig) ((Provider) delegateFactory.a).get();
    FullscreenRouterImpl router = (FullscreenRouterImpl) ((Provider) delegateFactory.c).get();
    AuthFeatureImpl authFeature = (AuthFeatureImpl) ((Provider) delegateFactory.d).get();
    AuthSuccessLoginProcessor processor = (AuthSuccessLoginProcessor) ((Provider) delegateFactory.e).get();
    IClearableOrderDetailsRepository repository =
        (IClearableOrderDetailsRepository) ((Provider) delegateFactory.f).get();
    Metrica metrica = (Metrica) ((Provider) delegateFactory.g).get();
    FinishPaymentHandler handler = (FinishPaymentHandler) ((Provider) delegateFactory.h).get();
    // The arguments are passed in the constructor's order. This differs from the order of the
    // super call inside LoginOnBoardingViewModel.
    return new LoginOnBoardingViewModel(config, router, authFeature, processor, repository, metrica, handler);
  }
}
