/*
 * Re-runs DeleteAccountScreen when Compose restarts its scope. The instance captures the component
 * and the result callback, and invoke calls the screen again with the composer it is given. Both
 * selectors make the same call. The screen registers selector 0 on its Sloth path and selector 1
 * on its other paths.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class DeleteAccountScreenKt$$ExternalSyntheticLambda4 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DeleteAccountComponent f$0;
    public final /* synthetic */ Function1 f$1;

    public /* synthetic */ DeleteAccountScreenKt$$ExternalSyntheticLambda4(DeleteAccountComponent deleteAccountComponent, Function1 function1, int changedFlags, int classId) {
        this.$r8$classId = classId;
        this.f$0 = deleteAccountComponent;
        this.f$1 = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        Function1 function1 = this.f$1;
        DeleteAccountComponent deleteAccountComponent = this.f$0;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (classId) {
            case 0: {
                // Passing 1 sets bit 0 of the restarted call's flags, which turns off skipping
                // there. For example, dirty then includes 1, so dirty & 19 always has bit 0 set
                // and can never equal 18.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                DeleteAccountScreenKt.DeleteAccountScreen(deleteAccountComponent, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                DeleteAccountScreenKt.DeleteAccountScreen(deleteAccountComponent, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
