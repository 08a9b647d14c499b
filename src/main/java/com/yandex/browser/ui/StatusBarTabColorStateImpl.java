package com.yandex.browser.ui;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class StatusBarTabColorStateImpl {

    public final StateFlowImpl _state;
    public final ReadonlyStateFlow state;

    public StatusBarTabColorStateImpl() {
        // Starts at null, meaning no override. Writers use _state and readers use the read-only
        // state.
        StateFlowImpl stateFlowImpl = FlowKt.MutableStateFlow(null);
        this._state = stateFlowImpl;
        this.state = new ReadonlyStateFlow(stateFlowImpl);
    }
}
