/*
 * Replays one of three TextStylesKt composables with the same stored state, number, modifier and
 * changed flags, chosen by caseId. Case 0 calls TextTransition, case 1 calls
 * ContinueAsAccountTextWithFoldableSupportAnimate, and any other value calls
 * TextTransitionWithFoldableSupport. Each branch ignores the int argument of invoke and returns
 * Unit.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextTransitionComposable implements Function2 {
    public final int caseId;
    public final ProfileLoginMigrationState state;
    public final int number;
    public final Modifier modifier;
    public final int changed;

    public TextTransitionComposable(ProfileLoginMigrationState profileLoginMigrationState, int i, Modifier modifier, int i2, int i3) {
        // The last constructor argument picks the branch; every value other than 0 and 1 falls to
        // the default case.
        this.caseId = i3;
        this.state = profileLoginMigrationState;
        this.number = i;
        this.modifier = modifier;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                ((Number) obj2).intValue();
                // Bit 0 is set before updateChangedFlags, so saved flags 2 become 3; the other two
                // branches do the same.
                int i = this.changed | 1;
                TextStylesKt.TextTransition(this.state, this.number, this.modifier, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(i));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                int i2 = this.changed | 1;
                TextStylesKt.ContinueAsAccountTextWithFoldableSupportAnimate(this.state, this.number, this.modifier, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(i2));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                int i3 = this.changed | 1;
                TextStylesKt.TextTransitionWithFoldableSupport(this.state, this.number, this.modifier, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(i3));
                return Unit.INSTANCE;
        }
    }
}
