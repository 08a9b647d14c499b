/*
 * Adapts a generated delegate factory to the saved-state-handle ViewModel factory interface for
 * the two-factor code challenge screen. Each create call reads eight dependencies from the
 * delegate's single-letter fields, one per field, and builds a new TfaCodeChallengeViewModel with
 * the handle passed last.
 */
package com.yandex.pay.presentation.features.paymentflow.tfacodechallenge;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.repositories.tfa.TfaCodeChallengeFailedCache;
import com.yandex.pay.base.data.repositories.operations.OperationsRepositoryImpl;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.domain.usecases.tfacodechallenge.TfaCodeChallengeInteractor;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;

import javax.inject.Provider;


public final class TfaCodeChallengeViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * Each lettered field of the delegate feeds one constructor argument, in letter order a
     * through h.
     */
    public final TfaCodeChallengeViewModel_Factory delegateFactory;

    public TfaCodeChallengeViewModel_Factory_Impl(TfaCodeChallengeViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override // com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory
    public final ViewModel create(SavedStateHandle savedStateHandle) {
        TfaCodeChallengeViewModel_Factory delegateFactory = this.delegateFactory;
        // Each get runs per create call, so instance sharing is up to the providers.
        DefaultStoreConfig config = (DefaultStoreConfig) ((Provider) delegateFactory.a).get();
        FullscreenRouterImpl router = (FullscreenRouterImpl) ((Provider) delegateFactory.b).get();
        RestartPaymentHandler restartPaymentHandler = (RestartPaymentHandler) ((Provider) delegateFactory.c).get();
        // Two url flows come from separate providers and are passed as distinct arguments; because
        // both have the same type, swapping d and e would compile but reverse their roles.
        PaymentInteractorUrlFlow firstUrlFlow = (PaymentInteractorUrlFlow) ((Provider) delegateFactory.d).get();
        PaymentInteractorUrlFlow secondUrlFlow = (PaymentInteractorUrlFlow) ((Provider) delegateFactory.e).get();
        // Field f is cast to dagger.internal.Provider instead of javax.inject.Provider like the
        // other fields, so it must implement that interface.
        TfaCodeChallengeInteractor interactor = (TfaCodeChallengeInteractor) ((dagger.internal.Provider) delegateFactory.f)
                .get();
        OperationsRepositoryImpl operationsRepository = (OperationsRepositoryImpl) ((Provider) delegateFactory.g).get();
        TfaCodeChallengeFailedCache failedCache = (TfaCodeChallengeFailedCache) ((Provider) delegateFactory.h).get();
        // The argument order must match the constructor, with the two url flows in fetch order and
        // the handle last.
        return new TfaCodeChallengeViewModel(config, router, restartPaymentHandler, firstUrlFlow, secondUrlFlow,
                interactor, operationsRepository, failedCache, savedStateHandle);
    }
}
