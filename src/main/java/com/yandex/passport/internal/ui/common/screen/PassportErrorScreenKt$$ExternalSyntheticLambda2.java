package com.yandex.passport.internal.ui.common.screen;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stores every argument of one PassportErrorScreen call. invoke can then run that call again with
 * the same values when the composer asks for the scope to be redrawn.
 */
public final class PassportErrorScreenKt$$ExternalSyntheticLambda2 implements Function2 {
    public final Throwable f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final Function0 f$3;
    public final int f$4;
    public final int f$5;

    public PassportErrorScreenKt$$ExternalSyntheticLambda2(Throwable throwable, boolean flag, boolean optionalFlag, Function0 callback, int changed, int defaults) {
        this.f$0 = throwable;
        this.f$1 = flag;
        this.f$2 = optionalFlag;
        this.f$3 = callback;
        this.f$4 = changed;
        this.f$5 = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value passed in is ignored. The stored f$4 is used instead, with bit 1 ORed
        // in before updateChangedFlags, and the original defaults mask f$5 is kept so an omitted
        // optionalFlag still falls back to false.
        PassportErrorScreenKt.PassportErrorScreen(this.f$0, this.f$1, this.f$2, this.f$3, composer, AnchoredGroupPathApp.updateChangedFlags(this.f$4 | 1), this.f$5);
        return Unit.INSTANCE;
    }
}
