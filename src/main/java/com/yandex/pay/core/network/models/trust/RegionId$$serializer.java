/*
 * Reads and writes a RegionId as a structure with one int element named value. Both directions
 * share one descriptor, which the static block builds. deserialize loops over element indexes
 * until the decoder reports the end, records the elements it saw in a bit mask, and passes that
 * mask to the RegionId constructor, which checks that value was present.
 */
package com.yandex.pay.core.network.models.trust;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class RegionId$$serializer implements GeneratedSerializer {
    public static final RegionId$$serializer INSTANCE = new RegionId$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is the RegionId class name, and the last argument declares exactly one
        // element.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.pay.core.network.models.trust.RegionId",
                INSTANCE, 1);
        // false marks value as not optional, so input without it is rejected by the mask check in
        // the RegionId constructor.
        pluginDescriptor.addElement("value", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // There is one child serializer per element, in element order; index 0 is the int value.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RegionId$$serializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.getClass();
        int reading = 1;
        // Bit mask of decoded elements. Bit 0 is set once value has been read.
        int seen = 0;
        int value = 0;
        while (reading != 0) {
            int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain; index 0 is the only
            // known element.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    value = compositeDecoder.decodeIntElement(descriptor, 0);
                    seen = 1;
                    continue;
                }
                bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
            reading = 0;
        }
        // The structure is closed before the mask is checked, so a missing value is reported only
        // after the whole object has been consumed.
        compositeDecoder.endStructure(descriptor);
        // Example: {"value":5} gives seen=1 and value=5. An empty object leaves seen=0, so the
        // constructor throws a missing-field exception.
        return new RegionId(seen, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        RegionId id = (RegionId) o;
        SerialDescriptor descriptor = RegionId$$serializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // value is always written at index 0, so the output always holds the field that
        // deserialize requires.
        compositeEncoder.encodeIntElement(descriptor, 0, id.value);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // RegionId has no type parameters, so there are no type-argument serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
