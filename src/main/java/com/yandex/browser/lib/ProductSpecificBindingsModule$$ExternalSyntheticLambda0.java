/*
 * Wraps a ProviderImpl in the single final field f$0; with no methods of its own, an instance does
 * nothing beyond carrying that reference.
 */
package com.yandex.browser.lib;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class ProductSpecificBindingsModule$$ExternalSyntheticLambda0 {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl f$0;

    public ProductSpecificBindingsModule$$ExternalSyntheticLambda0(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl provider) {
        this.f$0 = provider;
    }
}
