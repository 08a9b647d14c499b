/*
 * Declares a Compose composition local that hands a ColorThemeStrategy down the UI tree. The
 * lambda supplies the default used when no provider sets a value, and the dynamic local recomposes
 * only the composables that read it.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.yandex.browser.gdpr.GdprPopupFactoryLambda1;
import com.yandex.browser.theme.strategies.ColorThemeStrategy;

public abstract class LocalThemeStrategyKt {
    public static final ProvidableCompositionLocal<ColorThemeStrategy> LocalThemeStrategy;

    static {
        GdprPopupFactoryLambda1 lambda = new GdprPopupFactoryLambda1(23);
        LocalThemeStrategy = new DynamicProvidableCompositionLocal(lambda);
    }
}
