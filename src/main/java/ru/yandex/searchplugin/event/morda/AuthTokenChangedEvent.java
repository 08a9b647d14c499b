/*
 * Marker event type that AuthTokenTracker raises when the stored token changes.
 */
package ru.yandex.searchplugin.event.morda;

public final class AuthTokenChangedEvent extends InputParamsChangedEvent {

    public AuthTokenChangedEvent(final String eventName) {
        super(eventName);
    }
}
