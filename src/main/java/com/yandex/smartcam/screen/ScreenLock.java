package com.yandex.smartcam.screen;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class ScreenLock {
    /**
     * Starts unlocked; the locks count is kept alongside the state flow.
     */
    public final StateFlowImpl _isLocked = FlowKt.MutableStateFlow(Boolean.FALSE);
    public int locks;
}
