/*
 * Holds a lock counter and a state flow telling whether the screen is locked; the flow starts as
 * false.
 */
package com.yandex.smartcam.screen;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScreenLock {
    public final MutableStateFlow _isLocked = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public int locks;
}
