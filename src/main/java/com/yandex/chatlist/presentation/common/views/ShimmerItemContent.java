/*
 * Holds a width, two colors and a modifier, and on each invoke forwards them with the given
 * Composer to CommonKt.ShimmerItem_BazWgJc, then returns Unit.
 */
package com.yandex.chatlist.presentation.common.views;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evraro.cookies.CommonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShimmerItemContent implements Function2 {
    public final Modifier modifier;
    public final long startColor;
    public final float width;
    public final long endColor;

    /**
     * The int argument is not stored, so it has no effect on what invoke passes on.
     */
    public ShimmerItemContent(float f, int i, long j, long j2, Modifier modifier) {
        this.modifier = modifier;
        this.startColor = j;
        this.width = f;
        this.endColor = j2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the constant 1 through updateChangedFlags and never from the second
        // argument, which is read and dropped.
        int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
        long j = this.startColor;
        long j2 = this.endColor;
        CommonKt.ShimmerItem_BazWgJc(this.width, updateChangedFlags, j, j2, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
