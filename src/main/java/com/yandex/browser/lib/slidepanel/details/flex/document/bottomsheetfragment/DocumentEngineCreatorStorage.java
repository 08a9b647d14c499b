package com.yandex.browser.lib.slidepanel.details.flex.document.bottomsheetfragment;

import flex.feature.navigation.storage.LabelStorage;

import javax.inject.Provider;

public final class DocumentEngineCreatorStorage extends LabelStorage<Provider<?>> {
    /**
     * The one shared storage of the engine providers handed to the details bottom sheet.
     */
    public static final DocumentEngineCreatorStorage INSTANCE = new DocumentEngineCreatorStorage(8);

    public DocumentEngineCreatorStorage(int kind) {
        super();
    }
}
