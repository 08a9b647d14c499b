/*
 * Holds one task object, built once in the constructor from the card manager and the key
 * "morda_banned_layout", in a public final field.
 */
package ru.yandex.searchplugin.morda;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl;

public final class MordaBannedCardsController {
    public final b mTaskSave;

    public MordaBannedCardsController(MordaCardManagerImpl cardManager) {
        mTaskSave = new b(24, cardManager, "morda_banned_layout");
    }

}
