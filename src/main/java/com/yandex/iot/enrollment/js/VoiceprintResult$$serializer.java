/*
 * Converts VoiceprintResult to and from a structure with one required boolean element. A static
 * descriptor names that element, and childSerializers lists the element serializers in the same
 * index order. deserialize reads elements until the decoder reports the end, then passes a bitmask
 * of the fields it saw to the VoiceprintResult constructor, which rejects input that lacks the
 * element.
 */
package com.yandex.iot.enrollment.js;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class VoiceprintResult$$serializer implements GeneratedSerializer {
    public static final VoiceprintResult$$serializer INSTANCE = new VoiceprintResult$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.enrollment.js.VoiceprintResult", INSTANCE, 1);
        // false marks the element as not optional, so a missing value is rejected by the
        // constructor's bit check.
        serialDescriptor.addElement("recognizeUserOnNewStations", false);
        descriptor = serialDescriptor;
    }

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override  // kotlinx.serialization.KSerializer
    public final Object deserialize(@NotNull Decoder decoder) {
        SerialDescriptor descriptor = VoiceprintResult$$serializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        boolean recognizeUserOnNewStations = false;
        // Bit 0 is set once element 0 is read. For example, empty input ends the loop with 0 and
        // the constructor then throws a missing field exception.
        int seenFields = 0;
        boolean decoding = true;
        while(decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            // -1 means the decoder has no more elements to give.
            if(index == -1) {
                decoding = false;
            }
            else if(index == 0) {
                recognizeUserOnNewStations = compositeDecoder.decodeBooleanElement(descriptor, 0);
                seenFields = 1;
            }
            else {
                // Any index other than 0 or -1 is passed to bl0$$ExternalSyntheticLambda0.m, and
                // null is returned without ending the structure.
                bl0$$ExternalSyntheticLambda0.m(index);
                return null;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new VoiceprintResult(seenFields, recognizeUserOnNewStations);
    }

    @Override  // kotlinx.serialization.KSerializer
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return VoiceprintResult$$serializer.descriptor;
    }

    @Override  // kotlinx.serialization.SerializationStrategy
    public final void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        VoiceprintResult result = (VoiceprintResult) value;
        SerialDescriptor descriptor = VoiceprintResult$$serializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Element 0 is written every time, since the field has no default that would allow it to
        // be left out.
        compositeEncoder.encodeBooleanElement(descriptor, 0, result.recognizeUserOnNewStations);
        compositeEncoder.endStructure(descriptor);
    }

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public final KSerializer[] typeParametersSerializers() {
        // VoiceprintResult takes no type parameters, so this array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
