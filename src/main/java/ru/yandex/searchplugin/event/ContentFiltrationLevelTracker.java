/*
 * Per-parameter observable whose events are also forwarded to the given InputParamsTracker.
 */
package ru.yandex.searchplugin.event;

public final class ContentFiltrationLevelTracker extends InputParamsObservable {

    public ContentFiltrationLevelTracker(InputParamsTracker next) {
        super(next);
    }
}
