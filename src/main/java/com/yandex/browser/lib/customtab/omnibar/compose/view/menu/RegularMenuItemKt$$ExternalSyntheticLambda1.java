/*
 * Calls MenuItemKt.RegularMenuItem with seven values captured at construction plus the Composer
 * passed in, and returns Unit so it can serve as a two-argument composable function.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view.menu;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RegularMenuItemKt$$ExternalSyntheticLambda1 implements Function2 {
    public final Modifier f$0;
    public final String f$1;
    public final Painter f$2;
    public final String f$3;
    public final int f$4;
    public final boolean f$5;
    public final Function0 f$6;

    /**
     * Only the first seven arguments are stored, and they reach RegularMenuItem in the same order
     * they arrive here.
     */
    public /* synthetic */ RegularMenuItemKt$$ExternalSyntheticLambda1(Modifier modifier, String str, Painter painter, String str2, int i, boolean z, Function0 function0, int i2) {
        this.f$0 = modifier;
        this.f$1 = str;
        this.f$2 = painter;
        this.f$3 = str2;
        this.f$4 = i;
        this.f$5 = z;
        this.f$6 = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.f$0;
        String str = this.f$1;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Painter painter = this.f$2;
        String str2 = this.f$3;
        int i = this.f$4;
        boolean z = this.f$5;
        Function0 function0 = this.f$6;
        int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
        MenuItemKt.RegularMenuItem(modifier, str, painter, str2, i, z, function0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
