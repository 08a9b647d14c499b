/*
 * Composable callback that calls SetCurrentComposeScreen again with the properties and the three
 * callbacks captured at construction, along with the current composer.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.core.os.OutcomeReceiverKtApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class SetCurrentComposeScreenKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Both branches below make the same call, so this value does not change the result.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SetCurrentAccountProperties f$0;
    public final /* synthetic */ Function1 f$1;
    public final /* synthetic */ Function1 f$2;
    public final /* synthetic */ Function1 f$3;

    public /* synthetic */ SetCurrentComposeScreenKt$$ExternalSyntheticLambda0(SetCurrentAccountProperties setCurrentAccountProperties, Function1 function1, Function1 function12, Function1 function13, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = setCurrentAccountProperties;
        this.f$1 = function1;
        this.f$2 = function12;
        this.f$3 = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed flags are always computed from 1, whatever was passed in.
                OutcomeReceiverKtApp.SetCurrentComposeScreen(this.f$0, this.f$1, this.f$2, this.f$3, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any id other than 0 makes the same call as case 0.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                OutcomeReceiverKtApp.SetCurrentComposeScreen(this.f$0, this.f$1, this.f$2, this.f$3, composer2, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
