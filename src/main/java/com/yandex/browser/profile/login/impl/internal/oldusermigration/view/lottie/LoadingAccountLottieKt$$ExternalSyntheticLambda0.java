/*
 * Function2 that re-invokes one of five migration composables with the captured state, modifier
 * and flags int. The $r8$classId value fixed at construction picks the target: 0
 * LoadingAccountLottie, 1 BrowserLogoWithAnimatedDisappearance, 2 LogoToAvatarView, 3
 * ProfileAvatarWithAnimatedAppearance, and any other value SyncIconWithAnimatedAppearance. Every
 * branch follows the same order: cast the first argument to Composer, unbox the second as Integer
 * and drop it, derive flags, make the call, return Unit.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration.view.lottie;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.pdf.utils.RenderingUtilsKt;

import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.logotoavatar.LogoToAvatarTransitionKt;
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class LoadingAccountLottieKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ProfileLoginMigrationState f$0;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ int f$2;

    /**
     * Argument order matters: i is the flags value stored in f$2, and the last parameter i2 is the
     * selector. A selector of 5 or -1 falls through to the sync-icon call.
     */
    public /* synthetic */ LoadingAccountLottieKt$$ExternalSyntheticLambda0(ProfileLoginMigrationState profileLoginMigrationState, Modifier modifier, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = profileLoginMigrationState;
        this.f$1 = modifier;
        this.f$2 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 into the stored flags forces the lowest bit on, so a stored 4 gives 5
                // and a stored 5 stays 5. The same step comes before each of the five calls.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.f$2 | 1);
                RenderingUtilsKt.LoadingAccountLottie(this.f$0, this.f$1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(this.f$2 | 1);
                LogoToAvatarTransitionKt.BrowserLogoWithAnimatedDisappearance(this.f$0, this.f$1, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = AnchoredGroupPathApp.updateChangedFlags(this.f$2 | 1);
                LogoToAvatarTransitionKt.LogoToAvatarView(this.f$0, this.f$1, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = AnchoredGroupPathApp.updateChangedFlags(this.f$2 | 1);
                LogoToAvatarTransitionKt.ProfileAvatarWithAnimatedAppearance(this.f$0, this.f$1, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            // The default branch covers every selector other than 0 through 3, so an unknown
            // selector never raises an error and always draws the sync icon.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = AnchoredGroupPathApp.updateChangedFlags(this.f$2 | 1);
                LogoToAvatarTransitionKt.SyncIconWithAnimatedAppearance(this.f$0, this.f$1, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
