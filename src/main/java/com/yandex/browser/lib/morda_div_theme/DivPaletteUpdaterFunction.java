/*
 * Callback whose behavior is fixed by classId at construction. Kind 0 pushes the provider's
 * palette into the target's theme; the other kind yields the variable controller of the target's
 * Div2Context.
 */
package com.yandex.browser.lib.morda_div_theme;

import com.yandex.div.core.Div2Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.af3;

public final class DivPaletteUpdaterFunction implements Function0 {
    public final int classId;
    public final af3 target;
    
    public DivPaletteUpdaterFunction(final af3 target, final int classId) {
        this.classId = classId;
        this.target = target;
    }
    
    // Kind 0 re-applies the current palette; any other kind returns the variable controller.
    @Override
    public final Object invoke() {
        final int classId = this.classId;
        switch (classId) {
            default: {
                final Object c = this.target.c;
                return ((Div2Context)c).div2Component.mDivVariableController;
            }
            case 0: {
                final af3 target = this.target;
                final DivPaletteDataProvider d = (DivPaletteDataProvider)target.d;
                // getCurrentPalette may run the one-time cache load, so the first invocation can
                // read preferences.
                target.updateTheme(d.getCurrentPalette());
                return Unit.INSTANCE;
            }
        }
    }
}
