/*
 * Kinds of request that NetworkRequestNotifier reports; MordaTaskHeavyRequest uses HEAVY.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.network;

public enum NetworkRequestNotifier$RequestType {
    LIGHT,
    HEAVY;

    NetworkRequestNotifier$RequestType() {
    }
}
