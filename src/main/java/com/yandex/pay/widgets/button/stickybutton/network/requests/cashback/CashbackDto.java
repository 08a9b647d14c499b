/*
 * Holds four cashback strings; the only constructor takes the seen bitmask from
 * CashbackDto$$serializer and refuses to build unless all four elements were decoded.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.cashback;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class CashbackDto {
    @NotNull
    public static final CashbackDto$Companion Companion = new CashbackDto$Companion();
    public final String amount;
    public final String category;
    public final String totalCashbackAmount;
    public final String totalCashbackCategory;

    public CashbackDto(String amount, String category, String totalCashbackCategory, String totalCashbackAmount, int seen) {
        // 15 covers bits 1, 2, 4 and 8; the descriptor is fetched from INSTANCE only on this
        // failure path.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, CashbackDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.amount = amount;
        this.category = category;
        this.totalCashbackCategory = totalCashbackCategory;
        this.totalCashbackAmount = totalCashbackAmount;
    }
}
