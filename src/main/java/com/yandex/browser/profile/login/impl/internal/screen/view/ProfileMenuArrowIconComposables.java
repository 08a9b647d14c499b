/*
 * Replays one of five composables, each taking a modifier, a Composer and flags, chosen by caseId.
 * The cases call ProfileMenuArrowIcon, LongMath.SavingErrorMessage,
 * FailReason.ProfileSyncScreenInProgress and LoadedChatFullListKt.LoadingChatFullList, with
 * _FileSystems.ChipsFilterBlockShimmer for any other value. Each branch ignores the int argument
 * of invoke and returns Unit.
 */
package com.yandex.browser.profile.login.impl.internal.screen.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil.util._FileSystems;

import com.google.common.math.LongMath;
import com.yandex.chatlist.presentation.allchats.views.chatfulllist.state.LoadedChatFullListKt;
import com.yandex.divpro.FailReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileMenuArrowIconComposables implements Function2 {
    public final int caseId;
    public final Modifier modifier;
    public final int changed;

    /**
     * caseId comes from the last argument, so callers can choose any branch; changed comes from
     * the middle one.
     */
    public ProfileMenuArrowIconComposables(Modifier modifier, int i, int i2) {
        this.caseId = i2;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Fixed to case 1, where changed is passed as its own argument instead of being folded into
     * the flags.
     */
    public ProfileMenuArrowIconComposables(int i, Modifier modifier, int i2) {
        this.caseId = 1;
        this.changed = i;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                ((Number) obj2).intValue();
                int i = this.changed | 1;
                SectionDividerKt.ProfileMenuArrowIcon(this.modifier, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(i));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                // Unlike the other branches, case 1 sends constant 49 through updateChangedFlags
                // and passes the stored changed value separately. The other branches set bit 0 of
                // changed, so 8 becomes 9.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(49);
                LongMath.SavingErrorMessage(this.modifier, (Composer) obj, this.changed, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                int i2 = this.changed | 1;
                FailReason.ProfileSyncScreenInProgress(this.modifier, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(i2));
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                int i3 = this.changed | 1;
                LoadedChatFullListKt.LoadingChatFullList(this.modifier, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(i3));
                return Unit.INSTANCE;
            // Values 4 and above, and any negative value, all reach ChipsFilterBlockShimmer.
            default:
                ((Number) obj2).intValue();
                int i4 = this.changed | 1;
                _FileSystems.ChipsFilterBlockShimmer(this.modifier, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(i4));
                return Unit.INSTANCE;
        }
    }
}
