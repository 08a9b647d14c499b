/*
 * Adds nothing to InputParamsObservable; its notifications also reach the parent tracker.
 */
package ru.yandex.searchplugin.event;

public final class MordaCityIdTracker extends InputParamsObservable {

    public MordaCityIdTracker(final InputParamsTracker parent) {
        super(parent);
    }
}
