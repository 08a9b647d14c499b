/*
 * Adds nothing to InputParamsObservable; the events it raises also reach the parent tracker.
 */
package ru.yandex.searchplugin.event;

public final class DialogOnboardingCountTracker
        extends InputParamsObservable {

    public DialogOnboardingCountTracker(final InputParamsTracker parent) {
        super(parent);
    }
}
