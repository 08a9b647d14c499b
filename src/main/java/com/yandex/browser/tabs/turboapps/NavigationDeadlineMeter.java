/*
 * Holds a clock and a navigation lifetime in milliseconds, read from the feature's
 * "navigation_ttl_ms" int parameter.
 */
package com.yandex.browser.tabs.turboapps;

import com.yandex.browser.base.utils.SystemTimeProvider;
import com.yandex.browser.config.UpliftFeature;

public final class NavigationDeadlineMeter {

    public final long mNavigationLifeTimeMs;
    public final SystemTimeProvider mSystemTimeProvider;

    public NavigationDeadlineMeter(SystemTimeProvider systemTimeProvider,
                                   UpliftFeature wowFeature) {
        mSystemTimeProvider = systemTimeProvider;
        // A disabled feature gives a lifetime of 0 and the parameter is not read.
        mNavigationLifeTimeMs = wowFeature.isEnabled() ? wowFeature.getIntParam("navigation_ttl_ms") : 0;
    }
}
