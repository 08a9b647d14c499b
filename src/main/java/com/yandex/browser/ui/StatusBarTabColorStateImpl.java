/*
 * Holds the status bar colour override published by StatusBarTabColorObserver. Writers set _state,
 * readers use the read-only state view, and null means no override.
 */
package com.yandex.browser.ui;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class StatusBarTabColorStateImpl {

    public final MutableStateFlow _state;
    public final StateFlow state;

    public StatusBarTabColorStateImpl() {
        MutableStateFlow stateFlowImpl = StateFlowKt.MutableStateFlow(null);
        this._state = stateFlowImpl;
        this.state = FlowKt.asStateFlow(stateFlowImpl);
    }
}
