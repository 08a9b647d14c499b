/*
 * Immutable NativeState pairing a byte array, chromiumState, with an int, decompressedSize, both
 * read back through the interface getters. The public constructor takes the bytes first. The
 * mask-taking constructor is the one ProtoNativeState$$serializer calls after decoding.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import com.yandex.browser.session.tabstates.api.params.NativeState;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ProtoNativeState implements NativeState {
    @NotNull
    public static final ProtoNativeState$Companion Companion = new ProtoNativeState$Companion();

    @NotNull
    public final byte[] chromiumState;

    public final int decompressedSize;

    public ProtoNativeState(@NotNull byte[] chromiumState, int decompressedSize) {
        this.chromiumState = chromiumState;
        this.decompressedSize = decompressedSize;
    }

    // Used by the generated serializer; seenFields has a bit set for every decoded element.
    public ProtoNativeState(int seenFields, int decompressedSize, byte[] chromiumState) {
        // Both low bits must be set. For example, seenFields 2 (only decompressedSize decoded)
        // gives 2 & 3 = 2, not 3, so throwMissingFieldException is called with the expected mask 3
        // and this class's descriptor.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ProtoNativeState$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.chromiumState = chromiumState;
        this.decompressedSize = decompressedSize;
    }

    @Override
    @NotNull
    public final byte[] getChromiumState() {
        return this.chromiumState;
    }

    @Override
    public final int getDecompressedSize() {
        return this.decompressedSize;
    }
}
