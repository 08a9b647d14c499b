/*
 * Closure over ten captured values. When invoked with a Composer, it calls
 * TransactorAppKt.CommonButton_GHTll3U again with those same values, so the button can be run
 * later with its original inputs.
 */
package com.yandex.iot.media.control.ui.composables.connected;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.room.TransactorAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommonButtonKt$$ExternalSyntheticLambda2 implements Function2 {
    public final Modifier f$0;
    public final String f$1;
    public final String f$2;
    public final CommonButtonState f$3;
    public final float f$4;
    public final int f$5;
    public final Function0 f$6;
    public final Function0 f$7;
    public final int f$8;
    public final int f$9;

    /**
     * The fields keep constructor order, and invoke forwards them in that order. The exceptions
     * are f$8, which goes through updateChangedFlags, and f$9, which passes straight through as
     * the last argument.
     */
    public CommonButtonKt$$ExternalSyntheticLambda2(Modifier modifier, String str, String str2, CommonButtonState commonButtonState, float f, int i, Function0 function0, Function0 function02, int i2, int i3) {
        this.f$0 = modifier;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = commonButtonState;
        this.f$4 = f;
        this.f$5 = i;
        this.f$6 = function0;
        this.f$7 = function02;
        this.f$8 = i2;
        this.f$9 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags. The int argument passed to
        // invoke is unboxed above but never used.
        int iUpdateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.f$8 | 1);
        TransactorAppKt.CommonButton_GHTll3U(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, (Composer) obj, iUpdateChangedFlags, this.f$9);
        return Unit.INSTANCE;
    }
}
