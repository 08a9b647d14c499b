/*
 * Holds the list of suggestion strings read from a "data" element. Its only constructor throws a
 * missing-field exception unless bit 0 of the mask i is set.
 */
package com.yandex.smartcamera.search2.data;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class SearchSuggestsDto {
    @NotNull
    public static final SearchSuggestsDto$Companion Companion = new SearchSuggestsDto$Companion();
    /**
     * A single lazy slot holding ListSerializer(StringSerializer), read at index 0 by
     * SearchSuggestsDto$$serializer in both directions.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
    public final List data;


    public SearchSuggestsDto(int i, List list) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, SearchSuggestsDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = list;
    }

}
