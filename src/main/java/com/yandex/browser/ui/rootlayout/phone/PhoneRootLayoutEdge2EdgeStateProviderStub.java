package com.yandex.browser.ui.rootlayout.phone;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Provider whose flag starts false. Nothing in this class ever changes it.
 */
public final class PhoneRootLayoutEdge2EdgeStateProviderStub implements PhoneRootLayoutEdge2EdgeStateProvider {
    public final StateFlowImpl edge2EdgeEnabled = FlowKt.MutableStateFlow(Boolean.FALSE);

    @Override
    public final StateFlowImpl getEdge2EdgeEnabled() {
        return this.edge2EdgeEnabled;
    }
}
