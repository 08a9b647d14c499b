/*
 * Packages a composable call as a Function2 that takes a Composer and an Integer, so the
 * call can be stored and replayed later with the same captured arguments. The constructor used
 * fixes classId; invoke forwards the fields to DimensionKt.Tooltip. Every field is final and
 * written once, so one instance always repeats the same call.
 */
package com.yandex.browser.popup.balloon.tooltip.compose;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import flex.utils.android.DimensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeTooltipLambda implements Function2 {
    public final int classId;
    public final int f$0;
    public final int f$1;
    public final boolean f$2;
    public final Function0 f$3;
    public final Function0 f$4;
    public final Modifier f$5;

    // Kind 1 (the restart of CloseButtonKt.SelectAccountButtonsBlock, whose compiled parameter
    // order the old user-migration screen no longer has) was cut: no file creates it.

    public ComposeTooltipLambda(int first, int second, boolean flag, Function0 firstAction, Function0 secondAction,
            Modifier modifier, int changed) {
        this.classId = 0;
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = flag;
        this.f$3 = firstAction;
        this.f$4 = secondAction;
        this.f$5 = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            default:
                // The Integer cast on the second argument throws if it is null or not an Integer;
                // its value is not otherwise used in this branch.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                DimensionKt.Tooltip(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
