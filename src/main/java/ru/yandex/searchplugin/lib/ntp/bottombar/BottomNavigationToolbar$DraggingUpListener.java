/*
 * Method-less callback type; setDraggingUpListener accepts one and discards it.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

public interface BottomNavigationToolbar$DraggingUpListener {
}
