package com.yandex.yazeka.browsercontrols.common.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class BrowserControlsThemeColorsKt {

    /**
     * Composition local for the theme colors. Reading it with no provider above fails.
     */
    public static final ProvidableCompositionLocal<BrowserControlsThemeColors> LocalBrowserControlsThemeColors =
            CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> {
                throw new IllegalStateException("No BrowserControlsThemeColors provided");
            });
}
