package core.network.mapi

import core.network.mapi.model.MapiPostRequest
import core.network.mapi.parser.MapiResponseParser
import flex.core.loader.network.listener.DocumentMapiClientListener

/** Sends requests to the document API; [listener], when given, follows the request's stages. */
interface MapiClient {
    /** Posts [request] and returns what [parser] makes of the response. */
    suspend fun executeRequest(
        request: MapiPostRequest,
        parser: MapiResponseParser,
        listener: DocumentMapiClientListener?,
    ): Any?
}
