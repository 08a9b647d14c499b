/*
 * Adapts BackendCheckTrxUseCase so callers can pass a raw transaction id string: the string is
 * wrapped in a TransactionId, and the backend use case's Flow is returned as is.
 */
package com.yandex.pay.base.core.usecases.network.transaction;

import com.galraro.cookies.domain.UseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase;
import com.yandex.pay.core.network.models.transaction.TransactionId;

import kotlinx.coroutines.flow.Flow;

public final class CheckTrxUseCase {
public final UseCase $$delegate_0;

public CheckTrxUseCase(BackendCheckTrxUseCase backendCheckTrxUseCase) {
this.$$delegate_0 = backendCheckTrxUseCase;
}

/**
 * The string is not checked here before it is wrapped.
 */
public final Flow execute_E4mc3uM(String transactionId) {
return this.$$delegate_0.execute(new TransactionId(transactionId));
}
}
