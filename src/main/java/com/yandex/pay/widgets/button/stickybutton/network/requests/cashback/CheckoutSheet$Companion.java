/*
 * Exposes the shared CheckoutSheet$$serializer.INSTANCE, so callers get the CheckoutSheet
 * serializer through CheckoutSheet.Companion without building one.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.cashback;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CheckoutSheet$Companion {
    @NotNull
    public final KSerializer serializer() {
        return CheckoutSheet$$serializer.INSTANCE;
    }
}
