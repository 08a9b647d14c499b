/*
 * Keeps an ExternalOptional unchanged in the factory field for callers to read.
 */
package com.yandex.browser.lib.protect;

import com.yandex.browser.utils.ExternalOptional;

public final class SiteDataCleanerPopupFactory {
    public final ExternalOptional factory;

    public SiteDataCleanerPopupFactory(ExternalOptional factory) {
        this.factory = factory;
    }
}
