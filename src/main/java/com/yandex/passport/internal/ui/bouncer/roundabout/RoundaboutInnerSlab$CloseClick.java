package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The roundabout's close-button action (RoundaboutInnerSlab's kind 10 of the merged androidx
 * Animatable$stop$2, a class in no file): wishes the bouncer cancelled.
 */
public final class RoundaboutInnerSlab$CloseClick implements Function1<Continuation<? super Unit>, Object> {
    public final RoundaboutInnerSlab slab;

    public RoundaboutInnerSlab$CloseClick(RoundaboutInnerSlab slab) {
        this.slab = slab;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        slab.wishSource.wish(BouncerWish.Cancel.INSTANCE);
        return Unit.INSTANCE;
    }
}
