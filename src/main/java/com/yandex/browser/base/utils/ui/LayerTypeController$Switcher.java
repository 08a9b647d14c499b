/*
 * Pairs a default layer type with an array of rule lambdas. The constructor stores the varargs
 * array itself as mRules.
 */
package com.yandex.browser.base.utils.ui;

import com.yandex.browser.newfavorites.WebView$$ExternalSyntheticLambda5;
import com.yandex.div.svg.SvgCacheManager;

public final class LayerTypeController$Switcher {
    /**
     * Passing no rules yields an empty array, not null.
     */
    public final WebView$$ExternalSyntheticLambda5[] mRules;
    public final int mDefaultLayerType;

    public LayerTypeController$Switcher(SvgCacheManager manager, int defaultLayerType,
            WebView$$ExternalSyntheticLambda5 ... rules) {
        this.mRules = rules;
        this.mDefaultLayerType = defaultLayerType;
    }
}
