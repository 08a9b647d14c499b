/*
 * Exposes a JavaScript bridge through which a web page sends typed messages to native handlers and
 * gets answers back as evaluated script. Each entry point first marks the load barrier as loaded,
 * then logs and reports the invocation. It then looks up a handler by message type in one of three
 * maps: fire-and-forget, promise-style, or with named callbacks. Payloads arrive as JSON text and
 * are parsed into JSON elements before dispatch. Answers go through runJs, which calls the page's
 * promise or callback manager with the request id so the page can match replies to requests.
 */
package com.yandex.iot.web.domain

import android.webkit.JavascriptInterface
import com.galraro.cookies.concept.Either
import com.galraro.logging.KLog
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.js.VoidJsHandler
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.report.domain.JsApiCallbackEvent
import com.yandex.iot.report.domain.JsApiInvocationEvent
import com.yandex.iot.web.domain.loadUrlBarrier.LoadUrlBarrierManager
import kotlinx.serialization.json.JsonElement
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.`Either$Left`

/**
 * The three handler maps are keyed by the message type string the page passes, and a type missing
 * from its map is ignored after being reported.
 */
internal class JsApi(
    private val voidHandlers: Map<String, VoidJsHandler>,
    private val promiseHandlers: Map<String, AbstractPromiseJsHandler>,
    private val voidWithCallbacksHandlers: Map<String, VoidWithCallbacksJsHandler>,
    private val jsEvaluator: JsEvaluator,
    private val reporter: EventReporter,
    private val featureProvider: IotFeatureProvider,
    private val loadUrlBarrierManager: LoadUrlBarrierManager,
) {

    @JavascriptInterface
    fun getSupportedFeatures(): String {
        // Every bridge entry point does this first, so the manager is marked loaded by whichever
        // call from the page arrives first.
        loadUrlBarrierManager.setLoaded()
        // Feature values are joined with a comma and a space, so values a and b give "a, b"; the
        // empty list prefix does not change the result.
        return (emptyList<Any>() + IotSdkFeature.entries.map { it.value })
            .joinToString(", ")
    }

    @JavascriptInterface
    fun handleMessagePromise(type: String, payload: String, id: Int) {
        loadUrlBarrierManager.setLoaded()

        KLog.v("handleMessagePromise($type, $payload, $id)")
        reporter.report(
            JsApiInvocationEvent(
                methodName = type,
                parameters = payload,
            )
        )

        // An unknown type returns here after the report, so no resolve or reject is ever sent for
        // this id.
        val handler = promiseHandlers[type] ?: run {
            return
        }

        // Malformed JSON throws here, outside the try below, so it is not turned into a reject.
        val jsonValue = jsonCoder.parseToJsonElement(payload)

        // The JsonElement's string form is JSON text spliced straight into the script, so id 7 and
        // the string "ok" give resolve(7, "ok").
        val sendResolve: (JsonElement) -> Unit = { value ->
            reporter.report(
                JsApiCallbackEvent(
                    methodName = type,
                    callbackName = "resolve",
                    result = "$value",
                )
            )
            runJs("yandex.iot.promiseManager.resolve($id, $value);")
        }

        val sendReject: (JsonElement) -> Unit = { value ->
            reporter.report(
                JsApiCallbackEvent(
                    methodName = type,
                    callbackName = "reject",
                    result = "$value",
                )
            )
            runJs("yandex.iot.promiseManager.reject($id, $value);")
        }

        // Left carries the parsed request and Right the thrown error, and any Throwable from the
        // parser is caught.
        val parseResult = try {
            `Either$Left`<Any?, Throwable>(handler.parser.parse(jsonValue))
        } catch (e: Throwable) {
            `Either$Right`<Any?, Throwable>(e)
        }

        // Parse failures are mapped by the handler into its reject type
        val parsed = when (parseResult) {
            is `Either$Left` -> `Either$Left`<Any?, Any?>(parseResult.left)
            is `Either$Right` -> `Either$Right`<Any?, Any?>(handler.mapParseError(parseResult.right))
            else -> throw NoWhenBranchMatchedException()
        }

        // Parsed requests go to the handler with a promise wrapping both senders, while parse
        // failures are serialized with the handler's reject serializer and rejected at once.
        when (parsed) {
            is `Either$Left` -> {
                // The promise serializes the handler's result and sends it to the page.
                handler.handle(parsed.left, Promise(handler, JsApiLambda1(sendResolve), JsApiLambda1(sendReject)))
            }
            is `Either$Right` -> {
                parsed.right
                    .let { handler.rejectSerializer.serialize(it) }
                    .let { sendReject.invoke(it) }
            }
        }
    }

    @JavascriptInterface
    fun handleMessageVoid(type: String, payload: String) {
        loadUrlBarrierManager.setLoaded()

        KLog.v("handleMessageVoid($type, $payload)")
        reporter.report(
            JsApiInvocationEvent(
                methodName = type,
                parameters = payload,
            )
        )
        KLog.v("voidHandlers=$voidHandlers")
        KLog.v("voidHandlers[type]=${voidHandlers[type]}")
        // Because of the safe call, the payload is parsed only when a handler exists, so an
        // unknown type skips parsing entirely.
        voidHandlers[type]
            ?.handle(
                jsonCoder.parseToJsonElement(payload)
            )
    }

    @JavascriptInterface
    fun handleMessageVoidWithCallbacks(type: String, payload: String, id: Int) {
        loadUrlBarrierManager.setLoaded()

        KLog.v("handleMessageVoidWithCallbacks($type, $payload, $id)")
        reporter.report(
            JsApiInvocationEvent(
                methodName = type,
                parameters = payload,
            )
        )

        // Every callback the handler makes is reported and forwarded with the same request id and
        // its own callback name.
        voidWithCallbacksHandlers[type]
            ?.handle(
                jsonCoder.parseToJsonElement(payload)
            ) { callbackName, value ->
                reporter.report(
                    JsApiCallbackEvent(
                        methodName = type,
                        callbackName = callbackName,
                        result = "$value",
                    )
                )
                // The callback name is quoted as a string literal while the value goes in as raw
                // JSON, so id 3, name progress and value 50 give resolve(3, "progress", 50).
                runJs("yandex.iot.customCallbackManager.resolve($id, \"$callbackName\", $value);")
            }
    }

    /**
     * Scripts are posted to the view's queue so they are evaluated on the view's thread rather
     * than the bridge thread that invokes JavascriptInterface methods, and with no web interface
     * attached this throws IllegalStateException.
     */
    private fun runJs(script: String) {
        jsEvaluator.webInterface
            ?.let { js ->
                js.view.post { js.evaluateJavascript(script) }
            }
            ?: error("yabroView is not attached")
    }
}
