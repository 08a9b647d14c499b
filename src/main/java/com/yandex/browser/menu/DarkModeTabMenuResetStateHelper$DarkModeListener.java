/*
 * Forwards each force-dark-mode state change to the helper, which runs its reset-menu callbacks.
 */
package com.yandex.browser.menu;

import com.yandex.browser.theme.dark.ForceDarkModeObserver;

public final class DarkModeTabMenuResetStateHelper$DarkModeListener implements ForceDarkModeObserver {
    public final DarkModeTabMenuResetStateHelper mHelper;

    public DarkModeTabMenuResetStateHelper$DarkModeListener(final DarkModeTabMenuResetStateHelper mHelper) {
        this.mHelper = mHelper;
    }

    @Override
    public final void onStateChanged() {
        this.mHelper.notifyObservers();
    }
}
