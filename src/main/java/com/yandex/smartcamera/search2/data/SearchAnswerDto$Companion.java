/*
 * Hands out the single SearchAnswerDto$$serializer instance as the serializer for SearchAnswerDto.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SearchAnswerDto$Companion {
    @NotNull
    public final KSerializer<SearchAnswerDto> serializer() {
        return SearchAnswerDto$$serializer.INSTANCE;
    }

}
