package ru.yandex.searchplugin.event.navigation;

import com.yandex.alice.storage.DialogCache;

/**
 * Passes its int argument unchanged to DialogCache and adds nothing.
 */
public final class OpenSearchTracker extends DialogCache {

    public OpenSearchTracker(int i) {
        super(i);
    }
}
