/*
 * Turns an injection Provider into the slab factory function that the adapter's chunks call with a
 * Context; each call returns whatever provider.get() yields, cast to BindableSlab.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.content.Context;

import com.evraro.slab.BindableSlab;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class RoundaboutSlabProvider implements Function1 {

    public final int classId;

    public final Provider provider;

    public RoundaboutSlabProvider(Provider provider, int i) {
        this.classId = i;
        this.provider = provider;
    }


    @Override
    public Object invoke(Object argument) {
        int i = this.classId;
        Context context = (Context) argument;
        // Both branches do the same thing, so providers built with classId 0 and 1 give identical
        // results.
        switch (i) {
            case 0:
                return (BindableSlab) provider.get();
            default:
                return (BindableSlab) provider.get();
        }
    }
}
