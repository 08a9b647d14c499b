package com.yandex.pay.token.features.auth;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class AuthRequestsManagerImpl {

    /**
     * Replay is 0, so a collector gets only requests emitted after it subscribes.
     */
    public final MutableSharedFlow internalAuthRequestsFlow =
        SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

}
