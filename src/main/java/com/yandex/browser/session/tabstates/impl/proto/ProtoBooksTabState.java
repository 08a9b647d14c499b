/*
 * Books library tab state stored as protobuf. The generated serializer builds it through the
 * synthetic constructor, and other code uses the two-argument one. User agent override and native
 * state are always null, and no url or title is kept in fields.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import androidx.room.TransactorAppKt;

import com.yandex.browser.session.tabstates.api.BooksTabState;
import com.yandex.browser.session.tabstates.api.params.NativeState;

import java.util.UUID;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.jetbrains.annotations.NotNull;

/**
 * Books library tab. The title is always null and the url is always TransactorAppKt.LIBRARY_URL. Only
 * tabId and thumbnailId are encoded.
 */
@Serializable
public final class ProtoBooksTabState implements BooksTabState, ProtoTabState {
    @NotNull
    public static final ProtoBooksTabState$Companion Companion = new ProtoBooksTabState$Companion();
    public final int tabId;

    public final UUID thumbnailId;

    public ProtoBooksTabState(int tabId, UUID thumbnailId) {
        this.tabId = tabId;
        this.thumbnailId = thumbnailId;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final String getUrl() {
        return TransactorAppKt.LIBRARY_URL;
    }

    @Override
    public final UserAgentOverrideParams getUserAgentOverride() {
        return null;
    }

    @Override
    public final UUID getThumbnailId() {
        return this.thumbnailId;
    }

    @Override
    public final NativeState getNativeState() {
        return null;
    }

    @Override
    public final int getTabId() {
        return this.tabId;
    }

    public /* synthetic */ ProtoBooksTabState(int seenMask, int tabId, UUID uuid) {
        // Both bits must be set. Mask 2, a thumbnail without a tabId, fails here with a
        // missing-field error that names the descriptor.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ProtoBooksTabState$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.tabId = tabId;
        this.thumbnailId = uuid;
    }
}
