package ru.yandex.searchplugin.event;

import com.yandex.alice.storage.DialogCache;
import com.yandex.browser.base.observer.Event;

import ru.yandex.searchplugin.event.morda.InputParamsChangedEvent;

/**
 * Base for per-parameter trackers; every subclass passes 9 to DialogCache and forwards to one
 * shared tracker.
 */
public abstract class InputParamsObservable extends DialogCache {

    public final InputParamsTracker inputParamsTracker;

    @Override
    public final void notifyObservers(Event event) {
        // Any Event is cast so it also reaches the tracker; a non-input-params event throws
        // ClassCastException.
        this.notifyObservers((InputParamsChangedEvent) event);
    }

    public InputParamsObservable(final InputParamsTracker inputParamsTracker) {
        super(9);
        this.inputParamsTracker = inputParamsTracker;
    }

    // Notifies own observers first, then forwards the event to the shared tracker.
    public final void notifyObservers(final InputParamsChangedEvent cacheEvent) {
        super.notifyObservers(cacheEvent);
        this.inputParamsTracker.notifyObservers(cacheEvent);
    }
}
