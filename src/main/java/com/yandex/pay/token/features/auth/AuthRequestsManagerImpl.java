package com.yandex.pay.token.features.auth;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class AuthRequestsManagerImpl {

    /**
     * Replay is 0, so a collector gets only requests emitted after it subscribes.
     */
    public final SharedFlowImpl internalAuthRequestsFlow =
        FlowKt.MutableSharedFlow(0, 1, 2);

}
