/*
 * Holds a yatagan Lazy given at construction and exposes it only through the public field.
 */
package com.yandex.browser.lib;

import com.yandex.yatagan.Lazy;

public final class ProductSpecificBindingsModule$$ExternalSyntheticLambda0 {
    public final Lazy f$0;

    public ProductSpecificBindingsModule$$ExternalSyntheticLambda0(Lazy provider) {
        this.f$0 = provider;
    }
}
