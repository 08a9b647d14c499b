/*
 * Exposes the active tab's id both directly and as an observable state flow.
 */
package com.yandex.browser.lib.slidepanel.tab;

import kotlinx.coroutines.flow.StateFlow;

public interface ActiveTabIdProvider {
    StateFlow<String> getState();

    String getId();
}
