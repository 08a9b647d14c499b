/*
 * Wraps one PilotProxyNativeServiceImpl; the bridge tells it of each connection event and the
 * service's teardown removes it from the bridge.
 */
package com.yandex.browser.pilot.impl;

public final class PilotProxyNativeServiceImpl$coreServiceObserver$1 {
    public final PilotProxyNativeServiceImpl config;

    public PilotProxyNativeServiceImpl$coreServiceObserver$1(PilotProxyNativeServiceImpl config) {
        this.config = config;
    }
}
