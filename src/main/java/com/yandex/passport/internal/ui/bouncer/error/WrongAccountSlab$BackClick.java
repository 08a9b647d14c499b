package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The wrong-account page's back button, labelled "choose another account" (WrongAccountSlab's
 * kind 7 of the merged androidx Animatable$stop$2, a class in no file): wishes the bouncer back.
 */
public final class WrongAccountSlab$BackClick implements Function1<Continuation<? super Unit>, Object> {
    public final WrongAccountSlab slab;

    public WrongAccountSlab$BackClick(WrongAccountSlab slab) {
        this.slab = slab;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        slab.wishSource.wish(BouncerWish.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
