/*
 * Marker interface: it declares nothing for an implementer to provide.
 */
package com.yandex.quark.contracts.internal.capability;

public interface InternalCapabilityRegistryConsumer {
}
