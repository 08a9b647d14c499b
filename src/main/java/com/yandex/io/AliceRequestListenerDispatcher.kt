package com.yandex.io

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Routes the native per-request callbacks to the listener registered under the request id. A
 * listener is dropped once its request completes or fails.
 */
class AliceRequestListenerDispatcher {
    val aliceRequestListeners: MutableMap<String, AliceRequestListener> = ConcurrentHashMap()

    fun onAliceRequestStarted(id: String) {
        aliceRequestListeners[id]?.onAliceRequestStarted(id)
    }

    fun onAliceRequestCompleted(id: String, response: JSONObject) {
        aliceRequestListeners.remove(id)?.onAliceRequestCompleted(id, response)
    }

    fun onAliceRequestError(id: String, error: AliceError) {
        aliceRequestListeners.remove(id)?.onAliceRequestError(id, error)
    }
}
