/*
 * Holds a checkout summary with a merchant id, an optional cart total and a currency code. It can
 * be built directly by callers, or from decoded input where a bitmask records which elements were
 * present.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.cashback;

import com.yandex.pay.core.finances.FinancialAmount;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class CheckoutSheet {
    @NotNull
    public static final CheckoutSheet$Companion Companion = new CheckoutSheet$Companion();
    /**
     * Indexed like the descriptor elements; only index 1 needs a non-string serializer, so the
     * string slots are null.
     */
    public static final KSerializer[] $childSerializers = {null, FinancialAmount.Companion.serializer(), null};
    public final String merchantId;
    public final FinancialAmount cartTotal;
    public final String currencyCode;

    /**
     * Direct constructor with no presence check, so every value, including null, is stored as
     * given.
     */
    public CheckoutSheet(FinancialAmount financialAmount, String merchantId, String currencyCode) {
        this.merchantId = merchantId;
        this.cartTotal = financialAmount;
        this.currencyCode = currencyCode;
    }

    public CheckoutSheet(int seenFields, FinancialAmount financialAmount, String merchantId, String currencyCode) {
        // bits 0 and 2 mark the required "merchant_id" and "currency_code" elements
        if (5 != (seenFields & 5)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 5, CheckoutSheet$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.merchantId = merchantId;
        // A missing cart_total (bit 1 clear) becomes null; for example, seenFields 5 gives a null
        // cartTotal whatever financialAmount held.
        if ((seenFields & 2) == 0) {
            this.cartTotal = null;
        } else {
            this.cartTotal = financialAmount;
        }
        this.currencyCode = currencyCode;
    }
}
