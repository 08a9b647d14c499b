/*
 * Sealed pair of events for a Capability being registered or unregistered, so a when over it needs
 * no else branch.
 */
package com.yandex.quark.capability

public sealed interface CapabilityRegistrationEvent {
    public data class Registered(public val capability: Capability): CapabilityRegistrationEvent
    public data class Unregistered(public val capability: Capability): CapabilityRegistrationEvent
}
