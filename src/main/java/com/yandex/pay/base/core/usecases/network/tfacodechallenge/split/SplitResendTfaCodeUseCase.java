/*
 * Declares a use case typed to take a TransactionId and yield Unit, passing delegate and class id
 * to DelegatingUseCase.
 */
package com.yandex.pay.base.core.usecases.network.tfacodechallenge.split;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class SplitResendTfaCodeUseCase extends DelegatingUseCase<com.yandex.pay.core.network.models.transaction.TransactionId, kotlin.Unit> {
public SplitResendTfaCodeUseCase(Object delegate, int classId) {
super(delegate, classId);
}
}
