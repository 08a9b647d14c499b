package com.yandex.browser.lib.customtab.omnibar.compose.view;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.yandex.browser.gdpr.GdprPopupFactoryLambda1;

public abstract class LocalThemeStrategyKt {
    public static final DynamicProvidableCompositionLocal LocalThemeStrategy;

    static {
        GdprPopupFactoryLambda1 lambda = new GdprPopupFactoryLambda1(23);
        // The lambda supplies the default value when no provider sits above the reader in
        // composition.
        LocalThemeStrategy = new DynamicProvidableCompositionLocal(lambda);
    }
}
