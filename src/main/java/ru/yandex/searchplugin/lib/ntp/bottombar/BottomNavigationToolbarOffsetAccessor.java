/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

public interface BottomNavigationToolbarOffsetAccessor {

}
