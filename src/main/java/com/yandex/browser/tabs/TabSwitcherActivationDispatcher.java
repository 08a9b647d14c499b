/*
 * Keeps a Chromium ObserverList of activation and deactivation listeners. The methods here only
 * add and remove entries; nothing in this class notifies them.
 */
package com.yandex.browser.tabs;

import org.chromium.base.ObserverList;

public final class TabSwitcherActivationDispatcher {
    public final ObserverList mListeners;

    public TabSwitcherActivationDispatcher() {
        mListeners = new ObserverList();
    }

    /**
     * ObserverList ignores a listener that is already registered, so adding twice keeps one entry.
     */
    public final void addObserver(TabSwitcherActivationDispatcher$ActivationDeactivationListener activationDeactivationListener) {
        mListeners.addObserver(activationDeactivationListener);
    }

    public final void removeObserver(TabSwitcherActivationDispatcher$ActivationDeactivationListener activationDeactivationListener) {
        mListeners.removeObserver(activationDeactivationListener);
    }
}
