/*
 * Request body with one boolean flag, removeAll. The no-argument constructor sets it to true. The
 * two-argument constructor is the one the serializer calls, and it checks the seen mask before
 * storing the decoded value. equals and hashCode depend only on removeAll.
 */
package com.yandex.yazeka.chats.data.models.dto.request;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class DeleteAllChatsRequestDto {
    @NotNull
    public static final DeleteAllChatsRequestDto$Companion Companion = new DeleteAllChatsRequestDto$Companion();
    public final boolean removeAll;

    public DeleteAllChatsRequestDto() {
        this.removeAll = true;
    }

    public DeleteAllChatsRequestDto(int seen1, boolean removeAll) {
        // Bit 0 of seen1 records whether removeAll was read.
        if((seen1 & 1) == 0) {
            // Throws a missing-field exception naming the descriptor, so the following throw null
            // is reached only if this call returns.
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, DeleteAllChatsRequestDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.removeAll = removeAll;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DeleteAllChatsRequestDto)) {
            return false;
        }
        return this.removeAll == ((DeleteAllChatsRequestDto)other).removeAll;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.removeAll);
    }

    @Override
    public final String toString() {
        return "DeleteAllChatsRequestDto(removeAll=" + this.removeAll + ")";
    }
}
