/*
 * Event named after the JS method plus "JsRequest", recording the parameters passed in.
 */
package com.yandex.iot.report.domain

internal data class JsApiInvocationEvent(
    val methodName: String,
    val parameters: String,
) : `Event$ParamsReport`(
    name = "${methodName}JsRequest",
    params = mapOf("method_name" to methodName, "parameters" to parameters),
)
