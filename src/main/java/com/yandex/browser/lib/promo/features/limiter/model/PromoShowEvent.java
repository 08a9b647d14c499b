/*
 * Serializable record of a promo being shown: an id, a PromoType and a show time in milliseconds.
 * The direct constructor builds values as given. The mask constructor, used by the serializer,
 * throws unless all three fields were present in the input. $childSerializers gives the serializer
 * its lazily built serializer for type.
 */
package com.yandex.browser.lib.promo.features.limiter.model;

import com.yandex.browser.lib.messenger.websdk.DarkThemeWrapperLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class PromoShowEvent {
    @NotNull
    public static final PromoShowEvent$Companion Companion = new PromoShowEvent$Companion();
    /**
     * Only slot 1 (type) is filled; slots 0 and 2 are null because id and showTime use fixed
     * serializers. PUBLICATION mode lets concurrent first calls run the initializer more than
     * once, but all callers see the first value stored.
     */
    public static final Lazy[] $childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DarkThemeWrapperLambda(4)), null};
    public final String id;
    public final PromoType type;
    /**
     * Serialized under the element name "showTime", not the field name.
     */
    public final long showTimeMillis;

    public PromoShowEvent(String id, PromoType type, long showTimeMillis) {
        this.id = id;
        this.type = type;
        this.showTimeMillis = showTimeMillis;
    }

    public PromoShowEvent(int seenFields, String id, PromoType type, long showTimeMillis) {
        // All three fields are required
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, PromoShowEvent$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
        this.showTimeMillis = showTimeMillis;
    }
}
