/*
 * Adapts a generated delegate factory to the saved-state-handle ViewModel factory interface. Each
 * create call pulls one dependency from each of the delegate's six provider fields and builds a
 * new PaymentResultFailViewModel around the handle that the caller passes in.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;


public final class PaymentResultFailViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * Each single-letter field is read as a Provider, and its result is cast to the type that the
     * constructor needs.
     */
    public final PaymentResultFailViewModel_Factory delegateFactory;

    public PaymentResultFailViewModel_Factory_Impl(PaymentResultFailViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override // com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory
    public final ViewModel create(SavedStateHandle savedStateHandle) {
        PaymentResultFailViewModel_Factory delegateFactory = this.delegateFactory;
        // get runs on every create call, so whether instances are shared across ViewModels is
        // decided by each provider, not here; a provider yielding another type fails with
        // ClassCastException at this point.
        DefaultStoreConfig config = (DefaultStoreConfig) ((Provider) delegateFactory.a).get();
        BottomSheetRouterImpl router = (BottomSheetRouterImpl) ((Provider) delegateFactory.b).get();
        SessionId sessionId = (SessionId) ((Provider) delegateFactory.c).get();
        FinishPaymentHandler finishPaymentHandler = (FinishPaymentHandler) ((Provider) delegateFactory.d).get();
        Metrica metrica = (Metrica) ((Provider) delegateFactory.e).get();
        SnackbarDataChannel snackbarDataEmitter = (SnackbarDataChannel) ((Provider) delegateFactory.f).get();
        // The handle goes first, matching the constructor's parameter order; the other arguments
        // follow the order in which they were fetched.
        return new PaymentResultFailViewModel(savedStateHandle, config, router, sessionId, finishPaymentHandler,
                metrica, snackbarDataEmitter);
    }
}
