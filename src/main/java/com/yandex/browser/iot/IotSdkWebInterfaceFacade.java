package com.yandex.browser.iot;

import com.google.crypto.tink.Registry$1;

/**
 * Holds the web cookie manager and global settings for the iot web interface.
 */
public final class IotSdkWebInterfaceFacade {

    public final IotSdkWebCookieManager cookieManager;
    public final Registry$1 globalSettings;

    /**
     * Both references are stored as given. This class neither creates nor inspects them.
     */
    public IotSdkWebInterfaceFacade(IotSdkWebCookieManager cookieManager, Registry$1 globalSettings) {
        this.cookieManager = cookieManager;
        this.globalSettings = globalSettings;
    }
}
