package flex.engine.state.event

import flex.core.query.DocumentQuery
import flex.loader.DocumentFetchResult
import flex.loader.PortionParams
import java.util.concurrent.CancellationException
import unicorn.core.Event

/**
 * Follows the same lifecycle for one portion: started, then finished with a fetch result, failed
 * with an error, or cancelled. Every case carries both the query and the portion parameters, so a
 * receiver can tie an outcome to its request. Being sealed, a when over all four cases needs no
 * else.
 */
internal sealed class PortionLoadingEvent : Event {

    data class Started(
        val query: DocumentQuery,
        val portionParams: PortionParams
    ) : PortionLoadingEvent()

    data class Finished(
        val query: DocumentQuery,
        val portionParams: PortionParams,
        val documentFetchResult: DocumentFetchResult
    ) : PortionLoadingEvent()

    data class Failed(
        val query: DocumentQuery,
        val portionParams: PortionParams,
        val error: Throwable
    ) : PortionLoadingEvent()

    data class Cancelled(
        val query: DocumentQuery,
        val portionParams: PortionParams,
        val cause: CancellationException
    ) : PortionLoadingEvent()

}
