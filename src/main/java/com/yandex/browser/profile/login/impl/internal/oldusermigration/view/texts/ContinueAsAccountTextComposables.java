/*
 * Wraps a select-account migration state as a two-argument Compose lambda that takes a composer
 * and a changed-flags integer. The constructor used fixes caseId, and invoke switches on it: one
 * branch draws highlighted bullet-style text for the state's id, and the other hands the whole
 * state to ContinueAsAccountText.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContinueAsAccountTextComposables implements Function2 {
    /**
     * Fixed at construction: 0 picks the highlighted-id branch, and any other value picks the
     * default branch.
     */
    public final int caseId;
    public final ProfileLoginMigrationState.SelectAccountMigrationState state;

    /**
     * Selects the default branch of invoke.
     */
    public ContinueAsAccountTextComposables(ProfileLoginMigrationState.SelectAccountMigrationState profileLoginMigrationState$SelectAccountMigrationState, int i) {
        this.caseId = 1;
        this.state = profileLoginMigrationState$SelectAccountMigrationState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0: {
                int intValue = ((Number) obj2).intValue();
                // If the low two bits equal 2, this gives false and the composer may skip the
                // group; flags of 3, for example, give true.
                boolean shouldCompose = (intValue & 3) != 2;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(shouldCompose, intValue & 1)) {
                    TextStylesKt.OldUserMigrationHighlightedText(this.state.getId(), null, TextStylesKt.oldUserMigrationTextBulletStyle(composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                ((Number) obj2).intValue();
                // Passes flags built from 1 rather than the incoming value, which is read but not
                // otherwise used.
                TextStylesKt.ContinueAsAccountText(this.state, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects case 0, the highlighted-id branch.
     */
    public ContinueAsAccountTextComposables(ProfileLoginMigrationState.SelectAccountMigrationState continueAsEmailMigrationState) {
        this.caseId = 0;
        this.state = continueAsEmailMigrationState;
    }
}
