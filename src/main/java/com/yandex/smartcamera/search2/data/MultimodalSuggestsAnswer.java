/*
 * Holds the required list of SuggestItem values that is read from and written to the "suggests"
 * key.
 */
package com.yandex.smartcamera.search2.data;

import com.yandex.smartcamera.multimodal.data.SuggestItem;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class MultimodalSuggestsAnswer {
    @NotNull
    public static final MultimodalSuggestsAnswer$Companion Companion = new MultimodalSuggestsAnswer$Companion();
    /**
     * With PUBLICATION mode, concurrent first calls may each build a ListSerializer, but every
     * caller then sees the single published one. The element serializer comes from
     * SuggestItem.Companion.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(SuggestItem.Companion.serializer()))};

    public final List suggests;

    // Bit 0 of seen is set when the required element was present in the input.
    public MultimodalSuggestsAnswer(int seen, List suggests) {
        // If bit 0 is clear, "suggests" never arrived, so a missing-field exception is thrown
        // instead of a null being stored.
        if (1 != (seen & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, MultimodalSuggestsAnswer$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.suggests = suggests;
    }
}
