/*
 * Packages one of two composable calls as a Function2 that takes a Composer and an Integer, so the
 * call can be stored and replayed later with the same captured arguments. The constructor used
 * fixes classId, and invoke switches on it: 0 forwards the fields to DimensionKt.Tooltip, and any
 * other value forwards them to CloseButtonKt.SelectAccountButtonsBlock. Every field is final and
 * written once, so one instance always repeats the same call.
 */
package com.yandex.browser.popup.balloon.tooltip.compose;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.buttons.CloseButtonKt;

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

    /**
     * Sets classId to 1, which sends invoke to the default branch; in this form f$0 holds value
     * and f$1 holds changed.
     */
    public ComposeTooltipLambda(Modifier modifier, boolean flag, Function0 firstAction, Function0 secondAction,
            int value, int changed) {
        this.classId = 1;
        this.f$3 = firstAction;
        this.f$4 = secondAction;
        this.f$2 = flag;
        this.f$0 = value;
        this.f$5 = modifier;
        this.f$1 = changed;
    }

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
            case 0:
                // The Integer cast on the second argument throws if it is null or not an Integer;
                // its value is not otherwise used in this branch.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                DimensionKt.Tooltip(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // f$1 carries the changed value captured by the first constructor, ORed with 1
                // before it is passed on.
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(this.f$1 | 1);
                CloseButtonKt.SelectAccountButtonsBlock(this.f$5, this.f$2, this.f$3, this.f$4, composer2, this.f$0, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
