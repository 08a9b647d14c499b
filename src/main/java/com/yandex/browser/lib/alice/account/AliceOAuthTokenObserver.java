/*
 * Relays Alice account tokens: on each portal token event it reads the new token and passes it to
 * every consumer registered on the given provider at that moment.
 */
package com.yandex.browser.lib.alice.account;

import com.yandex.alicekit.core.interfaces.Consumer;
import com.yandex.browser.base.observer.Event;
import com.yandex.browser.portal.auth.api.PortalAccountTokenEvent;
import com.yandex.browser.portal.auth.api.PortalAccountTokenObserver;

/** Hands each new portal token to the observers of an AliceOAuthTokenProviderImpl. */
public final class AliceOAuthTokenObserver implements PortalAccountTokenObserver {
    /**
     * Only the provider's observers list is used, and it is read afresh at each event.
     */
    private final AliceOAuthTokenProviderImpl provider;

    public AliceOAuthTokenObserver(AliceOAuthTokenProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public void onEvent(Event event) {
        // The cast assumes that only PortalAccountTokenEvent instances arrive here; any other
        // Event throws ClassCastException.
        String newToken = ((PortalAccountTokenEvent) event).getNewToken();
        // Consumers added to or removed from the provider take effect from the next token event.
        for (Object consumer : provider.observers) {
            ((Consumer) consumer).accept(newToken);
        }
    }
}
