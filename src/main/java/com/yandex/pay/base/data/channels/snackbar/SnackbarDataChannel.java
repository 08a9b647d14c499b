/*
 * Carries snackbar events over a shared flow: emitSnackbarData posts a show event and clear posts
 * a discard event, both through the non-suspending tryEmit.
 */
package com.yandex.pay.base.data.channels.snackbar;

import com.yandex.pay.core.widgets.snackbar.SnackbarEvent;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SnackbarDataChannel {

/**
 * With no replay, a 10-slot buffer and DROP_OLDEST, tryEmit always succeeds; an 11th unread event
 * pushes out the oldest, and late subscribers miss earlier events.
 */
public final MutableSharedFlow<SnackbarEvent> _events = SharedFlowKt.MutableSharedFlow(0, 10, BufferOverflow.DROP_OLDEST);
/**
 * Starts as TRUE.
 */
public final MutableStateFlow<Boolean> _isShowingAllowed = StateFlowKt.MutableStateFlow(Boolean.TRUE);

public SnackbarDataChannel() {
}

public final void emitSnackbarData(final SnackbarEvent.Show data) {
_events.tryEmit(data);
}

/** Discards the snackbar on screen. */
public final void clear() {
_events.tryEmit(new SnackbarEvent.Discard());
}
}
