/*
 * Tracks an edge-to-edge flag locally and mirrors every updateState call into the shared global
 * holder. The local flow is seeded once from the global value, so later writes to the global flow
 * made by other holders do not reach it.
 */
package com.yandex.browser.ui.rootlayout.phone;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class PhoneRootLayoutEdge2EdgeStateHolder implements PhoneRootLayoutEdge2EdgeStateProvider {
    public final PhoneRootLayoutEdge2EdgeGlobalStateHolder globalStateHolder;
    public final MutableStateFlow<Boolean> _edge2EdgeEnabled;

    public PhoneRootLayoutEdge2EdgeStateHolder(
            PhoneRootLayoutEdge2EdgeGlobalStateHolder globalStateHolder) {
        this.globalStateHolder = globalStateHolder;
        // A one-time snapshot: reading the value here does not make this flow follow the global
        // one afterwards.
        this._edge2EdgeEnabled = StateFlowKt.MutableStateFlow(globalStateHolder._edge2EdgeEnabled.getValue());
    }

    @Override
    public final MutableStateFlow<Boolean> getEdge2EdgeEnabled() {
        return this._edge2EdgeEnabled;
    }

    public final void updateState(boolean isEdge2EdgeEnabled) {
        this._edge2EdgeEnabled.setValue(Boolean.valueOf(isEdge2EdgeEnabled));
        // The local value is set first, then the global one, so both hold the same flag when the
        // call returns; a StateFlow does not emit when the new value equals the current one.
        this.globalStateHolder._edge2EdgeEnabled.setValue(Boolean.valueOf(isEdge2EdgeEnabled));
    }
}
