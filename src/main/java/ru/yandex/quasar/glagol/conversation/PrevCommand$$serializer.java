/*
 * Serializer for PrevCommand under the serial name "prev", with two optional Boolean elements:
 * "forced" at index 0 and "setPause" at index 1. Decoding reads elements in any order until index
 * -1 and marks each one seen as a bit (1 for forced, 2 for setPause). It then passes the mask to
 * PrevCommand(int, boolean, boolean), which falls back to false for absent fields. Encoding writes
 * each flag only if it is true or the encoder asks for defaults.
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

public final class PrevCommand$$serializer implements GeneratedSerializer {
    public static final PrevCommand$$serializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PrevCommand$$serializer prevCommand$$serializer = new PrevCommand$$serializer();
        INSTANCE = prevCommand$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("prev", prevCommand$$serializer, 2);
        // Both elements are marked optional, so input may omit either one or both without a
        // missing-field failure.
        pluginGeneratedSerialDescriptor.addElement("forced", true);
        pluginGeneratedSerialDescriptor.addElement("setPause", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Slots follow element indices: 0 is forced and 1 is setPause, each a Boolean.
        return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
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
        boolean setPause = false;
        boolean forced = false;
        // The defaults above are false, and seenFields=0 makes the constructor ignore both values
        // when the input is empty.
        int seenFields = 0;
        while (reading) {
            // The order of input keys does not matter, since the index picks the field. A repeated
            // key is read again, and the last value wins.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    forced = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    setPause = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
                    // Bit 2 marks setPause; for example, input with only setPause=true gives
                    // seenFields=2, forced false and setPause true.
                    seenFields |= 2;
                } else {
                    // An index not in the descriptor ends decoding here with null returned and
                    // endStructure skipped.
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new PrevCommand(seenFields, forced, setPause);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        PrevCommand command = (PrevCommand) value;
        boolean isSetPause = command.isSetPause;
        boolean isForced = command.isForced;
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        PrevCommand$Companion companion = PrevCommand.Companion;
        // Each flag is tested separately; for example, forced=true with setPause=false writes only
        // forced unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || isForced) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, isForced);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || isSetPause) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 1, isSetPause);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
