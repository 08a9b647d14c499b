/*
 * Connects portal token events to one account change handler, keeping only the handler reference.
 */
package ru.yandex.searchplugin.am;

import com.yandex.browser.base.observer.Event;
import com.yandex.browser.portal.auth.api.PortalAccountTokenEvent;
import com.yandex.browser.portal.auth.api.PortalAccountTokenObserver;

/** Updates a SearchAppPortalAccountChangeHandler's token tracker on each token change. */
public final class AuthTokenTrackerUpdater implements PortalAccountTokenObserver {
    private final SearchAppPortalAccountChangeHandler handler;

    public AuthTokenTrackerUpdater(SearchAppPortalAccountChangeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(Event event) {
        // The cast means this observer handles only PortalAccountTokenEvent; any other Event
        // throws ClassCastException.
        handler.authTokenTracker.updateOnToken(((PortalAccountTokenEvent) event).getNewToken());
    }
}
