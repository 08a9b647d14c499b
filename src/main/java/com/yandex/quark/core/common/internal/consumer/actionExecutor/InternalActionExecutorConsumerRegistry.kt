/*
 * A registry that is itself an InternalActionExecutorConsumer, passing its name, delivery function
 * and ReplayCache to BaseConsumerRegistry.
 */
package com.yandex.quark.core.common.internal.consumer.actionExecutor

import com.yandex.quark.alice.impl.AliceImpl
import com.yandex.quark.contracts.internal.alice.action.InternalActionExecutorConsumer
import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache

/**
 * By default SetInternalActionExecutor does the delivery, handing an AliceImpl to
 * setInternalActionExecutor on the consumer.
 */
internal class InternalActionExecutorConsumerRegistry(
    name: String,
    function: (InternalActionExecutorConsumer, AliceImpl) -> Unit = SetInternalActionExecutor,
    cache: ReplayCache,
) : BaseConsumerRegistry(name, function, cache),
    InternalActionExecutorConsumer
