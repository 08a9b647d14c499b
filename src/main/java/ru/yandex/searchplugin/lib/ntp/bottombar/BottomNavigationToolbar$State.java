/*
 * EXPANDED, DRAGGING and COLLAPSED follow the offset; only setHiddenState sets HIDDEN.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

public enum BottomNavigationToolbar$State {
    EXPANDED,
    DRAGGING,
    COLLAPSED,
    HIDDEN
}
