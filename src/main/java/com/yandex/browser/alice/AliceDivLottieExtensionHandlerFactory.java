/*
 * Holds an UpdatedTabFactory in the public final cacheFactory field for callers to read, and has
 * no logic.
 */
package com.yandex.browser.alice;

import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;

public final class AliceDivLottieExtensionHandlerFactory {
    public final UpdatedTabFactory cacheFactory;

    public AliceDivLottieExtensionHandlerFactory(UpdatedTabFactory cacheFactory) {
        this.cacheFactory = cacheFactory;
    }
}
