/*
 * Builds one kotlinx.serialization Json instance set up for document parsing and wraps it in a
 * JsonParser.JsonParserFactory. Each serializer passed to the constructor is bound in the module
 * as the contextual serializer for one model class. Every extension then adds its own
 * registrations to the same module builder. The caller's configuration block runs last, so it sees
 * everything registered before it.
 */
package flex.parser

import androidx.room.useParsingContext
import flex.core.model.Action
import flex.core.model.Content
import flex.core.model.Document
import flex.core.model.OpaqueData
import flex.core.model.Scaffold
import flex.core.model.SharedData
import flex.core.query.DocumentQuery
import flex.parser.action.ActionParser
import flex.parser.document.DocumentParser
import flex.parser.document.DocumentParserExtension
import flex.parser.opaque.OpaqueDataParser
import flex.parser.query.DocumentQueryParser
import flex.parser.shared.SharedDataParser
import flex.theme.ThemedColorParser
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder

class DocumentJsonProvider constructor(
    val documentParser: DocumentParser,
    val documentQueryParser: DocumentQueryParser,
    val documentActionsParser: ThemedColorParser,
    val contentParser: ActionParser,
    val scaffoldParser: ActionParser,
    val actionParser: ActionParser,
    val sharedDataParser: SharedDataParser,
    val contextParser: OpaqueDataParser,
    val transitionSettingsParser: DocumentQueryParser,
    val extensions: ArrayList<DocumentParserExtension>,
) {
    @OptIn(ExperimentalSerializationApi::class)
    fun jsonParserFactory(
        configuration: SerializersModuleBuilder.() -> Unit
    ): JsonParser.JsonParserFactory {
        // Lenient parsing, ignored unknown keys and coerced input values let payloads with extra
        // fields or unexpected values still decode. With explicitNulls = false, a nullable
        // property missing from the input decodes as null, and null values are left out when
        // encoding.
        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            explicitNulls = false
            coerceInputValues = true

            serializersModule = SerializersModule {
                useParsingContext(this)
                contextual(Document::class, documentParser)
                contextual(DocumentQuery::class, documentQueryParser)
                contextual(Content::class, contentParser)
                contextual(Scaffold::class, scaffoldParser)
                contextual(SharedData::class, sharedDataParser)
                @Suppress("UNCHECKED_CAST")
                contextual(OpaqueData::class, contextParser as KSerializer<OpaqueData>)
                contextual(Document.Actions::class, documentActionsParser)
                contextual(Action::class, actionParser)
                contextual(Document.TransitionSettings::class, transitionSettingsParser)
                // Extensions run before the caller's block. kotlinx.serialization throws if a
                // class gets a second, different contextual serializer, so neither may bind a
                // class already registered above.
                extensions.forEach { it.extendDocumentParser(this) }
                configuration(this)
            }
        }

        // Each call builds a new Json and module, so changes to extensions take effect only on a
        // later call.
        return JsonParser.JsonParserFactory(json)
    }
}
