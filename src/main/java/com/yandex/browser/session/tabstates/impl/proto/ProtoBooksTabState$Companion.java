/*
 * Returns the shared ProtoBooksTabState serializer; every call yields the same INSTANCE.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProtoBooksTabState$Companion {
    @NotNull
    public final KSerializer serializer() {
        return ProtoBooksTabState$$serializer.INSTANCE;
    }
}
