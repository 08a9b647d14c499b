/*
 * Web tab state for a PDF viewer, carrying the viewer URI and a thumbnail id.
 */
package com.yandex.browser.session.tabstates.api;

import com.yandex.browser.lib.tab.state.BaseWebTabState;

import java.util.UUID;

public interface PdfViewerTabState extends BaseWebTabState {

    String getPdfViewerUri();

    UUID getThumbnailId();
}
