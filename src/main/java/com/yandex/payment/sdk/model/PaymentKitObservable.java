/*
 * Exposes six shared observables, each wrapping its own MutableLiveData. Calling
 * newValue$paymentsdk_release on one instance pushes a value that only observers of that
 * instance's data receive.
 */
package com.yandex.payment.sdk.model;

import androidx.lifecycle.MutableLiveData;

public final class PaymentKitObservable {

    public static final PaymentKitObservable preselectPaymentMethodObserver = new PaymentKitObservable();

    public static final PaymentKitObservable preselectUpdateMethodsRequired = new PaymentKitObservable();

    public static final PaymentKitObservable preselectUnbindMethodObserver = new PaymentKitObservable();

    public static final PaymentKitObservable changePaymentMethodObserver = new PaymentKitObservable();

    public static final PaymentKitObservable finishPaymentProcessObserver = new PaymentKitObservable();

    public static final PaymentKitObservable sbpBankSelectedObserver;

    public final MutableLiveData data = new MutableLiveData();

    static {
        new PaymentKitObservable();
        sbpBankSelectedObserver = new PaymentKitObservable();
    }

    public final void newValue$paymentsdk_release(Object obj) {
        // MutableLiveData.setValue must run on the main thread, otherwise it throws
        // IllegalStateException; each call replaces the previously held value.
        this.data.setValue(obj);
    }
}
