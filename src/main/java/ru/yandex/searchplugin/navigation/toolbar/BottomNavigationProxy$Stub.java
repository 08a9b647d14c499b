/*
 * BottomNavigationProxy that does nothing: lifecycle and tab-count calls are ignored, and
 * getBottomNavigationToolbarCallbacks returns null, so callers using it must accept null
 * callbacks.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import ru.yandex.searchplugin.navigation.NtpBottomNavigationToolbarCallbacks;

public final class BottomNavigationProxy$Stub implements BottomNavigationProxy {
    @Override
    public final void destroy() {
    }

    @Override
    public final NtpBottomNavigationToolbarCallbacks getBottomNavigationToolbarCallbacks() {
        return null;
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void updateTabCount(int i) {
    }
}
