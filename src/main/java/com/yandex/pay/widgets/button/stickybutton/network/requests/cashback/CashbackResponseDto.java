/*
 * Holds a decoded cashback response with a single CashbackDto, set through a constructor that
 * takes the presence bitmask from CashbackResponseDto$$serializer and rejects input that lacked
 * the required element.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.cashback;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class CashbackResponseDto {
    @NotNull
    public static final CashbackResponseDto$Companion Companion = new CashbackResponseDto$Companion();
    public final CashbackDto cashback;

    public CashbackResponseDto(int seenFields, CashbackDto cashbackDto) {
        // bit 0 marks the required "cashback" element as present
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, CashbackResponseDto$$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this line only ends the branch and the
            // final field need not be assigned on it.
            throw null;
        }
        this.cashback = cashbackDto;
    }
}
