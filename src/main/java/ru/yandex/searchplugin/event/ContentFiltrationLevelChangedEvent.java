/*
 * Adds no state and only passes the event name up, which gives observers a distinct event type.
 */
package ru.yandex.searchplugin.event;

import ru.yandex.searchplugin.event.morda.InputParamsChangedEvent;

public final class ContentFiltrationLevelChangedEvent extends InputParamsChangedEvent {

    public ContentFiltrationLevelChangedEvent(final String eventName) {
        super(eventName);
    }
}
