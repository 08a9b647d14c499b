/*
 * A registry that is itself an ActionObservableConsumer, built on BaseConsumerRegistry with a
 * name, a delivery function and a ReplayCache.
 */
package com.yandex.quark.core.common.internal.consumer.actionObservable

import com.yandex.quark.alice.impl.AliceImpl
import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache
import com.yandex.quark.dependencies.ActionObservableConsumer

/**
 * By default SetActionObservable delivers an AliceImpl by calling setActionObservable on each
 * consumer.
 */
internal class ActionObservableConsumerRegistry(
    name: String,
    function: (ActionObservableConsumer, AliceImpl) -> Unit = SetActionObservable,
    cache: ReplayCache,
) : BaseConsumerRegistry(name, function, cache), ActionObservableConsumer
