/*
 * Concrete UriHandlerManagerImpl with no behavior of its own; handling, observers and extra
 * handlers all come from the base class.
 */
package com.yandex.browser.uri.handler.v2;

import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerManager;

public final class ActivityUriHandlerManager extends UriHandlerManagerImpl {

    public ActivityUriHandlerManager(LegacyUriHandlerManager legacyUriManager) {
        super(legacyUriManager);
    }
}
