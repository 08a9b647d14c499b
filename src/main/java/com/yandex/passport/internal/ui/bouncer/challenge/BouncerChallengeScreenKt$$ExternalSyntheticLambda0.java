/*
 * Wraps a call to BouncerChallengeScreen as a two-argument function taking a Composer, so the
 * screen can be recomposed with the web case, progress properties and text captured at creation.
 */
package com.yandex.passport.internal.ui.bouncer.challenge;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.room.util.DBUtilApp;

import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.internal.ui.challenge.ChallengeWebCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BouncerChallengeScreenKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ChallengeWebCase f$0;
    public final /* synthetic */ ProgressProperties f$1;
    public final /* synthetic */ String f$2;
    /**
     * Passed unchanged as the last argument of every screen call.
     */
    public final /* synthetic */ int f$4;

    /**
     * The fourth argument, i, is not stored; i2 becomes f$4 and i3 becomes the class id.
     */
    public /* synthetic */ BouncerChallengeScreenKt$$ExternalSyntheticLambda0(ChallengeWebCase webCaseState, ProgressProperties progressProperties, String str, int i, int i2, int i3) {
        this.f$0 = webCaseState;
        this.f$1 = progressProperties;
        this.f$2 = str;
        this.f$4 = i2;
        this.$r8$classId = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so the class id does not change the result; the second
        // argument to invoke is ignored.
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                // The flags are derived from the constant 1 on each invocation, not from the
                // caller's second argument.
                int changedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                DBUtilApp.BouncerChallengeScreen(this.f$0, this.f$1, this.f$2, composer, changedFlags, this.f$4);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                DBUtilApp.BouncerChallengeScreen(this.f$0, this.f$1, this.f$2, composer, changedFlags, this.f$4);
                return Unit.INSTANCE;
            }
        }
    }
}
