/*
 * Wraps one FlavorConfig; teardown reads an instance of this type from that config's iotBaseUrl
 * field.
 */
package com.yandex.browser.pilot.impl;

import com.yandex.iot.flavor.config.FlavorConfig;

public final class PilotProxyNativeServiceImpl$coreServiceObserver$1 {
    public final FlavorConfig config;

    public PilotProxyNativeServiceImpl$coreServiceObserver$1(FlavorConfig config) {
        this.config = config;
    }
}
