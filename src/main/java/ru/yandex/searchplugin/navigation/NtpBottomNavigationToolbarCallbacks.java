package ru.yandex.searchplugin.navigation;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationDataChangedCallback;

/**
 * Adds teardown and separator visibility control to the data-change callback.
 */
public interface NtpBottomNavigationToolbarCallbacks extends BottomNavigationDataChangedCallback {
    void drop();

    void setSeparatorVisible(boolean visible);
}
