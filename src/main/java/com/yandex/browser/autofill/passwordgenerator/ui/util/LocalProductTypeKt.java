/*
 * Declares a static composition local whose default value comes from the lambda passed at
 * initialization.
 */
package com.yandex.browser.autofill.passwordgenerator.ui.util;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.yandex.browser.books.base.AnimationUtilsFunction;

public abstract class LocalProductTypeKt {
    public static final StaticProvidableCompositionLocal LocalProductType;

    static {
        AnimationUtilsFunction animationUtilsKt$$ExternalSyntheticLambda1 = new AnimationUtilsFunction(6);
        // Because the local is static, providing a new value recomposes the whole subtree under
        // the provider rather than only the places that read it.
        LocalProductType = new StaticProvidableCompositionLocal(animationUtilsKt$$ExternalSyntheticLambda1);
    }
}
