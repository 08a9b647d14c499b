package com.yandex.pay.base.core.usecases.network.transaction;

import yads.EventReporter2;

/**
 * Adds no behaviour of its own; delegate and classId go unchanged to EventReporter2.
 */
public final class StartTrxUseCase extends EventReporter2 {
public StartTrxUseCase(Object delegate, int classId) {
super(delegate, classId);
}
}
