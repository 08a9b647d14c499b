/*
 * Holds a checkout sheet and a usage flag that defaults to true; one constructor is for direct
 * callers, the other for CashbackRequestDto$$serializer with its seen bitmask.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.cashback;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class CashbackRequestDto {
    @NotNull
    public static final CashbackRequestDto$Companion Companion = new CashbackRequestDto$Companion();
    public final CheckoutSheet checkoutSheet;
    public final boolean usage;

    /**
     * Direct construction always sets usage to true.
     */
    public CashbackRequestDto(CheckoutSheet checkoutSheet) {
        this.checkoutSheet = checkoutSheet;
        this.usage = true;
    }

    public CashbackRequestDto(int seen, CheckoutSheet checkoutSheet, boolean usage) {
        // Only bit 1, for checkout_sheet, is required; bit 2, for usage, may be absent.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CashbackRequestDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.checkoutSheet = checkoutSheet;
        // Absent usage falls back to true, the same default as the one-argument constructor.
        if ((seen & 2) == 0) {
            this.usage = true;
        } else {
            this.usage = usage;
        }
    }
}
