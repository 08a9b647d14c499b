/*
 * Returns the YPayPaymentMethod serializer by reading the enum's lazy delegate, so it is built on
 * first request and then reused.
 */
package com.yandex.pay.widgets.button.stickybutton.models;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class YPayPaymentMethod$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) YPayPaymentMethod.$cachedSerializer$delegate).getValue();
    }
}
