package com.yandex.pay.presentation.features.paymentflow.tfacodechallenge;

/**
 * The eight providers TfaCodeChallengeViewModel_Factory_Impl builds the view model from, in the
 * order the payment component hands them in. The field names are the ones the factory reads; the
 * component's trailing int is kept as given and read by no file.
 */
public final class TfaCodeChallengeViewModel_Factory {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final int classId;

    public TfaCodeChallengeViewModel_Factory(Object a, Object b, Object c, Object d, Object e, Object f, Object g,
            Object h, int classId) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.classId = classId;
    }
}
