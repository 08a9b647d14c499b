package com.yandex.browser.lib.slidepanel.details.flex.document.bottomsheetfragment;

import yads.n53;

public final class DocumentEngineCreatorStorage extends n53 {
    /**
     * This shared instance is built with kind 8 for the base class.
     */
    public static final DocumentEngineCreatorStorage INSTANCE = new DocumentEngineCreatorStorage(8);

    public DocumentEngineCreatorStorage(int kind) {
        super(kind);
    }
}
