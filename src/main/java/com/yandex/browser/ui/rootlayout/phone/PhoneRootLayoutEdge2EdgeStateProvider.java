/*
 * Exposes an edge-to-edge flag as a mutable state flow that callers can read, collect or set.
 */
package com.yandex.browser.ui.rootlayout.phone;

import kotlinx.coroutines.flow.MutableStateFlow;


public interface PhoneRootLayoutEdge2EdgeStateProvider {
    MutableStateFlow<Boolean> getEdge2EdgeEnabled();
}
