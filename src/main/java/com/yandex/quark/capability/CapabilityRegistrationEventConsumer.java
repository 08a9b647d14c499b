/*
 * Single-method callback receiving a CapabilityRegistrationEvent.
 */
package com.yandex.quark.capability;

public interface CapabilityRegistrationEventConsumer {
    void consumeCapabilityRegistrationEvent(CapabilityRegistrationEvent capabilityRegistrationEvent);
}
