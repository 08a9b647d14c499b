/*
 * A stateless function object that gives an AliceImpl to a consumer as its action observable.
 */
package com.yandex.quark.core.common.internal.consumer.actionObservable

import com.yandex.quark.alice.impl.AliceImpl
import com.yandex.quark.dependencies.ActionObservableConsumer

/**
 * ActionObservableConsumerRegistry uses this singleton as its default delivery function.
 */
internal object SetActionObservable : (ActionObservableConsumer, AliceImpl) -> Unit {
    override fun invoke(consumer: ActionObservableConsumer, observable: AliceImpl) {
        consumer.setActionObservable(observable)
    }
}
