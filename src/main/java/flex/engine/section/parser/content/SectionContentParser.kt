/*
 * Decodes a screen's JSON content into SectionContent. parse reads the optional settings, actions
 * and animations blocks through surrogate serializers, then decodes each entry of the required
 * "sections" array with decodeSection. decodeSection picks a serializer by the section's "type":
 * DebugSection for that exact name, the injected selector for any other. It brackets the decode
 * with velocity-monitoring start and end calls that share a fresh UUID. A type with no serializer,
 * or an exception while decoding one section, yields a logged DebugSection placeholder instead of
 * failing the list; only failures outside per-section decoding make parse log and throw
 * FlexParserException.
 */
package flex.engine.section.parser.content

import androidx.room.parsingContext
import core.kotlinx.parser.AbstractParser
import core.kotlinx.parser.context.LogIdParserContext
import core.kotlinx.parser.context.RequestIdParserContext
import core.kotlinx.parser.polymorphic.SerializerSelector
import flex.core.model.Section
import flex.core.velocity.common.DecodingVelocityMonitoring
import flex.engine.section.debug.DebugSection
import flex.engine.section.model.SectionContent
import flex.engine.section.model.SectionContent.Actions
import flex.engine.section.model.SectionContent.Animations
import flex.engine.section.model.SectionContent.Paddings
import flex.engine.section.model.SectionContent.Paging
import flex.engine.section.model.SectionContent.Settings
import flex.logger.FlexLogConfiguration
import flex.logger.FlexLogEntry.SourceCodeInfo
import flex.logger.FlexLogger
import flex.logger.internal.logContext
import flex.logger.internal.logTags
import flex.logger.internal.plus
import flex.logger.internal.toOrNull
import flex.parser.DecoderError
import flex.parser.DocumentQueryParserContext
import flex.parser.FlexParserException
import flex.parser.SkippedErrorsCollectorContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.UUID

/**
 * A parser for [SectionContent].
 */
class SectionContentParser(
    private val sectionSerializerSelector: SerializerSelector,
    private val decodingVelocityMonitoring: DecodingVelocityMonitoring?,
    dispatcher: CoroutineDispatcher,
) : AbstractParser() {

    companion object {

        /**
         * Per-thread holder shared by every instance through the companion; it holds no value on a
         * thread until that thread sets one, and parse calls get on it before decoding sections.
         */
        @JvmField
        val threadLocked: ThreadLocal<Boolean> = ThreadLocal()

        /**
         * Returns the section's original type if present, otherwise its type.
         */
        @JvmStatic
        fun getSectionType(element: JsonElement): String? {
            // A non-object element gives null; otherwise "origType" wins over "type", so
            // {"type":"A","origType":"B"} yields "B". jsonPrimitive throws if either value is an
            // object or array.
            return (element as? JsonObject)?.let {
                it["origType"]?.jsonPrimitive?.content ?: it["type"]?.jsonPrimitive?.content
            }
        }
    }

    init {
        Runtime.getRuntime().availableProcessors()
    }

    private val logger: FlexLogger = FlexLogger(
        logTags("SectionContentParser"),
    )

    /**
     * The descriptor describes the surrogate shape, while parse walks the JSON tree by hand rather
     * than through this descriptor.
     */
    override val descriptor: SerialDescriptor = SectionContentSurrogate.serializer().descriptor

    /**
     * Builds the placeholder for a type the selector cannot serve. It logs an unsupported-section
     * entry, records the error in the skipped-errors collector when the parsing context carries
     * one, and returns a DebugSection with a user-facing message plus the raw object re-encoded as
     * JSON.
     */
    fun handleMissingSerializer(
        type: String,
        json: Json,
        jsonObject: JsonObject?,
    ): DebugSection {
        // The log id comes from the Json instance's parsing context and is set on the logger
        // before logging, so the entry carries that id.
        val logId = json.parsingContext.getLocal(LogIdParserContext::class)?.logContextId
        if (logId != null) {
            logger.setLogId(logId)
        }
        // The id is optional and is passed through toOrNull rather than as a plain pair, so a
        // section without "id" still logs.
        val id = jsonObject?.get("id")?.jsonPrimitive?.content
        val context = logContext(
            "locator" to "SectionContentParser.parse",
            toOrNull(id, "section_id"),
            "type" to type,
        )

        // Caller location is attached only when the logger configuration asks for it.
        var sourceCodeInfo = SourceCodeInfo.EMPTY
        if ((logger.loggerConfiguration as FlexLogConfiguration).isSourceCodeInfoRequired()) {
            // Frame 0 of a freshly created Throwable is the method that creates it; a non-positive
            // line number becomes "No line info".
            val frame = Throwable().stackTrace.getOrNull(0)
            if (frame != null) {
                sourceCodeInfo = SourceCodeInfo(
                    frame.fileName ?: "No file info",
                    frame.methodName,
                    frame.lineNumber.takeIf { it > 0 }?.toString() ?: "No line info",
                )
            }
        }

        logger.log(
            3,
            "Section is unsupported",
            context.plus(
                logContext(
                    "errorType" to "Section.Decoding.Unsupported",
                ),
            ),
            emptyList(),
            sourceCodeInfo.file,
            sourceCodeInfo.function,
            sourceCodeInfo.line,
        )

        json.parsingContext.getLocal(SkippedErrorsCollectorContext::class)?.addUnsupportedElementError(
            message = "Failed to parse action. Type $type is not supported.",
            type = type,
            id = id,
        )
        // When the element was not an object, jsonObject is null and the nullable serializer
        // writes the text null.
        val emptyObjectJson = json.encodeToString(
            serializer = JsonObject.serializer().nullable,
            value = jsonObject,
        )

        return DebugSection(
            message = "Не удалось распарсить секцию типа '$type': тип секции не поддержан в приложении",
            json = emptyObjectJson,
        )
    }

    /**
     * Parses 'Json' section instance to corresponding [Section]
     */
    fun Json.decodeSection(
        jsonElement: JsonElement,
        sectionName: String,
        requestId: String?,
    ): Section? {
        // Non-object elements leave jsonObject null but still go through serializer selection
        // below, so they end in handleMissingSerializer or a decode exception.
        val jsonObject = jsonElement as? JsonObject
        return try {
            // The random id pairs the start and end monitoring calls for this one section.
            val sectionId = UUID.randomUUID().toString()
            // The monitored name joins the section type and the page path, e.g. origType "Banner"
            // on "api/screen/home" gives "Banner.api/screen/home"; without a type no monitoring
            // happens.
            val sectionType = jsonObject?.let { getSectionType(it) }?.let {
                "$it.$sectionName"
            }

            // The explicit label reaches the class field, since inside this extension the receiver
            // is the Json instance.
            val decodingVelocityMonitoring = this@SectionContentParser.decodingVelocityMonitoring

            if (sectionType != null) {
                decodingVelocityMonitoring?.startDecodingSection(
                    type = sectionType,
                    parentId = sectionId,
                )
            }

            // Selection uses "type" only, never "origType"; a missing type becomes the text "null"
            // through toString on a nullable string.
            val type = jsonObject?.get("type")?.jsonPrimitive?.content.toString()
            val serializer = if (type == "DebugSection") {
                DebugSection.serializer()
            } else {
                sectionSerializerSelector.select(type) as KSerializer<out Section>?
            }

            // This return leaves decodeSection directly; the end-of-decoding call runs only after
            // a successful decode, not on the placeholder path.
            return if (serializer == null) {
                handleMissingSerializer(
                    type,
                    this,
                    jsonObject,
                )
            } else {
                decodeFromJsonElement(
                    deserializer = serializer,
                    element = jsonElement,
                ).also {
                    if (sectionType != null) {
                        decodingVelocityMonitoring?.endDecodingSection(
                            type = sectionType,
                            parentId = sectionId,
                            sectionInfo = mapOf("reqId" to requestId),
                        )
                    }
                }
            }
        } catch (t: Exception) {
            // Any Exception from selection or decoding lands here; Errors are not caught and
            // propagate to parse's handler.
            val id = (jsonElement as? JsonObject)?.get("id")?.jsonPrimitive?.content
            val type = getSectionType(jsonElement)
            // analyze gives "qualified.Name: message", or null when the exception has no message,
            // in which case a fixed fallback text is used.
            val errorDescription = analyze(t) ?: "неизвестная ошибка"
            val logId = parsingContext.getLocal(LogIdParserContext::class)?.logContextId
            if (logId != null) {
                logger.setLogId(logId)
            }
            val message = "Section corrupted: failed to parse section (${t.message})"

            val context = logContext(
                "locator" to "SectionContentParser.parse",
                "cause" to t,
                toOrNull(id, "section_id"),
                toOrNull(type, "type"),
                "description" to message,
            )

            // Caller location is attached only when the logger configuration asks for it.
            var sourceCodeInfo = SourceCodeInfo.EMPTY
            if ((logger.loggerConfiguration as FlexLogConfiguration).isSourceCodeInfoRequired()) {
                val frame = Throwable().stackTrace.getOrNull(0)
                if (frame != null) {
                    sourceCodeInfo = SourceCodeInfo(
                        frame.fileName ?: "No file info",
                        frame.methodName,
                        frame.lineNumber.takeIf { it > 0 }?.toString() ?: "No line info",
                    )
                }
            }

            logger.log(
                4,
                "Failed to parse section",
                context.plus(
                    logContext(
                        "errorType" to "Section.Decoding.Corrupted",
                    ),
                ),
                emptyList(),
                sourceCodeInfo.file,
                sourceCodeInfo.function,
                sourceCodeInfo.line,
            )

            // Both the collector and its errors list may be absent, in which case nothing is
            // recorded.
            parsingContext.getLocal(SkippedErrorsCollectorContext::class)?.errors?.add(
                DecoderError(
                    message = t.message
                        ?: "Failed to parse section (id = '$id', type = '$type').",
                    type = type,
                    id = id,
                    cause = t,
                ),
            )

            // Unlike the unsupported path, the whole original element is re-encoded, whether or
            // not it was an object.
            return DebugSection(
                message = "Произошла ошибка во время парсинга секции типа '$type' ($errorDescription)",
                json = encodeToString(JsonElement.serializer(), jsonElement),
            )
        }
    }

    /**
     * Parses one content document; per-section problems become DebugSection entries, while
     * anything else fails the whole call.
     */
    override fun parse(json: Json, root: JsonElement): SectionContent {
        val query = json.parsingContext.getLocal(DocumentQueryParserContext::class)?.query
        // The query path suffixes each monitored section name; without a document query the fixed
        // fallback path is used.
        val url = query?.path ?: "api/screen/unknown"
        val requestId = json.parsingContext.getLocal(RequestIdParserContext::class)?.requestId
        return try {
            val rootJsonObject = root.jsonObject

            // Absent blocks stay null and fall back to defaults below; a present but malformed
            // block throws and fails the whole parse.
            val settingsSurrogate = rootJsonObject["settings"]?.let {
                json.decodeFromJsonElement<SectionContentSurrogate.Settings>(it)
            }
            // contentOrNull maps a JSON null token to null rather than the text null.
            val nextPageToken = rootJsonObject["nextPageToken"]?.jsonPrimitive?.contentOrNull
            val actionsSurrogate = rootJsonObject["actions"]?.let {
                json.decodeFromJsonElement<SectionContentSurrogate.Actions>(it)
            }
            val animationsSurrogate = rootJsonObject["animations"]?.let {
                json.decodeFromJsonElement<SectionContentSurrogate.Animations>(it)
            }
            // A missing "sections" key fails the whole parse, and jsonArray throws when the value
            // is not an array.
            val sectionsArray = (rootJsonObject["sections"]
                ?: throw Exception("Missing sections list data for key: sections")).jsonArray
            threadLocked.get()
            // mapNotNull drops null results; failing sections are already replaced by DebugSection
            // inside decodeSection.
            val sections = sectionsArray.mapNotNull {
                json.decodeSection(
                    jsonElement = it,
                    sectionName = url,
                    requestId = requestId,
                )
            }

            // refreshable and scrollable default to true when settings or the field is absent; the
            // other settings stay null, e.g. no settings block gives refreshable=true,
            // scrollable=true, paging reserve null.
            SectionContent(
                settings = Settings(
                    refreshable = settingsSurrogate?.refreshable ?: true,
                    scrollable = settingsSurrogate?.scrollable ?: true,
                    paging = Paging(reserve = settingsSurrogate?.paging?.reserve),
                    supportsPredictiveItemAnimations = settingsSurrogate?.supportsPredictiveItemAnimations,
                    paddings = Paddings(
                        top = settingsSurrogate?.paddings?.top,
                        bottom = settingsSurrogate?.paddings?.bottom,
                        clipToSafeArea = settingsSurrogate?.paddings?.clipToSafeArea,
                    ),
                    enableSnippetsAnimations = settingsSurrogate?.enableSnippetsAnimations,
                ),
                actions = actionsSurrogate?.let {
                    Actions(
                        onShow = it.onShow,
                        afterShown = it.afterShown,
                        onUpdate = it.onUpdate,
                        onCancel = it.onCancel,
                        onPullToRefresh = it.onPullToRefresh,
                        onLoadMore = it.onLoadMore,
                        multiStrategiesOnLoadMores = it.multiStrategiesOnLoadMores?.associateBy { it.id },
                    )
                },
                animations = animationsSurrogate?.let {
                    Animations(
                        onShow = it.onShow,
                        onRefresh = it.onRefresh,
                    )
                },
                sections = sections,
                nextPageToken = nextPageToken,
            )
        } catch (t: Throwable) {
            // Catches every Throwable, including Errors escaping decodeSection, and logs with the
            // content-level error type before rethrowing.
            val logId = json.parsingContext.getLocal(LogIdParserContext::class)?.logContextId
            if (logId != null) {
                logger.setLogId(logId)
            }
            val context = logContext(
                "locator" to "SectionContentParser.parse",
                "cause" to t,
                "description" to "Content corrupted: failed to parse content (${t.message})",
                "contentType" to "section",
            )

            // Caller location is attached only when the logger configuration asks for it.
            var sourceCodeInfo = SourceCodeInfo.EMPTY
            if ((logger.loggerConfiguration as FlexLogConfiguration).isSourceCodeInfoRequired()) {
                val frame = Throwable().stackTrace.getOrNull(0)
                if (frame != null) {
                    sourceCodeInfo = SourceCodeInfo(
                        frame.fileName ?: "No file info",
                        frame.methodName,
                        frame.lineNumber.takeIf { it > 0 }?.toString() ?: "No line info",
                    )
                }
            }

            logger.log(
                5,
                "Failed to parse content",
                context.plus(
                    logContext(
                        "errorType" to "Content.Decoding.Corrupted",
                    ),
                ),
                emptyList(),
                sourceCodeInfo.file,
                sourceCodeInfo.function,
                sourceCodeInfo.line,
            )

            // Callers get no partial content: the cause is wrapped in a DecoderError inside
            // FlexParserException.
            throw FlexParserException(
                DecoderError(
                    message = "Failed to parse content due to exception",
                    cause = t,
                ),
            )
        }
    }
}

/** Describes [t] as DebugSectionControllerFallback does ("qualified.Name: message"); null when it has no message. */
private fun analyze(t: Throwable): String? = t.message?.let { "${t::class.qualifiedName}: $it" }
