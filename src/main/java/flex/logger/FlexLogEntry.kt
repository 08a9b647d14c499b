package flex.logger

/**
 * One log record: its level, message, lazily built context, and where and when it was logged.
 */
class FlexLogEntry(
    val level: Int,
    val message: String?,
    val context: Lazy<Map<String, LogContextValue>>,
    val metadata: Metadata,
) {
    class Metadata(
        val tags: List<FlexLogTag>,
        val timestamp: Long,
        val sourceCodeInfo: SourceCodeInfo,
    )

    /** The place in the source that logged the entry, where it is known. */
    data class SourceCodeInfo(val file: String?, val function: String?, val line: String?) {
        companion object {
            @JvmField
            val EMPTY = SourceCodeInfo("No file info", "No function info", "No line info")
        }
    }
}
