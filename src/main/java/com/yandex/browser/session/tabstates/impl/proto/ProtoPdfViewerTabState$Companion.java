/*
 * Exposes the single ProtoPdfViewerTabState serializer through the class's static Companion field
 * for callers that need it.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProtoPdfViewerTabState$Companion {

    @NotNull
    public final KSerializer serializer() {
        return ProtoPdfViewerTabState$$serializer.INSTANCE;
    }
}
