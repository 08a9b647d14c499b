package com.yandex.quark.core.common.internal.consumer.actionExecutor

import com.yandex.quark.contracts.internal.alice.action.InternalActionExecutor
import com.yandex.quark.contracts.internal.alice.action.InternalActionExecutorConsumer

/**
 * Stateless default for InternalActionExecutorConsumerRegistry; delivers through
 * setInternalActionExecutor, not set as the public executor does.
 */
internal object SetInternalActionExecutor : (InternalActionExecutorConsumer, InternalActionExecutor) -> Unit {
    override fun invoke(consumer: InternalActionExecutorConsumer, executor: InternalActionExecutor) {
        consumer.setInternalActionExecutor(executor)
    }
}
