/*
 * Contract for bottom navigation: initialize, destroy, push tab counts and expose NTP toolbar
 * callbacks.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import ru.yandex.searchplugin.navigation.NtpBottomNavigationToolbarCallbacks;

public interface BottomNavigationProxy {
    void destroy();

    NtpBottomNavigationToolbarCallbacks getBottomNavigationToolbarCallbacks();

    void initialize();

    void updateTabCount(int i);
}
