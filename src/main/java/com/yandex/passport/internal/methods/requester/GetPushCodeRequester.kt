/*
 * Builds a GetPushCode method from a push payload; getPushCode hands its payload to requestMethod
 * and suspends for the result.
 */
package com.yandex.passport.internal.methods.requester

import com.yandex.iot.js.AbstractJsHandler
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.push.PushPayload

class GetPushCodeRequester(owner: Any?, id: Int) : AbstractJsHandler(owner, id) {

    suspend fun getPushCode(payload: PushPayload) = requestMethod(payload)

    /**
     * The unchecked cast throws ClassCastException for any parameter that isn't a PushPayload,
     * including null.
     */
    override fun transform(param: Any?): Any = Method.GetPushCode(param as PushPayload)
}
