package com.yandex.iot.web.domain.loadUrlBarrier;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class LoadUrlBarrierManager {

    /**
     * Starts false; setLoaded moves it to true, and nothing in this class resets it.
     */
    public final StateFlowImpl _isWebLoaded = FlowKt.MutableStateFlow(Boolean.FALSE);

    public final void setLoaded() {
        // Sets the state to true whatever it held before.
        this._isWebLoaded.updateState(null, Boolean.TRUE);
    }
}
