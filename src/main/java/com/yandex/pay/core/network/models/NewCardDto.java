/*
 * Immutable holder for a new card's number, expiration month, expiration year and cvn as strings,
 * serialized by NewCardDtoSerializer through Companion. One constructor builds it directly. The
 * other is used when decoding and first checks that all four fields were read.
 */
package com.yandex.pay.core.network.models;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class NewCardDto {
    public final String cardNumber;
    public final String cvn;
    public final String expirationMonth;
    public final String expirationYear;
    @NotNull
    public static final NewCardDtoCompanion Companion = new NewCardDtoCompanion();

    /**
     * This direct constructor performs no checks, so null or empty values are stored as given.
     */
    public NewCardDto(String cardNumber, String expirationMonth, String expirationYear, String cvn) {
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvn = cvn;
    }

    /**
     * Bits 0–3 map to cardNumber, expirationMonth, expirationYear and cvn. For example, seen = 7
     * (no cvn) fails 15 != 7 and throws.
     */
    public NewCardDto(String cardNumber, String expirationMonth, String expirationYear, String cvn, int seen) {
        // All four fields are required; each set bit marks a field that was decoded
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, NewCardDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvn = cvn;
    }
}
