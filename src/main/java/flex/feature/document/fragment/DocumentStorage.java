package flex.feature.document.fragment;

import flex.feature.navigation.storage.LabelStorage;

public final class DocumentStorage extends LabelStorage {
    /**
     * Shared instance; the 8 is kept only as the constructor argument.
     */
    public static final DocumentStorage INSTANCE = new DocumentStorage(8);

    public DocumentStorage(int i) {
        super();
    }
}
