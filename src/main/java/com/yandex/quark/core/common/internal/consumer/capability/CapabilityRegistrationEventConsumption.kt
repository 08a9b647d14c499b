/*
 * Turns consumeCapabilityRegistrationEvent into a function object fitting the setter type of
 * CapabilityRegistrationEventConsumerRegistry.
 */
package com.yandex.quark.core.common.internal.consumer.capability

import com.yandex.quark.capability.CapabilityRegistrationEvent
import com.yandex.quark.capability.CapabilityRegistrationEventConsumer

/**
 * Unlike most sibling setter objects, this one is public rather than internal.
 */
object CapabilityRegistrationEventConsumption : (CapabilityRegistrationEventConsumer, CapabilityRegistrationEvent) -> Unit {
    override fun invoke(consumer: CapabilityRegistrationEventConsumer, event: CapabilityRegistrationEvent) {
        consumer.consumeCapabilityRegistrationEvent(event)
    }
}
