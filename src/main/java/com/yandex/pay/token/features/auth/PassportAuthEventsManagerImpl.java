package com.yandex.pay.token.features.auth;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class PassportAuthEventsManagerImpl {

    public final SharedFlowImpl _passportAuthEvents =
        FlowKt.MutableSharedFlow(0, 1, 2);
    /**
     * This is the same object as _passportAuthEvents, so emissions through either reach the same
     * collectors.
     */
    public final SharedFlowImpl passportAuthEvents =
        _passportAuthEvents;

}
