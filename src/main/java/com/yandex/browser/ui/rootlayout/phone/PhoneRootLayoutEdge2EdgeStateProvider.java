package com.yandex.browser.ui.rootlayout.phone;

import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Supplies the edge-to-edge flag as a state flow.
 */
public interface PhoneRootLayoutEdge2EdgeStateProvider {
    StateFlowImpl getEdge2EdgeEnabled();
}
