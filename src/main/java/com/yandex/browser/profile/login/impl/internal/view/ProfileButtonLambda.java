/*
 * Captures the arguments of one ProfileButton_K2djEUw call so the button can be composed again:
 * invoke() reads the stored values and calls the composable with the composer it is given.
 */
package com.yandex.browser.profile.login.impl.internal.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileButtonLambda implements Function2 {
    /**
     * Change mask from the first call; invoke() sets its low bit before forwarding it.
     */
    public final int $$changed;
    /**
     * Bitmask of defaulted parameters, forwarded unchanged.
     */
    public final int $$default;
    public final boolean $enabled;
    public final boolean $isLoading;
    public final Function0 $onClick;
    public final Modifier $outerModifier;
    public final long $textColor;
    public final String $text;
    public final long $textSelected;

    public ProfileButtonLambda(String text, long textColor, long textSelected, Modifier outerModifier, boolean enabled, boolean isLoading, Function0 onClick, int changed, int defaults) {
        this.$text = text;
        this.$textColor = textColor;
        this.$textSelected = textSelected;
        this.$outerModifier = outerModifier;
        this.$enabled = enabled;
        this.$isLoading = isLoading;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        String text = this.$text;
        long textColor = this.$textColor;
        long textSelected = this.$textSelected;
        Modifier modifier = this.$outerModifier;
        boolean enabled = this.$enabled;
        boolean isLoading = this.$isLoading;
        Function0 onClick = this.$onClick;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 sets the lowest bit, so a stored mask of 4 is passed on as
        // updateChangedFlags(5).
        ProfileButtonKt.ProfileButton_K2djEUw(text, textColor, textSelected, modifier, enabled, isLoading, onClick, composer, AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
