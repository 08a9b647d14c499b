package com.yandex.passport.internal.methods.requester

import com.yandex.iot.js.AbstractJsHandler
import com.yandex.passport.internal.methods.Method

// Moved unchanged out of the merged com.yandex.iot.js.AbstractJsHandler (the passport method requesters' call).

suspend fun AbstractJsHandler.requestMethod(input: Any?): Result<Any?> {
    val dispatcher = parser as MethodRequestDispatcher
    // transform must return a Method, or the cast throws before any request is made.
    val method = transform(input) as Method
    return dispatcher.requestMethod(method)
}
