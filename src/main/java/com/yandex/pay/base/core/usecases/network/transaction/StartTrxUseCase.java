/*
 * Declares a use case typed to map TransactionParams to TransactionDetails, passing its delegate
 * and class id to DelegatingUseCase.
 */
package com.yandex.pay.base.core.usecases.network.transaction;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class StartTrxUseCase extends DelegatingUseCase<com.yandex.pay.base.core.models.transaction.TransactionParams, com.yandex.pay.base.core.models.transaction.TransactionDetails> {
public StartTrxUseCase(Object delegate, int classId) {
super(delegate, classId);
}
}
