package ru.yandex.searchplugin.morda.standalone.flexntp;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Starts as not shown. The writable _state and the read-only state wrap the same flow, so a write
 * through _state is what isShown reads.
 */
public final class FlexNtpSecondaryScreensShownState {
    public final StateFlowImpl _state;
    public final ReadonlyStateFlow state;

    public FlexNtpSecondaryScreensShownState() {
        StateFlowImpl MutableStateFlow = FlowKt.MutableStateFlow(Boolean.FALSE);
        this._state = MutableStateFlow;
        this.state = new ReadonlyStateFlow(MutableStateFlow);
    }

    public final boolean isShown() {
        return ((Boolean) this.state.$$delegate_0.getValue()).booleanValue();
    }
}
