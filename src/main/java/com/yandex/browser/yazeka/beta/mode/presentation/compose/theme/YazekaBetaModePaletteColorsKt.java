package com.yandex.browser.yazeka.beta.mode.presentation.compose.theme;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.yandex.bubbles.CompositionLocalDefaultLambda;

public abstract class YazekaBetaModePaletteColorsKt {
    /**
     * Dynamic local: when the provided palette changes, only the places that read it recompose.
     * Where nothing is provided, the default from CompositionLocalDefaultLambda(10) applies.
     */
    public static final DynamicProvidableCompositionLocal LocalYazekaBetaModePaletteColors;

    static {
        LocalYazekaBetaModePaletteColors =
                new DynamicProvidableCompositionLocal(new CompositionLocalDefaultLambda(10));
    }
}
