/*
 * Keeps one edge-to-edge flag as a state flow starting at false; the per-screen state holder
 * copies it as its starting value and writes through to it on each update.
 */
package com.yandex.browser.ui.rootlayout.phone;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class PhoneRootLayoutEdge2EdgeGlobalStateHolder implements PhoneRootLayoutEdge2EdgeStateProvider {
    public final MutableStateFlow<Boolean> _edge2EdgeEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    @Override
    public final MutableStateFlow<Boolean> getEdge2EdgeEnabled() {
        return this._edge2EdgeEnabled;
    }
}
