package com.yandex.pay.base.core.usecases.network.user;

import yads.EventReporter2;

/**
 * Adds no behaviour of its own; delegate and classId go unchanged to EventReporter2.
 */
public final class RequestPersonalizationTokenUseCase extends EventReporter2 {
public RequestPersonalizationTokenUseCase(Object delegate, int classId) {
super(delegate, classId);
}
}
