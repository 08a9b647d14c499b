/*
 * Declares a registry that is itself a LocationObservableConsumer, forwarding its name, a setter
 * taking a LocatorInternal, and a ReplayCache to BaseConsumerRegistry.
 */
package com.yandex.quark.core.common.internal.consumer.location

import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache
import com.yandex.quark.contracts.internal.location.LocationObservableConsumer
import com.yandex.quark.location.LocatorInternal

/**
 * LocationObservableSetter fits the setter parameter.
 */
internal class LocationObservableConsumerRegistry(
    name: String,
    setter: (LocationObservableConsumer, LocatorInternal) -> Unit,
    cache: ReplayCache
) : BaseConsumerRegistry(name, setter, cache), LocationObservableConsumer
