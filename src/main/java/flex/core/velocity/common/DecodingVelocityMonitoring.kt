package flex.core.velocity.common

/** Measures how long documents, and the sections in them, take to decode. */
interface DecodingVelocityMonitoring : VelocityContextExtractor {
    fun startDecodingDocument(url: String, operationId: String)

    fun endDecodingDocument(url: String, info: DecodingInfo, operationId: String)

    fun startDecodingSection(type: String, parentId: String?)

    fun endDecodingSection(type: String, parentId: String?, sectionInfo: Map<String, Any?>)
}
