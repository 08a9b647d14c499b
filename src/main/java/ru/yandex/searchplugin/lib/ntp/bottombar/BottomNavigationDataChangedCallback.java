/*
 * Lets callers signal that all bottom navigation data, one position, or the appearance changed.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

public interface BottomNavigationDataChangedCallback {
    void notifyDataChanged();

    void notifyDataChanged(int position);

    void notifyAppearanceChanged(int callDelay);
}
