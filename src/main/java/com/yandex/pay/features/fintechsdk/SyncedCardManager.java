package com.yandex.pay.features.fintechsdk;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlySharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SyncedCardManager {
    public final ReadonlySharedFlow cardBindingSuccessFlow;

    public SyncedCardManager() {
        // No replay, so a collector that subscribes later never sees earlier emissions.
        MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.cardBindingSuccessFlow = new ReadonlySharedFlow(sharedFlow);
    }
}
