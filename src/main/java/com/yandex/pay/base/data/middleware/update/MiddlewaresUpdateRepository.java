package com.yandex.pay.base.data.middleware.update;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class MiddlewaresUpdateRepository {




        public final SharedFlowImpl _requestsFlow = FlowKt.MutableSharedFlow(0, 1, 2);
        /**
         * Same object as _requestsFlow, not a read-only view; emitting through either reaches the
         * same collectors.
         */
        public final SharedFlowImpl requestsFlow = _requestsFlow;


}
