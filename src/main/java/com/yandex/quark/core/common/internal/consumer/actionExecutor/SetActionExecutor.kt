/*
 * A stateless function object that gives an ActionExecutor to a consumer by calling its set
 * method.
 */
package com.yandex.quark.core.common.internal.consumer.actionExecutor

import com.yandex.quark.alice.actions.executor.ActionExecutor
import com.yandex.quark.dependencies.ActionExecutorConsumer

/**
 * ActionExecutorConsumerRegistry uses this singleton as its default delivery function.
 */
internal object SetActionExecutor : (ActionExecutorConsumer, ActionExecutor) -> Unit {
    override fun invoke(consumer: ActionExecutorConsumer, executor: ActionExecutor) {
        consumer.set(executor)
    }
}
