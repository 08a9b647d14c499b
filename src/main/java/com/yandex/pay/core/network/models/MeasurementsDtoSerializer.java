/*
 * Converts MeasurementsDto to and from any kotlinx.serialization format as a structure of four
 * float elements. The static initializer builds one shared instance and a descriptor whose element
 * order (length, height, width, weight) fixes indices 0–3. Both serialize and deserialize use
 * those indices, so they must change together with the descriptor. Deserialization accepts
 * elements in whatever order the decoder reports and records each one in a bitmask. The
 * required-field check is left to the MeasurementsDto constructor.
 */
package com.yandex.pay.core.network.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class MeasurementsDtoSerializer implements GeneratedSerializer {
    public static final MeasurementsDtoSerializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        MeasurementsDtoSerializer measurementsDtoSerializer = new MeasurementsDtoSerializer();
        INSTANCE = measurementsDtoSerializer;
        // The descriptor takes the serializer itself and an element count of 4, which must match
        // the four addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.pay.core.network.models.MeasurementsDto", measurementsDtoSerializer, 4);
        // The false argument marks the element as non-optional, so formats treat all four as
        // required.
        pluginGeneratedSerialDescriptor.addElement("length", false);
        pluginGeneratedSerialDescriptor.addElement("height", false);
        pluginGeneratedSerialDescriptor.addElement("width", false);
        pluginGeneratedSerialDescriptor.addElement("weight", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
        // MeasurementsDto has no generic type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        MeasurementsDto value = (MeasurementsDto) obj;
        SerialDescriptor serialDesc = getDescriptor();
        // beginStructure and endStructure must bracket the writes, and each element is written
        // under its descriptor index.
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeFloatElement(serialDesc, 0, value.length);
        output.encodeFloatElement(serialDesc, 1, value.height);
        output.encodeFloatElement(serialDesc, 2, value.width);
        output.encodeFloatElement(serialDesc, 3, value.weight);
        output.endStructure(serialDesc);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy
    public MeasurementsDto deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        // The zero floats are only placeholders; the seen mask, not these values, decides whether
        // input was complete.
        int seen = 0;
        float length = 0.0f;
        float height = 0.0f;
        float width = 0.0f;
        float weight = 0.0f;
        boolean reading = true;
        while (reading) {
            // Indices may come in any order. A repeated index overwrites the earlier value and
            // sets the same bit again.
            int index = input.decodeElementIndex(serialDesc);
            // -1 marks the end of the structure
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                length = input.decodeFloatElement(serialDesc, 0);
                seen |= 1;
            } else if (index == 1) {
                height = input.decodeFloatElement(serialDesc, 1);
                seen |= 2;
            } else if (index == 2) {
                width = input.decodeFloatElement(serialDesc, 2);
                seen |= 4;
            } else if (index == 3) {
                weight = input.decodeFloatElement(serialDesc, 3);
                seen |= 8;
            } else {
                // Any index outside -1..3 is passed to bl0$$ExternalSyntheticLambda0.m, and the
                // method then returns null.
                bl0$$ExternalSyntheticLambda0.m(index);
                return null;
            }
        }
        input.endStructure(serialDesc);
        // If the input held only length and height, seen = 1|2 = 3, and this constructor throws a
        // missing-field exception.
        return new MeasurementsDto(length, height, width, weight, seen);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        // The order matches the descriptor indices, and all four elements use the built-in float
        // serializer.
        return new KSerializer[]{floatSerializer, floatSerializer, floatSerializer, floatSerializer};
    }
}
