/*
 * Single-method type whose implementations accept a visitor of type h.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import ru.rustore.sdk.pushclient.handler.h;

public interface MordaUpdateState {
    void accept(h visitor);
}
