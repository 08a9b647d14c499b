/*
 * Binds this middleware to a coroutine scope by starting a flow that emits one unavailable bank
 * SDK state, passing it to a callback built from this middleware and the scope.
 */
package com.yandex.pay.data.middleware;


import com.yandex.divpro.repository.ScreensRepository$saveData$1$1;
import com.yandex.pay.bank.sdk.adapter.api.models.states.BankSdkState$Unavailable;
import com.yandex.pay.base.data.middleware.Middleware;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl;
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

public final class BankSdkMiddleware implements Middleware {
    public final PlusCardRepositoryImpl plusCardRepository;
    public BankSdkMiddleware(PlusCardRepositoryImpl plusCardRepository, PlusCardMetricaFunnel funnel) {
        this.plusCardRepository = plusCardRepository;
    }
    @Override
    public final Job bindOnScope(final CoroutineScope scope) {
        // The flow emits once and completes; the returned Job comes from launchIn, so cancelling
        // it or the scope stops collection.
        return FlowKt.launchIn(
                FlowKt.onEach(FlowKt.flowOf(BankSdkState$Unavailable.INSTANCE), new ScreensRepository$saveData$1$1(this, scope, null, 21)),
                scope
        );
    }
}
