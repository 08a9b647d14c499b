/*
 * Login or logout action; TrackAuthInfo uses it only as the parcel form of its action string.
 */
package ru.yandex.searchplugin.service.push;

public enum TrackAuthInfo$AuthAction {
    LOGIN,
    LOGOUT
}
