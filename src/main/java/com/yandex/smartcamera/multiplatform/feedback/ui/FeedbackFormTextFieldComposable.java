/*
 * Restart lambda that re-runs FormTextField with every captured parameter when the composer
 * replays it.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedbackFormTextFieldComposable implements Function2 {
    public final int $$changed;
    /**
     * Default-argument mask, forwarded unchanged, unlike $$changed, which gets its lowest bit set.
     */
    public final int $$default;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    public final boolean $readOnly;
    public final String $text;
    public final Function2 $trailingContent;
    public final String $value;

    /**
     * Argument order follows the order in which invoke passes them to FormTextField, so reordering
     * one side needs the other to follow.
     */
    public FeedbackFormTextFieldComposable(String str, String str2, Modifier modifier, Function1 function1, boolean z, boolean z2, Function2 function2, int i, int i2) {
        this.$value = str;
        this.$text = str2;
        this.$modifier = modifier;
        this.$onValueChange = function1;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$trailingContent = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored; only the captured $$changed, with 1 ORed in, feeds the
        // flags (for example, 2 becomes 3).
        int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1);
        SnackbarViewKt.FormTextField(this.$value, this.$text, this.$modifier, this.$onValueChange, this.$enabled, this.$readOnly, this.$trailingContent, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
