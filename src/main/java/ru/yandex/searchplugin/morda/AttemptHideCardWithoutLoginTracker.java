package ru.yandex.searchplugin.morda;

import ru.yandex.searchplugin.event.EventObservable;

public final class AttemptHideCardWithoutLoginTracker extends EventObservable {
    /**
     * A plain event observable; kind is not used.
     */
    public AttemptHideCardWithoutLoginTracker(int kind) {
    }
}
