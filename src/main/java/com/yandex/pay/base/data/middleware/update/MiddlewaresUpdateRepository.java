package com.yandex.pay.base.data.middleware.update;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MiddlewaresUpdateRepository {




        public final MutableSharedFlow _requestsFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        /**
         * Same object as _requestsFlow, not a read-only view; emitting through either reaches the
         * same collectors.
         */
        public final MutableSharedFlow requestsFlow = _requestsFlow;


}
