/*
 * Holds a shared empty feature provider and a singleton window-open strategy.
 */
package com.yandex.iot.web.domain;

import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;

public final class IotFeatureProvider$Companion implements WebWindowOpener.WindowOpenStrategy {

    public static final IotFeatureProvider$Companion$EMPTY$1 EMPTY = new IotFeatureProvider$Companion$EMPTY$1();

    public static final IotFeatureProvider$Companion INSTANCE = new IotFeatureProvider$Companion();

    @Override
    public boolean requestOpenWindow(GdprPopupFactoryLambda0 window) {
        // Declines every window, null included, without reading the argument.
        return false;
    }
}
