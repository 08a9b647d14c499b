package ru.yandex.searchplugin.morda;

import com.yandex.alice.storage.DialogCache;

public final class AttemptHideCardWithoutLoginTracker extends DialogCache {
    /**
     * Passes kind unchanged to DialogCache and adds no state of its own.
     */
    public AttemptHideCardWithoutLoginTracker(int kind) {
        super(kind);
    }
}
