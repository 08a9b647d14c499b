/*
 * Captures the arguments of a highlighted-text composable call. When invoked as a Function2 with a
 * Composer and a changed-flags Integer, it calls WarningsKt.DeleteProfileHighlightedText_FHprtrg
 * again with the same stored values.
 */
package com.yandex.browser.profile.login.impl.internal.deleteprofile.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class DeleteProfileHighlightedTextComposable implements Function2 {
    public final /* synthetic */ int textResId;
    public final /* synthetic */ String text;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ TextStyle style;
    public final /* synthetic */ long color;
    public final /* synthetic */ Function3 highlight;
    /**
     * Forwarded unchanged as the last argument of the call; the constructor's changed argument is
     * not kept in any field.
     */
    public final /* synthetic */ int defaultMask;

    public /* synthetic */ DeleteProfileHighlightedTextComposable(int textResId, String text, Modifier modifier, TextStyle style, long color, Function3 highlight, int changed, int defaultMask) {
        this.textResId = textResId;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.highlight = highlight;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The Integer argument is only unboxed, so a non-Integer value fails the cast here. The
        // flags actually passed on come from AnchoredGroupPathApp.updateChangedFlags(1), not from
        // that argument.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        WarningsKt.DeleteProfileHighlightedText_FHprtrg(this.textResId, this.text, this.modifier, this.style, this.color, this.highlight, composer, AnchoredGroupPathApp.updateChangedFlags(1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
