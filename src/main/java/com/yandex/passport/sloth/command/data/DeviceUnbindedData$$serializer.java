/*
 * Converts DeviceUnbindedData to and from kotlinx.serialization formats as a structure with one
 * required string element, deviceId, at index 0. The static block builds the descriptor once and
 * names that element. serialize writes the element, and deserialize reads element indices until
 * the decoder signals the end. deserialize then passes a presence mask to the data class
 * constructor, which rejects input that lacks deviceId.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;


public final class DeviceUnbindedData$$serializer implements GeneratedSerializer {
    public static final DeviceUnbindedData$$serializer INSTANCE = new DeviceUnbindedData$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // Declares one element owned by this serializer; that count must match the number of
        // addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.passport.sloth.command.data.DeviceUnbindedData", INSTANCE, 1);
        // false marks deviceId as not optional, so it has no default and must be present in the
        // input.
        pluginGeneratedSerialDescriptor.addElement("deviceId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Position 0 in this array lines up with element index 0, deviceId.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = DeviceUnbindedData$$serializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is the decoder's end marker; if index 0 arrives twice, the later string
            // overwrites str.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                // Example: {"deviceId":"abc"} yields seenFields 1 and str "abc", while an empty
                // object leaves seenFields 0 and the constructor throws a missing-field error.
                seenFields = 1;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new DeviceUnbindedData(seenFields, str);
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        DeviceUnbindedData deviceUnbindedData = (DeviceUnbindedData) value;
        SerialDescriptor descriptor2 = DeviceUnbindedData$$serializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Always writes the field because it is required; no default value lets it be skipped.
        beginStructure.encodeStringElement(descriptor2, 0, deviceUnbindedData.deviceId);
        beginStructure.endStructure(descriptor2);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // Empty because DeviceUnbindedData has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
