package com.yandex.searchapp.flexntp;

import flex.feature.navigation.storage.LabelStorage;

public final class FlexNtpDocumentEngineCreatorStorage extends LabelStorage<Object> {
    /**
     * Shared instance; the 8 is kept only as the constructor argument.
     */
    public static final FlexNtpDocumentEngineCreatorStorage INSTANCE = new FlexNtpDocumentEngineCreatorStorage(8);

    public FlexNtpDocumentEngineCreatorStorage(int kind) {
        super();
    }
}
