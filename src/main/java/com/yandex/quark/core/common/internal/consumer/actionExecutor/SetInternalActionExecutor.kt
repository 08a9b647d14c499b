/*
 * A stateless function object that gives an AliceImpl to a consumer as its internal action
 * executor.
 */
package com.yandex.quark.core.common.internal.consumer.actionExecutor

import com.yandex.quark.alice.impl.AliceImpl
import com.yandex.quark.contracts.internal.alice.action.InternalActionExecutorConsumer

/**
 * InternalActionExecutorConsumerRegistry uses this as its default delivery function.
 */
internal object SetInternalActionExecutor : (InternalActionExecutorConsumer, AliceImpl) -> Unit {
    override fun invoke(consumer: InternalActionExecutorConsumer, executor: AliceImpl) {
        consumer.setInternalActionExecutor(executor)
    }
}
