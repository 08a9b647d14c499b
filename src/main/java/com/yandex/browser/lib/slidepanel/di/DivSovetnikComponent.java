/*
 * Dependency component for the Sovetnik div feature. It exposes its internal services and several
 * Optional bindings, each of which may be absent, so callers must check them first.
 */
package com.yandex.browser.lib.slidepanel.di;

import com.yandex.browser.lib.alice.cheaper.CheaperAliceComponent;
import com.yandex.browser.lib.slidepanel.intent.IntentHandler;
import com.yandex.yatagan.Optional;

public interface DivSovetnikComponent {
    Optional boot();

    EcomInternalServices getInternals();

    Optional<IntentHandler> getIntentHandler();

    Optional getBackPressHandler();

    Optional<CheaperAliceComponent> getCheaperAlice();

    Optional getTrayIconsController();

    Optional getInsideWrapUrlFetcherFactory();
}
