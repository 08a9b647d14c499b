/*
 * Turns a JSON string into DivData and reports problems through reporters resolved per content
 * context. tryParse accepts either a wrapper holding templates and card, or a bare card. Any JSON
 * error or fatal parsing error is reported and yields null.
 */
package com.yandex.browser.lib.slidepanel.div

import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingException
import com.yandex.div2.DivData
import org.json.JSONException
import org.json.JSONObject

class DivDataParser(private val errorReporterResolver: ErrorReporterResolver) {

    internal fun createParsingEnv(context: ContentContext): DivParsingEnvironment {
        val errorReporter = errorReporterResolver.resolve(context)
        // Non-fatal parsing errors go to the reporter for the given context and do not stop
        // parsing.
        return DivParsingEnvironment { exception ->
            errorReporter.reportError("Parsing non fatal error", throwable = exception)
        }
    }

    internal fun tryParse(data: String): DivData? {
        val errorReporter = errorReporterResolver.resolve(ContentContext.CommonEcom)
        try {
            val json = JSONObject(data)
            val env = createParsingEnv(ContentContext.CommonEcom)
            // Templates are parsed into env before the card is built, so the card is created with
            // those templates already in the environment.
            return if (json.has("templates") && json.has("card")) {
                env.parseTemplates(json.getJSONObject("templates"))
                DivData(env, json.getJSONObject("card"))
            } else {
                DivData(env, json)
            }
        } catch (e: JSONException) {
            errorReporter.reportError("Invalid json string", throwable = e)
        } catch (e: ParsingException) {
            errorReporter.reportError("Parsing fatal error", throwable = e)
        }
        return null
    }
}
