/*
 * Blends two ARGB colors for an animation step: each call takes a progress fraction, linearly
 * interpolates every channel between its start and end value, packs the four channels into one
 * color int and hands it to the listener. All state is fixed at construction, so one instance can
 * be invoked repeatedly.
 */
package com.yandex.alicekit.core.views.animator;

import android.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArgbColorInterpolator implements Function1 {

    public final int startAlpha;
    public final int endAlpha;
    public final int startRed;
    public final int endRed;
    public final int startGreen;
    public final int endGreen;
    public final int startBlue;
    public final int endBlue;
    public final Function1 listener;

    public ArgbColorInterpolator(int startAlpha, int endAlpha, int startRed, int endRed, int startGreen,
                          int endGreen, int startBlue, int endBlue, Function1 listener) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startRed = startRed;
        this.endRed = endRed;
        this.startGreen = startGreen;
        this.endGreen = endGreen;
        this.startBlue = startBlue;
        this.endBlue = endBlue;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-Float argument throws ClassCastException, and null throws NullPointerException on
        // unboxing.
        float fraction = (Float) p1;
        // The cast truncates toward zero, so start 0, end 255 and fraction 0.5 give 127.5, which
        // becomes 127.
        int alpha = (int) (((float) this.startAlpha) + fraction * ((float) (this.endAlpha - this.startAlpha)));
        int red = (int) (((float) this.startRed) + fraction * ((float) (this.endRed - this.startRed)));
        int green = (int) (((float) this.startGreen) + fraction * ((float) (this.endGreen - this.startGreen)));
        int blue = (int) (((float) this.startBlue) + fraction * ((float) (this.endBlue - this.startBlue)));
        Integer color = Color.argb(alpha, red, green, blue);
        // The listener receives the packed color as a boxed Integer, and returning Unit gives the
        // Kotlin caller its no-value result.
        listener.invoke(color);
        return Unit.INSTANCE;
    }
}
