package ru.yandex.searchplugin.morda.storage;

import io.ktor.client.engine.okhttp.OkHttpCallback;

import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadMiscValue;

/**
 * Loader of one stored morda value (merged ThumbHash$Channel in its loader role): its task reads
 * the value saved under the key, the same key its saver writes.
 */
public final class MordaMiscValueLoader {
    public final MordaTaskLoadMiscValue valueLoadTask;

    public MordaMiscValueLoader(MordaCardManagerImpl cardManager, String key) {
        this.valueLoadTask = new OkHttpCallback(cardManager, key);
    }
}
