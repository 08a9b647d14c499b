package com.yandex.pay.features.fintechsdk;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlySharedFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class SyncedCardManager {
    public final ReadonlySharedFlow cardBindingSuccessFlow;

    public SyncedCardManager() {
        // No replay, so a collector that subscribes later never sees earlier emissions.
        SharedFlowImpl sharedFlow = FlowKt.MutableSharedFlow(0, 1, 2);
        this.cardBindingSuccessFlow = new ReadonlySharedFlow(sharedFlow);
    }
}
