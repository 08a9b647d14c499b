package ru.yandex.searchplugin.event;

import com.yandex.browser.base.observer.Event;

import ru.yandex.searchplugin.event.morda.InputParamsChangedEvent;

/**
 * Base for per-parameter trackers; each forwards its events to one shared tracker.
 */
public abstract class InputParamsObservable extends EventObservable {

    public final InputParamsTracker inputParamsTracker;

    @Override
    public final void notifyObservers(Event event) {
        // Any Event is cast so it also reaches the tracker; a non-input-params event throws
        // ClassCastException.
        this.notifyObservers((InputParamsChangedEvent) event);
    }

    public InputParamsObservable(final InputParamsTracker inputParamsTracker) {
        this.inputParamsTracker = inputParamsTracker;
    }

    // Notifies own observers first, then forwards the event to the shared tracker.
    public final void notifyObservers(final InputParamsChangedEvent cacheEvent) {
        super.notifyObservers(cacheEvent);
        this.inputParamsTracker.notifyObservers(cacheEvent);
    }
}
