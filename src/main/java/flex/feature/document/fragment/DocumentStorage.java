package flex.feature.document.fragment;

import yads.EventReporter2;

public final class DocumentStorage extends EventReporter2 {
    /**
     * Shared instance; the 8 is passed unchanged to the EventReporter2 constructor.
     */
    public static final DocumentStorage INSTANCE = new DocumentStorage(8);

    public DocumentStorage(int i) {
        super(i);
    }
}
