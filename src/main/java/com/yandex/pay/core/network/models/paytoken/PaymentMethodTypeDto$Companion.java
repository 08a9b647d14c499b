/*
 * Returns the PaymentMethodTypeDto serializer held in its lazy delegate, building it on the first
 * call and reusing it afterwards.
 */
package com.yandex.pay.core.network.models.paytoken;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaymentMethodTypeDto$Companion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PaymentMethodTypeDto.$cachedSerializer$delegate).getValue();
    }
}
