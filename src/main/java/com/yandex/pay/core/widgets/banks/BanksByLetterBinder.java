/*
 * Attaches a BanksByLetterContentBinder to each view holder it receives and hands the shared
 * listener on to it. Variant 0 attaches the letter-group content binder. Every other variant
 * attaches the bank-row content binder.
 */
package com.yandex.pay.core.widgets.banks;

import com.yandex.pay.core.adapterdelegates.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BanksByLetterBinder implements Function1 {
    /**
     * Chooses the content binder: 0 gives content variant 0, and any other value, negatives
     * included, gives content variant 1.
     */
    public final int variant;
    /**
     * This object never calls the listener; it only passes it to each content binder it creates.
     */
    public final Function1 listener;

    public BanksByLetterBinder(Function1 listener, int i) {
        this.variant = i;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder = (AdapterDelegateViewBindingViewHolder) obj;
                adapterDelegateViewBindingViewHolder.bind(new BanksByLetterContentBinder(0, adapterDelegateViewBindingViewHolder, this.listener));
                return Unit.INSTANCE;
            default:
                AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder2 = (AdapterDelegateViewBindingViewHolder) obj;
                adapterDelegateViewBindingViewHolder2.bind(new BanksByLetterContentBinder(1, adapterDelegateViewBindingViewHolder2, this.listener));
                return Unit.INSTANCE;
        }
    }
}
