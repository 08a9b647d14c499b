package ru.yandex.searchplugin.event;

import com.yandex.alice.storage.DialogCache;

/**
 * Shared sink for events forwarded by every InputParamsObservable subclass.
 */
public final class InputParamsTracker extends DialogCache {

    public InputParamsTracker(int i) {
        super(i);
    }
}
