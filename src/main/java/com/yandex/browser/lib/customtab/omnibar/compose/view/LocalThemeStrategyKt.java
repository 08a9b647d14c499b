package com.yandex.browser.lib.customtab.omnibar.compose.view;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.yandex.browser.gdpr.GdprPopupFactory$$ExternalSyntheticLambda1;

public abstract class LocalThemeStrategyKt {
    public static final DynamicProvidableCompositionLocal LocalThemeStrategy;

    static {
        GdprPopupFactory$$ExternalSyntheticLambda1 lambda = new GdprPopupFactory$$ExternalSyntheticLambda1(23);
        // The lambda supplies the default value when no provider sits above the reader in
        // composition.
        LocalThemeStrategy = new DynamicProvidableCompositionLocal(lambda);
    }
}
