/*
 * Exposes the shared ProtoInitialTabState serializer by returning the single
 * ProtoInitialTabState$$serializer.INSTANCE.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProtoInitialTabState$Companion {
    @NotNull
    public final KSerializer serializer() {
        return ProtoInitialTabState$$serializer.INSTANCE;
    }
}
