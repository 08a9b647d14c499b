/*
 * Provider with its own edge-to-edge flag that starts false and is tied to no global state, so
 * changes made through the returned flow stay in this instance.
 */
package com.yandex.browser.ui.rootlayout.phone;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class PhoneRootLayoutEdge2EdgeStateProviderStub implements PhoneRootLayoutEdge2EdgeStateProvider {
    public final MutableStateFlow<Boolean> edge2EdgeEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    @Override
    public final MutableStateFlow<Boolean> getEdge2EdgeEnabled() {
        return this.edge2EdgeEnabled;
    }
}
