/*
 * ViewModelProvider factory that builds one of two view models from the same payment API and event
 * reporter. The constructor used fixes classId: passing paymentApi first selects
 * SbpChallengerViewModel, and passing eventReporter first selects DKVerifyCardViewModel. create
 * compares the requested class by exact equality, so a subclass or any other class goes to the m$2
 * call with an unknown-model message instead.
 */
package com.yandex.payment.divkit.verify;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.payment.sdk.ui.challenger.SbpChallengerViewModel;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import yads.mx$$ExternalSyntheticLambda0;

public final class DKVerifyCardViewModelFactory implements ViewModelProvider.Factory {
    // 0 creates DKVerifyCardViewModel, 1 creates SbpChallengerViewModel
    public final int classId;
    public final ExtendedEventReporter eventReporter;
    public final PaymentApi paymentApi;

    public DKVerifyCardViewModelFactory(PaymentApi paymentApi, ExtendedEventReporter eventReporter) {
        // Argument order is the only thing that tells the two constructors apart, so swapping the
        // arguments changes which model is built.
        this.classId = 1;
        this.paymentApi = paymentApi;
        this.eventReporter = eventReporter;
    }

    public DKVerifyCardViewModelFactory(ExtendedEventReporter eventReporter, PaymentApi paymentApi) {
        this.classId = 0;
        this.eventReporter = eventReporter;
        this.paymentApi = paymentApi;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public ViewModel create(Class modelClass) {
        switch (this.classId) {
            case 0:
                if (modelClass.equals(DKVerifyCardViewModel.class)) {
                    return new DKVerifyCardViewModel(this.eventReporter, this.paymentApi);
                }
                mx$$ExternalSyntheticLambda0.m$2("Unknown view model");
                return null;
            // Any classId other than 0 ends up here, and only the paymentApi-first constructor
            // sets such a value.
            default:
                if (modelClass.equals(SbpChallengerViewModel.class)) {
                    return new SbpChallengerViewModel(this.paymentApi, this.eventReporter);
                }
                mx$$ExternalSyntheticLambda0.m$2("Unknown view model");
                return null;
        }
    }
}
