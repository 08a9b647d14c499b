package com.yandex.browser.bottomsheet;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class BottomSheetStateProvider {
    /**
     * Starts hidden. isVisible is the read-only view of this same flow.
     */
    public final StateFlowImpl _isVisible = FlowKt.MutableStateFlow(Boolean.FALSE);
    public final ReadonlyStateFlow isVisible = new ReadonlyStateFlow(_isVisible);
}
