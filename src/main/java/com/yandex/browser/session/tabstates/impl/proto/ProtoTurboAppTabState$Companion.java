/*
 * Exposes the shared ProtoTurboAppTabState$$serializer singleton as the serializer for
 * ProtoTurboAppTabState.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProtoTurboAppTabState$Companion {


    @NotNull
    public final KSerializer<ProtoTurboAppTabState> serializer() {
        return ProtoTurboAppTabState$$serializer.INSTANCE;
    }
}
