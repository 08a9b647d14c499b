/*
 * Stores a component builder and a tab states factory passed in by the caller and exposes both as
 * final fields, with no further logic.
 */
package com.yandex.browser.tabs.pdfviewer;

import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;

public final class PdfViewerTabControllerFactory {
    public final HttpFormData componentBuilder;
    public final TabStatesFactory tabStatesFactory;

    public PdfViewerTabControllerFactory(HttpFormData componentBuilder, TabStatesFactory tabStatesFactory) {
        this.componentBuilder = componentBuilder;
        this.tabStatesFactory = tabStatesFactory;
    }
}
