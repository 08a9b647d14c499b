/*
 * Holds the single hasPlus flag decoded from the "has_plus" element. Equality, hashing and string
 * form depend only on that flag.
 */
package com.yandex.pay.core.network.models.cashback;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class UserDto {

    public final boolean hasPlus;

    @NotNull
    public static final UserDto$Companion Companion = new UserDto$Companion();

    // Bit 0 of seenFields is set once "has_plus" has been read.
    public UserDto(int seenFields, boolean hasPlus) {
        // Example: a seenFields of 0 gives 0 & 1 = 0, so construction fails and the descriptor is
        // passed for the error. A seenFields of 1 passes.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, UserDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hasPlus = hasPlus;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserDto)) {
            return false;
        }
        UserDto userDto = (UserDto) o;
        return this.hasPlus == userDto.hasPlus;
    }

    public final int hashCode() {
        // Equal instances share hasPlus, so hashing that flag alone keeps hashCode consistent with
        // equals.
        return Boolean.hashCode(this.hasPlus);
    }

    @NotNull
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("UserDto(hasPlus=", ")", this.hasPlus);
    }
}
