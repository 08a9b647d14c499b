package com.yandex.passport.common.mvi;

import kotlinx.coroutines.flow.SafeFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlowImpl;

public interface Actor {
    /**
     * Given the shared flow and the state flow, returns a cold SafeFlow.
     */
    SafeFlow act(SharedFlowImpl sharedFlowImpl, StateFlowImpl stateFlowImpl);
}
