package ru.yandex.searchplugin.event;

/**
 * Events notified here also reach the parent tracker passed in.
 */
public final class AuthTokenTracker extends InputParamsObservable {

    public AuthTokenTracker(final InputParamsTracker parent) {
        super(parent);
    }
}
