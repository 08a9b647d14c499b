/*
 * Contract for adding serializers to a kotlinx.serialization module builder.
 */
package flex.parser.document;

import kotlinx.serialization.modules.SerializersModuleBuilder;

public interface DocumentParserExtension {
    void extendDocumentParser(SerializersModuleBuilder serializersModuleBuilder);
}
