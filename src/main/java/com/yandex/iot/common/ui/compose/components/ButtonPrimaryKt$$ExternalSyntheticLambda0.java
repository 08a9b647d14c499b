/*
 * Function2 that calls the primary button composable again with the captured modifier, enabled
 * flag, text, paddings and click callback, so the button can be recomposed from its stored
 * arguments.
 */
package com.yandex.iot.common.ui.compose.components;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.pdf.util.ZoomUtilsApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonPrimaryKt$$ExternalSyntheticLambda0 implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;

    public final String text;
    public final float paddingHorizontal;
    public final float paddingVertical;

    public final Function0 onClick;

    /**
     * The changed argument is accepted but not stored; invoke computes its own flags.
     */
    public ButtonPrimaryKt$$ExternalSyntheticLambda0(Modifier modifier, boolean enabled, String text,
                                   float paddingHorizontal, float paddingVertical, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;

        this.text = text;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object marker1, Object marker2) {
        // marker1 has to be the Composer, or the cast throws; marker2 is never read.
        Composer composer = (Composer) marker1;
        // The flags come from the constant 1, not from the caller, so every call passes the same
        // value.
        int changedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
        ZoomUtilsApp.ButtonPrimary_nSlTg7c(modifier, enabled, text, paddingHorizontal, paddingVertical, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
