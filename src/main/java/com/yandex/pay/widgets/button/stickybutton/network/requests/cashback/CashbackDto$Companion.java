/*
 * Returns the single shared CashbackDto serializer; every call gives the same INSTANCE.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.cashback;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CashbackDto$Companion {
    @NotNull
    public final KSerializer serializer() {
        return CashbackDto$$serializer.INSTANCE;
    }
}
