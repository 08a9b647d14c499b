/*
 * Holds a nullable currency string and a double amount; the constructor checks the serializer's
 * field mask before assigning either one.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class BarcodePrice {
    @NotNull
    public static final BarcodePrice$Companion Companion = new BarcodePrice$Companion();
    public final String currency;
    public final double value;

    // seenFields holds one bit per decoded field; both fields are required
    public BarcodePrice(double value, int seenFields, String currency) {
        // Both bits must be set: input holding only value gives mask 2, and since 2 & 3 = 2, the
        // exception is thrown.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, BarcodePrice$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.currency = currency;
        this.value = value;
    }
}
