/*
 * Wraps a single SearchSuggestsDto under the "Suggests" key. Its constructor throws a
 * missing-field exception when bit 0 of the mask i is clear, for example i = 0 from an empty
 * structure.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class SearchSuggestsResultDto {
    @NotNull
    public static final SearchSuggestsResultDto$Companion Companion = new SearchSuggestsResultDto$Companion();
    public final SearchSuggestsDto suggests;

    public SearchSuggestsResultDto(int i, SearchSuggestsDto searchSuggestsDto) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, SearchSuggestsResultDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.suggests = searchSuggestsDto;
    }
}
