/*
 * Told the new state only when it differs from the previous one.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

public interface BottomNavigationToolbar$StateListener {
    void onStateChanged(BottomNavigationToolbar$State state);
}
