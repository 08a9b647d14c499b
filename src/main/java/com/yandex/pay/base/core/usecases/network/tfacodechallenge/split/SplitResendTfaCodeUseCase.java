package com.yandex.pay.base.core.usecases.network.tfacodechallenge.split;

import yads.EventReporter2;

/**
 * Adds no behaviour of its own; delegate and classId go unchanged to EventReporter2.
 */
public final class SplitResendTfaCodeUseCase extends EventReporter2 {
public SplitResendTfaCodeUseCase(Object delegate, int classId) {
super(delegate, classId);
}
}
