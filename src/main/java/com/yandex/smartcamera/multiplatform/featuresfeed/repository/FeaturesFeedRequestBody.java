/*
 * Holds the string-keyed feature map sent as a feed request body. One constructor takes the map
 * directly; the other receives the serializer's bit mask of read elements and refuses to build a
 * body without "features".
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.repository;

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
public final class FeaturesFeedRequestBody {

    @NotNull
    public final Map<String, Object> features;

    @NotNull
    public static final FeaturesFeedRequestBody$Companion Companion = new FeaturesFeedRequestBody$Companion();

    /**
     * Built on first access; PUBLICATION mode lets racing threads each compute it, but only one
     * result is kept. Keys use the string serializer and values use AnyPrimitiveSerializer.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, new AnyPrimitiveSerializer()))};

    public FeaturesFeedRequestBody(@NotNull Map<String, Object> map) {
        this.features = map;
    }

    // Used by the generated serializer; seenMask holds one bit per element that was read.
    public FeaturesFeedRequestBody(int seenMask, Map<String, Object> map) {
        // With mask 1 the check passes; with mask 0 "features" was never decoded, and the call
        // throws, naming the missing field from the descriptor.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, FeaturesFeedRequestBody$$serializer.INSTANCE.getDescriptor());
            // Reached only if the call above returns, so features is never assigned on this path.
            throw null;
        }
        this.features = map;
    }
}
