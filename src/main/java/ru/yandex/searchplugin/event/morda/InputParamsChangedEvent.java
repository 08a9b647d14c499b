/*
 * Base of the events passed through InputParamsObservable; it stores only the name it is given.
 */
package ru.yandex.searchplugin.event.morda;

import com.yandex.browser.base.observer.Event;

public abstract class InputParamsChangedEvent implements Event {

    public final String mEventName;

    public InputParamsChangedEvent(final String eventName) {
        mEventName = eventName;
    }
}
