/*
 * Packs the arguments of one of two composable calls into a Function2, so the composition can call
 * it again later with a Composer. $r8$classId picks which call invoke makes, and each constructor
 * fixes that value. The two calls share the slots: f$1 always holds the long, f$3 the Modifier and
 * f$0 a Function0, while f$2 holds a String for one call and a second Function0 for the other.
 */
package com.yandex.iot.qr_multiple.ui.ui.components;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.ui.HtmlUtilsApp;

import com.yandex.smartcamera.multimodal.view.TextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BackButtonKt$$ExternalSyntheticLambda1 implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Modifier f$3;
    /**
     * 0 selects BackButton_sW7UJKQ and 1 selects FuturisRequestPreviewView_sW7UJKQ; f$2 is cast to
     * match.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ BackButtonKt$$ExternalSyntheticLambda1(Modifier modifier, long j, Function0 function0, Function0 function02, int i, int i2) {
        this.$r8$classId = 1;
        this.f$3 = modifier;
        this.f$1 = j;
        this.f$0 = function0;
        this.f$2 = function02;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    public /* synthetic */ BackButtonKt$$ExternalSyntheticLambda1(Function0 function0, long j, String str, Modifier modifier, int i, int i2) {
        this.$r8$classId = 0;
        this.f$0 = function0;
        this.f$1 = j;
        this.f$2 = str;
        this.f$3 = modifier;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Bit 0 is set on the captured $$changed before updateChangedFlags, while
                // $$changed1 is passed through unchanged.
                HtmlUtilsApp.BackButton_sW7UJKQ(this.f$0, this.f$1, (String) this.f$2, this.f$3, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            // Any classId other than 0 lands here, and the only other value set is the 1 from the
            // first constructor.
            default:
                TextFieldKt.FuturisRequestPreviewView_sW7UJKQ(this.f$3, this.f$1, this.f$0, (Function0) this.f$2, (Composer) obj, AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
