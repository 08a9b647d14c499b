package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.feature.bdui.api.model.PaymentUrl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Gives the payment's web link out of the activity's url-flow payment data.
 */
public final class PaymentDataModule_Companion_ProvidePaymentUrlFactory implements Factory {
    public final Provider paymentDataUrlFlowProvider;

    public PaymentDataModule_Companion_ProvidePaymentUrlFactory(Provider paymentDataUrlFlowProvider) {
        this.paymentDataUrlFlowProvider = paymentDataUrlFlowProvider;
    }

    @Override
    public final Object get() {
        return new PaymentUrl(((PaymentData.PaymentUrlFlowData) paymentDataUrlFlowProvider.get()).getPaymentUrl());
    }
}
