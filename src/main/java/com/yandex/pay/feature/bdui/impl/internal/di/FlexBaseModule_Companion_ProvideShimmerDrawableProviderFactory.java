/*
 * Factory whose get creates a new, stateless FlexBaseModule companion lambda object on each call.
 */
package com.yandex.pay.feature.bdui.impl.internal.di;

import dagger.internal.Factory;

public final class FlexBaseModule_Companion_ProvideShimmerDrawableProviderFactory implements Factory {
    @Override
    public final Object get() {
        return new FlexBaseModule$Companion$$ExternalSyntheticLambda0();
    }
}
