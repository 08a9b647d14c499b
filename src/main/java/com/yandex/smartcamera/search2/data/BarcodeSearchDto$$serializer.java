/*
 * Converts BarcodeSearchDto to and from a two-element structure: a required string "text" and an
 * optional, nullable "data". data is handled by BarcodeResultData$$serializer, which in turn uses
 * BarcodePrice$$serializer for its price. The static block creates INSTANCE and the descriptor,
 * where only data is marked optional. On output, text is always written and data may be left out.
 * On input, elements are taken in any order, and a bitmask of those seen is passed to the
 * BarcodeSearchDto constructor.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.UnknownFieldThrower;

public final class BarcodeSearchDto$$serializer implements GeneratedSerializer {
    public static final BarcodeSearchDto$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 is a plain string, and index 1 is the nullable nested result.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(BarcodeResultData$$serializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoderForInput) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder structure = decoderForInput.beginStructure(serialDescriptor);
        String text = null;
        boolean reading = true;
        Object data = null;
        // Bit 1 stands for text and bit 2 for data: an input with only text gives 1, and one with
        // both gives 3.
        int seenFields = 0;
        while (reading) {
            int decodeElementIndex = structure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                text = structure.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                // An explicit encoded null leaves data null with bit 2 set, while an omitted data
                // also stays null but with bit 2 clear.
                data = structure.decodeNullableSerializableElement(serialDescriptor, 1, BarcodeResultData$$serializer.INSTANCE, data);
                seenFields |= 2;
            } else {
                // Indices above 1 go to UnknownFieldThrower, and null is returned if that call
                // comes back.
                UnknownFieldThrower.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        structure.endStructure(serialDescriptor);
        // The mask comes first, then text and data in element order.
        return new BarcodeSearchDto(seenFields, text, (BarcodeResultData) data);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BarcodeSearchDto barcodeSearchDto = (BarcodeSearchDto) value;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        structure.encodeStringElement(serialDescriptor, 0, barcodeSearchDto.text);
        // data is written when it is non-null, or when the encoder asks for default values to be
        // written. Otherwise the key is left out entirely, which the optional flag on element 1
        // allows when the output is read back.
        if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || barcodeSearchDto.data != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 1, BarcodeResultData$$serializer.INSTANCE, barcodeSearchDto.data);
        }
        structure.endStructure(serialDescriptor);
    }

    static {
        BarcodeSearchDto$$serializer barcodeSearchDto$$serializer = new BarcodeSearchDto$$serializer();
        INSTANCE = barcodeSearchDto$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.BarcodeSearchDto", barcodeSearchDto$$serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("text", false);
        // Only data is flagged optional; text, flagged false, is expected to be present in the
        // input.
        pluginGeneratedSerialDescriptor.addElement("data", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
