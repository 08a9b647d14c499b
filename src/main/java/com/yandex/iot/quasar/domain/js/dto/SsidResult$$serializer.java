/*
 * Serializes SsidResult as an inline value: only its ssid string is read or written, with no
 * surrounding structure. The single INSTANCE builds one inline-class descriptor in the static
 * block, with one required element named ssid. serialize and deserialize both go through that
 * descriptor, one to encode and one to decode.
 */
package com.yandex.iot.quasar.domain.js.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

public final class SsidResult$$serializer implements GeneratedSerializer {
    public static final SsidResult$$serializer INSTANCE = new SsidResult$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // One string child serializer, matching the single ssid element.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    static {
        // INSTANCE is assigned before this block runs, because static initializers run in textual
        // order, so the descriptor receives a non-null serializer.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new InlineClassDescriptor("com.yandex.iot.quasar.domain.js.dto.SsidResult", INSTANCE);
        // false marks ssid as a required element.
        pluginGeneratedSerialDescriptor.addElement("ssid", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // SsidResult has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        SsidResult value = (SsidResult) obj;
        Encoder inlineEncoder = encoder.encodeInline(descriptor);
        // A null inline encoder ends the call without writing anything.
        if (inlineEncoder == null) {
            return;
        }
        inlineEncoder.encodeString(value.ssid);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // The decoded string is wrapped as it is, with no check on its content.
        return new SsidResult(decoder.decodeInline(descriptor).decodeString());
    }
}
