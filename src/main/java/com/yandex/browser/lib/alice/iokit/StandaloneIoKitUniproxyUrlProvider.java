/*
 * Returns an empty uniproxy URI from one shared, stateless INSTANCE, which is what index 0 of the
 * component hands out.
 */
package com.yandex.browser.lib.alice.iokit;

import com.yandex.alice.UniproxyUrlProvider;

public final class StandaloneIoKitUniproxyUrlProvider implements UniproxyUrlProvider {
    public static final StandaloneIoKitUniproxyUrlProvider INSTANCE = new StandaloneIoKitUniproxyUrlProvider();

    @Override
    public final String getUniproxyUri() {
        return "";
    }
}
