/*
 * Holds one shared flow of auth requests that replays nothing to new collectors and keeps at most
 * one undelivered request.
 */
package com.yandex.pay.token.features.auth;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class AuthRequestsManagerImpl {

    /**
     * Replay 0, extra buffer 1 and DROP_OLDEST mean an emit never suspends: a second request sent
     * before collection replaces the first.
     */
    public final MutableSharedFlow internalAuthRequestsFlow =
        SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

}
