package com.yandex.quark.core.common.internal.consumer.actionObservable

import com.yandex.quark.alice.actions.observer.ActionObservable
import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache
import com.yandex.quark.dependencies.ActionObservableConsumer

/**
 * Registry that is also an ActionObservableConsumer; function defaults to SetActionObservable,
 * which calls setActionObservable on each consumer.
 */
internal class ActionObservableConsumerRegistry(
    name: String,
    function: (ActionObservableConsumer, ActionObservable) -> Unit = SetActionObservable,
    cache: ReplayCache<ActionObservable>,
) : BaseConsumerRegistry<ActionObservableConsumer, ActionObservable>(name, function, cache), ActionObservableConsumer
