/*
 * Request body with one required field, features: a map with string keys whose values use
 * AnyPrimitiveSerializer. The map serializer is built lazily in $childSerializers and shared with
 * the generated serializer. The mask constructor is used by deserialization; the one-argument
 * constructor sets features directly.
 */
package com.yandex.smartcamera.multiplatform.promoapi;

import com.yandex.smartcamera.search2.data.AnyPrimitiveSerializer;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class PromoRequestBody {
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, new AnyPrimitiveSerializer()))};
    public final Map features;
    @NotNull
    public static final PromoRequestBody$Companion Companion = new PromoRequestBody$Companion();

    public PromoRequestBody(int i, Map map) {
        // Bit 0 marks features as decoded: a mask of 1 stores the map, and a mask of 0 throws a
        // missing-field exception using the serializer's descriptor.
        if (1 == (i & 1)) {
            this.features = map;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, PromoRequestBody$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public PromoRequestBody(Map features) {
        this.features = features;
    }
}
