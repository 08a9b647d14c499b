/*
 * Stores the arguments of one change-auth button call so the composer can repeat that call when
 * the button has to be drawn again. Invoking it with a composer routes by classId to either the
 * save-data or the delete-data button function. It passes the stored text, loading state, modifier
 * and click handler unchanged.
 */
package com.yandex.browser.profile.login.impl.internal.changeauth.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.browser.profile.login.impl.internal.utils.ProfileScreenLoadingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileLoginChangeAuthButtonLambda implements Function2 {
    // 0 renders the save data button, anything else the delete data button
    public final int classId;
    public final String text;
    public final ProfileScreenLoadingState state;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    public ProfileLoginChangeAuthButtonLambda(String text, ProfileScreenLoadingState state, Modifier modifier, Function0 onClick, int changed, int classId) {
        this.classId = classId;
        this.text = text;
        this.state = state;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Bridges the untyped Function2 entry to the typed overload. An argument that is not a
        // Composer or an Integer fails here with ClassCastException.
        invoke((Composer) composer, ((Integer) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        switch (this.classId) {
            case 0:
                // Bit 0 is set on the stored changed value before it goes through
                // updateChangedFlags, which Compose reads as forcing this replayed call to
                // recompose and not skip.
                ProfileLoginChangeAuthScreenKt.ProfileLoginChangeAuthSaveDataButton(this.text, this.state, this.modifier, this.onClick, composer, AnchoredGroupPathApp.updateChangedFlags(this.changed | 1));
                return;
            default:
                ProfileLoginChangeAuthScreenKt.ProfileLoginChangeAuthDeleteDataButton(this.text, this.state, this.modifier, this.onClick, composer, AnchoredGroupPathApp.updateChangedFlags(this.changed | 1));
                return;
        }
    }
}
