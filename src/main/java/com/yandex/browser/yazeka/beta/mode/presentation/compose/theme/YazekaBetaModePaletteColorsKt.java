package com.yandex.browser.yazeka.beta.mode.presentation.compose.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import com.yandex.bubbles.PopupBubbleBuilderLambda;

import kotlin.jvm.functions.Function0;

public abstract class YazekaBetaModePaletteColorsKt {
    /**
     * Dynamic local: when the provided palette changes, only the places that read it recompose.
     * Where nothing is provided, the default from PopupBubbleBuilderLambda(10) applies.
     */
    public static final ProvidableCompositionLocal<YazekaBetaModePaletteColors> LocalYazekaBetaModePaletteColors;

    static {
        LocalYazekaBetaModePaletteColors =
                CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), (Function0) new PopupBubbleBuilderLambda(10));
    }
}
