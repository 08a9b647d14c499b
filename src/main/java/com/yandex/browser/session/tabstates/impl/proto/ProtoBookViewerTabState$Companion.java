/*
 * Gives access to the shared ProtoBookViewerTabState serializer; every call returns the same
 * INSTANCE.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProtoBookViewerTabState$Companion {
    @NotNull
    public final KSerializer serializer() {
        return ProtoBookViewerTabState$$serializer.INSTANCE;
    }
}
