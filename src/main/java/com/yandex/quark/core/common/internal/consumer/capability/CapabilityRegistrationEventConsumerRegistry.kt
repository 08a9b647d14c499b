/*
 * Declares a registry for capability registration events that itself implements
 * CapabilityRegistrationEventConsumer, passing its name, setter and ReplayCache to
 * BaseConsumerRegistry.
 */
package com.yandex.quark.core.common.internal.consumer.capability

import com.yandex.quark.capability.CapabilityRegistrationEvent
import com.yandex.quark.capability.CapabilityRegistrationEventConsumer
import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache

/**
 * CapabilityRegistrationEventConsumption has the matching setter type.
 */
internal class CapabilityRegistrationEventConsumerRegistry(
    name: String,
    setter: (CapabilityRegistrationEventConsumer, CapabilityRegistrationEvent) -> Unit,
    cache: ReplayCache
) : BaseConsumerRegistry(name, setter, cache),
    CapabilityRegistrationEventConsumer
