/*
 * Per-frame setter for one view property. It reads the frame value as a Number, passes to, from,
 * that value and from again to a shared helper, and writes the result to alpha, translationX or
 * translationY, chosen by the property code.
 */
package com.yandex.alicekit.core.views.animator;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewPropertyUpdater implements Function1 {

    // 0 = alpha, 1 = translationX, anything else = translationY
    public final int property;
    public final float from;
    public final float to;
    /**
     * Held to reach builder.view at each frame.
     */
    public final ViewAnimatorBuilder builder;

    public ViewPropertyUpdater(float from, float to, ViewAnimatorBuilder builder, int property) {
        this.property = property;
        this.from = from;
        this.to = to;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (property) {
            case 0: {
                // Reading the value as a Number rather than a Float accepts any numeric frame
                // value.
                float fraction = ((Number) p1).floatValue();
                this.builder.view.setAlpha(TLocalIoTSource$$ExternalSyntheticOutline0.m(this.to, this.from, fraction, this.from));
                return Unit.INSTANCE;
            }
            case 1: {
                float fraction = ((Number) p1).floatValue();
                this.builder.view.setTranslationX(TLocalIoTSource$$ExternalSyntheticOutline0.m(to, from, fraction, from));
                return Unit.INSTANCE;
            }
            // Any code other than 0 or 1, such as 2 or -1, moves translationY.
            default: {
                float fraction = ((Number) p1).floatValue();
                this.builder.view.setTranslationY(TLocalIoTSource$$ExternalSyntheticOutline0.m(to, from, fraction, from));
                return Unit.INSTANCE;
            }
        }
    }

}
