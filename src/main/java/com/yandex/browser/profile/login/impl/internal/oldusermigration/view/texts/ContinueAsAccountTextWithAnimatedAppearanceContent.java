/*
 * Keeps every argument of ContinueAsAccountTextWithAnimatedAppearance so the call can be repeated
 * later with a Composer. invoke forwards the stored visibility, state, number, modifier and
 * defaults unchanged, together with adjusted changed flags, and returns Unit.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContinueAsAccountTextWithAnimatedAppearanceContent implements Function2 {
    public final boolean visible;
    public final ProfileLoginMigrationState state;
    public final int number;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ContinueAsAccountTextWithAnimatedAppearanceContent(boolean visible, ProfileLoginMigrationState state, int i, Modifier modifier, int i2, int i3) {
        this.visible = visible;
        this.state = state;
        this.number = i;
        this.modifier = modifier;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is set on the saved flags before updateChangedFlags: 4 becomes 5, and 5 stays 5.
        // The int argument of invoke is ignored.
        int i2 = this.changed | 1;
        TextStylesKt.ContinueAsAccountTextWithAnimatedAppearance(this.visible, this.state, this.number, this.modifier, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(i2), this.defaults);
        return Unit.INSTANCE;
    }
}
