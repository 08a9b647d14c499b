/*
 * Keeps one shared factory in a static final field, created when this holder class is first
 * initialized.
 */
package com.yandex.pay.feature.bdui.impl.internal.di;

public abstract class FlexBaseModule_Companion_ProvideShimmerDrawableProviderFactory$InstanceHolder {
    public static final FlexBaseModule_Companion_ProvideShimmerDrawableProviderFactory INSTANCE = new FlexBaseModule_Companion_ProvideShimmerDrawableProviderFactory();
}
