/*
 * Exposes a shared flow of update requests with no replay, so only active collectors receive a
 * request. One buffer slot with DROP_OLDEST keeps emits from suspending. requestsFlow is the same
 * mutable object as _requestsFlow.
 */
package com.yandex.pay.base.data.middleware.update;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class MiddlewaresUpdateRepository {




        public final MutableSharedFlow _requestsFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        public final MutableSharedFlow requestsFlow = _requestsFlow;


}
