/*
 * Another concrete UriHandlerManagerImpl that only passes its LegacyUriHandlerManager to the base
 * constructor and inherits everything else.
 */
package com.yandex.browser.uri.handler.v2;

import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerManager;

public final class ApplicationUriHandlerManager extends UriHandlerManagerImpl {

    public ApplicationUriHandlerManager(LegacyUriHandlerManager legacyUriManager) {
        super(legacyUriManager);
    }
}
