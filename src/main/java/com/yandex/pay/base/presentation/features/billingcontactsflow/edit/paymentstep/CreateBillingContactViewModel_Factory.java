package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep;

/**
 * The eleven providers CreateBillingContactViewModel_Factory_Impl builds the view model from, in
 * the order the components hand them in. The field names are the ones the factory reads.
 */
public final class CreateBillingContactViewModel_Factory {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;

    public CreateBillingContactViewModel_Factory(Object a, Object b, Object c, Object d, Object e, Object f, Object g,
            Object h, Object i, Object j, Object k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
