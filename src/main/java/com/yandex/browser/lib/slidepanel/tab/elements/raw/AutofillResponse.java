/*
 * Holds a decoded reply of title, subtitle and coupon list; its deserializing constructor rejects
 * input that lacks any of the three fields.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import com.yandex.browser.net.LazyValueProvider;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class AutofillResponse {
    @NotNull
    public static final AutofillResponse$Companion Companion = new AutofillResponse$Companion();
    /**
     * Only the third slot, which matches coupons, has a lazily built serializer; the two strings
     * need none.
     */
    public static final Lazy[] $childSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueProvider(14))};
    public final List coupons;
    public final String subtitle;
    public final String title;

    public AutofillResponse(int i, String title, String subtitle, List coupons) {
        // Bits 0–2 flag title, subtitle and coupons as present, so i=3 (coupons missing) fails
        // here.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, AutofillResponse$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.subtitle = subtitle;
        this.coupons = coupons;
    }
}
