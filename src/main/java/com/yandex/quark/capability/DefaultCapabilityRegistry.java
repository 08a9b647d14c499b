/*
 * Holds the QuarkNative passed at construction and a public, assignable consumer-registry field
 * that stays null until it is set.
 */
package com.yandex.quark.capability;

import com.yandex.quark.consumer.NativeCoreConsumerRegistry;
import com.yandex.quark.jni.interfaces.QuarkNative;

public final class DefaultCapabilityRegistry {
    public NativeCoreConsumerRegistry capabilityRegistrationEventConsumer;
    public final QuarkNative native_;

    public DefaultCapabilityRegistry(QuarkNative native_) {
        this.native_ = native_;
    }
}
