package core.network.mapi.model

/**
 * What is known about one request to the document API: where it went, how it was answered and
 * how long each stage took, plus any other details worth reporting.
 */
data class MapiRequestDetails(
    @JvmField val request: MapiPostRequest,
    @JvmField val url: String?,
    @JvmField val responseCode: Int?,
    @JvmField val message: String?,
    @JvmField val xRequestId: String?,
    @JvmField val startedAtMillis: Long?,
    @JvmField val finishedAtMillis: Long?,
    @JvmField val requestDurationInMillis: Long?,
    @JvmField val parseDurationInMillis: Long?,
    @JvmField val totalDurationInMillis: Long?,
    @JvmField val additional: Map<String, Any?>,
)
