/*
 * Encodes and decodes CheckoutSheet as three elements in descriptor order: merchant_id and
 * currency_code are plain strings, and cart_total is an optional, nullable FinancialAmount that
 * uses the serializer held in CheckoutSheet.$childSerializers. When serializing, cart_total is
 * left out if it is null, unless the encoder asks for defaults. Deserialization accepts elements
 * in any order and sets one bit for each element it sees. It leaves both the required-field check
 * and the null default for a missing cart_total to the CheckoutSheet constructor.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.cashback;

import com.yandex.pay.core.finances.FinancialAmount;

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

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class CheckoutSheet$$serializer implements GeneratedSerializer {
    public static final CheckoutSheet$$serializer INSTANCE = new CheckoutSheet$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.pay.widgets.button.stickybutton.network.requests.cashback.CheckoutSheet", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("merchant_id", false);
        // true makes cart_total optional: it may be absent from the input, and bit 1 then stays
        // clear.
        pluginGeneratedSerialDescriptor.addElement("cart_total", true);
        pluginGeneratedSerialDescriptor.addElement("currency_code", false);
        descriptor = pluginGeneratedSerialDescriptor;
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
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = CheckoutSheet.$childSerializers;
        // Index 1 passes the shared FinancialAmount serializer through FeedbackUiKt.getNullable,
        // to match the nullable encode and decode calls used for that element; indices 0 and 2 are
        // strings.
        return new KSerializer[]{StringSerializer.INSTANCE, FeedbackUiKt.getNullable(childSerializers[1]), StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CheckoutSheet checkoutSheet = (CheckoutSheet) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = CheckoutSheet.$childSerializers;
        beginStructure.encodeStringElement(serialDescriptor, 0, checkoutSheet.merchantId);
        // Skips cart_total when it is null and the encoder does not ask for default values; a
        // non-null total is always written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || checkoutSheet.cartTotal != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, kSerializerArr[1], checkoutSheet.cartTotal);
        }
        beginStructure.encodeStringElement(serialDescriptor, 2, checkoutSheet.currencyCode);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = CheckoutSheet.$childSerializers;
        // Every local starts as null, and an element that never arrives stays null; for the
        // required elements, the constructor's bitmask check catches this.
        String merchantId = null;
        int seenFields = 0;
        boolean decoding = true;
        FinancialAmount financialAmount = null;
        String currencyCode = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                merchantId = beginStructure.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                // The prior financialAmount is passed in as the previous value, and a later repeat
                // of the key overwrites it.
                financialAmount = (FinancialAmount) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, childSerializers[1], financialAmount);
                seenFields |= 2;
            } else if (decodeElementIndex == 2) {
                currencyCode = beginStructure.decodeStringElement(serialDescriptor, 2);
                // Bits 1, 2 and 4 stand for indices 0, 1 and 2, so input with merchant_id and
                // currency_code but no cart_total gives 1 | 4 = 5.
                seenFields |= 4;
            } else {
                bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The arguments follow the constructor's order, not the descriptor's: the amount comes
        // first, then merchantId and currencyCode.
        return new CheckoutSheet(seenFields, financialAmount, merchantId, currencyCode);
    }
}
