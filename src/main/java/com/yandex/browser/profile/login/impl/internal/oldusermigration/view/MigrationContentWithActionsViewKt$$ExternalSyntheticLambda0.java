/*
 * Holds a migration state, two callbacks, a modifier and an int, and when invoked with a Composer
 * calls one of two MigrationContentWithActionsViewKt functions with those same values. The
 * $r8$classId value, fixed at construction, picks the function: 0 selects
 * MigrationContentWithActionsView, and any other value selects
 * MigrationContentWithFoldableSupport.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MigrationContentWithActionsViewKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ProfileLoginMigrationState f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Function0 f$2;
    public final /* synthetic */ Modifier f$3;
    public final /* synthetic */ int f$4;

    /**
     * The last argument picks the target function, and the one before it is the int that is later
     * passed on with its lowest bit set.
     */
    public /* synthetic */ MigrationContentWithActionsViewKt$$ExternalSyntheticLambda0(ProfileLoginMigrationState profileLoginMigrationState, Function0 function0, Function0 function02, Modifier modifier, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = profileLoginMigrationState;
        this.f$1 = function0;
        this.f$2 = function02;
        this.f$3 = modifier;
        this.f$4 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches build identical arguments and differ only in the function they call.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing with 1 forces the lowest bit on before the value is passed on, so a
                // stored 4 becomes 5 while 5 stays 5.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.f$4 | 1);
                ProfileLoginMigrationState profileState = this.f$0;
                Function0 onPrimaryAction = this.f$1;
                Function0 onSecondaryAction = this.f$2;
                MigrationContentWithActionsViewKt.MigrationContentWithActionsView(profileState, onPrimaryAction, onSecondaryAction, this.f$3, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every id other than 0, not just 1, reaches this branch.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(this.f$4 | 1);
                ProfileLoginMigrationState profileState2 = this.f$0;
                Function0 onPrimaryAction2 = this.f$1;
                Function0 onSecondaryAction2 = this.f$2;
                MigrationContentWithActionsViewKt.MigrationContentWithFoldableSupport(profileState2, onPrimaryAction2, onSecondaryAction2, this.f$3, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
