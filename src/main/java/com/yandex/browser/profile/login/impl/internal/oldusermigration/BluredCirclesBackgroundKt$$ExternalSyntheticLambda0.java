/*
 * Function2 that draws the blurred-circles background. Each invoke casts the first argument to
 * Composer and unboxes the second as Integer, discarding it. It then passes the three captured
 * floats, the composer and computed flags to PreconditionsApp.NativeBlurCircles_3I3CZnE and
 * returns Unit.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.pdf.util.PreconditionsApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BluredCirclesBackgroundKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ float f$1;
    public final /* synthetic */ float f$2;
    public final /* synthetic */ float f$3;

    public /* synthetic */ BluredCirclesBackgroundKt$$ExternalSyntheticLambda0(float f, float f1, float f2, int i) {
        this.f$1 = f;
        this.f$2 = f1;
        this.f$3 = f2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 3463 and never from the caller's int, so every call
        // passes the same value.
        int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(3463);
        PreconditionsApp.NativeBlurCircles_3I3CZnE(this.f$1, this.f$2, this.f$3, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
