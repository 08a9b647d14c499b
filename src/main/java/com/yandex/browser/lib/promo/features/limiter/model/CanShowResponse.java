/*
 * Serializable result of a can-show check: a flag and an optional reason. The shared allowed value
 * holds true with no reason. The two-argument constructor builds values directly. The mask
 * constructor, used by the serializer, throws unless both fields were present in the input.
 */
package com.yandex.browser.lib.promo.features.limiter.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class CanShowResponse {
    @NotNull
    public static final CanShowResponse$Companion Companion = new CanShowResponse$Companion();
    public static final CanShowResponse allowed = new CanShowResponse(true, null);
    public final boolean canShow;
    public final String reason;

    public CanShowResponse(boolean canShow, String reason) {
        this.canShow = canShow;
        this.reason = reason;
    }

    public CanShowResponse(int seenFields, boolean canShow, String reason) {
        // Both fields are required
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, CanShowResponse$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.canShow = canShow;
        this.reason = reason;
    }
}
