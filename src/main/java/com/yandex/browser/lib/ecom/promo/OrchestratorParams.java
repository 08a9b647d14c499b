/*
 * Holds an immutable promo id and PromoType, built by its generated serializer, which passes a
 * bitmask of the fields it decoded.
 */
package com.yandex.browser.lib.ecom.promo;

import com.yandex.browser.gdpr.GdprPopupFactoryLambda1;
import com.yandex.browser.lib.promo.features.limiter.model.PromoType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class OrchestratorParams {
    @NotNull
    public static final OrchestratorParams$Companion Companion = new OrchestratorParams$Companion();
    /**
     * Per-field serializers indexed like the descriptor elements; only the type slot is filled. It
     * is created lazily in PUBLICATION mode, which lets concurrent first calls each run the
     * initializer but publishes a single value.
     */
    public static final Lazy[] $childSerializers = {null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new GdprPopupFactoryLambda1(28))};
    public final String id;
    public final PromoType type;

    public OrchestratorParams(int seenFields, String id, PromoType type) {
        // Both "id" (bit 1) and "type" (bit 2) are required.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, OrchestratorParams$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
    }
}
