/*
 * Gives callers the BalanceResponse serializer singleton.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BalanceResponse$Companion {
    @NotNull
    public final KSerializer serializer() {
        return BalanceResponse$$serializer.INSTANCE;
    }
}
