/*
 * Converts CashbackResponseDto to and from a kotlinx.serialization structure with one required
 * element, "cashback", whose value is handled by CashbackDto$$serializer. The descriptor is built
 * once in the static block and fixes the element name and index 0, which both serialize and
 * deserialize use. As deserialize reads elements, it records which ones arrived in a bitmask, and
 * the CashbackResponseDto constructor checks that bitmask.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.cashback;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class CashbackResponseDto$$serializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already set when it is passed to the descriptor
     * constructor.
     */
    public static final CashbackResponseDto$$serializer INSTANCE = new CashbackResponseDto$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.pay.widgets.button.stickybutton.network.requests.cashback.CashbackResponseDto", INSTANCE, 1);
        // false marks the element as not optional, so a missing "cashback" is rejected by the
        // CashbackResponseDto constructor instead of getting a default.
        pluginGeneratedSerialDescriptor.addElement("cashback", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must match the descriptor indices, and index 0 is the CashbackDto
        // element.
        return new KSerializer[]{CashbackDto$$serializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CashbackResponseDto cashbackResponseDto = (CashbackResponseDto) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Written at index 0 every time, because the element has no default that could be skipped.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, CashbackDto$$serializer.INSTANCE, cashbackResponseDto.cashback);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        int seenFields = 0;
        boolean decoding = true;
        CashbackDto cashbackDto = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which is returned once the input has no more
            // elements.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // Receives the previously decoded value; if the key repeats, the result from its
                // last occurrence is kept.
                cashbackDto = (CashbackDto) beginStructure.decodeSerializableElement(serialDescriptor, 0, CashbackDto$$serializer.INSTANCE, cashbackDto);
                seenFields |= 1;
            } else {
                // An index outside the descriptor is passed to bl0$$ExternalSyntheticLambda0.m,
                // and this path returns no object.
                bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The bitmask goes to the constructor, which throws if bit 0 is clear; for example, input
        // with no elements leaves seenFields at 0 and fails.
        return new CashbackResponseDto(seenFields, cashbackDto);
    }
}
