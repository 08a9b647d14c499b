/*
 * Adapts LocationObservableConsumer.set into a function object usable as a registry setter.
 */
package com.yandex.quark.core.common.internal.consumer.location

import com.yandex.quark.contracts.internal.location.LocationObservableConsumer
import com.yandex.quark.location.LocatorInternal

internal object LocationObservableSetter : (LocationObservableConsumer, LocatorInternal) -> Unit {
    /**
     * Passes the LocatorInternal straight to set.
     */
    override fun invoke(consumer: LocationObservableConsumer, provider: LocatorInternal) {
        consumer.set(provider)
    }
}
