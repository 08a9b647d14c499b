package com.yandex.iot.js

import com.galraro.cookies.concept.Either
import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.web.domain.JsApiLambda1

/**
 * The page's promise that a JavaScript handler completes: Left resolves it and Right rejects it,
 * each serialized with the handler's own serializer.
 */
class Promise(
    private val handler: AbstractPromiseJsHandler,
    private val onResolve: JsApiLambda1,
    private val onReject: JsApiLambda1,
) {
    fun complete(either: Either<*, *>) {
        when (either) {
            is `Either$Left`<*, *> -> onResolve.invoke(handler.resolveSerializer.serialize(either.left))
            is `Either$Right`<*, *> -> onReject.invoke(handler.rejectSerializer.serialize(either.right))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
