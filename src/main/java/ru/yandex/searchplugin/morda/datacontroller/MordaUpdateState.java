package ru.yandex.searchplugin.morda.datacontroller;

import ru.rustore.sdk.pushclient.handler.PushHandler;

/**
 * A state that is handed to a visitor of type PushHandler through accept.
 */
public interface MordaUpdateState {
    void accept(PushHandler visitor);
}
