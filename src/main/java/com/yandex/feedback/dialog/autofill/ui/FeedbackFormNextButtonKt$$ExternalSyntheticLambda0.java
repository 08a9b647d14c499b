/*
 * Function2 that calls one composable again with the arguments it captured. $r8$classId picks the
 * target: 0 calls FeedbackFormNextButton and 1 calls AlicePageFailureStub. The two constructors
 * differ only in parameter order, and the order sets the class ID. Both targets get the same
 * modifier, flag, callback and integer values.
 */
package com.yandex.feedback.dialog.autofill.ui;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.room.RoomDatabaseAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class FeedbackFormNextButtonKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ Function0 f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ int f$4;

    /**
     * The boolean-first order selects class ID 1, the AlicePageFailureStub target.
     */
    public /* synthetic */ FeedbackFormNextButtonKt$$ExternalSyntheticLambda0(boolean z, Modifier modifier, Function0 function0, int i, int i2) {
        this.$r8$classId = 1;
        this.f$1 = z;
        this.f$0 = modifier;
        this.f$2 = function0;
        this.f$3 = i;
        this.f$4 = i2;
    }

    /**
     * The modifier-first order selects class ID 0, the FeedbackFormNextButton target.
     */
    public /* synthetic */ FeedbackFormNextButtonKt$$ExternalSyntheticLambda0(Modifier modifier, boolean z, Function0 function0, int i, int i2) {
        this.$r8$classId = 0;
        this.f$0 = modifier;
        this.f$1 = z;
        this.f$2 = function0;
        this.f$3 = i;
        this.f$4 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Modifier modifier = this.f$0;
        Function0 function0 = this.f$2;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the captured flags before normalizing them with
                // updateChangedFlags, for example 6 becomes 7.
                int i2 = this.f$3 | 1;
                // f$4 is passed on unchanged.
                int i3 = this.f$4;
                AutofillProblemItemKt.FeedbackFormNextButton(modifier, this.f$1, function0, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(i2), i3);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int i4 = this.f$3 | 1;
                int i5 = this.f$4;
                // Receives the same arguments in the same order as the case 0 target.
                RoomDatabaseAppKt.AlicePageFailureStub(modifier, this.f$1, function0, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(i4), i5);
                return Unit.INSTANCE;
        }
    }
}
