package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Gives the activity's payment data as url-flow data, the only kind of PaymentData there is.
 */
public final class PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory implements Factory {
    public final Provider paymentDataProvider;

    public PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory(Provider paymentDataProvider) {
        this.paymentDataProvider = paymentDataProvider;
    }

    @Override
    public final Object get() {
        return (PaymentData.PaymentUrlFlowData) paymentDataProvider.get();
    }
}
