/*
 * Captures the arguments of one ComplimentsStar call: modifier, index, fill fraction, outline
 * width, colour index and the filled switch. The call can then be replayed as a two-argument
 * function of a Composer and an int, and the int is unboxed but never read.
 */
package com.yandex.smartcamera.compliments.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComplimentsStarsViewKt$$ExternalSyntheticLambda3 implements Function2 {
    public final Modifier modifier;
    public final int index;
    public final int changedFlags;
    public final float fillFraction;
    public final int colorIndex;
    public final float outlineWidth;
    public final boolean filled;
    public final int defaultFlags;

    public ComplimentsStarsViewKt$$ExternalSyntheticLambda3(Modifier modifier, int index, float fillFraction, float outlineWidth, int colorIndex, boolean filled, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.index = index;
        this.fillFraction = fillFraction;
        this.outlineWidth = outlineWidth;
        this.colorIndex = colorIndex;
        this.filled = filled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Changed flags are passed with their lowest bit set, so 4 becomes 5, while the default
        // flags go through unchanged.
        ComplimentsBalloonKt.ComplimentsStar(modifier, index, fillFraction, outlineWidth, colorIndex, filled, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
