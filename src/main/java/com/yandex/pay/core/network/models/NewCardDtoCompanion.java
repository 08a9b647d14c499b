/*
 * Static accessor returning the shared NewCardDtoSerializer singleton, which kotlinx.serialization
 * uses for NewCardDto.
 */
package com.yandex.pay.core.network.models;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NewCardDtoCompanion {
    @NotNull
    public final KSerializer<NewCardDto> serializer() {
        return NewCardDtoSerializer.INSTANCE;
    }
}
