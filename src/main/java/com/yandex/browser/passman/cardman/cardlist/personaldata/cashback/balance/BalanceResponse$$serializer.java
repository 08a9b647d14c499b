/*
 * Converts BalanceResponse to and from kotlinx.serialization structures as three required floats:
 * available, pending and withdrawn at indices 0 to 2. The static descriptor fixes these names and
 * indices, childSerializers gives one float serializer per index, and deserialize and serialize
 * walk the same indices. Decoding records each field it sees in a bit mask and hands it to the
 * BalanceResponse constructor, which rejects input that lacks any field.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.UnreachableCase;

public final class BalanceResponse$$serializer implements GeneratedSerializer {
    /**
     * Shared stateless instance, also returned by BalanceResponse.Companion.serializer().
     */
    public static final BalanceResponse$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        BalanceResponse$$serializer serializer = new BalanceResponse$$serializer();
        INSTANCE = serializer;
        // The serial name is the fully qualified class name and the element count is 3, matching
        // the three addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance.BalanceResponse", serializer, 3);
        // The false flag marks each element as required, which the constructor's mask check
        // enforces.
        pluginGeneratedSerialDescriptor.addElement("available", false);
        pluginGeneratedSerialDescriptor.addElement("pending", false);
        pluginGeneratedSerialDescriptor.addElement("withdrawn", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Array position equals element index, so the order must stay in step with the descriptor.
     */
    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        return new KSerializer[]{floatSerializer, floatSerializer, floatSerializer};
    }

    /**
     * Fields may arrive in any order; each is decoded by the index the decoder reports.
     */
    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        float available = 0.0f;
        float pending = 0.0f;
        float withdrawn = 0.0f;
        // Bit 0 marks available, bit 1 pending and bit 2 withdrawn; input with only available and
        // pending ends with mask 3.
        int seenMask = 0;
        boolean running = true;
        while (running) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // The decoder reports -1 once the structure has no more elements, which ends the loop.
            if (decodeElementIndex == -1) {
                running = false;
            } else if (decodeElementIndex == 0) {
                available = beginStructure.decodeFloatElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                pending = beginStructure.decodeFloatElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                // An index outside 0 to 2 fails decoding instead of being skipped.
                if (decodeElementIndex != 2) {
                    UnreachableCase.fail(decodeElementIndex);
                    return null;
                }
                withdrawn = beginStructure.decodeFloatElement(serialDescriptor, 2);
                seenMask |= 4;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask is passed through so the constructor can raise a missing-field error, for
        // example mask 3 gives 3 & 7 = 3, not 7.
        return new BalanceResponse(available, pending, withdrawn, seenMask);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes all three floats in index order; no field is ever left out on output.
     */
    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        BalanceResponse balanceResponse = (BalanceResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeFloatElement(serialDescriptor, 0, balanceResponse.available);
        beginStructure.encodeFloatElement(serialDescriptor, 1, balanceResponse.pending);
        beginStructure.encodeFloatElement(serialDescriptor, 2, balanceResponse.withdrawn);
        beginStructure.endStructure(serialDescriptor);
    }
}
