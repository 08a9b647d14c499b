/*
 * Lets callers obtain the shared Uid serializer from Uid.Companion.
 */
package com.yandex.pay.core.network.models.common;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class Uid$Companion {

    @NotNull
    public final KSerializer serializer() {
        return Uid$$serializer.INSTANCE;
    }
}
