/*
 * Holds whether the bottom sheet is visible as a state flow that starts false.
 */
package com.yandex.browser.bottomsheet;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class BottomSheetStateProvider {
    public final MutableStateFlow _isVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Read-only view; writes go through _isVisible.
     */
    public final StateFlow isVisible = FlowKt.asStateFlow(_isVisible);
}
