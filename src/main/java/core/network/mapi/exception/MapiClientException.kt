package core.network.mapi.exception

import core.network.mapi.model.MapiRequestDetails

/**
 * A request to the document API that failed, with the details of the request; [issueType] is the
 * kind of failure, numbered from 1.
 */
class MapiClientException(
    message: String?,
    cause: Throwable?,
    @JvmField val details: MapiRequestDetails,
    @JvmField val issueType: Int,
) : Exception(message, cause)
