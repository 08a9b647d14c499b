/*
 * Marker type for role request states; it declares no methods.
 */
package ru.yandex.searchplugin.setdefault;

public interface RoleRequestState {
}
