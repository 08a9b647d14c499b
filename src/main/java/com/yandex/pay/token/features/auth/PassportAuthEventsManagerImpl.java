/*
 * Exposes one shared flow of passport auth events under two fields, with no replay and a one-slot
 * buffer that drops the oldest event.
 */
package com.yandex.pay.token.features.auth;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class PassportAuthEventsManagerImpl {

    public final MutableSharedFlow _passportAuthEvents =
        SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /**
     * Refers to the same object as _passportAuthEvents rather than a read-only view, so emitting
     * through either field reaches the same collectors.
     */
    public final MutableSharedFlow passportAuthEvents =
        _passportAuthEvents;

}
