/*
 * A registry that is itself an ActionExecutorConsumer, built on BaseConsumerRegistry with a name,
 * a delivery function and a ReplayCache.
 */
package com.yandex.quark.core.common.internal.consumer.actionExecutor

import com.yandex.quark.alice.actions.executor.ActionExecutor
import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache
import com.yandex.quark.dependencies.ActionExecutorConsumer

/**
 * Unless another function is passed, SetActionExecutor delivers an executor by calling set on each
 * consumer.
 */
internal class ActionExecutorConsumerRegistry(
    name: String,
    function: (ActionExecutorConsumer, ActionExecutor) -> Unit = SetActionExecutor,
    cache: ReplayCache,
) : BaseConsumerRegistry(name, function, cache), ActionExecutorConsumer
