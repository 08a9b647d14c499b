/*
 * Function3 that supplies content for the account-selection step. It receives an
 * AnimatedVisibilityScope, a composer and an Integer, and draws from the captured migration state.
 * The $r8$classId value chosen at construction selects the body. Case 0 lays out a square,
 * centered box whose content is built from the state. Cases 1 and every other value both draw
 * ContinueAsAccountText.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration.view.logotoavatar;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.Thread_jvmAppKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.TextStylesKt;
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState;

import com.yandex.xplat.common.KromiseKt$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class ProfileAvatarWithAnimatedAppearanceKt$$ExternalSyntheticLambda0 implements Function3 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ProfileLoginMigrationState f$0;

    /**
     * The state is stored as the general ProfileLoginMigrationState, but every branch casts it to
     * SelectAccountMigrationState. Any other subtype therefore makes invoke throw
     * ClassCastException.
     */
    public /* synthetic */ ProfileAvatarWithAnimatedAppearanceKt$$ExternalSyntheticLambda0(ProfileLoginMigrationState profileLoginMigrationState, int i) {
        this.$r8$classId = i;
        this.f$0 = profileLoginMigrationState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                Modifier.Companion alpha = Modifier.Companion;
                ProfileLoginMigrationState.SelectAccountMigrationState state = (ProfileLoginMigrationState.SelectAccountMigrationState) this.f$0;
                // aspectRatio with 1.0f makes the box square, so a width of 120 means a height of
                // 120. Alignment.Center centers the content, which
                // KromiseKt$$ExternalSyntheticLambda0 builds from the state and selector 9.
                OffsetKt.BoxWithConstraints(OffsetKt.aspectRatio(alpha, 1.0f, false), Alignment.Companion.Center, Thread_jvmAppKt.rememberComposableLambda(-2106965124, composer, new KromiseKt$$ExternalSyntheticLambda0(state, 9)), composer, 3126, 4);
                return Unit.INSTANCE;
            case 1:
                AnimatedVisibilityScope AnimatedVisibility2 = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).intValue();
                // Flags are passed as a literal 0 rather than derived from the Integer argument,
                // which is unboxed and dropped.
                TextStylesKt.ContinueAsAccountText((ProfileLoginMigrationState.SelectAccountMigrationState) this.f$0, composer2, 0);
                return Unit.INSTANCE;
            default:
                AnimatedVisibilityScope AnimatedVisibility3 = (AnimatedVisibilityScope) obj;
                Composer composer3 = (Composer) obj2;
                ((Integer) obj3).intValue();
                TextStylesKt.ContinueAsAccountText((ProfileLoginMigrationState.SelectAccountMigrationState) this.f$0, composer3, 0);
                return Unit.INSTANCE;
        }
    }
}
