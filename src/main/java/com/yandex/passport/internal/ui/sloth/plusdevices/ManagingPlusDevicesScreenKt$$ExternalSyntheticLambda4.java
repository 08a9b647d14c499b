/*
 * Renders ManagingPlusDevicesScreen with the stored component, back callback and event callback,
 * using the Composer passed as the first argument. Both branches of the class id switch make the
 * identical call, so the id does not change what is drawn.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;

import com.evraro.cookies.CommonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ManagingPlusDevicesScreenKt$$ExternalSyntheticLambda4 implements Function2 {
    public final int $r8$classId;
    public final ManagingPlusDevicesComponent component;
    public final Function0 onBack;
    public final Function1 onEvent;

    public ManagingPlusDevicesScreenKt$$ExternalSyntheticLambda4(ManagingPlusDevicesComponent managingPlusDevicesComponent, Function0 function0, Function1 function1, int i4, int i5) {
        this.$r8$classId = i5;
        this.component = managingPlusDevicesComponent;
        this.onBack = function0;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i4 = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i4) {
            case 0:
                CommonKt.ManagingPlusDevicesScreen(this.component, this.onBack, this.onEvent, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                CommonKt.ManagingPlusDevicesScreen(this.component, this.onBack, this.onEvent, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
