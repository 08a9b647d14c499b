package com.yandex.browser.iot;

import com.yandex.alicekit.core.experiments.ExperimentConfig;

/**
 * Holds the web cookie manager and global settings for the iot web interface.
 */
public final class IotSdkWebInterfaceFacade {

    public final IotSdkWebCookieManager cookieManager;
    public final ExperimentConfig globalSettings;

    /**
     * Both references are stored as given. This class neither creates nor inspects them.
     */
    public IotSdkWebInterfaceFacade(IotSdkWebCookieManager cookieManager, ExperimentConfig globalSettings) {
        this.cookieManager = cookieManager;
        this.globalSettings = globalSettings;
    }
}
