package com.yandex.quark.core.common.internal.consumer.actionObservable

import com.yandex.quark.alice.actions.observer.ActionObservable
import com.yandex.quark.dependencies.ActionObservableConsumer

/**
 * Stateless default delivery function; as an object, every registry using the default shares one
 * instance.
 */
internal object SetActionObservable : (ActionObservableConsumer, ActionObservable) -> Unit {
    override fun invoke(consumer: ActionObservableConsumer, observable: ActionObservable) {
        consumer.setActionObservable(observable)
    }
}
