/*
 * An int parameter whose getValue ignores the params provider and the constructor default and
 * returns the app build's version code.
 */
package com.yandex.browser.config;

import com.yandex.browser.lib.app.commons.bridges.AppBridges;

public final class SearchAppUserAgentFeature$3 extends Feature$IntParam {
    public SearchAppUserAgentFeature$3(String str, int i) {
        super(str, i);
    }

    @Override
    public final int getValue(FeatureParamsProvider content) {
        return AppBridges.INSTANCE.mBuildConfig.getVersionCode();
    }
}
