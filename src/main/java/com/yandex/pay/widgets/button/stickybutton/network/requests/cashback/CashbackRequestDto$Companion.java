/*
 * Returns the single shared CashbackRequestDto serializer; every call gives the same INSTANCE.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.cashback;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CashbackRequestDto$Companion {
    @NotNull
    public final KSerializer serializer() {
        return CashbackRequestDto$$serializer.INSTANCE;
    }
}
