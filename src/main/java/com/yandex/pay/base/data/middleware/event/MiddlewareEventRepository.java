package com.yandex.pay.base.data.middleware.event;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class MiddlewareEventRepository {

    /**
     * TriggerUpdateMiddleware collects this very flow directly in its classId 0 and 1 branches.
     */
    public final SharedFlowImpl _middlewareEventsFlow = FlowKt.MutableSharedFlow(1, 2, 2);

}
