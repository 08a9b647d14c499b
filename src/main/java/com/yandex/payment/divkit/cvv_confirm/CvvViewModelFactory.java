/*
 * A ViewModelProvider.Factory that keeps the five dependencies given to its constructor and passes
 * them, in the same order, into each CvvConfirmViewModel it creates. The provider calls create
 * with a class, and only an exact match on CvvConfirmViewModel is served.
 */
package com.yandex.payment.divkit.cvv_confirm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.payment.divkit.configuration.ActionFlowSubject;
import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.payment.sdk.model.PaymentCoordinator;

import ru.rustore.sdk.pushclient.delivery.l;
import ru.rustore.sdk.pushclient.credentials.CredentialProviderFactory;

public final class CvvViewModelFactory implements ViewModelProvider.Factory {

    public final l fetchCvvConfirmUseCase;

    public final PaymentCoordinator coordinator;

    public final PaymentApi paymentApi;

    public final ActionFlowSubject actionFlowReceiver;

    public final CredentialProviderFactory resourceProvider;

    public CvvViewModelFactory(l fetchCvvConfirmUseCase,
                               PaymentCoordinator coordinator, PaymentApi paymentApi,
                               ActionFlowSubject actionFlowReceiver,
                               CredentialProviderFactory resourceProvider) {
        this.fetchCvvConfirmUseCase = fetchCvvConfirmUseCase;
        this.coordinator = coordinator;
        this.paymentApi = paymentApi;
        this.actionFlowReceiver = actionFlowReceiver;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Compares Class objects with equals, so a subclass of CvvConfirmViewModel does not match
        // and reaches the exception. Each matching call builds a new view model that shares the
        // same held dependencies.
        if (cls.equals(CvvConfirmViewModel.class)) {
            return (T) new CvvConfirmViewModel(
                    fetchCvvConfirmUseCase, coordinator, paymentApi, actionFlowReceiver, resourceProvider
            );
        } else {
            // Any other requested class fails at once instead of returning null to the provider.
            throw new IllegalArgumentException("Unknown view model");
        }
    }
}
