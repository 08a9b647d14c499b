/*
 * Function2 that calls one of three composables again with captured values. $r8$classId picks the
 * target: 0 calls FeedbackFormButton, 1 calls ErrorContentSection and 2 calls DeleteChatIcon. Each
 * constructor has its own parameter order and fixes one ID. Every target receives the arguments in
 * the same order: normalized flags, composer, modifier, callback, boolean.
 */
package com.yandex.feedback.dialog.autofill.ui;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.room.RoomDatabaseAppKt;

import com.yandex.pay.base.api.YPay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class FeedbackFormNextButtonKt$$ExternalSyntheticLambda3 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ int f$4;

    /**
     * The callback-first order selects class ID 0, the FeedbackFormButton target.
     */
    public /* synthetic */ FeedbackFormNextButtonKt$$ExternalSyntheticLambda3(Function0 function0, Modifier modifier, boolean z, int i) {
        this.$r8$classId = 0;
        this.f$0 = function0;
        this.f$1 = modifier;
        this.f$2 = z;
        this.f$4 = i;
    }

    /**
     * The boolean-first order selects class ID 1, the ErrorContentSection target.
     */
    public /* synthetic */ FeedbackFormNextButtonKt$$ExternalSyntheticLambda3(boolean z, Modifier modifier, Function0 function0, int i) {
        this.$r8$classId = 1;
        this.f$2 = z;
        this.f$1 = modifier;
        this.f$0 = function0;
        this.f$4 = i;
    }

    /**
     * The modifier-first order selects class ID 2, the DeleteChatIcon target.
     */
    public /* synthetic */ FeedbackFormNextButtonKt$$ExternalSyntheticLambda3(Modifier modifier, boolean z, Function0 function0, int i) {
        this.$r8$classId = 2;
        this.f$1 = modifier;
        this.f$2 = z;
        this.f$0 = function0;
        this.f$4 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                // ORing 1 into f$4 sets its lowest bit before updateChangedFlags, for example 0
                // becomes 1.
                AutofillProblemItemKt.FeedbackFormButton(AnchoredGroupPathApp.updateChangedFlags(this.f$4 | 1), (Composer) obj, this.f$1, this.f$0, this.f$2);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                RoomDatabaseAppKt.ErrorContentSection(AnchoredGroupPathApp.updateChangedFlags(this.f$4 | 1), (Composer) obj, this.f$1, this.f$0, this.f$2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                YPay.DeleteChatIcon(AnchoredGroupPathApp.updateChangedFlags(this.f$4 | 1), (Composer) obj, this.f$1, this.f$0, this.f$2);
                return Unit.INSTANCE;
        }
    }
}
