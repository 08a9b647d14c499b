package com.yandex.pay.base.core.usecases.network.transaction;

import com.galraro.cookies.domain.FlowUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase;
import com.yandex.pay.core.network.models.transaction.TransactionId;

import kotlinx.coroutines.flow.Flow;

public final class CheckTrxUseCase {
public final FlowUseCase $$delegate_0;

public CheckTrxUseCase(BackendCheckTrxUseCase backendCheckTrxUseCase) {
this.$$delegate_0 = backendCheckTrxUseCase;
}

/**
 * Hands the transaction id to the backend use case, and returns that use case's Flow unchanged.
 */
public final Flow execute(TransactionId transactionId) {
return this.$$delegate_0.execute(transactionId);
}
}
