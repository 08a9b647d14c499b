/*
 * Records a PDF viewer tab for session storage: its id, title, thumbnail id and viewer URI, all
 * immutable. It satisfies both PdfViewerTabState and ProtoTabState, always reporting no native
 * state and no user agent override, and it derives its URL from the viewer URI. The companion
 * supplies the protobuf serializer, which calls the mask-checking constructor.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import com.yandex.browser.session.tabstates.api.PdfViewerTabState;
import com.yandex.browser.session.tabstates.api.params.NativeState;

import java.util.UUID;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class ProtoPdfViewerTabState
        implements PdfViewerTabState, ProtoTabState {

    @NotNull
    public static final ProtoPdfViewerTabState$Companion Companion = new ProtoPdfViewerTabState$Companion();

    public final String title;

    public final int tabId;

    public final UUID thumbnailId;

    public final String pdfViewerUri;

    /**
     * Parameters come in the order id, title, pdfViewerUri, thumbnailId, which differs from the
     * field order, so callers must match them by position.
     */
    public ProtoPdfViewerTabState(
            int id,
            String title,
            String pdfViewerUri,
            UUID thumbnailId) {
        this.title = title;
        this.tabId = id;
        this.thumbnailId = thumbnailId;
        this.pdfViewerUri = pdfViewerUri;
    }

    // Used by the serializer; bits of seen mark the decoded fields.
    public ProtoPdfViewerTabState(int seen,
            int id,
            String title,
            String pdfViewerUri,
            UUID thumbnailId) {
        // All four bits (mask 15) are required, even for the nullable fields. A seen of 11 (binary
        // 1011) lacks bit 2 for thumbnailId and is rejected.
        if ((seen & 0xF) != 0xF) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15,
                    ProtoPdfViewerTabState$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.tabId = id;
        this.thumbnailId = thumbnailId;
        this.pdfViewerUri = pdfViewerUri;
    }

    @Override
    public final NativeState getNativeState() {
        return null;
    }

    @Override
    public final UserAgentOverrideParams getUserAgentOverride() {
        return null;
    }

    @Override
    public final String getPdfViewerUri() {
        return pdfViewerUri;
    }

    @Override
    public final int getTabId() {
        return tabId;
    }

    @Override
    public final UUID getThumbnailId() {
        return thumbnailId;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getUrl() {
        // A null viewer URI yields an empty URL, so callers never receive null here.
        String uri = pdfViewerUri;
        if (uri == null)
            uri = "";

        return uri;
    }
}
