/*
 * Hands out the single SearchSuggestsResultDto$$serializer instance as the serializer for
 * SearchSuggestsResultDto.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SearchSuggestsResultDto$Companion {
    @NotNull
    public final KSerializer<SearchSuggestsResultDto> serializer() {
        return SearchSuggestsResultDto$$serializer.INSTANCE;
    }

}
