/*
 * Implementers receive an AliceImpl through setInternalActionExecutor, their only method.
 */
package com.yandex.quark.contracts.internal.alice.action;

import com.yandex.quark.alice.impl.AliceImpl;

public interface InternalActionExecutorConsumer {
    void setInternalActionExecutor(AliceImpl internalActionExecutor);
}
