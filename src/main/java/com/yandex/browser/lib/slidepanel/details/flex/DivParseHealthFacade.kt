/*
 * Routes DivKit parse failures reported by the flex engine to the slide panel's ErrorReporter,
 * with the request id attached as an attribute.
 */
package com.yandex.browser.lib.slidepanel.details.flex

import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import flex.extension.divkit.logger.DivkitParseHealthFacade

internal class DivParseHealthFacade(
    private val errorReporter: ErrorReporter
) : DivkitParseHealthFacade {
    /**
     * A null requestId shows up in the report attributes as the text "null".
     */
    override fun sendDivKitParseError(requestId: String?, exception: Exception) {
        // The exception is passed through as received, so the report keeps its original stack
        // trace.
        errorReporter.reportError("DivKit parse error", mapOf("requestId" to requestId.toString()), exception)
    }

    /**
     * Template failures embed the template name in the message; a null name appears as the text
     * "null".
     */
    override fun sendDivKitTemplateParseError(
        exception: Exception,
        requestId: String?,
        templateName: String?
    ) {
        errorReporter.reportError(
            "DivKit template '$templateName' parse error",
            mapOf("requestId" to requestId.toString()),
            exception
        )
    }
}
