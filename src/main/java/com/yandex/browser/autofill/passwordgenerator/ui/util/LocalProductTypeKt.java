/*
 * Defines a Compose composition local for the product type, built once at class load with a
 * default factory.
 */
package com.yandex.browser.autofill.passwordgenerator.ui.util;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class LocalProductTypeKt {
    public static final StaticProvidableCompositionLocal LocalProductType;

    static {
        LocalProductTypeKt$DefaultProductType animationUtilsKt$$ExternalSyntheticLambda1 = new LocalProductTypeKt$DefaultProductType();
        // Readers outside any provider get the factory's value; being static, providing a new
        // value recomposes the whole subtree.
        LocalProductType = new StaticProvidableCompositionLocal(animationUtilsKt$$ExternalSyntheticLambda1);
    }
}
