package ru.yandex.searchplugin.event.morda;

import com.yandex.alice.storage.DialogCache;

/**
 * Passes its int argument unchanged to DialogCache and adds nothing.
 */
public final class MordaOnTopChangedObservable extends DialogCache {

    public MordaOnTopChangedObservable(int i) {
        super(i);
    }
}
