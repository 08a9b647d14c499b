/*
 * Converts a CashbackRequestDto between its fields and a kotlinx.serialization encoder or decoder
 * through the shared INSTANCE. The descriptor has a required checkout_sheet at index 0, handled by
 * CheckoutSheet's serializer, and an optional boolean usage at index 1. deserialize marks what it
 * read in a bitmask, and the CashbackRequestDto constructor supplies usage = true when it was
 * absent; serialize may leave usage out when it holds that default.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.cashback;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.ElementIndexErrors;

public final class CashbackRequestDto$$serializer implements GeneratedSerializer {
    public static final CashbackRequestDto$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is set before the descriptor is built, since the descriptor is given this
        // serializer.
        CashbackRequestDto$$serializer cashbackRequestDtoSerializer = new CashbackRequestDto$$serializer();
        INSTANCE = cashbackRequestDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.pay.widgets.button.stickybutton.network.requests.cashback.CashbackRequestDto", cashbackRequestDtoSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("checkout_sheet", false);
        // true marks usage as optional: input may leave it out and decoding still succeeds.
        pluginGeneratedSerialDescriptor.addElement("usage", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final KSerializer[] childSerializers() {
        // Order must match the indices: checkout sheet, then the boolean.
        return new KSerializer[]{CheckoutSheet$$serializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Fails at once if beginStructure returned null.
        beginStructure.getClass();
        CheckoutSheet checkoutSheet = null;
        int seen = 0;
        // Starts false, but this value is not kept unless bit 2 is set, because the constructor
        // substitutes true when usage was absent.
        boolean usage = false;
        boolean reading = true;
        while (reading) {
            // Yields indices in input order, and -1 once the structure is exhausted.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex == 1) {
                        usage = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                        seen |= 2;
                    } else {
                        // Indices outside 0 and 1 go to throwUnknownIndex; null is returned only
                        // if that call returns.
                        ElementIndexErrors.throwUnknownIndex(decodeElementIndex);
                        return null;
                    }
                } else {
                    // Passes the sheet decoded so far, null at first, as the previous value.
                    checkoutSheet = (CheckoutSheet) beginStructure.decodeSerializableElement(serialDescriptor, 0, CheckoutSheet$$serializer.INSTANCE, checkoutSheet);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Input with only checkout_sheet gives seen 1 and usage true; input lacking it gives seen
        // 0 or 2, and the constructor throws.
        return new CashbackRequestDto(seen, checkoutSheet, usage);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        CashbackRequestDto cashbackRequestDto = (CashbackRequestDto) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // checkout_sheet is required and always written.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, CheckoutSheet$$serializer.INSTANCE, cashbackRequestDto.checkoutSheet);
        // "usage" defaults to true, so it is written only when it differs or defaults are forced
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !cashbackRequestDto.usage) {
            beginStructure.encodeBooleanElement(serialDescriptor, 1, cashbackRequestDto.usage);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
