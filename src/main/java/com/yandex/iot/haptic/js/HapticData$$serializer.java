/*
 * Reads and writes HapticData as a structure with one required element, "type", whose value goes
 * through the enum serializer held in HapticData.$childSerializers. One shared instance and its
 * descriptor are built once, at class load, and HapticData$Companion hands out that instance.
 * While decoding, it records in a bitmask which elements arrived, and the HapticData constructor
 * uses that mask to reject input that lacks "type".
 */
package com.yandex.iot.haptic.js;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class HapticData$$serializer implements GeneratedSerializer {
    public static final HapticData$$serializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        HapticData$$serializer serializer = new HapticData$$serializer();
        INSTANCE = serializer;
        // The last argument is the element count, which matches the single addElement call below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.haptic.js.HapticData", serializer, 1);
        // false marks "type" as not optional, so it is always written and is checked for on read.
        pluginDescriptor.addElement("type", false);
        descriptor = pluginDescriptor;
    }

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{HapticData.$childSerializers[0]};
    }

    @Override  // kotlinx.serialization.DeserializationStrategy
    @NotNull
    public final Object deserialize(@NotNull Decoder decoder) {
        int updatedSeen;
        SerialDescriptor serialDescriptor = HapticData$$serializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = HapticData.$childSerializers;
        Type type = null;
        boolean decoding = true;
        // Bit 1 is set once "type" has been decoded, and the constructor checks it.
        int seen = 0;
        while(decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if(index == -1) {
                decoding = false;
            }
            else if(index == 0) {
                // Decodes the enum through the shared child serializer, the same one used for
                // writing.
                Type decodedType = (Type) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], type);
                type = decodedType;
                updatedSeen = seen | 1;
                seen = updatedSeen;
            }
            else {
                // Any other index is passed to the helper, and no object is built.
                bl0$$ExternalSyntheticLambda0.m(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // When seen is 0, for example for an empty JSON object, the constructor throws a
        // missing-field exception.
        return new HapticData(seen, type);
    }

    @Override  // kotlinx.serialization.KSerializer
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return HapticData$$serializer.descriptor;
    }

    @Override  // kotlinx.serialization.SerializationStrategy
    public final void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        HapticData data = (HapticData)value;
        SerialDescriptor serialDescriptor = HapticData$$serializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Writes "type" at index 0 with the same child serializer used for reading, so the names
        // round-trip.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, HapticData.$childSerializers[0], data.type);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public final KSerializer[] typeParametersSerializers() {
        // HapticData has no type parameters, so this list is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
