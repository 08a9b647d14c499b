/*
 * Holds the progress listeners that the controller and the animator iterate to report activation
 * progress.
 */
package com.yandex.browser.activator.phone;

import org.chromium.base.ObserverList;

public final class ActivationProgressDispatcher {
    public final ObserverList mListeners = new ObserverList();
}
