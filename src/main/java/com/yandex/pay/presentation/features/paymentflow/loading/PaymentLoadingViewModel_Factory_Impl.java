/*
 * Creates PaymentLoadingViewModel instances, taking the SavedStateHandle from the caller and six
 * more dependencies from a delegate of type InstallManager.
 */
package com.yandex.pay.presentation.features.paymentflow.loading;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

import ru.yandex.searchlib.InstallManager;

public final class PaymentLoadingViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
  public final InstallManager delegateFactory;

  public PaymentLoadingViewModel_Factory_Impl(InstallManager delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(SavedStateHandle savedStateHandle) {
    // Each delegate field used below is cast to Provider before get() is called. mAppContext gives
    // the store config, mNotificationPreferences the router, mClidManager the user details use
    // case, mExecutor and mBarSplashConfig the two payment interactors, and mSplashLauncher the
    // finish handler.
    InstallManager delegateFactory = this.delegateFactory;
    // If a field holds something that is not a Provider, or get() returns a type other than the
    // one the cast expects, a ClassCastException is thrown and no view model is built.
    DefaultStoreConfig storeConfig = (DefaultStoreConfig) ((Provider) delegateFactory.mAppContext).get();
    FullscreenRouterImpl router = (FullscreenRouterImpl) ((Provider) delegateFactory.mNotificationPreferences).get();
    GetUserDetailsUseCase getUserDetailsUseCase = (GetUserDetailsUseCase) ((Provider) delegateFactory.mClidManager).get();
    PaymentInteractorUrlFlow paymentInteractor = (PaymentInteractorUrlFlow) ((Provider) delegateFactory.mExecutor).get();
    PaymentInteractorUrlFlow secondPaymentInteractor = (PaymentInteractorUrlFlow) ((Provider) delegateFactory.mBarSplashConfig).get();
    FinishPaymentHandler finishPaymentHandler = (FinishPaymentHandler) ((Provider) delegateFactory.mSplashLauncher).get();
    return new PaymentLoadingViewModel(storeConfig, router, getUserDetailsUseCase, paymentInteractor, secondPaymentInteractor,
        finishPaymentHandler, savedStateHandle);
  }
}
