/*
 * Shared observable that the per-parameter trackers forward their events to.
 */
package ru.yandex.searchplugin.event;


public final class InputParamsTracker extends EventObservable {

    public InputParamsTracker(int i) {
    }
}
