/*
 * Converts a CashbackDto between its four string fields and a kotlinx.serialization encoder or
 * decoder through the shared INSTANCE. The static descriptor lists amount, category,
 * total_cashback_category and total_cashback_amount at indices 0 to 3, all required. deserialize
 * reads elements in any order into locals, tracks them in a bitmask and passes it to the
 * CashbackDto constructor, which throws unless all four were read; serialize writes them in index
 * order.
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
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.ElementIndexErrors;

public final class CashbackDto$$serializer implements GeneratedSerializer {
    public static final CashbackDto$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor is given this
        // serializer; CashbackDto's constructor reads the descriptor through INSTANCE when
        // reporting missing fields.
        CashbackDto$$serializer cashbackDtoSerializer = new CashbackDto$$serializer();
        INSTANCE = cashbackDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.pay.widgets.button.stickybutton.network.requests.cashback.CashbackDto", cashbackDtoSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("amount", false);
        pluginGeneratedSerialDescriptor.addElement("category", false);
        // Index 2 holds totalCashbackCategory and index 3 holds totalCashbackAmount, the reverse
        // of the field declaration order in CashbackDto.
        pluginGeneratedSerialDescriptor.addElement("total_cashback_category", false);
        pluginGeneratedSerialDescriptor.addElement("total_cashback_amount", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // One String serializer per element, in index order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Fails at once if beginStructure returned null.
        beginStructure.getClass();
        String amount = null;
        String category = null;
        String totalCashbackCategory = null;
        String totalCashbackAmount = null;
        // Bits of elements read: 1 amount, 2 category, 4 total_cashback_category, 8
        // total_cashback_amount; all four give 15.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // Yields indices in input order, and -1 once the structure is exhausted.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex == 3) {
                                totalCashbackAmount = beginStructure.decodeStringElement(serialDescriptor, 3);
                                seen |= 8;
                            } else {
                                // Indices outside 0..3 go to throwUnknownIndex; null is returned
                                // only if that call returns.
                                ElementIndexErrors.throwUnknownIndex(decodeElementIndex);
                                return null;
                            }
                        } else {
                            totalCashbackCategory = beginStructure.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                        }
                    } else {
                        category = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    }
                } else {
                    amount = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Arguments follow the constructor's order, with seen last; if category is absent, seen is
        // 1 | 4 | 8 = 13, and 13 & 15 is not 15, so construction throws.
        return new CashbackDto(amount, category, totalCashbackCategory, totalCashbackAmount, seen);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        CashbackDto cashbackDto = (CashbackDto) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // All four are written unconditionally, in index order, matching the descriptor.
        beginStructure.encodeStringElement(serialDescriptor, 0, cashbackDto.amount);
        beginStructure.encodeStringElement(serialDescriptor, 1, cashbackDto.category);
        beginStructure.encodeStringElement(serialDescriptor, 2, cashbackDto.totalCashbackCategory);
        beginStructure.encodeStringElement(serialDescriptor, 3, cashbackDto.totalCashbackAmount);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // CashbackDto has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
