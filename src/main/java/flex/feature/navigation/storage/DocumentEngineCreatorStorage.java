package flex.feature.navigation.storage;

import yads.EventReporter2;

public final class DocumentEngineCreatorStorage extends EventReporter2 {
    public static final DocumentEngineCreatorStorage INSTANCE = new DocumentEngineCreatorStorage(8);

    public DocumentEngineCreatorStorage(int i) {
        super(i);
    }
}
