/*
 * Keeps one boolean flag, false at start, in a Kotlin MutableStateFlow and exposes it through a
 * read-only StateFlow and a synchronous isShown check.
 */
package ru.yandex.searchplugin.morda.standalone.flexntp;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlexNtpSecondaryScreensShownState {
    public final MutableStateFlow _state;
    public final StateFlow state;

    public FlexNtpSecondaryScreensShownState() {
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this._state = MutableStateFlow;
        // Wraps the same flow, so writes to _state show up here.
        this.state = FlowKt.asStateFlow(MutableStateFlow);
    }

    public final boolean isShown() {
        return ((Boolean) this.state.getValue()).booleanValue();
    }
}
