/*
 * Lets callers obtain the shared UserDto serializer from UserDto.Companion.
 */
package com.yandex.pay.core.network.models.cashback;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserDto$Companion {

    @NotNull
    public final KSerializer serializer() {
        return UserDto$$serializer.INSTANCE;
    }
}
