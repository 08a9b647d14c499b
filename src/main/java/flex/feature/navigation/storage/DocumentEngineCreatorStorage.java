/*
 * A shared LabelStorage singleton whose int constructor argument is ignored.
 */
package flex.feature.navigation.storage;

public final class DocumentEngineCreatorStorage extends LabelStorage {
    public static final DocumentEngineCreatorStorage INSTANCE = new DocumentEngineCreatorStorage(8);

    public DocumentEngineCreatorStorage(int i) {
        super();
    }
}
