/*
 * Gives the LayoutInflater for a parent ViewGroup's context, which is the first argument
 * BanksByLetterInflater needs. INSTANCE and SHIMMER_INSTANCE hold different numbers, but both
 * branches of invoke do the same thing, so the two behave identically.
 */
package com.yandex.pay.core.widgets.banks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class BanksByLetterInflaterProvider implements Function1 {
    public static final BanksByLetterInflaterProvider INSTANCE = new BanksByLetterInflaterProvider(0);
    public static final BanksByLetterInflaterProvider SHIMMER_INSTANCE = new BanksByLetterInflaterProvider(1);
    public final int variant;

    public BanksByLetterInflaterProvider(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // An argument that is not a ViewGroup fails the cast, and a null one throws
                // NullPointerException at getContext.
                ViewGroup viewGroup = (ViewGroup) obj;
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                return from;
            default:
                ViewGroup viewGroup2 = (ViewGroup) obj;
                LayoutInflater from2 = LayoutInflater.from(viewGroup2.getContext());
                return from2;
        }
    }
}
