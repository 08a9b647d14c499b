package com.yandex.browser.lib.slidepanel.details;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class SlidePanelStateProvider {
    /**
     * The flow starts hidden with INITIAL, so collectors always receive a value at once.
     */
    public final StateFlowImpl _state = FlowKt.MutableStateFlow(new PanelContentState$Hidden(TriggerReason.INITIAL));
    public final StateFlowImpl state = _state;
}
