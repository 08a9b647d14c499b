/*
 * Converts NewCardDto to and from kotlinx.serialization formats as a structure of four string
 * elements. The static initializer creates the single shared instance and a descriptor whose
 * snake_case serial names (card_number, expiration_month, expiration_year, cvn) differ from the
 * Java field names. Those serial names are what appears in encoded output. Indices 0–3 must stay
 * aligned across the descriptor, serialize, deserialize and childSerializers. Decoding collects
 * fields in any order and leaves the required-field check to NewCardDto's decoding constructor.
 */
package com.yandex.pay.core.network.models;

import kotlinx.serialization.KSerializer;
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

import yads.bl0$$ExternalSyntheticLambda0;

public final class NewCardDtoSerializer implements GeneratedSerializer {
    public static final NewCardDtoSerializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        NewCardDtoSerializer newCardDtoSerializer = new NewCardDtoSerializer();
        INSTANCE = newCardDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.pay.core.network.models.NewCardDto", newCardDtoSerializer, 4);
        // Serial names are what formats read and write, so renaming one changes the encoded form.
        // The false argument marks each element as required.
        pluginGeneratedSerialDescriptor.addElement("card_number", false);
        pluginGeneratedSerialDescriptor.addElement("expiration_month", false);
        pluginGeneratedSerialDescriptor.addElement("expiration_year", false);
        pluginGeneratedSerialDescriptor.addElement("cvn", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
        // NewCardDto has no generic type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        NewCardDto value = (NewCardDto) obj;
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Each value is written under the index registered for it in the static initializer.
        output.encodeStringElement(serialDesc, 0, value.cardNumber);
        output.encodeStringElement(serialDesc, 1, value.expirationMonth);
        output.encodeStringElement(serialDesc, 2, value.expirationYear);
        output.encodeStringElement(serialDesc, 3, value.cvn);
        output.endStructure(serialDesc);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy
    public NewCardDto deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        int seen = 0;
        // The nulls are only placeholders; the seen mask decides whether all four elements were
        // present.
        String cardNumber = null;
        String expirationMonth = null;
        String expirationYear = null;
        String cvn = null;
        boolean reading = true;
        while (reading) {
            // Elements can arrive in any order, and a duplicate index replaces the earlier value.
            int index = input.decodeElementIndex(serialDesc);
            // -1 marks the end of the structure
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                cardNumber = input.decodeStringElement(serialDesc, 0);
                seen |= 1;
            } else if (index == 1) {
                expirationMonth = input.decodeStringElement(serialDesc, 1);
                seen |= 2;
            } else if (index == 2) {
                expirationYear = input.decodeStringElement(serialDesc, 2);
                seen |= 4;
            } else if (index == 3) {
                cvn = input.decodeStringElement(serialDesc, 3);
                seen |= 8;
            } else {
                // Indices outside -1..3 go to bl0$$ExternalSyntheticLambda0.m, after which null is
                // returned.
                bl0$$ExternalSyntheticLambda0.m(index);
                return null;
            }
        }
        input.endStructure(serialDesc);
        // Arguments follow the constructor order (number, month, year, cvn), not the encoded
        // order. If all four elements were read, seen = 15 and the check passes.
        return new NewCardDto(cardNumber, expirationMonth, expirationYear, cvn, seen);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Four string serializers, one for each element in descriptor index order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }
}
