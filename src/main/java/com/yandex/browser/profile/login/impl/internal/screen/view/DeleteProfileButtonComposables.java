/*
 * Replays one of four button composables with the stored modifier, enabled flag and click
 * callback, chosen by caseId. Case 0 calls DeleteProfileButton, 1 calls CancelDeleteProfileButton,
 * 2 calls ChangeAccountButton, and any other value calls ContinueButton. Each call gets flags from
 * updateChangedFlags(1), then the composer, modifier, callback and enabled flag in that order, and
 * returns Unit.
 */
package com.yandex.browser.profile.login.impl.internal.screen.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.WarningsKt;
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.buttons.CloseButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeleteProfileButtonComposables implements Function2 {
    public final int caseId;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * This form takes caseId from its last argument, so it can select any branch; the fourth
     * argument is not kept.
     */
    public DeleteProfileButtonComposables(Modifier modifier, boolean z, Function0 function0, int i, int i2) {
        this.caseId = i2;
        this.modifier = modifier;
        this.enabled = z;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Fields are read into locals once, so every branch passes the same three values.
        Function0 function0 = this.onClick;
        boolean z = this.enabled;
        Modifier modifier = this.modifier;
        switch (this.caseId) {
            case 0:
                ((Number) obj2).intValue();
                // Fixed flags 1 are used here because the object holds no changed flags of its
                // own.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                SectionDividerKt.DeleteProfileButton(updateChangedFlags, (Composer) obj, modifier, function0, z);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(1);
                WarningsKt.CancelDeleteProfileButton(updateChangedFlags2, (Composer) obj, modifier, function0, z);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                int updateChangedFlags3 = AnchoredGroupPathApp.updateChangedFlags(1);
                CloseButtonKt.ChangeAccountButton(updateChangedFlags3, (Composer) obj, modifier, function0, z);
                return Unit.INSTANCE;
            // caseId 3, and any value outside 0 to 2, reaches ContinueButton.
            default:
                ((Number) obj2).intValue();
                int updateChangedFlags4 = AnchoredGroupPathApp.updateChangedFlags(1);
                CloseButtonKt.ContinueButton(updateChangedFlags4, (Composer) obj, modifier, function0, z);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes caseId 3, the ContinueButton branch.
     */
    public DeleteProfileButtonComposables(boolean z, Function0 function0, Modifier modifier, int i) {
        this.caseId = 3;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
    }

    /**
     * Fixes caseId 2, the ChangeAccountButton branch; this constructor and the previous one differ
     * in parameter order and in the case they pick.
     */
    public DeleteProfileButtonComposables(boolean z, Modifier modifier, Function0 function0, int i) {
        this.caseId = 2;
        this.enabled = z;
        this.modifier = modifier;
        this.onClick = function0;
    }
}
