package com.yandex.searchapp.flexntp;

import yads.EventReporter2;

public final class FlexNtpDocumentEngineCreatorStorage extends EventReporter2 {
    /**
     * Shared instance, built with kind 8 passed to the base class.
     */
    public static final FlexNtpDocumentEngineCreatorStorage INSTANCE = new FlexNtpDocumentEngineCreatorStorage(8);

    public FlexNtpDocumentEngineCreatorStorage(int kind) {
        super(kind);
    }
}
