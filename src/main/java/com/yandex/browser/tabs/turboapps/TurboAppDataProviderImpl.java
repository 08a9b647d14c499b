/*
 * Keeps the TurboAppController passed at construction in a public final field for other code to
 * read.
 */
package com.yandex.browser.tabs.turboapps;

import com.yandex.browser.turboapps.TurboAppController;

public final class TurboAppDataProviderImpl {

    public final TurboAppController turboAppController;

    public TurboAppDataProviderImpl(TurboAppController turboAppController) {
        this.turboAppController = turboAppController;
    }
}
