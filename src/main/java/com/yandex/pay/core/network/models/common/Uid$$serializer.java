/*
 * Serializes Uid as its bare long value rather than as a nested object. It uses an inline-class
 * descriptor with one element named "value". Deserialize asks the decoder for an inline decoder
 * bound to that descriptor and reads a long from it; serialize asks for an inline encoder and
 * writes the long. Both methods go through the single INSTANCE and the descriptor built once in
 * the static block.
 */
package com.yandex.pay.core.network.models.common;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class Uid$$serializer implements GeneratedSerializer<Uid> {

    @NotNull
    public static final Uid$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    public final Uid deserialize(Decoder decoder) {
        // Example: an input of 42 becomes Uid(42), with no surrounding structure to open or close.
        long value = decoder.decodeInline(descriptor).decodeLong();
        return new Uid(value);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Uid obj) {
        long value = obj.value;
        Encoder inlineEncoder = encoder.encodeInline(descriptor);
        // When encodeInline returns null, nothing is written and the method returns without
        // output.
        if (inlineEncoder == null) {
            return;
        }
        inlineEncoder.encodeLong(value);
    }

    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        Uid$$serializer uid$$serializer = new Uid$$serializer();
        INSTANCE = uid$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new InlineClassDescriptor("com.yandex.pay.core.network.models.common.Uid", uid$$serializer);
        // The one element is marked as not optional.
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
