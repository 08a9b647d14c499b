/*
 * Input-parameter event that only passes its name to the base class.
 */
package ru.yandex.searchplugin.event.morda;

public final class MordaCityIdChangedEvent extends InputParamsChangedEvent {

    public MordaCityIdChangedEvent(final String eventName) {
        super(eventName);
    }
}
