/*
 * Holds the package-update listener list, which PackageUpdateReceiver creates lazily.
 */
package com.yandex.browser.loader;

import org.chromium.base.ObserverList;

public final class PackageUpdateController {
    public final ObserverList mListeners = new ObserverList();
}
