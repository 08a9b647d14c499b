package ru.yandex.searchplugin.settings.config;

import com.yandex.yatagan.Lazy;

/**
 * The lazily built object at index 1 of the config saver's switch$$access, handed to the Alice
 * cloud div action handler. Moved, body unchanged, out of
 * com.yandex.alicekit.core.lazy.LazyComponentHolder (kind 12).
 */
public final class ConfigSaver$ActionHandlerLazy implements Lazy {
    public final Object delegate;
    public Object mInstance;

    public ConfigSaver$ActionHandlerLazy(ConfigSaver delegate) {
        this.delegate = delegate;
    }

    /**
     * Builds on the first call and caches the result; a null result is asked for again on the
     * next call. Nothing here locks.
     */
    @Override
    public final Object get() {
        Object obj;
        if (this.mInstance == null) {
            this.mInstance = ((ConfigSaver) this.delegate).switch$$access(1);
        }
        obj = this.mInstance;
        return obj;
    }
}
