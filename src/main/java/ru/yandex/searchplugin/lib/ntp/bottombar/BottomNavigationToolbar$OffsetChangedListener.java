/*
 * Receives the toolbar height and its translationY plus collapse offset.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

public interface BottomNavigationToolbar$OffsetChangedListener {
    void onOffsetChanged(int height, float offset);
}
