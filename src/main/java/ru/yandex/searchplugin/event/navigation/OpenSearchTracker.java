package ru.yandex.searchplugin.event.navigation;

import ru.yandex.searchplugin.event.EventObservable;

/**
 * A plain event observable; the int argument is not used.
 */
public final class OpenSearchTracker extends EventObservable {

    public OpenSearchTracker(int i) {
    }
}
