/*
 * Stores one call to BouncerMasterChooserScreen as a two-argument function of a Composer and an
 * Integer, so the screen can be invoked again later with the same component, callbacks, string and
 * flags. The constructor captures every argument of that call, and invoke replays it with whatever
 * Composer it receives.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;

import com.yandex.chatlist.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BouncerMasterChooserScreenKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * $$changed holds the captured changed flags; invoke sets bit 0 and passes the result through
     * updateChangedFlags, so a stored 4 becomes 5 before that call.
     */
    public final /* synthetic */ int $$changed;
    /**
     * $$default is forwarded unchanged as the last argument of every replayed call.
     */
    public final /* synthetic */ int $$default;
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BouncerMasterChooserComponent f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Function1 f$2;
    public final /* synthetic */ String f$3;

    public /* synthetic */ BouncerMasterChooserScreenKt$$ExternalSyntheticLambda1(BouncerMasterChooserComponent component, Function0 function0, Function1 function1, String str, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$0 = component;
        this.f$1 = function0;
        this.f$2 = function1;
        this.f$3 = str;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch makes the same screen call with the same fields, so the value of
        // $r8$classId does not change the result.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                UtilsKt.BouncerMasterChooserScreen(this.f$0, this.f$1, this.f$2, this.f$3, composer, AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                UtilsKt.BouncerMasterChooserScreen(this.f$0, this.f$1, this.f$2, this.f$3, composer2, AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                UtilsKt.BouncerMasterChooserScreen(this.f$0, this.f$1, this.f$2, this.f$3, composer3, AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                UtilsKt.BouncerMasterChooserScreen(this.f$0, this.f$1, this.f$2, this.f$3, composer4, AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
