package com.yandex.browser.ui.rootlayout.phone;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Flag shared across state holders. It stays false until a holder updates it.
 */
public final class PhoneRootLayoutEdge2EdgeGlobalStateHolder implements PhoneRootLayoutEdge2EdgeStateProvider {
    public final StateFlowImpl _edge2EdgeEnabled = FlowKt.MutableStateFlow(Boolean.FALSE);

    @Override
    public final StateFlowImpl getEdge2EdgeEnabled() {
        return this._edge2EdgeEnabled;
    }
}
