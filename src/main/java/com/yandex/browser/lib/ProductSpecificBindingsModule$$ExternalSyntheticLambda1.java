/*
 * Adapts a yatagan Lazy into a javax.inject Provider: each get call forwards to the wrapped Lazy
 * and casts its value to ImageManagerImpl, so a value of another type throws ClassCastException.
 */
package com.yandex.browser.lib;

import com.yandex.yatagan.Lazy;
import com.yandex.images.ImageManagerImpl;

import javax.inject.Provider;

public final class ProductSpecificBindingsModule$$ExternalSyntheticLambda1 implements Provider {
    public final Lazy f$0;

    public ProductSpecificBindingsModule$$ExternalSyntheticLambda1(Lazy provider) {
        this.f$0 = provider;
    }

    @Override
    public final ImageManagerImpl get() {
        return (ImageManagerImpl) this.f$0.get();
    }
}
