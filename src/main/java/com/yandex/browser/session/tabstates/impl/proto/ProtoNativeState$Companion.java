/*
 * Exposes the shared ProtoNativeState serializer by returning the single
 * ProtoNativeState$$serializer.INSTANCE.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProtoNativeState$Companion {
    @NotNull
    public final KSerializer serializer() {
        return ProtoNativeState$$serializer.INSTANCE;
    }
}
