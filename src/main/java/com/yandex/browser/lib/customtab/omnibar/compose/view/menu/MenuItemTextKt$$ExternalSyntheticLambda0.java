/*
 * Renders one of three text composables with a captured string and modifier when called as a
 * two-argument function with a Composer and an Integer. The $r8$classId value, fixed at
 * construction, picks the target: 0 calls MenuItemKt.MenuItemText, 1 calls
 * AccessorySheetHeaderKt.AccessorySheetPlainText, and any other value calls
 * AccessorySheetSubtitle.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view.menu;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuItemTextKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final String f$0;
    public final Modifier f$1;

    public /* synthetic */ MenuItemTextKt$$ExternalSyntheticLambda0(String str, Modifier modifier, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = str;
        this.f$1 = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        String str = this.f$0;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.f$1;
        switch (i) {
            case 0:
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                MenuItemKt.MenuItemText(str, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and default both pass the constant 49 through updateChangedFlags, while
                // case 0 passes 1, so the flags depend only on which branch runs.
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(49);
                AccessorySheetHeaderKt.AccessorySheetPlainText(str, modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = AnchoredGroupPathApp.updateChangedFlags(49);
                AccessorySheetHeaderKt.AccessorySheetSubtitle(str, modifier, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
