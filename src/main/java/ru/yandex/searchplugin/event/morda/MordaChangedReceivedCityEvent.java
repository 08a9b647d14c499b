/*
 * Event with no fields, so observers can tell it apart only by its type.
 */
package ru.yandex.searchplugin.event.morda;

import com.yandex.browser.base.observer.Event;

public final class MordaChangedReceivedCityEvent implements Event {

    public MordaChangedReceivedCityEvent() {
    }
}
