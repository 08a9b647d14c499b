/*
 * Single-method callback receiving a DefaultCapabilityRegistry instance.
 */
package com.yandex.quark.capability;

public interface CapabilityRegistryConsumer {
    void setCapabilityRegistry(DefaultCapabilityRegistry defaultCapabilityRegistry);
}
