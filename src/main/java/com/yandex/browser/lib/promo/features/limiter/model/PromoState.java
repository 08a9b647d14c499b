/*
 * Holds the recorded promo shows as a serializable value. The one-argument constructor is for
 * ordinary code; the two-argument one is what the generated serializer calls after decoding.
 */
package com.yandex.browser.lib.promo.features.limiter.model;

import com.yandex.browser.lib.messenger.websdk.DarkThemeWrapperLambda;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class PromoState {

    @NotNull
    public static final PromoState$Companion Companion = new PromoState$Companion();

    // Element serializers, created lazily on first use
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DarkThemeWrapperLambda(5))};

    public final List recordedShows;

    public PromoState(List list) {
        this.recordedShows = list;
    }

    // Used by the generated serializer; bit 0 of seenFields marks recordedShows as read
    public PromoState(int seenFields, List list) {
        // Example: seenFields 1 keeps the decoded list, while seenFields 0 means recordedShows
        // never appeared. In that case the library helper throws, so the throw null after it is
        // never reached.
        if (1 == (seenFields & 1)) {
            this.recordedShows = list;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, PromoState$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
