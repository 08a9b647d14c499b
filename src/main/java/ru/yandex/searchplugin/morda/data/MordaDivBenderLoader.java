package ru.yandex.searchplugin.morda.data;

import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadMiscValue;

/**
 * Loader of the stored div bender (merged ThumbHash$Channel in the div data provider's role): holds
 * the task that reads it.
 */
public final class MordaDivBenderLoader {
    public final MordaTaskLoadMiscValue loadTask;

    public MordaDivBenderLoader(MordaTaskLoadMiscValue loadTask) {
        this.loadTask = loadTask;
    }
}
