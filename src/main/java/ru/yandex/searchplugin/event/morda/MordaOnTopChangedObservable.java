package ru.yandex.searchplugin.event.morda;

import ru.yandex.searchplugin.event.EventObservable;

/**
 * A plain event observable; the int argument is not used.
 */
public final class MordaOnTopChangedObservable extends EventObservable {

    public MordaOnTopChangedObservable(int i) {
    }
}
