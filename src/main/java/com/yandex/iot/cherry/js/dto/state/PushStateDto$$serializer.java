/*
 * Converts PushStateDto to and from a kotlinx.serialization structure with one required element,
 * deviceStateBytes, holding a list of unsigned bytes. The static block creates the shared
 * descriptor and INSTANCE. Deserialize loops over element indexes, records the ones seen in a
 * mask, and passes that mask to PushStateDto's synthetic constructor, which throws if the single
 * element was absent. Serialize always writes the list with the ArrayListSerializer held in
 * PushStateDto.$childSerializers[0].
 */
package com.yandex.iot.cherry.js.dto.state;

import java.util.List;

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

public final class PushStateDto$$serializer implements GeneratedSerializer {
    @NotNull
    private static final SerialDescriptor descriptor;
    public static final PushStateDto$$serializer INSTANCE;

    /**
     * Only one element exists, so the array holds just the list serializer shared with
     * PushStateDto.
     */
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{PushStateDto.$childSerializers[0]};
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PushStateDto$$serializer serializer = new PushStateDto$$serializer();
        INSTANCE = serializer;
        // The count 1 must match the single addElement call, and false marks deviceStateBytes as
        // required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.cherry.js.dto.state.PushStateDto", serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("deviceStateBytes", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public PushStateDto deserialize(@NotNull Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = PushStateDto.$childSerializers;
        Object data = null;
        boolean reading = true;
        // bit mask of the fields that were present in the input
        int seenFields = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                // If the key appears more than once, the list decoded earlier is passed back to
                // the list serializer as the old value.
                data = beginStructure.decodeSerializableElement(serialDescriptor, 0, serializers[0], data);
                seenFields |= 1;
            } else {
                // unknown element index
                bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // An empty input structure leaves seenFields at 0, so the constructor's check 1 != (0 & 1)
        // throws a missing field exception instead of building an object with a null list.
        return new PushStateDto(seenFields, (List) data);
    }

    public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        PushStateDto pushStateDto = (PushStateDto) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, PushStateDto.$childSerializers[0], pushStateDto.data);
        beginStructure.endStructure(serialDescriptor);
    }
}
