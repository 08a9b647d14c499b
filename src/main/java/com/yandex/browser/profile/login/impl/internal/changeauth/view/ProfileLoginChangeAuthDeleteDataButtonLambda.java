/*
 * Holds one call's arguments for the delete-data button variant that takes enabled and selected
 * flags instead of a loading state. It replays that call with whatever composer it is given.
 */
package com.yandex.browser.profile.login.impl.internal.changeauth.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileLoginChangeAuthDeleteDataButtonLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final boolean selected;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    public ProfileLoginChangeAuthDeleteDataButtonLambda(String text, boolean enabled, boolean selected, Modifier modifier, Function0 onClick, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Casts the arguments to Composer and Integer, runs the typed overload, and returns Unit
        // as Function2 requires.
        invoke((Composer) composer, ((Integer) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // The stored changed value gets bit 0 set so the replayed call is forced to recompose.
        ProfileLoginChangeAuthScreenKt.ProfileLoginChangeAuthDeleteDataButton(this.text, this.enabled, this.selected, this.modifier, this.onClick, composer, AnchoredGroupPathApp.updateChangedFlags(this.changed | 1));
    }
}
