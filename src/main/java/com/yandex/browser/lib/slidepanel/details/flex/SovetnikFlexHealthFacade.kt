/*
 * Routes flex health events for the details panel to an ErrorReporter, prefixing every message
 * with "Details: ". Each override builds a message from the event name plus any type, id or
 * operation it receives. It sends the message either as a transport error (request errors and
 * network-caused loading failures) or as a general error. Retryable errors and retry successes are
 * ignored. Query, requestId and statusCode arguments never appear in a message, and the
 * unsupported-item reports carry no throwable. The two logError methods send parsing errors
 * through the same general channel.
 */
package com.yandex.browser.lib.slidepanel.details.flex

import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import com.yandex.feedsdk.health.HealthFacade
import core.network.mapi.exception.MapiClientException
import flex.core.action.remote.ActionQuery
import flex.core.model.Action
import flex.core.model.Animation
import flex.core.query.DocumentQuery
import flex.utils.android.isNetworkError

class SovetnikFlexHealthFacade(internal val reporter: ErrorReporter) : HealthFacade {

    /**
     * The message includes the action's runtime class name, so each action type can be told apart
     * in reports.
     */
    override fun reportActionDispatchingFailed(action: Action, exception: Throwable) {
        reportError(
            message = "ActionDispatchingFailed (${action.javaClass.simpleName})",
            throwable = exception,
        )
    }

    /**
     * A parse failure goes to the general channel, while the request failure below goes to the
     * transport channel.
     */
    override fun reportActionParseError(query: ActionQuery, requestId: String?, error: MapiClientException) {
        reportError(
            message = "ActionParseError",
            throwable = error,
        )
    }

    override fun reportActionRequestError(query: ActionQuery, requestId: String?, error: MapiClientException) {
        reportTransportError(
            message = "ActionRequestError",
            throwable = error,
        )
    }

    override fun reportAnimationPlayerFailed(animation: Animation, e: IllegalArgumentException) {
        reportError("AnimationPlayerFailed (${animation.javaClass.simpleName})", e)
    }

    override fun reportCorruptedActionReceived(query: DocumentQuery, requestId: String?, actionType: String, e: Throwable) {
        reportError(message = "CorruptedActionReceived (type: '$actionType')", throwable = e)
    }

    override fun reportCorruptedContentReceived(query: DocumentQuery, requestId: String?, contentType: String, e: Throwable) {
        reportError(message = "CorruptedContentReceived (type: '$contentType')", throwable = e)
    }

    override fun reportCorruptedScaffoldReceived(query: DocumentQuery, requestId: String?, scaffoldType: String, e: Throwable) {
        reportError(message = "CorruptedScaffoldReceived (type '$scaffoldType')", throwable = e)
    }

    override fun reportCorruptedSectionReceived(query: DocumentQuery, requestId: String?, sectionId: String, sectionType: String, e: Throwable) {
        reportError(
            message = "CorruptedSectionReceived (sectionId: '$sectionId' type: '$sectionType')",
            throwable = e,
        )
    }

    /**
     * Retryable errors and retry successes are not reported, so a request that later succeeds
     * leaves no record here.
     */
    override fun reportDocumentCaughtRetryableError(query: DocumentQuery, e: Throwable) = Unit
    override fun reportDocumentLoadingFailed(query: DocumentQuery, e: Throwable) {
        // Failures that isNetworkError recognises go to the transport channel; any other cause,
        // such as a parsing exception, goes to the general one.
        if (e.isNetworkError()) {
            reportTransportError("DocumentLoadingFailed", e)
        } else {
            reportError("DocumentLoadingFailed", e)
        }
    }

    override fun reportDocumentParseError(query: DocumentQuery, requestId: String?, error: Throwable) {
        reportError(message = "DocumentParseError", throwable = error)
    }

    override fun reportDocumentRenderingFailed(query: DocumentQuery, error: Throwable) {
        reportError(message = "DocumentRenderingFailed", throwable = error)
    }

    override fun reportDocumentRequestError(
        query: DocumentQuery,
        requestId: String?,
        error: Throwable,
        statusCode: Int?,
    ) {
        // statusCode and requestId are dropped, and every request error goes to the transport
        // channel whatever its status.
        reportTransportError("DocumentRequestError", error)
    }

    override fun reportDocumentRetrySuccess(query: DocumentQuery) = Unit

    override fun reportSectionPreparingFailed(query: DocumentQuery, sectionId: String, sectionType: String, e: Exception) {
        reportError(message = "SectionPreparingFailed (sectionId: '$sectionId' type: '$sectionType')", throwable = e)
    }

    override fun reportSectionsOperationFailed(
        query: DocumentQuery,
        operation: String,
        exception: Throwable,
    ) {
        reportError(message = "SectionsOperationFailed (operation: '$operation')", throwable = exception)
    }

    override fun reportUnsupportedActionReceived(query: DocumentQuery, requestId: String?, actionType: String) {
        // No exception exists for an unsupported item, so this and the following reports send only
        // the message, with throwable left at its null default.
        reportError("UnsupportedActionReceived (type: '$actionType')")
    }

    override fun reportUnsupportedContentReceived(query: DocumentQuery, requestId: String?, contentType: String) {
        reportError(message = "UnsupportedContentReceived (type: '$contentType')")
    }

    override fun reportUnsupportedScaffoldReceived(query: DocumentQuery, requestId: String?, scaffoldType: String) {
        reportError(message = "UnsupportedScaffoldReceived (type: '$scaffoldType')")
    }

    override fun reportUnsupportedSectionReceived(query: DocumentQuery, requestId: String?, sectionId: String, sectionType: String) {
        reportError(message = "UnsupportedSectionReceived (sectionId: '$sectionId' type: '$sectionType')")
    }

    /** Logs a div parsing error; [key] names the field that failed to parse. */
    fun logError(key: String, e: Exception) {
        reportError(message = "ParsingError (key: '$key')", throwable = e)
    }

    /**
     * Same as the keyed overload, but the message carries no key.
     */
    fun logError(e: Exception) {
        reportError(message = "ParsingError", throwable = e)
    }

    private fun reportError(
        message: String,
        throwable: Throwable? = null,
    ) {
        // Every general report gets the prefix; for example, "DocumentParseError" is sent as
        // "Details: DocumentParseError".
        reporter.reportError(
            "Details: $message",
            throwable = throwable,
        )
    }

    private fun reportTransportError(
        message: String,
        throwable: Throwable? = null,
    ) {
        // Mirrors reportError but sends to the reporter's transport-error channel, which is used
        // for request and network failures.
        reporter.reportTransportError(
            "Details: $message",
            throwable = throwable,
        )
    }
}
