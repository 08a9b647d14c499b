package com.yandex.io

import org.json.JSONObject

/**
 * Follows one request sent to the Alice capability, by its id.
 */
interface AliceRequestListener {
    fun onAliceRequestStarted(requestId: String)

    fun onAliceRequestCompleted(requestId: String, response: JSONObject)

    fun onAliceRequestError(requestId: String, error: AliceError)
}
