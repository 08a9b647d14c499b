/*
 * Keeps one shared flow of middleware events. Replay 1 gives the latest event to new collectors,
 * and with two extra slots and DROP_OLDEST, emits never suspend.
 */
package com.yandex.pay.base.data.middleware.event;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class MiddlewareEventRepository {

    public final MutableSharedFlow _middlewareEventsFlow = SharedFlowKt.MutableSharedFlow(1, 2, BufferOverflow.DROP_OLDEST);

}
