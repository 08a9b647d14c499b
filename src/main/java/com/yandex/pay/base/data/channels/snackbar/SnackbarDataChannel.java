package com.yandex.pay.base.data.channels.snackbar;

import com.yandex.pay.core.widgets.snackbar.SnackbarEvent$Show;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class SnackbarDataChannel {

/**
 * With replay 0, events emitted while nobody collects are not kept for later collectors, and 10
 * extra slots buffer slow ones.
 */
public final SharedFlowImpl _events = FlowKt.MutableSharedFlow(0, 10, 2);
public final StateFlowImpl _isShowingAllowed = FlowKt.MutableStateFlow(Boolean.TRUE);

public SnackbarDataChannel() {
}

public final void emitSnackbarData(final SnackbarEvent$Show data) {
_events.tryEmit(data);
}
}
