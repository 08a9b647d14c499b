package com.yandex.browser.lib.morda_div_theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * DivPaletteDataProvider's palette observer: recomputes the value on each palette change.
 * Moved out of the shared AliceEnabledStateHolderLambda (its kind 8), body unchanged.
 */
public final class DivPaletteDataProvider$PaletteObserver implements Function0 {
    public final DivPaletteDataProvider mOwner;

    public DivPaletteDataProvider$PaletteObserver(DivPaletteDataProvider owner) {
        mOwner = owner;
    }

    @Override
    public final Object invoke() {
        ((DivPaletteDataProvider) mOwner).updateValue();
        return Unit.INSTANCE;
    }
}
