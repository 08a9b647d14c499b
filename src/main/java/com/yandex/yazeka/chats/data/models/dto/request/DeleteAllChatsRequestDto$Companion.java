/*
 * Exposes the shared serializer singleton through the DTO's static Companion field.
 */
package com.yandex.yazeka.chats.data.models.dto.request;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DeleteAllChatsRequestDto$Companion {
    @NotNull
    public final KSerializer serializer() {
        return DeleteAllChatsRequestDto$$serializer.INSTANCE;
    }
}
