/*
 * Binds a native feature name to a rule that computes that name's forced state from a Feature.
 */
package com.yandex.browser.config;

public abstract class Feature$NativeFeatureOverride {
    public final String nativeFeatureName;

    public Feature$NativeFeatureOverride(String str) {
        this.nativeFeatureName = str;
    }

    public abstract boolean getOverrideState(Feature feature);
}
