package com.yandex.yazeka.browsercontrols.common.theme;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.yandex.smartcamera.search2.data.Tabs$$ExternalSyntheticLambda0;

public abstract class BrowserControlsThemeColorsKt {

    /**
     * Composition local for the theme colors. The lambda supplies the value used when no provider
     * is above.
     */
    public static final DynamicProvidableCompositionLocal LocalBrowserControlsThemeColors = new DynamicProvidableCompositionLocal(new Tabs$$ExternalSyntheticLambda0(15));
}
