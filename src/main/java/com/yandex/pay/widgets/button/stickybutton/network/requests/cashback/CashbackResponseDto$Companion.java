/*
 * Hands callers the shared CashbackResponseDto$$serializer.INSTANCE instead of building a
 * serializer.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.cashback;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CashbackResponseDto$Companion {
    @NotNull
    public final KSerializer serializer() {
        return CashbackResponseDto$$serializer.INSTANCE;
    }
}
