/*
 * Hands out the single SearchSuggestsDto$$serializer instance as the serializer for
 * SearchSuggestsDto.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SearchSuggestsDto$Companion {
    @NotNull
    public final KSerializer<SearchSuggestsDto> serializer() {
        return SearchSuggestsDto$$serializer.INSTANCE;
    }

}
