package flex.parser.opaque

import androidx.room.parsingContext

import core.divkit.wrap.model.EquableDivData
import core.kotlinx.parser.AbstractParser

import flex.core.model.OpaqueData
import flex.extension.divkit.DivkitDivDataParserContext
import flex.engine.section.model.SectionContent
import flex.parser.DocumentParserContext
import flex.section.divkit.CurrentSectionContext
import flex.section.divkit.DivKitSectionSurrogate
import flex.section.divkit.DivkitSection
import flex.section.divkit.DivkitSnippet
import flex.section.divkit.DivkitSnippetSurrogate

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// classId: 0 parses opaque data, 1 a DivKit section, anything else a DivKit snippet.
class OpaqueDataParser(private val classId: Int): AbstractParser() {
    /**
     * Every classId decodes from a raw JsonElement; only parse differs by id.
     */
    override val descriptor: SerialDescriptor = when (classId) {
        0 -> JsonElement.serializer().descriptor
        1 -> JsonElement.serializer().descriptor
        else -> JsonElement.serializer().descriptor
    }

    override fun parse(json: Json, element: JsonElement): Any = when (classId) {
        0 -> OpaqueData(element)
        1 -> {
            // jsonObject throws if the element is not a JSON object.
            val id = element.jsonObject["id"]?.jsonPrimitive?.content
            // Set before decoding so snippets decoded inside this section can find their div data
            // fallback; with no id, that fallback yields null.
            if (id != null) json.parsingContext.setLocal(CurrentSectionContext(id))
            json.decodeFromJsonElement<DivKitSectionSurrogate>(element).run {
                // this.id is needed because a bare id would resolve to the nullable local above.
                DivkitSection(this.id, reloadable, content, loadingSnippet, errorSnippet, layout, appearance)
            }
        }
        else -> {
            // A non-object element fails here with ClassCastException, before decoding.
            val content = element as JsonObject
            json.decodeFromJsonElement<DivkitSnippetSurrogate>(element).run {
                DivkitSnippet(
                    id,
                    // Without shared div data, reuse the div data of the same snippet in the current section.
                    getSharedDivData(divDataSharedId, json, content) ?: run {
                        // Looks up the document being parsed for the DivKit section with the
                        // current section id, then its snippet with this id; any missing step
                        // gives null div data.
                        json.parsingContext.getLocal(DocumentParserContext::class)?.let { parserContext ->
                            json.parsingContext.getLocal(CurrentSectionContext::class)?.let { currentSectionContext ->
                                parserContext.document?.content
                                    ?.let { it as? SectionContent }
                                    ?.sections?.asSequence()
                                    ?.filterIsInstance<DivkitSection>()
                                    ?.firstOrNull { it.id == currentSectionContext.sectionId }
                                    ?.content?.firstOrNull { it.id == id }
                                    ?.divData
                            }
                        }
                    },
                    actions,
                    layout,
                    behaviour,
                    divDataTag,
                    snippetRevision,
                    tag,
                    showOnActivate,
                    patch?.patch,
                    type,
                    differ
                )
            }
        }
    }
}

// Moved from androidx.tracing.TraceApp with its body unchanged; only the snippet kind calls it.
/**
 * Prefers div data registered under id in the parser context's DivkitDivDataParserContext.
 * When id is null or no usable entry exists, it decodes the divData field of jsonObject
 * instead, and returns null if that field is absent.
 */
fun getSharedDivData(id: String?, json: Json, jsonObject: JsonObject): EquableDivData? {
    val data = if (id != null) {
        ((json.parsingContext.getLocal(DivkitDivDataParserContext::class) as DivkitDivDataParserContext?)
            ?.divData
            ?.get(id) as Result<EquableDivData?>?)
            ?.getOrNull()
    } else {
        null
    }
    if (data == null) {
        val element = jsonObject["divData"] ?: return null
        return json.decodeFromJsonElement<EquableDivData?>(element)
    }
    return data
}
