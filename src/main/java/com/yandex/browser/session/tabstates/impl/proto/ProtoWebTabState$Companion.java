/*
 * Gives callers the single shared ProtoWebTabState serializer through
 * ProtoWebTabState.Companion.serializer().
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProtoWebTabState$Companion {
    @NotNull
    public final KSerializer serializer() {
        return ProtoWebTabState$$serializer.INSTANCE;
    }
}
