package ru.yandex.video.ab.config.service;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Base of the serializable A/B flags that may name the service they apply to. Its "service"
 * element is element 0 of every subclass's descriptor: bit 1 of seen marks it as present.
 */
public abstract class ServiceAbFlag<T> {

    public final String service;

    public ServiceAbFlag() {
        this.service = null;
    }

    public ServiceAbFlag(int seen, String service) {
        this.service = (seen & 1) == 0 ? null : service;
    }

    public abstract T getDefaultFlagValue();

    public abstract T getFlagValue();

    // Writes the base element; a null service is its default and is left out unless asked for.
    public static void write$Self(ServiceAbFlag<?> self, CompositeEncoder output, SerialDescriptor descriptor) {
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.service != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, self.service);
        }
    }
}
