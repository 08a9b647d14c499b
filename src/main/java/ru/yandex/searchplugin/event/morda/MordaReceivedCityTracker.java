package ru.yandex.searchplugin.event.morda;

import com.yandex.alice.storage.DialogCache;

/**
 * Passes its int argument unchanged to DialogCache and adds nothing.
 */
public final class MordaReceivedCityTracker extends DialogCache {

    public MordaReceivedCityTracker(int i) {
        super(i);
    }
}
