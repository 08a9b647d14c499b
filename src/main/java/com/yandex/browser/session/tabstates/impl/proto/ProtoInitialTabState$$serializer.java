/*
 * Serializes ProtoInitialTabState as a structure with no elements, under the serial name
 * InitialState rather than the full class name the other state serializers here use. Encoding
 * writes only the start and end of the structure. Decoding reads until the decoder reports the end
 * and then builds a fresh ProtoInitialTabState, since there is no field to restore.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.UnknownIndexThrower;

public final class ProtoInitialTabState$$serializer implements GeneratedSerializer {
    public static final ProtoInitialTabState$$serializer INSTANCE = new ProtoInitialTabState$$serializer();

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // Element count 0 matches the empty childSerializers array, so adding a field would need
        // both to change together.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("InitialState", INSTANCE, 0);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @NotNull
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        boolean true1 = true;
        while (true1) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // With no elements declared, -1 (done) is the only accepted index. Any other index
            // goes to UnknownIndexThrower and null is returned, so input carrying fields never
            // yields a state here.
            if (decodeElementIndex == -1) {
                true1 = false;
            } else {
                UnknownIndexThrower.throwUnknownIndex(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new ProtoInitialTabState();
    }

    @NotNull
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProtoInitialTabState protoInitialTabState = (ProtoInitialTabState) obj;
        SerialDescriptor serialDescriptor = descriptor;
        encoder.beginStructure(serialDescriptor).endStructure(serialDescriptor);
    }
}
