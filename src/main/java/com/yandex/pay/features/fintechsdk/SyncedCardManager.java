/*
 * Exposes a read-only shared flow of card binding success events. It replays nothing to new
 * collectors and buffers one event, dropping the oldest when full, so an emit never suspends.
 */
package com.yandex.pay.features.fintechsdk;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SyncedCardManager {
    public final SharedFlow cardBindingSuccessFlow;

    public SyncedCardManager() {
        MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.cardBindingSuccessFlow = FlowKt.asSharedFlow(sharedFlow);
    }
}
