/*
 * Keeps the given WebTabCapability in a public final field and does nothing else with it.
 */
package com.yandex.browser.alice.tab;

import com.yandex.browser.alice.tab.quark.WebTabCapability;

public final class AliceTabOknyxEventsDispatcher {
    public final WebTabCapability webTabCapability;

    public AliceTabOknyxEventsDispatcher(WebTabCapability webTabCapability) {
        this.webTabCapability = webTabCapability;
    }
}
