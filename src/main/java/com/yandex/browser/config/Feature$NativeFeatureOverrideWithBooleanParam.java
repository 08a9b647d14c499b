/*
 * Forces a native feature on only while its Java feature is enabled and the named boolean
 * parameter is true; in every other case it reports false.
 */
package com.yandex.browser.config;

public final class Feature$NativeFeatureOverrideWithBooleanParam extends Feature$NativeFeatureOverride {
    public final String paramName;

    public Feature$NativeFeatureOverrideWithBooleanParam(String str, String str2) {
        super(str);
        this.paramName = str2;
    }

    @Override // Feature$NativeFeatureOverride
    public final boolean getOverrideState(Feature feature) {
        return feature.isEnabled() && feature.getBooleanParam(this.paramName);
    }
}
