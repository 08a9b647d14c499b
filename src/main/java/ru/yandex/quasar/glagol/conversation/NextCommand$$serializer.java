/*
 * Serializer for NextCommand under the serial name "next", with one optional Boolean element
 * "setPause" at index 0. Decoding loops over element indices and records each field present as a
 * bit in seenFields. It then passes that to NextCommand(int, boolean), which keeps false for
 * absent fields. Encoding writes setPause only when it is true or the encoder asks for defaults.
 */
package ru.yandex.quasar.glagol.conversation;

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

import yads.bl0$$ExternalSyntheticLambda0;

public final class NextCommand$$serializer implements GeneratedSerializer {
    public static final NextCommand$$serializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NextCommand$$serializer nextCommand$$serializer = new NextCommand$$serializer();
        INSTANCE = nextCommand$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("next", nextCommand$$serializer, 1);
        // true marks the element optional, so input without setPause decodes rather than failing
        // for a missing field.
        pluginGeneratedSerialDescriptor.addElement("setPause", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Array order must follow element indices: slot 0 is the Boolean serializer for setPause.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        boolean reading = true;
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Starting from the default means absent input yields false, with seenFields left at 0.
        boolean setPause = false;
        int seenFields = 0;
        while (reading) {
            // An index of -1 means no more elements. A repeated setPause is simply read again, and
            // the last value wins.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    setPause = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                    // Bit 1 tells the constructor that setPause was present; for example, input
                    // with setPause=true gives seenFields=1 and NextCommand(isSetPause=true).
                    seenFields |= 1;
                } else {
                    // An index outside the descriptor leaves the loop with null returned and
                    // endStructure not called.
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new NextCommand(seenFields, setPause);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        boolean isSetPause = ((NextCommand) value).isSetPause;
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        NextCommand$Companion companion = NextCommand.Companion;
        // With isSetPause false and defaults not requested, nothing is written and the structure
        // stays empty. A true value always passes this test.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || isSetPause) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, isSetPause);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
