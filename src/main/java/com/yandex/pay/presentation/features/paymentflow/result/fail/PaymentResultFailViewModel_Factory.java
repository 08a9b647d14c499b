package com.yandex.pay.presentation.features.paymentflow.result.fail;

/**
 * The six providers PaymentResultFailViewModel_Factory_Impl builds the view model from, in the
 * order the payment component hands them in (store config, router, session id, finish handler,
 * metrica, snackbar channel). The field names are the ones the factory reads.
 */
public final class PaymentResultFailViewModel_Factory {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public PaymentResultFailViewModel_Factory(Object a, Object b, Object c, Object d, Object e, Object f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
