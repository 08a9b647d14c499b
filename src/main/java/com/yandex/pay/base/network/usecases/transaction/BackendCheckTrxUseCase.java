/*
 * Builds a cold flow for a transaction check keyed by a transaction id, on the io dispatcher given
 * to FlowUseCase. run unwraps the id and hands it, with this instance, to
 * BackendCheckTrxUseCase$CheckTransaction, the flow body. That body can reach api, metrica and
 * operationsRepository through the instance.
 */
package com.yandex.pay.base.network.usecases.transaction;

import com.galraro.cookies.domain.FlowUseCase;
import com.yandex.pay.base.data.repositories.operations.OperationsRepositoryImpl;
import kotlin.jvm.functions.Function2;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.transaction.TransactionId;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class BackendCheckTrxUseCase extends FlowUseCase {

    public final YPayApiImpl api;
    public final Metrica metrica;
    public final OperationsRepositoryImpl operationsRepository;

    public BackendCheckTrxUseCase(
            DefaultCoroutineDispatchers dispatchers,
            YPayApiImpl api,
            Metrica metrica,
            OperationsRepositoryImpl operationsRepository
    ) {
        super(dispatchers.io);
        this.api = api;
        this.metrica = metrica;
        this.operationsRepository = operationsRepository;
    }

    @Override
    public final Flow run(Object input) {
        // input must be a TransactionId; anything else throws ClassCastException here.
        String transactionId = ((TransactionId) input).getValue();
        // Nothing in the body runs until the returned flow is collected.
        return FlowKt.flow((Function2) new BackendCheckTrxUseCase$CheckTransaction(this, transactionId));
    }
}
