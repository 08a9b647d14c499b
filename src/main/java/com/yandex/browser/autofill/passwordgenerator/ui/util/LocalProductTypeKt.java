package com.yandex.browser.autofill.passwordgenerator.ui.util;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.yandex.browser.books.base.AnimationUtilsKt$$ExternalSyntheticLambda1;

public abstract class LocalProductTypeKt {
    public static final StaticProvidableCompositionLocal LocalProductType;

    static {
        AnimationUtilsKt$$ExternalSyntheticLambda1 animationUtilsKt$$ExternalSyntheticLambda1 = new AnimationUtilsKt$$ExternalSyntheticLambda1(6);
        // A static local: providing a different value recomposes the whole subtree below it, not
        // only the readers. The lambda supplies the default.
        LocalProductType = new StaticProvidableCompositionLocal(animationUtilsKt$$ExternalSyntheticLambda1);
    }
}
