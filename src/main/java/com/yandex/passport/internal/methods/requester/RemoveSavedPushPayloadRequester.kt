/*
 * Wraps a payload string in a DeleteSavedPushPayload method, and gives a suspend entry point that
 * passes the payload to requestMethod.
 */
package com.yandex.passport.internal.methods.requester

import com.yandex.iot.js.AbstractJsHandler
import com.yandex.passport.internal.methods.Method.DeleteSavedPushPayload

internal class RemoveSavedPushPayloadRequester(target: Any?, code: Int) : AbstractJsHandler(target, code) {

    suspend fun removeSavedPushPayload(payload: String) = requestMethod(payload)

    override fun transform(arg: Any?): Any {
        // The cast throws if arg is null or is not a String.
        return DeleteSavedPushPayload(arg as String)
    }
}
