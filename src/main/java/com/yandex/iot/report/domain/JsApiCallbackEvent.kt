/*
 * Event named after the JS method plus "JsResponse", recording the callback name and its result.
 */
package com.yandex.iot.report.domain

internal data class JsApiCallbackEvent(
    val methodName: String,
    val callbackName: String,
    val result: String,
) : `Event$ParamsReport`(
    name = "${methodName}JsResponse",
    params = mapOf("method_name" to methodName, "callback_name" to callbackName, "result" to result),
)
