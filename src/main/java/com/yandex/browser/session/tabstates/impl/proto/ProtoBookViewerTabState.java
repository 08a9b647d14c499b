/*
 * Immutable book viewer tab state stored as protobuf, holding a title, tab id, thumbnail id and
 * three book locators. Both constructors derive url from bookId, bookUri and bookPath, so url is
 * never serialized. The six-argument constructor is for direct creation, and the synthetic one
 * serves the generated serializer after checking that every element was read. User agent override
 * and native state are always null for this tab type.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import android.net.Uri;

import androidx.room.TransactorAppKt;

import com.yandex.browser.session.tabstates.api.BookViewerTabState;
import com.yandex.browser.session.tabstates.api.params.NativeState;

import java.util.UUID;

import kotlin.text.StringsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ProtoBookViewerTabState implements BookViewerTabState, ProtoTabState {
    @NotNull
    public static final ProtoBookViewerTabState$Companion Companion = new ProtoBookViewerTabState$Companion();
    public final String bookId;

    public final String bookPath;

    public final String bookUri;

    public final int tabId;

    public final String title;

    public final UUID thumbnailId;

    /**
     * Computed once per instance from the book fields and not among the serialized elements.
     */
    public final String url;

    public ProtoBookViewerTabState(int tabId, String title, String bookId, String bookUri, String bookPath, UUID thumbnailId) {
        this.title = title;
        this.tabId = tabId;
        this.thumbnailId = thumbnailId;
        this.bookId = bookId;
        this.bookUri = bookUri;
        this.bookPath = bookPath;
        // bookId counts only as a base-10 long: "42" passes 42, while "4x" or null passes null.
        // bookUri is parsed only when it is non-null.
        this.url = TransactorAppKt.bookViewerTabUri(bookId != null ? StringsKt.toLongOrNull(bookId, 10) : null, bookUri != null ? Uri.parse(bookUri) : null, bookPath).toString();
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getUrl() {
        return this.url;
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

    @Override
    public final String getBookId() {
        return this.bookId;
    }

    @Override
    public final String getBookUri() {
        return this.bookUri;
    }

    @Override
    public final String getBookPath() {
        return this.bookPath;
    }

    public /* synthetic */ ProtoBookViewerTabState(int seenMask, int tabId, String title, String bookId, String bookUri, String bookPath, UUID uuid) {
        Uri parse = null;
        // 63 means all six bits are set. Mask 31, for example, lacks bookPath and fails here.
        if (63 != (seenMask & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 63, ProtoBookViewerTabState$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.tabId = tabId;
        this.thumbnailId = uuid;
        this.bookId = bookId;
        this.bookUri = bookUri;
        this.bookPath = bookPath;
        // The same derivation as the public constructor, so both paths produce the same url for
        // the same fields.
        this.url = TransactorAppKt.bookViewerTabUri(bookId != null ? StringsKt.toLongOrNull(bookId, 10) : null, bookUri != null ? Uri.parse(bookUri) : parse, bookPath).toString();
    }
}
