/*
 * Declares a use case typed to take SplitCheckTfaCodeParams and yield Unit, handing its delegate
 * and class id to DelegatingUseCase.
 */
package com.yandex.pay.base.core.usecases.network.tfacodechallenge.split;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class SplitCheckTfaCodeUseCase extends DelegatingUseCase<com.yandex.pay.core.network.models.tfacodechallenge.split.SplitCheckTfaCodeParams, kotlin.Unit> {
public SplitCheckTfaCodeUseCase(Object delegate, int classId) {
super(delegate, classId);
}
}
