package com.yandex.browser.config;

import com.yandex.browser.lib.app.commons.bridges.AppBridges;

/**
 * A boolean parameter whose getValue ignores the provider and constructor default and returns
 * whether the build is the search app.
 */
public final class SearchAppUserAgentFeature$5 extends Feature$BooleanParam {
    public SearchAppUserAgentFeature$5(String str, boolean z) {
        super(str, z);
    }

    @Override
    public final boolean getValue(FeatureParamsProvider content) {
        return AppBridges.INSTANCE.mBuildConfig.isSearchApp();
    }
}
