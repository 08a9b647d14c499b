/*
 * Converts AliceDeeplinkData to and from kotlinx.serialization structures with two elements,
 * "text" (a nullable string) and "attached_files" (a list whose serializer comes from the class's
 * lazy child serializer array). The static descriptor fixes the element names in index order, and
 * both serialize and deserialize address elements by those indices, 0 and 1. deserialize gathers
 * the fields into locals while recording which indices appeared in a bit mask, then passes the
 * mask and values to the AliceDeeplinkData constructor.
 */
package com.yandex.smartcamera.search2.data;

import java.util.List;

import kotlin.Lazy;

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

import yads.bl0$$ExternalSyntheticLambda0;

public final class AliceDeeplinkData$$serializer implements GeneratedSerializer {
    public static final AliceDeeplinkData$$serializer INSTANCE = new AliceDeeplinkData$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor names INSTANCE as its serializer and declares exactly two elements; the
        // order of the addElement calls defines indices 0 and 1, and both are flagged as not
        // optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.AliceDeeplinkData", INSTANCE, 2);
        serialDescriptor.addElement("text", false);
        serialDescriptor.addElement("attached_files", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = AliceDeeplinkData.$childSerializers;
        // Order must match the descriptor: index 0 is wrapped as nullable so a null text is
        // accepted, and index 1 is taken from the class's lazy array, whose slot 0 is not used
        // here.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) childSerializers[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AliceDeeplinkData$$serializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = AliceDeeplinkData.$childSerializers;
        String text = null;
        int decoding = 1;
        // Bit mask of elements read: 1 for text, 2 for files, so an input holding both ends with
        // 3, and one holding only files ends with 2.
        int seen = 0;
        List files = null;
        while (decoding != 0) {
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop through the branch at the
            // bottom.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // The current files value is passed as the old value, so a repeated key is
                        // decoded with the earlier result available.
                        files = (List) compositeDecoder.decodeSerializableElement(descriptor, 1,
                                (KSerializer) childSerializers[1].getValue(), files);
                        seen |= 2;
                        continue;
                    }
                    // Unknown element index
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
                }
                text = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, text);
                seen |= 1;
                continue;
            }
            decoding = 0;
        }
        compositeDecoder.endStructure(descriptor);
        // The constructor takes the mask first, then files before text, which is not the
        // descriptor order.
        return new AliceDeeplinkData(seen, files, text);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AliceDeeplinkData data = (AliceDeeplinkData) value;
        SerialDescriptor descriptor = AliceDeeplinkData$$serializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = AliceDeeplinkData.$childSerializers;
        // Both elements are always written; text goes through the nullable path so a null value is
        // encoded rather than skipped.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, data.text);
        compositeEncoder.encodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), data.files);
        compositeEncoder.endStructure(descriptor);
    }
}
