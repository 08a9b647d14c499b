/*
 * Immutable ContextAliceState holding a nullable url and an isSheetOpen flag, read back through
 * the interface getters. The two-argument constructor is for direct creation. The mask-taking
 * constructor is the one ProtoContextAliceState$$serializer calls after decoding.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import com.yandex.browser.session.tabstates.api.params.ContextAliceState;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class ProtoContextAliceState implements ContextAliceState {
    @NotNull
    public static final ProtoContextAliceState$Companion Companion = new ProtoContextAliceState$Companion();

    @Nullable
    public final String url;

    public final boolean isSheetOpen;

    public ProtoContextAliceState(@Nullable String url, boolean isSheetOpen) {
        this.url = url;
        this.isSheetOpen = isSheetOpen;
    }

    // Used by the generated serializer; seenFields has a bit set for every decoded element.
    public ProtoContextAliceState(int seenFields, @Nullable String url, boolean isSheetOpen) {
        // Both low bits of the mask must be set. For seenFields 1 (only url decoded), 1 & 3 is 1,
        // not 3, so throwMissingFieldException is called with the expected mask 3 and this class's
        // descriptor to report the absent element.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ProtoContextAliceState$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.url = url;
        this.isSheetOpen = isSheetOpen;
    }

    @Override
    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean isSheetOpen() {
        return this.isSheetOpen;
    }
}
